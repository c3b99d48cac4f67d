// Stand-in for the old WeChat SDK's API implementation: there is no WeChat client on this device.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * 微信 API 的实现：本机没有安装微信
 */
class WXApiImpl implements IWXAPI {
    /** 回调 Intent 中命令类型的键 */
    private static final String COMMAND_TYPE_KEY = "_wxapi_command_type";

    private String appId;

    WXApiImpl(String appId) {
        this.appId = appId;
    }

    /**
     * 没有微信可注册，返回 false
     */
    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return false;
    }

    @Override
    public boolean isWXAppInstalled() {
        return false;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return false;
    }

    /**
     * 微信回调的 Intent 里带有命令类型和结果；目前只有支付结果
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        if (bundle.getInt(COMMAND_TYPE_KEY, 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handler.onResp(new PayResp(bundle));
            return true;
        }
        return false;
    }

    /**
     * 没有微信接收请求，返回 false
     */
    @Override
    public boolean sendReq(BaseReq req) {
        return false;
    }
}
