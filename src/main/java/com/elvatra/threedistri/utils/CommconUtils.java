/*
 * Lenient string-to-number conversions that return 0 instead of throwing, plus a helper that
 * colors a whole string for display in a text view.
 */
package com.elvatra.threedistri.utils;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class CommconUtils {
    /**
     * STRING转FLOAT
     */
    public static float toFloat(String str) {
        // 0 is also what a failed parse returns, so callers can't tell "0" apart from null or from
        // text such as "abc".
        float result = 0;
        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {

        }
        return result;
    }


    public static long toLong(String str) {
        long result = 0;
        try {
            result = Long.parseLong(str);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Integer.parseInt accepts no decimal point, so "12.5" comes back as 0 here, while toFloat
     * would give 12.5.
     */
    public static int parseInt(String str) {
        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return result;
    }

    public static final SpannableStringBuilder getColorText(String str, @ColorInt int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // The span covers index 0 to the full length; EXCLUSIVE_EXCLUSIVE leaves text later
        // inserted at either edge uncolored.
        style.setSpan(new ForegroundColorSpan(color), 0, style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
