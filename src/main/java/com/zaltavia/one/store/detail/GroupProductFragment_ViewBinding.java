/*
 * Binds a GroupProductFragment's views by looking up each required id in the source view and
 * assigning it to the matching field. It also sends clicks on the all_group view to the fragment's
 * onViewClicked. The constructor does all the binding once. unbind reverses it by clearing every
 * field and the click listener, so the fragment no longer holds the views. A second unbind throws,
 * because the first one sets target to null.
 */
package com.zaltavia.one.store.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.gongwen.marqueen.MarqueeView;
import com.zaltavia.one.store.R;

public class GroupProductFragment_ViewBinding implements Unbinder {
    private GroupProductFragment target;

    /**
     * Keeps the clicked view so unbind can still detach its listener after the fragment's own
     * field has been cleared.
     */
    private View view7f09006d;

    public GroupProductFragment_ViewBinding(final GroupProductFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an error that names the field when the id is absent from
        // source or has another type, so the layout must contain every id bound here.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.yPrice = Utils.findRequiredViewAsType(source, R.id.y_price, "field 'yPrice'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_group, "field 'allGroup' and method 'onViewClicked'");
        target.allGroup = Utils.castView(view, R.id.all_group, "field 'allGroup'", SuperTextView.class);
        view7f09006d = view;
        // DebouncingOnClickListener ignores clicks that follow each other before the main thread
        // has moved on, so a burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", TextView.class);
        target.fPrice = Utils.findRequiredViewAsType(source, R.id.f_price, "field 'fPrice'", TextView.class);
        target.activityFaq = Utils.findRequiredViewAsType(source, R.id.activity_faq, "field 'activityFaq'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        GroupProductFragment target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail here instead of
        // nulling fields on an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marqueeView = null;
        target.people = null;
        target.stock = null;
        target.sales = null;
        target.price = null;
        target.yPrice = null;
        target.name = null;
        target.allGroup = null;
        target.fan = null;
        target.fPrice = null;
        target.activityFaq = null;

        // The anonymous listener captures target, so removing it keeps the view from holding on to
        // the fragment.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
    }
}
