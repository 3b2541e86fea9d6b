/*
 * Shows the refundable amount for the passed products, lets the user pick a reason from an asset
 * JSON list, and forwards the remark as it is typed. The reason goes out as a bus event and the
 * remark through the host's CallBackValue. ApplyRefund consumes both when it submits. Arguments
 * must be set through newInstance, because onViewCreated reads them back by key.
 */
package com.zaltavia.one.store.exchanged;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.CallBackValue;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.entity.ReasonEntity;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundFragment extends BaseFragment {
    @BindView(R.id.refund_price)
    SuperTextView refundPrice;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.choose_reason)
    SuperTextView chooseReason;
    @BindView(R.id.mark)
    EditText mark;
    private List<OrderProduct> products;
    private OptionsPickerView pvOptions;
    private List<ReasonEntity> options1Items = new ArrayList<>();
    /**
     * Set in onAttach from the host activity. A host that does not implement CallBackValue fails
     * there with a ClassCastException.
     */
    private CallBackValue callBackValue;

    /**
     * The argument keys "extras" and "type" must match the reads in onViewCreated.
     */
    public static ApplyRefundFragment newInstance(ArrayList<OrderProduct> products,
                                                  int type) {
        Bundle args = new Bundle();
        ApplyRefundFragment fragment = new ApplyRefundFragment();
        args.putParcelableArrayList("extras", products);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * Totals are recomputed each time the view is created, from the arguments bundle.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        products = getArguments().getParcelableArrayList("extras");
        int type = getArguments().getInt("type");
        double goodsTotal = 0;
        double postage = 0;
        // goodsTotal sums price times num for each item. For example, 12.5 x 2 plus 3.0 x 1 gives
        // 28.0.
        for (int i = 0; i < products.size(); i++) {
            goodsTotal += products.get(i).getPrice() * products.get(i).getNum();
            // Postage is multiplied by quantity like the price. For example, 5.0 postage on a
            // quantity of 2 adds 10.0.
            postage += products.get(i).getPostage() * products.get(i).getNum();
        }
        // The displayed refund is goods plus postage. With the earlier 28.0 and 10.0 postage, it
        // shows 38.0 in the money format.
        refundPrice.setCenterString(Util.decimalFormatMoney(goodsTotal + postage));
        // The maximum amount here is the raw double sum, while the postage part goes through
        // decimalFormatMoney.
        totalPrice.setText("不可修改,最多" + (goodsTotal + postage) + ",含发货邮费" + Util.decimalFormatMoney(postage));

        // Type 1 reads reason.json, and every other type, including 2, reads reason1.json.
        String reasonJson = Util.getAssetStringJSON(mActivity, type == 1 ? "reason.json" : "reason1.json");
        options1Items = JSONObject.parseArray(reasonJson, ReasonEntity.class);
        //条件选择器
        pvOptions = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            // options1 is the index of the picked row, so the list order must match the order
            // given to setPicker. The event is received by ApplyRefund.onMainThread.
            Bus.getDefault().post(options1Items.get(options1));
            chooseReason.setRightString(options1Items.get(options1).getPickerViewText());
        }).setTitleText("选择原因").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Only one level of options is supplied, so only the first index in the select callback is
        // meaningful.
        pvOptions.setPicker(options1Items);
        mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is sent on each change, not just the changed part.
                callBackValue.SendMessageValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the reason picker that was built in onViewCreated. The view must exist before this
     * click can fire.
     */
    @OnClick(R.id.choose_reason)
    public void onViewClicked() {
        pvOptions.show();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_apply_refund;
    }
}
