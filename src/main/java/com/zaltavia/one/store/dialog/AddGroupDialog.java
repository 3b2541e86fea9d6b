/*
 * Asks the user to join another user's group buy. It shows that user's name and avatar from a
 * GroupPickProductEntity, calls the listener when the join button is pressed, and closes on the
 * close icon. The entity and listener come in through the constructor and are read in onCreate.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

public class AddGroupDialog extends Dialog {
    private GroupPickProductEntity entity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.join_group)
    SuperButton joinGroup;
    @BindView(R.id.close)
    ImageView close;
    /**
     * May be null; in that case the join button does nothing and the dialog stays open.
     */
    private onAddGroupListener onAddGroupListener;

    public AddGroupDialog(Context context, GroupPickProductEntity entity, onAddGroupListener listener) {
        super(context);
        this.entity = entity;
        onAddGroupListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_group);
        ButterKnife.bind(this);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Masks the middle of the phone number, so "12345678901" becomes "123****8901", only when
        // the nickname is empty. substring(7) needs at least seven characters.
        String nickname = TextUtils.isEmpty(entity.getNickname()) ? entity.getPhone().substring(0, 3) + "****" + entity.getPhone().substring(7) : entity.getNickname();
        // The title reads "joining <nickname>'s group buy".
        title.setText("正在参与" + nickname + "的拼团");
        GlideImageLoader.getInstance().displayImage(getContext(), entity.getAvatar(), avatar);
        joinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs only after the callback, and only when a listener exists.
                if (onAddGroupListener != null) {
                    onAddGroupListener.onAddGroup();
                    dismiss();
                }
            }
        });
    }

    /**
     * AddGroupDialog_ViewBinding calls this when the close view is tapped.
     */
    @OnClick({R.id.close})
    public void onViewClicked() {
        this.dismiss();
    }

    public interface onAddGroupListener {
        void onAddGroup();

    }
}
