/*
 * Shows a short toast; a null or empty message shows nothing, and a null context is replaced by
 * x.app().
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvatra.framework.x;

/**
 * 提示信息；context 为空时使用应用上下文
 */
public class XToastUtil {

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context == null ? x.app() : context, msg, Toast.LENGTH_SHORT).show();
    }
}
