package com.elvatra;

import android.app.Activity;

/**
 * 应用更新
 */
public class AutoUpdate {

    /**
     * 检查更新，结束后回调 callback
     */
    public static void uiUpdateAction(Activity activity, UICheckUpdateCallback callback) {
        // 更新服务不在本构建中（替身）：报告没有新版本
        callback.onCheckComplete();
    }
}
