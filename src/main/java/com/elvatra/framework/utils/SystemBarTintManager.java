/*
 * Library tint manager subclass that only passes the Activity through.
 */
package com.elvatra.framework.utils;

import android.app.Activity;

/**
 * 系统栏着色，沿用 systembartint 库
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
