/*
 * Lists group buys in progress, one row per GroupPickProductEntity. A tap on a row's child view is
 * reported to the listener with that entry's id and the entry itself. The list and listener come
 * in through the constructor and are used when onCreate sets up the RecyclerView with a
 * GroupIngAdapter and the complex_view row layout.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.GroupIngAdapter;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;

import java.util.List;

public class GroupIngDialog extends Dialog {

    /**
     * The same list object is given to the adapter and read by position in the click handler, so
     * positions line up one to one.
     */
    private List<GroupPickProductEntity> list;
    private onJoinGroupDialogListener listener;

    @BindView(R.id.group_product)
    RecyclerView groupProduct;
    @BindView(R.id.close)
    ImageView close;
    private GroupIngAdapter groupIngAdapter;

    public GroupIngDialog(Context context, List<GroupPickProductEntity> list, onJoinGroupDialogListener listener) {
        super(context);
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_ing);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        groupProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        groupIngAdapter = new GroupIngAdapter(R.layout.complex_view, list);
        groupProduct.setAdapter(groupIngAdapter);
        groupIngAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog stays open after the callback; closing it is left to the close icon
                // or to the listener.
                if (listener != null) {
                    listener.onAddGroupListener(list.get(position).getId(),list.get(position));
                }
            }
        });
        // Closing does not notify the listener.
        close.setOnClickListener(view -> dismiss());
    }

    public interface onJoinGroupDialogListener {
        void onAddGroupListener(int id,GroupPickProductEntity entity);
    }
}
