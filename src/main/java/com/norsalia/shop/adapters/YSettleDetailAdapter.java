/*
 * Shows one row per order of a settlement detail list, filling five text fields from each bean.
 * Row taps are reported through an optional OrderItemClick with that row's order id. Rows come
 * from the caller's list, which loadMore extends in place.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.beans.SettleDetailResultBean;

import java.util.List;

/**
 * 结算详细adapter
 */

public class YSettleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is unset, row taps do nothing.
     */
    private OrderItemClick orderItemClick;

    public OrderItemClick getOrderItemClick() {
        return orderItemClick;
    }

    public void setOrderItemClick(OrderItemClick orderItemClick) {
        this.orderItemClick = orderItemClick;
    }


    private Context mContext;
    private List<SettleDetailResultBean.ResultBean.ListBean> mSettlementBeen;
    private String billStatus;

    public YSettleDetailAdapter(Context context, List<SettleDetailResultBean.ResultBean.ListBean> settlementBeen, String billStatus) {
        this.mContext = context;
        this.mSettlementBeen = settlementBeen;
        this.billStatus = billStatus;
        mInflater = LayoutInflater.from(mContext);
    }

    private LayoutInflater mInflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the holder's view itself.
        View view = mInflater.inflate(R.layout.item_y_settle_info, parent, false);
        return new SettleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettleItemViewHolder) {
            SettleItemViewHolder settlementHolder = (SettleItemViewHolder) holder;

            final SettleDetailResultBean.ResultBean.ListBean settlementBean = mSettlementBeen.get(position);

            settlementHolder.orderCode.setText(settlementBean.getOrderCode());
            // Any empty or null field shows "0.0" instead, the goods name included; only the order
            // code is set exactly as given.
            settlementHolder.goodsName.setText(TextUtils.isEmpty(settlementBean.getGoodsName()) ? "0.0" : settlementBean.getGoodsName());
            settlementHolder.ratTv.setText(TextUtils.isEmpty(settlementBean.getCommRate()) ? "0.0" : settlementBean.getCommRate());
            settlementHolder.pay_price_tv.setText(TextUtils.isEmpty(settlementBean.getPayAmount()) ? "0.0" : settlementBean.getPayAmount());
            settlementHolder.yong_tv.setText(!TextUtils.isEmpty(settlementBean.getCommAmount()) ? settlementBean.getCommAmount() : "0.0");

            // The listener is replaced on every bind, so a recycled holder reports the current
            // row's order id. It reads getOrderItemClick at tap time, so a listener set after
            // binding still receives taps.
            settlementHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getOrderItemClick() != null) {
                        getOrderItemClick().onClick(settlementBean.getOrderId());
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows; onBindViewHolder and loadMore need a non-null, mutable
        // list.
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }


    /**
     * Appends into the caller's list and rebinds every visible row via notifyDataSetChanged.
     */
    public void loadMore(List<SettleDetailResultBean.ResultBean.ListBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        notifyDataSetChanged();
    }

    class SettleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.rat_tv)
        TextView ratTv;
        @BindView(R.id.pay_price_tv)
        TextView pay_price_tv;
        @BindView(R.id.yong_tv)
        TextView yong_tv;

        SettleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row tap callback; receives the order id exactly as the tapped row's bean returns it.
     */
    public interface OrderItemClick {
        void onClick(String orderId);
    }


}
