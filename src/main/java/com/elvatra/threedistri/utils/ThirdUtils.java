/*
 * Starts a QQ, WeChat or Weibo OAuth sign-in through the Umeng share SDK and forwards the outcome
 * to a caller-supplied Login callback. Login stores the callback in a field before doOauthVerify
 * runs, and the single umAuthListener reads that field when the SDK reports back. A later Login
 * call therefore redirects the outcome of an earlier unfinished one to the newer callback.
 */
package com.elvatra.threedistri.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import org.xutils.common.util.LogUtil;

public class ThirdUtils {
    // qq登录
    public static final int QQ = 1;
    // 微信登录
    public static final int WX = 2;
    // 微博登录
    public static final int WB = 3;

    private Login login;

    /**
     * A type other than QQ, WX or WB starts no sign-in, yet still replaces the stored callback.
     */
    public void Login(Activity context, int type, Login l) {
        UMShareAPI mShareAPI = UMShareAPI.get(context);
        login = l;
        switch (type) {
            case QQ:
                mShareAPI.doOauthVerify(context, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case WX:
                mShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case WB:
                mShareAPI.doOauthVerify(context, SHARE_MEDIA.SINA, umAuthListener);
                break;
            default:
                break;
        }
    }


    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The null check covers a result arriving before any Login call has stored a callback.
            if (login != null) {
                try {
                    Set<String> keys = data.keySet();
                    for (String key : keys) {
                        LogUtil.e("信息  ****************************** " + key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the openid entry is passed on; if the map has no such key, success receives
                // null.
                String openid = data.get("openid");
                login.success(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (login != null)
                login.error();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (login != null)
                login.cancel();
        }
    };

    /**
     * Implemented by the caller; success gets the openid, while cancel and error carry no detail.
     */
    public interface Login {
        void success(String openId);

        void cancel();

        void error();
    }
}
