/*
 * Small helpers around a Context: display metrics, showing and hiding the soft keyboard, and this
 * app's PackageInfo.
 */
package com.elvatra.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 应用信息、屏幕尺寸和软键盘
 */
public class XAppUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 弹出软键盘，作用于当前获得焦点的输入框
     */
    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 收起软键盘；context 须为 Activity
     */
    public static void closeSoftInput(Context context) {
        // A non-Activity context has no window token to use, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies a window token so the hide still targets
        // this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for basic info only, such as version name and code, without component
            // lists.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用的包名总能找到
            throw new IllegalStateException(e);
        }
    }
}
