/*
 * Generic callback with a typed onSuccess(code, msg, data) and an onFinished hook.
 */
package com.elvatra.framework.http;

/**
 * 业务回调
 */
public interface CallBack<T> {

    void onSuccess(int code, String msg, T data);

    void onFinished();
}
