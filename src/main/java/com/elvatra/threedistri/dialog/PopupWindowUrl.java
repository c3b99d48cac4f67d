/*
 * Declares a static getFx method that takes a Context and has an empty body.
 */
package com.elvatra.threedistri.dialog;

import android.content.Context;

public class PopupWindowUrl {

    public static void getFx(final Context context) {
    }
}
