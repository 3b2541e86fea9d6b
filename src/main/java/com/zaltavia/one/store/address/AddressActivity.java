/*
 * Shows the user's saved addresses and lets them either pick one or open the editor to add a new
 * one. initView sets up the list with an empty adapter, and onResume fetches the list from the
 * server each time the screen comes to the front, so entries saved in EditorAddressActivity appear
 * on return. Tapping a row posts that AddressEntity on the default Bus and closes the screen. The
 * add button opens EditorAddressActivity with no extras, which puts it in create mode.
 */
package com.zaltavia.one.store.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mcxiaoke.bus.Bus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.AddressAdapter;
import com.zaltavia.one.store.entity.AddressEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouterPath.Address, extras = 1)
public class AddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.add_address)
    SuperButton addAddress;


    @Override
    public void initView() {
        addressList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the rows only arrive from the request made in onResume.
        addressAdapter = new AddressAdapter(R.layout.item_address, new ArrayList<>());
        addressList.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the adapter's current data, so the position must match the
                // last list given to setList.
                Bus.getDefault().post(addressAdapter.getData().get(position));
                finish();
            }
        });
    }

    private AddressAdapter addressAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the list is refreshed after adding or editing an
        // address.
        ApiMethodFactory.getInstance().getAddressList(new HttpHandler() {
            @Override
            public void requestSuccess(String json) {
                BaseEntity<List<AddressEntity>> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<List<AddressEntity>>>() {
                });
                // A code of 200 marks success; any other code empties the list instead of leaving
                // the previous rows on screen.
                if (data.getCode() == 200) {
                    if (addressAdapter != null) {
                        addressAdapter.setList(data.getData());
                    }
                } else {
                    addressAdapter.setList(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address;
    }

    @OnClick(R.id.add_address)
    public void onViewClicked() {
        startActivity(new Intent(this, EditorAddressActivity.class));
    }
}
