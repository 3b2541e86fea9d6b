/*
 * Binds AgreedDialog's text, agree button and exit view, and sends clicks on both buttons to the
 * single onViewClicked(View) method. Each click passes the tapped view, so the dialog can tell the
 * buttons apart by id. unbind clears the three fields and both listeners, and throws if called
 * twice.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.zaltavia.one.store.R;

public class AgreedDialog_ViewBinding implements Unbinder {
    private AgreedDialog target;

    /**
     * One field per clicked view, so unbind can remove each listener.
     */
    private View view7f090068;

    private View view7f090126;

    public AgreedDialog_ViewBinding(AgreedDialog target) {
        // Binds against the decor view, which finds the ids only once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public AgreedDialog_ViewBinding(final AgreedDialog target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", SuperButton.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked tells agree from exit by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
        target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.agree = null;
        target.exit = null;

        // Each listener captures target, so both are removed.
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
    }
}
