/*
 * Builds one scrolling marquee row per group-buy entry. It inflates a layout and fills in a
 * display name and a round avatar, then wires the row's join button to an optional listener. The
 * listener gets the entry's id and the entry itself, so the host screen decides what joining does.
 */
package com.zaltavia.one.store.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, GroupPickProductEntity> {

    private LayoutInflater inflater;
    /**
     * Null when the single-argument constructor is used; the click handler checks for this, so
     * join clicks then do nothing.
     */
    private onAddGroupListener onAddGroupListener;

    public ComplexViewMF(Context context, ComplexViewMF.onAddGroupListener onAddGroupListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.onAddGroupListener = onAddGroupListener;
    }

    /**
     * Rows built by this factory have a join button whose clicks are ignored, because no listener
     * is set.
     */
    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(GroupPickProductEntity data) {
        // Inflated with a null parent, so the marquee view attaches the row and supplies its
        // layout params.
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.complex_view, null);
        // Without a nickname, keeps the first three characters of the phone and everything from
        // index 7 on, so "13812345678" becomes "138****5678". That needs a phone of at least
        // seven characters, and is built only when there is no nickname.
        TextView textView = mView.findViewById(R.id.name);
        textView.setText(!TextUtils.isEmpty(data.getNickname()) ? data.getNickname() : data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(7));
        ImageView imgView = mView.findViewById(R.id.avatar);
        GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(data.getAvatar(), imgView);
        Button btnAddGroup = mView.findViewById(R.id.join_group);
        // The handler captures this row's entry, so each row reports its own entry even when many
        // rows share the factory.
        btnAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddGroupListener != null) {
                    // The entry's id is passed as the pin id that the caller uses to join that
                    // particular group.
                    onAddGroupListener.onAddGroupClickListener(data.getId(), data);
                }
            }
        });
        return mView;
    }

    /**
     * Callback for a join click on a marquee row: the pin id of the group and the full entry it
     * came from.
     */
    public interface onAddGroupListener {
        void onAddGroupClickListener(int pinId, GroupPickProductEntity data);
    }
}
