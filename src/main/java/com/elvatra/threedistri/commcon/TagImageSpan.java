/*
 * Draws a short run of text as a filled rounded label. getSize measures the text with a copy of
 * the line's paint at the fixed size and stores the width, and draw reuses that stored width, so
 * draw relies on getSize having run first.
 */
package com.elvatra.threedistri.commcon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 标题前的小标签（上新、热卖）：圆角色块里画白字，字号由构造参数给出，竖直方向与所在行的文字居中对齐。
 */
public class TagImageSpan extends ReplacementSpan {
    /**
     * 标签底色，与主题色 colorPrimary 相同
     */
    private static final int BG_COLOR = 0xFFFF5A7E;

    private float mTextSize;
    private float mPaddingH;
    private float mPaddingV;
    private float mRadius;
    private int mWidth;

    /**
     * @param textSize 标签文字大小（px）
     */
    public TagImageSpan(float textSize) {
        this.mTextSize = textSize;
        // Paddings and the corner radius scale with text size: 30 px gives 9 px horizontal
        // padding, 4.5 px vertical padding and a 6 px radius.
        this.mPaddingH = textSize * 0.3f;
        this.mPaddingV = textSize * 0.15f;
        this.mRadius = textSize * 0.2f;
    }

    private Paint getTagPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(mTextSize);
        p.setAntiAlias(true);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = getTagPaint(paint);
        // fm is left untouched, so the label never changes the line's own height; adding 0.5
        // before the int cast rounds to the nearest pixel.
        mWidth = (int) (p.measureText(text, start, end) + mPaddingH * 2 + 0.5f);
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = getTagPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        float tagHeight = fm.descent - fm.ascent + mPaddingV * 2;
        // 行内文字的竖直中线
        float centerY = y + (paint.descent() + paint.ascent()) / 2;
        RectF rect = new RectF(x, centerY - tagHeight / 2, x + mWidth, centerY + tagHeight / 2);

        p.setStyle(Paint.Style.FILL);
        p.setColor(BG_COLOR);
        canvas.drawRoundRect(rect, mRadius, mRadius, p);

        p.setColor(Color.WHITE);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the middle of the label text sits on centerY.
        float baseline = centerY - (fm.descent + fm.ascent) / 2;
        canvas.drawText(text, start, end, x + mPaddingH, baseline, p);
    }
}
