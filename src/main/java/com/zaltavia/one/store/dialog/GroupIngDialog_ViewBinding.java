/*
 * Finds a GroupIngDialog's close icon and group_product RecyclerView, and clears both in unbind.
 * No click listeners are bound here, since the dialog sets its own. The one-argument constructor
 * searches the dialog window's decor view.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class GroupIngDialog_ViewBinding implements Unbinder {
    private GroupIngDialog target;

    public GroupIngDialog_ViewBinding(GroupIngDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupIngDialog_ViewBinding(GroupIngDialog target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.groupProduct = Utils.findRequiredViewAsType(source, R.id.group_product, "field 'groupProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupIngDialog target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.groupProduct = null;
    }
}
