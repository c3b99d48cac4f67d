/*
 * Adds nothing to its parent class; the constructor only forwards the Activity.
 */
package com.elvatra.threedistri.utils;

import android.app.Activity;

/**
 * 拍照、相册选图并裁剪
 */
public class CramUtils extends com.elvatra.widget.CramUtils {

    public CramUtils(Activity activity) {
        super(activity);
    }
}
