/*
 * Delivery tracking screen opened by route path. It shows an empty trace list, asks the server for
 * the tracking record of the given delivery name and id, and fills the list on code 200. Both ids
 * arrive as route parameters and are injected before initView runs.
 */
package com.zaltavia.one.store;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zaltavia.one.store.adapter.TraceListAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.ExpressInfoEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouterPath.Delivery)
public class ExpressInfo extends BaseActivity {

    @BindView(R.id.rvTrace)
    RecyclerView rvTrace;
    @Autowired(name = "delivery_name")
    public String delivery_name;
    @Autowired(name = "delivery_id")
    public String delivery_id;
    @Override
    public int getLayout() {
        return R.layout.activity_express_info;
    }

    private TraceListAdapter traceListAdapter;

    @Override
    public void initView() {
        // The adapter starts empty, so the list is attached before the response arrives.
        traceListAdapter = new TraceListAdapter(R.layout.item_trace, new ArrayList<ExpressInfoEntity>());
        rvTrace.setAdapter(traceListAdapter);
        ApiMethodFactory.getInstance().getExpressInfo(delivery_name, delivery_id, new HttpHandler() {
            @Override
            public void requestSuccess(String info) {
                // The data field is read as a raw string and then parsed a second time as a JSON
                // array of ExpressInfoEntity; a non-200 code leaves the list empty.
                BaseEntity<String> baseEntity = JSONObject.parseObject(info, new TypeReference<BaseEntity<String>>() {
                });
                if (baseEntity.getCode() == 200) {
                    List<ExpressInfoEntity> expressInfoEntities = JSONObject.parseArray(baseEntity.getData(), ExpressInfoEntity.class);
                    traceListAdapter.setList(expressInfoEntities);
                }
            }
        });
    }

}
