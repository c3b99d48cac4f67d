// Stand-in for the Umeng social SDK's UMShareAPI: third-party sign-in isn't rebuilt; every platform signs in one stand-in account, with only the fields the app reads.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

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
     * 授权：替身账号的 openid
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, ACTION_AUTHORIZE, account(platform));
    }

    /**
     * 获取用户资料：替身账号的昵称、性别和头像
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = account(platform);
        data.put("name", "替身用户");
        data.put("gender", "男");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    private static Map<String, String> account(SHARE_MEDIA platform) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "standin-" + platform.name().toLowerCase());
        return data;
    }

    /**
     * 授权页面的返回结果；没有进行中的授权，无需处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
