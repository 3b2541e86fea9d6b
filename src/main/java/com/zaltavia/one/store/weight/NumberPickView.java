/*
 * Builds three bordered cells in code (minus, the value, plus) and keeps the value in 1..maxValue
 * through setValue, which every change passes through. A button acts only when a step is possible,
 * so listeners hear only of real changes, and only after the text shows the new value. setMaxValue
 * reapplies the clamp, so lowering the maximum below the value pulls the value down without a
 * callback.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavia.one.store.R;

/**
 * Quantity stepper "−  value  +". The value stays between 1 and the maximum; each button press
 * changes it by one and reports the new value.
 */
public class NumberPickView extends LinearLayout {
    private final TextView subButton;
    private final TextView valueText;
    private final TextView addButton;
    private int value = 1;
    private int maxValue = Integer.MAX_VALUE;
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }

    public NumberPickView(Context context) {
        this(context, null);
    }

    public NumberPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Cells are added in this order, left to right. setValue(1) below needs valueText, so it
        // runs last.
        subButton = addCell("−");
        valueText = addCell("");
        addButton = addCell("+");
        subButton.setOnClickListener(v -> {
            // At 1 a press does nothing and the listener is not called.
            if (value > 1) {
                setValue(value - 1);
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonSubClick(v, value);
                }
            }
        });
        addButton.setOnClickListener(v -> {
            // At maxValue a press does nothing; with the default Integer.MAX_VALUE this check
            // never stops a press.
            if (value < maxValue) {
                setValue(value + 1);
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonAddClick(v, value);
                }
            }
        });
        setValue(1);
    }

    private TextView addCell(String text) {
        // 28dp in pixels, used as the cell height and minimum width, with a quarter of it as side
        // padding.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        GradientDrawable border = new GradientDrawable();
        // The stroke width of 1 is in pixels.
        border.setStroke(1, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0));
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setMinWidth(size);
        cell.setPadding(size / 4, 0, size / 4, 0);
        cell.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_color));
        cell.setBackground(border);
        addView(cell, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        return cell;
    }

    public void setValue(int value) {
        // Example: with maxValue 5, setValue(9) gives 5 and setValue(0) gives 1.
        this.value = Math.max(1, Math.min(value, maxValue));
        valueText.setText(String.valueOf(this.value));
    }

    public void setMaxValue(int maxValue) {
        // A maximum below 1 is raised to 1, so the range 1..maxValue is never empty.
        this.maxValue = Math.max(1, maxValue);
        setValue(value);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
