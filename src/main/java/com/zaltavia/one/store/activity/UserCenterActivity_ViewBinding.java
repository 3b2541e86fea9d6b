/*
 * Connects UserCenterActivity to its layout. The constructor looks up three views by id, assigns
 * them to the activity's fields, and routes clicks on the save and logout views to onViewClicked.
 * unbind reverses both steps and may run only once.
 */
package com.zaltavia.one.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View saveView;

  private View logoutView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // This form binds against the window's decor view, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickName = null;
    target.phone = null;

    // The click views are kept in fields only so that their listeners can be removed here.
    saveView.setOnClickListener(null);
    saveView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
