/*
 * Wires a PayDialog to its layout views. The one-argument constructor searches the dialog window's
 * decor view, the other searches any given root, and both fill title and payList. unbind clears
 * those two fields and may run only once.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    public PayDialog_ViewBinding(PayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayDialog_ViewBinding(PayDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PayDialog target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.payList = null;
    }
}
