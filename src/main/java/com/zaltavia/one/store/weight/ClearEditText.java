/*
 * Keeps the end compound drawable in step with focus and text. The constructor sizes the icon,
 * onTextChanged and onFocusChanged show or hide it, and onTouchEvent treats an up-touch in the end
 * padding as a tap on it. Start, top and bottom drawables set elsewhere are kept.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear (x) icon at the end, shown while it has focus and text; tapping it clears the text.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is 1.2 times the text size in px, so 40 px text gives a 48 px square; bounds
        // must be set here because setCompoundDrawablesRelative uses them as given.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called from the super constructor via onTextChanged before clearDrawable is set.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = hasFocus() && length() > 0 ? clearDrawable : null;
        // Comparing with the current end drawable avoids resetting the drawables, and the layout
        // pass that follows, when nothing has changed.
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == clearDrawable && clearDrawable != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The total end padding includes the icon and its drawable padding, so the hit area is
            // the whole strip from the text's end edge to the view's edge; in RTL that strip is on
            // the left.
            boolean onIcon = rtl ? event.getX() <= getTotalPaddingLeft() : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onIcon) {
                // Clearing the text runs onTextChanged, which hides the icon; returning true keeps
                // this up-touch from also being handled as a cursor placement.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
