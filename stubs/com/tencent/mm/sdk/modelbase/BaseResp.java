// Stand-in for the old WeChat SDK's response base class.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * 微信返回的结果
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public interface ErrCode {
        /** 成功 */
        int ERR_OK = 0;
        /** 用户取消 */
        int ERR_USER_CANCEL = -2;
    }

    public abstract int getType();

    /**
     * 从回调 Intent 的 extras 读出结果
     */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errStr = bundle.getString("_wxapi_baseresp_errstr");
        transaction = bundle.getString("_wxapi_baseresp_transaction");
    }
}
