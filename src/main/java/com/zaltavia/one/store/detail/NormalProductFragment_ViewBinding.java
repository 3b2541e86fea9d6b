/*
 * Assigns the six view fields of a NormalProductFragment from the source view and sets them back
 * to null in unbind. No click listeners are attached, so unbind only clears fields. A second
 * unbind throws because target is already null.
 */
package com.zaltavia.one.store.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zaltavia.one.store.R;

public class NormalProductFragment_ViewBinding implements Unbinder {
    private NormalProductFragment target;

    public NormalProductFragment_ViewBinding(NormalProductFragment target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing from source or the
        // view has another type, so the layout must hold all six ids.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
        target.chooseSpu = Utils.findRequiredViewAsType(source, R.id.choose_spu, "field 'chooseSpu'", SuperTextView.class);
        target.otPrice = Utils.findRequiredViewAsType(source, R.id.ot_price, "field 'otPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.name = null;
        target.postage = null;
        target.sales = null;
        target.chooseSpu = null;
        target.otPrice = null;
    }
}
