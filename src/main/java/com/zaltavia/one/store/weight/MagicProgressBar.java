/*
 * Draws a rounded track in the window color across the padded area. Over it goes a rounded fill in
 * the primary color, whose width follows the value given to setPercent.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaltavia.one.store.R;

/**
 * Horizontal bar filled to a percentage (0..1), with round ends.
 */
public class MagicProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.window_color));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Values outside 0..1 (and NaN) are clamped.
     */
    public void setPercent(float percent) {
        // NaN and negative values fail percent > 0 and become 0; anything above 1 becomes 1.
        this.percent = percent > 0 ? Math.min(percent, 1f) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom();
        // Half the height makes both ends fully round.
        float radius = (bottom - top) / 2;
        rect.set(left, top, left + width, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (percent > 0) {
            // The fill is never narrower than one diameter, so a small percent still shows a round
            // dot. Example: width 300, height 10 and percent 0.01 give 3px, which is raised to 10.
            rect.right = left + Math.max(width * percent, radius * 2);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
