/*
 * Shows balance entries in a RecyclerView. It copies the first page into its own list, loadMore
 * appends later pages and refreshes every row, and onBindViewHolder sets each entry's sign and
 * color from its type.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.shop.beans.BalanceBean;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细列表：说明、时间和金额，提现支出（type 2）记为“-”，账单入账记为“+”。
 */
public class BalanceFlowAdapter extends RecyclerView.Adapter<BalanceFlowAdapter.FlowViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list, so later changes to the caller's list do not appear unless they
     * are passed to loadMore.
     */
    private List<BalanceBean> mList = new ArrayList<>();

    public BalanceFlowAdapter(Context context, List<BalanceBean> list) {
        mContext = context;
        mList.addAll(list);
    }

    public void loadMore(List<BalanceBean> list) {
        mList.addAll(list);
        // The whole list is refreshed rather than a range inserted, so every visible row is bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_balance_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        BalanceBean bean = mList.get(position);
        // TextUtils.equals accepts a null type, which then counts as income.
        boolean out = TextUtils.equals("2", bean.getType());
        holder.remarkTv.setText(bean.getRemark());
        holder.timeTv.setText(bean.getCreateTime());
        // With type "2" and amount "50", the row shows "-50" in color_333333; with any other type
        // it shows "+50" in color_00B740.
        holder.amountTv.setText((out ? "-" : "+") + bean.getAmount());
        holder.amountTv.setTextColor(ContextCompat.getColor(mContext, out ? R.color.color_333333 : R.color.color_00B740));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the three text views once for each inflated row, so binding does not search the view
     * tree again.
     */
    static class FlowViewHolder extends RecyclerView.ViewHolder {
        TextView remarkTv;
        TextView timeTv;
        TextView amountTv;

        FlowViewHolder(View itemView) {
            super(itemView);
            remarkTv = itemView.findViewById(R.id.flow_remark_tv);
            timeTv = itemView.findViewById(R.id.flow_time_tv);
            amountTv = itemView.findViewById(R.id.flow_amount_tv);
        }
    }
}
