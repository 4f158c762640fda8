/*
 * Shows after-sales feedback rows with the order code, user name, content and time. It holds the
 * same list as the base adapter, so loadMore appends to the data on screen and then refreshes
 * every row.
 */
package com.norsalia.shop.adapters;

import android.content.Context;

import com.norsalia.shop.beans.FanKuiBean;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;

/**
 * 售后反馈列表，loadMore 把下一页接在后面。
 */
public class PFeedBackAdapter extends CommonAdapter<FanKuiBean> {
    private ArrayList<FanKuiBean> datas;

    public PFeedBackAdapter(Context context, int layoutId, ArrayList<FanKuiBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    /**
     * more must not be null, because addAll throws on null.
     */
    public void loadMore(ArrayList<FanKuiBean> more) {
        datas.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, FanKuiBean bean) {
        holder.setText(R.id.order_code_tv, "订单编号：" + bean.getOrderCode());
        holder.setText(R.id.name_tv, bean.getUserName());
        holder.setText(R.id.content_tv, bean.getContent());
        holder.setText(R.id.time_tv, bean.getAddTime());
    }
}
