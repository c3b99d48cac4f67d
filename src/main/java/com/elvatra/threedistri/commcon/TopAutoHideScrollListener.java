/*
 * Reacts to the onHide and onShow callbacks of HidingScrollListener by sliding a view in a
 * RelativeLayout up and out, or back down. It does this by animating the view's top margin between
 * zero and minus its layout height over 200 ms.
 */
package com.elvatra.threedistri.commcon;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public class TopAutoHideScrollListener extends HidingScrollListener {
    private int topMargin;
    private final View hideview;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Starts true, so the view is taken as visible at first and the first onShow does nothing.
     */
    boolean isShow = true;
    public TopAutoHideScrollListener(View hideview){
        this.hideview = hideview;
        layoutParams = (RelativeLayout.LayoutParams) hideview.getLayoutParams();
        topMargin = layoutParams.height;
    }
    public void play(boolean shouldShow){
        int start = 0;
        int end = -topMargin;
        if (shouldShow) {
            start = -topMargin;
            end = 0;
        }
        // A request that matches the current state returns early. Because isShow changes as soon
        // as an animation starts, repeated hide calls during one scroll start only one animation.
        if (isShow&&shouldShow||!isShow&&!shouldShow){
            return;
        }
        ValueAnimator animation = ValueAnimator.ofInt(start, end);
        animation.setDuration(200);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.topMargin = (int) animation.getAnimatedValue();
                hideview.setLayoutParams(layoutParams);
            }
        });
        animation.setInterpolator(new DecelerateInterpolator(1.f));
        animation.start();
        isShow = shouldShow;
    }

    @Override
    public void onHide() {
        play(false);

    }
    @Override
    public void onShow() {
        play(true);

    }
}
