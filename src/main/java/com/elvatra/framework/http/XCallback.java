/*
 * Request callback family: the subclass chosen decides whether a success delivers a raw string, a
 * JSONObject, or code, msg and typed data.
 */
package com.elvatra.framework.http;

import com.fasterxml.jackson.core.type.TypeReference;

import org.json.JSONObject;

/**
 * 请求回调：onFinished 在成功、失败和取消后都会调用
 */
public interface XCallback {

    void onFinished();

    /**
     * 返回原始字符串
     */
    abstract class XCallbackString implements XCallback {
        public abstract void onSuccess(String result);
    }

    /**
     * 返回 JSON 对象
     */
    abstract class XCallbackJson implements XCallback {
        public abstract void onSuccess(JSONObject result);
    }

    /**
     * 返回实体：getTypeReference 为 null 时只读取 code 和 msg
     */
    abstract class XCallbackEntity<T> implements XCallback {
        public abstract void onSuccess(int code, String msg, T data);

        /**
         * Supplies the generic type for data, because erasure hides T at runtime.
         */
        public abstract TypeReference getTypeReference();
    }
}
