package com.elvatra.threedistri.view.cunstom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: after startPlay it shows the added strings in turn, each one sliding up into
 * view every PLAY_INTERVAL ms and wrapping round to the first after the last.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long PLAY_INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private final List<String> strings = new ArrayList<>();
    private int index;
    /**
     * True once startPlay has run with more than one string; the loop then runs while the view is
     * attached to a window.
     */
    private boolean playing;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % strings.size();
            setText(strings.get(index));
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public AutoVerticalScrollTextView(Context context) {
        super(context);
        init();
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Moves a line vertically by fractions of its own height.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void addString(String text) {
        strings.add(text);
    }

    /**
     * Shows the first string at once, without animation, and starts the loop when there is more
     * than one. Needs at least one string added.
     */
    public void startPlay() {
        removeCallbacks(showNext);
        index = 0;
        setCurrentText(strings.get(0));
        playing = strings.size() > 1;
        if (playing) {
            postDelayed(showNext, PLAY_INTERVAL);
        }
    }

    /**
     * Restarts the loop when the view comes back, e.g. a recycled list row. Removing first keeps a
     * runnable posted before attaching from running twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(showNext);
        if (playing) {
            postDelayed(showNext, PLAY_INTERVAL);
        }
    }

    /**
     * Stops the loop, so a detached view is neither updated nor kept alive by the queued runnable.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
