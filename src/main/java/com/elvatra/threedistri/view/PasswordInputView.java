package com.elvatra.threedistri.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Numeric pay-password field of six boxes. The digits are never drawn: each typed character shows
 * as a dot in its box. getText returns the digits as typed.
 */
public class PasswordInputView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#DDDDDD"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Draws the boxes and dots instead of the text, so super.onDraw is not called. The background
     * is drawn by View.draw before this.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float half = mBorderPaint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, width - half, height - half, mBorderPaint);
        float boxWidth = width / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, mBorderPaint);
        }
        float radius = Math.min(boxWidth, height) * 0.15f;
        int length = getText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2f, height / 2f, radius, mDotPaint);
        }
    }
}
