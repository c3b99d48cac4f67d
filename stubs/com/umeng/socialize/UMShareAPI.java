// Stand-in for the Umeng social SDK's UMShareAPI: third-party sign-in isn't rebuilt, so no account is signed in here and each request is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方授权与用户资料
 */
public class UMShareAPI {
    /** 授权 */
    private static final int ACTION_AUTHORIZE = 0;
    /** 获取用户资料 */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * 授权：这里没有可登录的第三方账号，回调 onCancel
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onCancel(platform, ACTION_AUTHORIZE);
    }

    /**
     * 获取用户资料：这里没有可登录的第三方账号，回调 onCancel
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onCancel(platform, ACTION_GET_PROFILE);
    }

    /**
     * 授权页面的返回结果；没有进行中的授权，无需处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
