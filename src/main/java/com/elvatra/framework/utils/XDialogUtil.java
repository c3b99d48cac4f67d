/*
 * Shows a titled message dialog at once; its single OK button has no listener, so it only
 * dismisses.
 */
package com.elvatra.framework.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 消息对话框
 */
public class XDialogUtil {

    public static void showDialogMsg(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
