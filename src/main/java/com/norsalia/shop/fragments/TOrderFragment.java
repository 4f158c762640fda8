/*
 * Fills PagedListFragment's hooks for group-buy orders: the GROUP_ORDER_MOULAY list command,
 * TOrderBean rows and item_business_order. Each row shows status, code, time, phone, goods and
 * price.
 */
package com.norsalia.shop.fragments;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.TOrderBean;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

/**
 * 团购订单 tab of GroupMainFragment: the shop's group-buy orders, newest first, with their voucher
 * state.
 */
public class TOrderFragment extends PagedListFragment<TOrderBean> {
    /**
     * Indexed by the order's status code, so status must parse to 0 through 3; 0 gives an empty
     * label.
     */
    private static final String[] STATUS = {"", "未使用", "已使用", "已退款"};

    @Override
    protected String[] command() {
        return new String[]{"http://read.shop.example/read_interface/cmd/", ContactUtils.GROUP_ORDER_MOULAY, ContactUtils.SHOW_WEB_GROUP_ORDER_LIST};
    }

    @Override
    protected Class<TOrderBean> beanClass() {
        return TOrderBean.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_business_order;
    }

    @Override
    protected void convert(ViewHolder holder, TOrderBean order) {
        holder.setText(R.id.status_tv, STATUS[Integer.parseInt(order.getStatus())]);
        holder.setText(R.id.code_tv, "订单编号：" + order.getOrderCode());
        holder.setText(R.id.time_tv, order.getAddTime());
        holder.setText(R.id.user_tv, order.getPhone());
        holder.setText(R.id.goods_tv, order.getGoodsName());
        holder.setText(R.id.price_tv, "￥" + order.getPrice());
        // The layout's reserve, address, refuse and action views do not apply here and are hidden
        // on every bind, since rows are recycled.
        holder.setVisible(R.id.reserve_tv, false);
        holder.setVisible(R.id.address_tv, false);
        holder.setVisible(R.id.refuse_tv, false);
        holder.setVisible(R.id.action_tv, false);
    }
}
