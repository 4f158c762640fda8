/*
 * Fills each row of the list of pending applications and reports taps by position. convert maps
 * the string type to an index into the labels and always hides the edit button. The click listener
 * is read at tap time, so it can be set after the rows are bound.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.view.View;

import com.norsalia.shop.beans.AuditBean;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;

/**
 * 审核中的入驻申请：店名、业务、经营品类和提交时间，点一行回调它的位置。
 */
public class AuditRecyclerAdapter extends CommonAdapter<AuditBean> {
    /**
     * Index 0 is the fallback for unknown types; indexes 1 to 3 match the type codes "1" to "3".
     */
    private static final String[] TYPE_NAMES = {"未知", "外卖", "团购", "商城"};
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AuditRecyclerAdapter(Context context, ArrayList<AuditBean> list) {
        super(context, R.layout.item_apply_record, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void convert(final ViewHolder holder, AuditBean bean) {
        // The literal is compared against the type, so a null type is handled. For example, "2"
        // gives index 2 and the label "团购", while null or "5" gives index 0 and "未知".
        int type = "1".equals(bean.getType()) ? 1 : "2".equals(bean.getType()) ? 2 : "3".equals(bean.getType()) ? 3 : 0;
        holder.setText(R.id.shop_name_tv, bean.getShopName());
        holder.setText(R.id.shoptype_tv, TYPE_NAMES[type]);
        holder.setText(R.id.business_type_tv, bean.getTypeNames());
        holder.setText(R.id.date_tv, bean.getCreateTime());
        // The edit button is never shown in this list.
        holder.setVisible(R.id.edit_tv, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects later inserts and removals;
                    // it can be -1 (RecyclerView.NO_POSITION) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
