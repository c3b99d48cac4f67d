/*
 * Slides a view in and out by animating its bottom margin between minus its height and zero over
 * 200 ms, with deceleration. Subclasses supply onHide, which runs before the hide animation
 * starts, and onShow, which runs only after the show animation ends.
 */
package com.elvatra.threedistri.commcon;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public abstract class BottomAnim {
    private int viewHeight;
    private View hideview;
    public ViewGroup.MarginLayoutParams layoutParams;

    /**
     * @param view 需要隐藏和展示的view
     */
    public BottomAnim(View view) {
        hideview = view;
        // The cast requires the view's parent to be a RelativeLayout. The height is read only
        // once, here, so it must be a fixed pixel value for a margin of minus that height to move
        // the view fully out.
        layoutParams = (RelativeLayout.LayoutParams) hideview.getLayoutParams();
        viewHeight = layoutParams.height;
    }

    public void show() {
        anim(-viewHeight, 0);
    }

    public abstract void onHide();

    public abstract void onShow();

    public void hide() {
        onHide();
        anim(0, -viewHeight);
    }
    private void anim(final int start, int end) {
        ValueAnimator animation = ValueAnimator.ofInt(start, end);
        animation.setDuration(200);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override  public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.bottomMargin = (int) animation.getAnimatedValue();
                hideview.setLayoutParams(layoutParams);
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //如果是显示的话
                if (start < 0){
                    onShow();

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animation.setInterpolator(new DecelerateInterpolator(1.f));
        animation.start();
    }
}
