/*
 * Resolves a color resource id to an ARGB int through ContextCompat, which handles older API
 * levels.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取
 */
public class XResUtil {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
