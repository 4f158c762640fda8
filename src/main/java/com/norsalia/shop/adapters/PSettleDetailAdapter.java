/*
 * Shows the orders of one settlement as RecyclerView rows, one row per ListBean in the caller's
 * list. onCreateViewHolder inflates item_p_settle_detail and the holder binds its TextViews.
 * onBindViewHolder fills them from the bean at that position, substituting "0.0" or "/" for
 * missing amounts. loadMore appends to that same list and redraws everything, and a row tap hands
 * the order id to whatever OrderItemClick is set at that moment.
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
 * 结算明细===订单数据
 */

public class PSettleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference, not copied: loadMore adds into this caller-owned list, so it must be
     * non-null and mutable before loadMore is used.
     */
    private List<SettleDetailResultBean.ResultBean.ListBean> mSettlementBeen;
    private OrderItemClick orderItemClick;
    /**
     * Compared with "4" on each bind to decide whether the platform delivery amount is shown, so
     * it must be non-null.
     */
    private String orderType;

    public OrderItemClick getOrderItemClick() {
        return orderItemClick;
    }

    public void setOrderItemClick(OrderItemClick orderItemClick) {
        this.orderItemClick = orderItemClick;
    }

    public PSettleDetailAdapter(Context context, List<SettleDetailResultBean.ResultBean.ListBean> settlementBeen, String orderType) {
        mContext = context;
        mSettlementBeen = settlementBeen;
        this.orderType = orderType;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_p_settle_detail, parent, false);
        return new SettleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettleItemViewHolder) {
            SettleItemViewHolder settlementHolder = (SettleItemViewHolder) holder;
            final SettleDetailResultBean.ResultBean.ListBean settlementBean = mSettlementBeen.get(position);

            if (orderType.equals("4")){
                settlementHolder.dispatchTv.setVisibility(View.VISIBLE);
            }else {
                settlementHolder.dispatchTv.setVisibility(View.GONE);
            }

            // An empty or null share amount and one that parses to zero both show "/". For
            // example, "0.00" parses to 0.0 and shows "/", while "3.5" is shown as is. A value
            // that is not a number makes Float.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(settlementBean.getShareAmount())) {
                if (Float.valueOf(settlementBean.getShareAmount()) == 0) {
                    settlementHolder.yongjinTv.setText("/");
                }else {
                    settlementHolder.yongjinTv.setText(settlementBean.getShareAmount());
                }
            }else {
                settlementHolder.yongjinTv.setText("/");
            }

            settlementHolder.orderCode.setText(settlementBean.getOrderCode());
            // Each amount falls back to the literal "0.0" when empty or null; non-empty values are
            // shown exactly as the bean holds them, with no formatting.
            settlementHolder.trueAmountTv.setText(TextUtils.isEmpty(settlementBean.getPayAmount())?"0.0":settlementBean.getPayAmount());//真实支付
            settlementHolder.cashAmountTv.setText(TextUtils.isEmpty(settlementBean.getYhqAmount())?"0.0":settlementBean.getYhqAmount());//代金券支付
            settlementHolder.serviceTv.setText(TextUtils.isEmpty(settlementBean.getPlatAmount())?"0.0":settlementBean.getPlatAmount());//平台服务
            settlementHolder.settleTv.setText(TextUtils.isEmpty(settlementBean.getSettleAmount())?"0.0": settlementBean.getSettleAmount());//结算金额
            settlementHolder.dispatchTv.setText(TextUtils.isEmpty(settlementBean.getPlatFreight())?"0.0":settlementBean.getPlatFreight());//平台配送

            // pingType "2" selects the second label; "1", null and any other value all get the
            // first label.
            settlementHolder.typeTv.setText(TextUtils.equals("1", settlementBean.getPingType()) ? "拼团" : TextUtils.equals("2", settlementBean.getPingType()) ? "同城砍价" : "拼团");
            // Shows the same yhqAmount as cashAmountTv.
            settlementHolder.platformHelpTv.setText(TextUtils.isEmpty(settlementBean.getYhqAmount())?"0.0":settlementBean.getYhqAmount());//平台代金券

            // For pingType "2" the subsidy rebate is shown as "/" whatever its value.
            if(TextUtils.equals("2", settlementBean.getPingType())){
                settlementHolder.shopReturn.setText("/");//商家补贴返利
            }else {
                settlementHolder.shopReturn.setText(!TextUtils.isEmpty(settlementBean.getShopSubsidyFanli()) ? settlementBean
                        .getShopSubsidyFanli() : "0.0");//商家补贴返利
            }

            // Each bind sets a new listener that captures this row's bean and replaces the one
            // from the holder's previous row. The OrderItemClick is fetched at tap time, so one
            // set after binding still receives taps.
            settlementHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getOrderItemClick() != null){
                        getOrderItemClick().onClick(settlementBean.getOrderId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
       // A null list counts as zero rows.
       return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    class SettleItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.true_amount_tv)
        TextView trueAmountTv;
        @BindView(R.id.cash_amount_tv)
        TextView cashAmountTv;
        @BindView(R.id.service_tv)
        TextView serviceTv;
        @BindView(R.id.settle_tv)
        TextView settleTv;
        @BindView(R.id.dispatch_tv)
        TextView dispatchTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.shop_return)
        TextView shopReturn;
        @BindView(R.id.platform_help_tv)
        TextView platformHelpTv;
        @BindView(R.id.yongjin_tv)
        TextView yongjinTv;


        public SettleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void loadMore(List<SettleDetailResultBean.ResultBean.ListBean> list) {
        mSettlementBeen.addAll(list);
        this.notifyDataSetChanged();
    }

    public interface OrderItemClick{
        void onClick(String orderId);
    }
}
