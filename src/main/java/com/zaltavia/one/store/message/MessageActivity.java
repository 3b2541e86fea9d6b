/*
 * Shows a fixed list of three message categories, each with an icon, a title and a placeholder
 * line, in a vertical RecyclerView. The list is built locally in initView and nothing is loaded
 * from the network.
 */
package com.zaltavia.one.store.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.MessageAdapter;
import com.zaltavia.one.store.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter so it can be opened by path rather than by class.
 */
@Route(path = ARouterPath.Message, extras = 1)
public class MessageActivity extends BaseActivity {
    @BindView(R.id.message)
    RecyclerView message;

    @Override
    public void initView() {
        message.setLayoutManager(new LinearLayoutManager(this));
        // Rebuilt from scratch each time initView runs, with entries in display order.
        List<MessageEntity> list = new ArrayList<>();
        list.add(new MessageEntity(R.mipmap.ic_message_1, "物流消息", "暂无"));
        list.add(new MessageEntity(R.mipmap.ic_message_2, "示例商城客服", "暂无"));
        list.add(new MessageEntity(R.mipmap.ic_message_3, "系统消息", "暂无"));
        // Each row is inflated from item_message by MessageAdapter.
        MessageAdapter adapter = new MessageAdapter(R.layout.item_message, list);
        message.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }
}
