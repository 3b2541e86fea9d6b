/*
 * Shows the banner's position as text. The Banner calls onPageChanged when its data changes and
 * onPageSelected on each page turn, and onDraw centres the text on a translucent black pill. The
 * size is measured from the widest possible label, count/count, so it does not change while pages
 * turn.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator drawing "current/total" (e.g. "2/5") in white on a dark round label.
 */
public class NumIndicator extends BaseIndicator {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int padding;
    private int count;
    private int current;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 8dp of padding, converted to pixels.
        padding = (int) (8 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(0x66000000);
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        this.current = currentPosition;
        // Hidden when there are no pages. requestLayout is needed because the measured width
        // depends on count.
        setVisibility(count > 0 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private String text() {
        // The modulo keeps a looping banner's position within 1..count, e.g. position 7 with count
        // 5 shows "3/5". With count 0 the text is "0/0".
        return (count > 0 ? current % count + 1 : 0) + "/" + count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // count/count has as many digits as any current/count, e.g. "12/12" for 12 pages.
        int width = (int) textPaint.measureText(count + "/" + count) + padding * 2;
        int height = (int) (metrics.descent - metrics.ascent) + padding;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Puts the middle of the text's ascent-to-descent box on the view's middle. Ascent is
        // negative, so the baseline lands below the centre.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text(), getWidth() / 2f, baseline, textPaint);
    }
}
