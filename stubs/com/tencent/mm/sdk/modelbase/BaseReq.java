// Stand-in for the old WeChat SDK's request base class.
package com.tencent.mm.sdk.modelbase;

/**
 * 发给微信的请求
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
