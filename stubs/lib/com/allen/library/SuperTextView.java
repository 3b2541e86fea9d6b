// Stand-in for allen's SuperTextView: a row with a left icon, left top/middle/bottom texts, a centre text, a right text, icon and switch.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    /**
     * Only these framework attributes are read, never the library's own left, right and switch
     * attributes, so XML that uses those attributes shows nothing here.
     */
    private static final int[] ATTRS = {android.R.attr.checked, android.R.attr.text, android.R.attr.hint,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    private ImageView leftIcon;
    private TextView leftTopText;
    private TextView leftText;
    private TextView leftBottomText;
    private TextView centerText;
    private TextView rightText;
    private ImageView rightIcon;
    private Switch switchView;

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int gap = (int) (10 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(gap * 3 / 2, getPaddingTop(), gap * 3 / 2, getPaddingBottom());
        }

        leftIcon = new ImageView(context);
        leftIcon.setId(View.generateViewId());
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_START);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.setMarginEnd(gap);
        addView(leftIcon, iconParams);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftTopText = text(context, 14, 0xFF373737);
        leftText = text(context, 15, 0xFF373737);
        leftBottomText = text(context, 12, 0xFF999999);
        leftColumn.addView(leftTopText);
        leftColumn.addView(leftText);
        leftColumn.addView(leftBottomText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(END_OF, leftIcon.getId());
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftColumn, leftParams);

        centerText = text(context, 14, 0xFF373737);
        centerText.setCompoundDrawablePadding(gap / 2);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerText, centerParams);

        LinearLayout rightRow = new LinearLayout(context);
        rightRow.setGravity(Gravity.CENTER_VERTICAL);
        rightText = text(context, 14, 0xFF999999);
        rightIcon = new ImageView(context);
        rightIcon.setPadding(gap / 2, 0, 0, 0);
        switchView = new Switch(context);
        rightRow.addView(rightText);
        rightRow.addView(rightIcon);
        rightRow.addView(switchView);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightRow, rightParams);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The switch appears whenever android:checked is present, whatever its value, and the
        // attribute's value is never applied; the library picks the right-hand view by its own
        // attribute instead.
        switchView.setVisibility(a.hasValue(0) ? VISIBLE : GONE);
        setLeftString(a.getText(1));
        // android:hint becomes the right-hand text in this stub, which is not how the library maps
        // its attributes.
        setRightString(a.getText(2));
        setLeftIcon(a.getDrawable(3));
        setIcon(rightIcon, a.getDrawable(4));
        a.recycle();
        setLeftTopString(null);
        setLeftBottomString(null);
    }

    private static TextView text(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(leftText, text);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        setText(leftTopText, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        setText(leftBottomText, text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerText.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        setText(rightText, text);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextIsBold(boolean bold) {
        leftBottomText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        setIcon(leftIcon, drawable);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        return setLeftIcon(getContext().getDrawable(resId));
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        centerText.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public ImageView getRightIconIV() {
        return rightIcon;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
        return this;
    }
}
