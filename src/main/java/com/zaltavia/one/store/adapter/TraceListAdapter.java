/*
 * Draws a vertical tracking timeline where each row shows a time and a description. The row at
 * adapter position 0 is styled as the latest entry, with colorPrimary text, the first-dot drawable
 * and its top line hidden. Every later row gets grey text, the normal dot and a visible top line.
 * Both branches set each attribute that varies, so recycled rows never keep the first row's
 * styling.
 */
package com.zaltavia.one.store.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ExpressInfoEntity;

import java.util.List;

public class TraceListAdapter extends BaseQuickAdapter<ExpressInfoEntity, BaseViewHolder> {
    public TraceListAdapter(int layoutResId, List<ExpressInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoEntity item) {
        helper.setText(R.id.tvAcceptTime, item.getTime());
        helper.setText(R.id.tvAcceptStation, item.getContext());
        /**
         * 为item设置文字和圆点样式，第一项为选定效果，第二项为默认效果
         */
        if (helper.getAdapterPosition() == TYPE_TOP) {
            //不显示文字上面的线条
            helper.setVisible(R.id.tvTopLine, false);
            helper.setTextColor(R.id.tvAcceptTime, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            helper.setTextColor(R.id.tvAcceptStation, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            helper.setBackgroundResource(R.id.tvDot, R.drawable.timelline_dot_first);
        } else if(helper.getAdapterPosition() >= TYPE_NORMAL) {
            // 0xff999999 is an opaque grey in ARGB form.
            helper.setTextColor(R.id.tvAcceptTime, 0xff999999);
            helper.setTextColor(R.id.tvAcceptStation, 0xff999999);

            helper.setVisible(R.id.tvTopLine, true);

            helper.setBackgroundResource(R.id.tvDot, R.drawable.timelline_dot_normal);
        }
    }

    /**
     * Both constants are compared with adapter positions, not view types: every position from
     * TYPE_NORMAL on gets the default look.
     */
    private static final int TYPE_TOP = 0;

    private static final int TYPE_NORMAL = 1;
}
