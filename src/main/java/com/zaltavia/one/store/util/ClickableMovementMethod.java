/*
 * Finds the ClickableSpan under a touch and runs it. A down selects the span's text as press
 * feedback, an up calls its onClick, and a touch outside every span drops the selection and falls
 * through. One shared instance serves all TextViews because it keeps no state per view.
 */
package com.zaltavia.one.store.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the ClickableSpans of a TextView receive taps without making the TextView itself clickable
 * or focusable.
 */
public class ClickableMovementMethod extends BaseMovementMethod {
    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves and cancels return false and are left to the TextView's own handling.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Layout layout = widget.getLayout();
        // Before the first layout there is nothing to map the touch onto.
        if (layout == null) {
            return false;
        }
        // Turns the touch point into layout coordinates by removing the padding and adding the
        // scroll; for example, a tap at x 50 with 16 px left padding and no scroll hits layout x
        // 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch past the end of a line maps to the nearest offset on that line, so it can still
        // hit a span that ends there.
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // When spans overlap, only the first one found at the offset is clicked.
            links[0].onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clears any selection left over, so new text starts without a highlight.
        Selection.removeSelection(text);
    }
}
