// Stand-in for the Sina Weibo SDK's LogUtil.
package com.sina.weibo.sdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
