/*
 * Builds a ProgressDialog without showing it; outside touches do not close it, but the back key
 * still can.
 */
package com.elvatra.framework.utils;

import android.app.ProgressDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * 加载对话框：只创建，由请求或调用者显示
 */
public class CustomDialogUtil {

    public static Dialog showLoadDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
