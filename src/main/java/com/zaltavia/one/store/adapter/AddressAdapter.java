/*
 * Binds saved shipping addresses into SuperTextView rows. The recipient name sits top left, the
 * full address below it, and the phone number in the center with a default-address marker beside
 * it. The right icon opens EditorAddressActivity with the whole AddressEntity passed as a
 * Parcelable under the key extras.
 */
package com.zaltavia.one.store.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.address.EditorAddressActivity;
import com.zaltavia.one.store.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<AddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        SuperTextView address = helper.getView(R.id.address);
        address.setLeftTopString(item.getRealName());
        // Province, city, district and detail are joined with no separator, so the pieces must
        // already read correctly side by side.
        address.setLeftBottomString(item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        address.setCenterString(item.getPhone());
        address.getRightIconIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditorAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("extras", item);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        if (item.isDefault()) {
            address.setCenterTvDrawableRight(ContextCompat.getDrawable(getContext(), R.mipmap.ic_address_normal));
        } else {
            // The drawable must be cleared because rows are recycled; a row that last showed the
            // default address would otherwise keep its marker.
            address.setCenterTvDrawableRight(null);
        }
    }
}
