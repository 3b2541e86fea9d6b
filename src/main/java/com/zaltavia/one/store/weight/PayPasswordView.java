/*
 * Lays out a title, six digit boxes and a 4x3 keypad in code. Each key press goes to onKey, which
 * edits the password buffer and redraws the boxes as dots. On the sixth digit onKey hands the
 * password to the listener. The buffer is cleared before the listener runs, so the boxes are empty
 * again whatever the listener does, and with no listener set a full entry is simply dropped.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavia.one.store.R;

/**
 * Six-digit payment password entry: six boxes above a number keypad. When the sixth digit is
 * entered the password goes to the listener and the boxes are cleared for another try.
 */
public class PayPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * Box i shows a dot when at least i + 1 digits have been entered.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Digits typed so far. Between key presses it holds fewer than LENGTH, because reaching LENGTH
     * empties it.
     */
    private final StringBuilder password = new StringBuilder();
    private onPayListener mOnPayListener;

    public interface onPayListener {
        void onPaySuccess(String pwd);
    }

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int textColor = ContextCompat.getColor(context, R.color.home_text_color);

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(textColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), ContextCompat.getColor(context, R.color.color_FFA0A0A0));
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(textColor);
            boxes[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            boxes[i].setBackground(border);
            LayoutParams params = new LayoutParams(dp(44), dp(44));
            params.setMargins(dp(3), 0, dp(3), 0);
            boxRow.addView(boxes[i], params);
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, 0, 0, dp(20));
        addView(boxRow, rowParams);

        // Twelve keys in reading order fill four rows of three. The empty key at index 9 is a
        // blank filler to the left of 0, and the last key deletes.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        LinearLayout keyRow = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9, so keyRow is always set before its first
            // use.
            if (i % 3 == 0) {
                keyRow = new LinearLayout(context);
                keyRow.setBackgroundColor(ContextCompat.getColor(context, R.color.window_color));
                addView(keyRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(54)));
            }
            String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextColor(textColor);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            keyView.setGravity(Gravity.CENTER);
            // The blank key takes the row's background color so that it reads as a gap.
            keyView.setBackgroundColor(key.isEmpty() ? ContextCompat.getColor(context, R.color.window_color) : Color.WHITE);
            if (!key.isEmpty()) {
                // Only real keys get a listener. Each lambda captures its own iteration's key.
                keyView.setOnClickListener(v -> onKey(key));
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // 1px margins let the window-colored row show between the white keys as grid lines.
            params.setMargins(1, 1, 1, 1);
            keyRow.addView(keyView, params);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating to a whole number.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void onKey(String key) {
        if ("⌫".equals(key)) {
            // Deleting from an empty entry does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else {
            password.append(key);
        }
        String pwd = null;
        // Example: the sixth digit makes the length 6, so pwd takes all six and the buffer
        // empties. The loop below then blanks every box.
        if (password.length() == LENGTH) {
            pwd = password.toString();
            password.setLength(0);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Called after the boxes are redrawn, so the listener runs with the view already showing
        // an empty entry.
        if (pwd != null && mOnPayListener != null) {
            mOnPayListener.onPaySuccess(pwd);
        }
    }

    public void setmOnPayListener(onPayListener mOnPayListener) {
        this.mOnPayListener = mOnPayListener;
    }
}
