/*
 * A WebView subclass whose constructors pass their arguments straight to WebView, adding no
 * behaviour of its own.
 */
package com.elvatra.threedistri.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Cs extends WebView

{

    public Cs(Context context)

    {

        super(context);

    }

    public Cs(Context context, AttributeSet attrs)

    {

        super(context, attrs);

    }

    public Cs(Context context, AttributeSet attrs, int defStyle)

    {

        super(context, attrs, defStyle);

    }

    /**
     * WebView has the four-argument constructor only from API 21, so the annotation marks this
     * overload for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)

    public Cs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Cs(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
}
