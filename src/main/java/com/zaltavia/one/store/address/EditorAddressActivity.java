/*
 * Form for creating a new address or editing an existing one, chosen by whether an AddressEntity
 * arrives under the "extras" intent key. initView fills the form and, in edit mode, adds a delete
 * action to the toolbar. It then calls initCityJson, which loads a bundled province list into
 * three nested lists for a three-level area picker. The picker, the default switch and the
 * edit-mode prefill all write the shared province, city, district and defaultAddress fields that
 * the save click sends. Each request closes the screen only when the response code is 200 and
 * toasts the server message either way.
 */
package com.zaltavia.one.store.address;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.AddressEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.ProvinceCityDistrictEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

public class EditorAddressActivity extends BaseActivity {

    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.user_mobile)
    EditText userMobile;
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.choose_area)
    SuperTextView chooseArea;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.super_switch_tv)
    SuperTextView superSwitchTv;
    @BindView(R.id.save)
    SuperButton save;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;

    private OptionsPickerView pvOptions;
    private List<ProvinceCityDistrictEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private AddressEntity addressEntity;

    @Override
    public void initView() {
        // Null means create mode; a non-null entity also supplies the id used for the modify and
        // delete requests.
        addressEntity = getIntent().getParcelableExtra("extras");
        if (addressEntity != null) {
            userName.setText(addressEntity.getRealName());
            userMobile.setText(addressEntity.getPhone());
            // The area row shows the three parts joined with no separator, the same format the
            // picker callback produces.
            chooseArea.setRightString(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getDistrict());
            // keep the shown values so saving without changes sends them unchanged
            province = addressEntity.getProvince();
            city = addressEntity.getCity();
            district = addressEntity.getDistrict();
            addressDetail.setText(addressEntity.getDetail());
            superSwitchTv.setSwitchIsChecked(addressEntity.isDefault());
            // Set directly because the switch listener is only attached further down, so setting
            // the switch here does not update the field.
            defaultAddress = addressEntity.isDefault();
            toolbar.getRightTextView().setText("删除");
            toolbar.getCenterTextView().setText("修改地址");
            toolbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiMethodFactory.getInstance().onDeleteAddress(addressEntity.getId(), new HttpHandler() {

                        @Override
                        public void requestSuccess(String json) {
                            BaseEntity<String> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<String>>() {
                            });
                            // Only a 200 closes the screen; on any other code the user stays on
                            // the form and just sees the message.
                            if (data.getCode() == 200) {
                                finish();
                            }
                            ToastUtils.show(data.getMessage());
                        }
                    });
                }
            });
        } else {
            toolbar.getCenterTextView().setText("新增地址");
            toolbar.getRightTextView().setText("");
        }

        // Keeps defaultAddress in step with the switch in both modes; for a new address it starts
        // false.
        superSwitchTv.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultAddress = isChecked;
            }
        });

        initCityJson();
    }

    /**
     * Builds the picker's three levels as parallel lists indexed the same way: options1Items[p] is
     * a province, options2Items[p][c] is the name of its city c, and options3Items[p][c] lists
     * that city's areas. For example, choosing province 2, city 0, area 3 reads
     * options3Items.get(2).get(0).get(3).
     */
    private void initCityJson() {
        String jsonStr = Util.getAssetStringJSON(this, "province.json");
        List<ProvinceCityDistrictEntity> provinceEntities = JSONObject.parseArray(jsonStr, ProvinceCityDistrictEntity.class);
        options1Items = provinceEntities;

        for (int i = 0; i < provinceEntities.size(); i++) { //遍历省份
            ArrayList<String> CityList = new ArrayList<>(); //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < provinceEntities.get(i).getCity().size(); c++) { //遍历该省份的所有城市
                CityList.add(provinceEntities.get(i).getCity().get(c).getName());
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The area names are copied into a new list, so the picker's lists are separate
                // from the parsed entity lists.
                City_AreaList.addAll(provinceEntities.get(i).getCity().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // The callback receives the selected index at each level and turns it into the name
        // strings; each level falls back to an empty string when its list has no entries.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
            city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2) : "";
            district = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3) : "";
            // For a province "A", city "B" and district "C" the row shows "ABC".
            String txt = province + city + district;
            chooseArea.setRightString(txt);
        }).setTitleText("选择地区").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The picker must be given its data here, before show is called from onViewClicked.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * In create mode these stay null until the picker is confirmed, and are passed as null if save
     * is pressed first.
     */
    private String province;
    private String city;
    private String district;
    private boolean defaultAddress = false;

    @Override
    public int getLayout() {
        return R.layout.activity_editor_address;
    }

    @OnClick({R.id.choose_area, R.id.save})
    public void onViewClicked(View view) {
        // Both bound views call this method, so the view id picks the action.
        switch (view.getId()) {
            case R.id.choose_area:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.save:
                // An existing entity sends a modify request with its id; otherwise a new address
                // is saved with the same form values.
                if (addressEntity != null) {
                    // Text fields are trimmed, so an entry of only spaces is sent as an empty
                    // string.
                    ApiMethodFactory.getInstance().onModifyAddress(addressEntity.getId(), userName.getText().toString().trim(), userMobile.getText().toString().trim(), province, city, district,
                            addressDetail.getText().toString().trim(), defaultAddress, new HttpHandler() {

                                @Override
                                public void requestSuccess(String json) {
                                    BaseEntity<String> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<String>>() {
                                    });
                                    if (data.getCode() == 200) {
                                        finish();
                                    }
                                    ToastUtils.show(data.getMessage());
                                }
                            });
                } else {
                    ApiMethodFactory.getInstance().saveAddress(userName.getText().toString().trim(), userMobile.getText().toString().trim(), province, city, district,
                            addressDetail.getText().toString().trim(), defaultAddress, new HttpHandler() {

                                @Override
                                public void requestSuccess(String json) {
                                    BaseEntity<String> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<String>>() {
                                    });
                                    if (data.getCode() == 200) {
                                        finish();
                                    }
                                    ToastUtils.show(data.getMessage());
                                }
                            });
                }

                break;
        }
    }
}
