package com.elvatra.threedistri.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.elvatra.threedistri.R;

/**
 * Round check box: a grey ring when unchecked, a filled colorPrimary circle with a white tick when
 * checked. A click toggles it with an animation. The state changes at once; only the drawing
 * animates.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int ANIM_DURATION = 300;
    private static final int DEFAULT_SIZE_DP = 20;

    private boolean mChecked;
    /**
     * 0 draws the unchecked look and 1 the checked look; values between are animation frames.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private final int mCheckedColor;
    private final int mUncheckedColor = Color.parseColor("#DFDFDF");
    private final float mStrokeWidth;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCheckedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mStrokeWidth = getResources().getDisplayMetrics().density * 1.5f;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Same as setChecked(checked, false): no animation, the listener is told of a change.
     */
    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Changes the state and, if it changed, tells the listener. With animate the drawing moves to
     * the new look over ANIM_DURATION ms, otherwise it jumps there.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        show(animate);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Changes the state without animation and without telling the listener, for restoring a
     * state that code already knows about.
     */
    public void setCheckedNo(boolean checked) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        show(false);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, true);
    }

    /**
     * Toggles before the click listener runs, like CompoundButton. A listener set with
     * setOnClickListener therefore sees the new state.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    private void show(boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        float target = mChecked ? 1f : 0f;
        if (!animate) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * DEFAULT_SIZE_DP + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - mStrokeWidth / 2f;

        // The ring fades out while the filled circle grows from the centre.
        if (mProgress < 1f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(mUncheckedColor);
            mPaint.setAlpha((int) (255 * (1f - mProgress)));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        if (mProgress > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCheckedColor);
            canvas.drawCircle(cx, cy, radius * mProgress, mPaint);

            float left = cx - size / 2f;
            float top = cy - size / 2f;
            mTickPath.reset();
            mTickPath.moveTo(left + size * 0.27f, top + size * 0.50f);
            mTickPath.lineTo(left + size * 0.44f, top + size * 0.66f);
            mTickPath.lineTo(left + size * 0.74f, top + size * 0.36f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth * 1.4f);
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha((int) (255 * mProgress));
            canvas.drawPath(mTickPath, mPaint);
        }
    }
}
