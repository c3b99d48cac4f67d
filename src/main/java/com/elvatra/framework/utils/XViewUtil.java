/*
 * Converts dp and sp to pixels and reads or sets view sizes, waiting for a first layout when the
 * width is not yet known.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算和 View 尺寸
 */
public class XViewUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        // Uses the scaled density, so the user's font size setting changes the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 高度设为与宽度相同；还没布局时等第一次布局得到宽度后再设
     */
    public static void setWToH(final View view) {
        if (view.getWidth() > 0) {
            applyHeight(view, view.getWidth());
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int width = right - left;
                if (width <= 0) {
                    return;
                }
                // Removed after the first positive width, so later layouts do not resize the view
                // again.
                v.removeOnLayoutChangeListener(this);
                // 布局过程中不能再请求布局，放到下一轮
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        applyHeight(view, width);
                    }
                });
            }
        });
    }

    private static void applyHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Skipping an equal height avoids a needless layout request; the view must already have
        // layout params.
        if (lp.height == height) {
            return;
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * View 的高度；还没布局（或隐藏）时先测量
     */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // UNSPECIFIED ignores the parent's limits, so content that wraps may measure differently
        // than it does after real layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
