/*
 * Gives every fragment the same paired lifecycle wiring. Attach stores the host, and create
 * subscribes to the Bus while destroy unsubscribes. Creating the view inflates the subclass's
 * layout and binds it, and destroying the view releases that binding.
 */
package com.zaltavia.one.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mcxiaoke.bus.Bus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Shared base for the app's fragments: inflates the layout from setContentView(), binds the views
 * and keeps the host activity in mActivity. Registered on the Bus from onCreate to onDestroy.
 */
public abstract class BaseFragment extends SupportFragment {
    protected Activity mActivity;
    private Unbinder unbinder;

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int setContentView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; any other Context would
        // throw ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription belongs to the fragment instance and lasts from create to destroy,
        // which is longer than the view's lifetime.
        Bus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed and recreated while the fragment stays alive, so the binding
        // is released with the view and then nulled, which makes a repeated call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }
}
