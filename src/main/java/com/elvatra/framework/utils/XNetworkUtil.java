/*
 * Shows a confirm dialog, and the positive button opens the system wireless settings screen;
 * cancel just dismisses.
 */
package com.elvatra.framework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 网络不可用时提示并打开系统网络设置
 */
public class XNetworkUtil {

    public static void setNetworkMethod(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用,是否进行设置?")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started from the captured context with no extra flags; the dialog itself
                        // needs a context that can show windows, such as an Activity.
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
