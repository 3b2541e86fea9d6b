/*
 * Wires ApplyRefundFragment's annotated views and its reason-click handler to a view hierarchy,
 * and clears them again on unbind. The constructor looks up each required id in the given root and
 * casts it to the field's type. unbind nulls those fields and detaches the click listener, and it
 * may run only once.
 */
package com.zaltavia.one.store.exchanged;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zaltavia.one.store.R;

public class ApplyRefundFragment_ViewBinding implements Unbinder {
    private ApplyRefundFragment target;

    /**
     * Keeps the reason row so that unbind can remove the listener it attached.
     */
    private View view;

    @UiThread
    public ApplyRefundFragment_ViewBinding(final ApplyRefundFragment target, View source) {
        this.target = target;

        View view;
        target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", SuperTextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        // The description string names both the field and the method, so a missing view reports
        // both in its error.
        view = Utils.findRequiredView(source, R.id.choose_reason, "field 'chooseReason' and method 'onViewClicked'");
        target.chooseReason = Utils.castView(view, R.id.choose_reason, "field 'chooseReason'", SuperTextView.class);
        this.view = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked, which
        // helps avoid opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", EditText.class);
    }

    @Override
    public void unbind() {
        ApplyRefundFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.refundPrice = null;
        target.totalPrice = null;
        target.chooseReason = null;
        target.mark = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        this.view.setOnClickListener(null);
        this.view = null;
    }
}
