// Stand-in for the old WeChat SDK's IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 微信 API
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /**
     * 解析微信回调的 Intent，交给 handler
     *
     * @return 是否是微信的回调
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /**
     * 发送请求到微信
     *
     * @return 是否已交给微信
     */
    boolean sendReq(BaseReq req);
}
