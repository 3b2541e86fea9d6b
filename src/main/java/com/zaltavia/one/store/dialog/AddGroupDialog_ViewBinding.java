/*
 * Binds AddGroupDialog's title, avatar, join button and close icon from a view, and wires the
 * close icon's clicks to the dialog's onViewClicked. unbind clears those four fields and that
 * listener, and throws if called a second time.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.zaltavia.one.store.R;

public class AddGroupDialog_ViewBinding implements Unbinder {
    private AddGroupDialog target;

    /**
     * Kept so unbind can remove the close icon's listener.
     */
    private View view7f0900cd;

    public AddGroupDialog_ViewBinding(AddGroupDialog target) {
        // Searches the window's decor view, which contains the ids only after setContentView, as
        // in AddGroupDialog.onCreate before it binds.
        this(target, target.getWindow().getDecorView());
    }

    public AddGroupDialog_ViewBinding(final AddGroupDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.joinGroup = Utils.findRequiredViewAsType(source, R.id.join_group, "field 'joinGroup'", SuperButton.class);
        // A single lookup serves both the field and the click method; castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddGroupDialog target = this.target;
        // target is already null on a repeated unbind, so the call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.avatar = null;
        target.joinGroup = null;
        target.close = null;

        // The anonymous listener holds target, so removing it releases the dialog from the view.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
