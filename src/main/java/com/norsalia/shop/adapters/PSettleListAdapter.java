/*
 * Lists settlements grouped by year. Each RecyclerView row is one ListBean, showing its year and a
 * LinearLayout that onBindViewHolder refills with one freshly inflated item_p_settle view per
 * bill. Each bill view shows the cycle, order count and amounts, and it can expand a reason panel
 * when the settled and actual amounts differ. Tapping a bill posts its id to the Handler given at
 * construction. loadMore appends to the caller's list and redraws all rows.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.beans.SettlementBean;
import com.norsalia.shop.beans.SettlementResult;

import java.util.List;

/**
 * 结算列表
 */

public class PSettleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Caller-owned list used by reference; loadMore adds into it, so it must be non-null and
     * mutable.
     */
    private List<SettlementResult.ResultBean.ListBean> mSettlementBeen;
    /**
     * Receives a message with what = 2 and the bill id as obj for each bill tap; how it reacts is
     * up to its owner.
     */
    private Handler mHandler;
    /**
     * Only the value 5 matters here: it hides the platform delivery row of every bill.
     */
    private int type;

    public PSettleListAdapter(Context context, List<SettlementResult.ResultBean.ListBean> settlementBeen, Handler handler, int type) {
        mContext = context;
        mSettlementBeen = settlementBeen;
        mHandler = handler;
        this.type = type;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_settment_main, parent, false);
        return new SettleItemViewHolder(view);
    }

    public void loadMore(List<SettlementResult.ResultBean.ListBean> list) {
        mSettlementBeen.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettleItemViewHolder) {
            SettleItemViewHolder settlementHolder = (SettleItemViewHolder) holder;
            // The bean's bill list must be non-null; an empty one leaves the year header with no
            // bills under it.
            final SettlementResult.ResultBean.ListBean settlementBean = mSettlementBeen.get(position);
            settlementHolder.dateTv.setText(settlementBean.getYear() + "年");
            final List<SettlementBean> billList = settlementBean.getBillList();
            // Holders are recycled, so the bill views from the row they showed before are removed
            // first; without this, each rebind would stack another set of bills under the year.
            settlementHolder.settleLl.removeAllViews();
            for (int i = 0; i < billList.size(); i++) {
                // Copied to a final local so the tap listener below reads the bill at this index.
                final int itemIndex = i;
                SettlementBean bean = billList.get(i);
                // Inflated with no parent, so layout params declared on the item's root are
                // dropped, and addView at the end gives it the LinearLayout defaults. The view is
                // new on every bind and starts from its layout's own text. A field skipped below
                // for an empty value therefore keeps that layout text rather than a previous
                // bill's.
                View view = mInflater.inflate(R.layout.item_p_settle, null);
                TextView dateTotalTv = view.findViewById(R.id.date_total_tv);
                TextView orderNumTv = view.findViewById(R.id.order_num);
                TextView truePayTv = view.findViewById(R.id.true_pay_tv);
                TextView youhuiTv = view.findViewById(R.id.youhui_price);
                TextView serviceTv = view.findViewById(R.id.service_price);
                TextView platformTv = view.findViewById(R.id.platfrom_dispatch_price);
                TextView settlePriceTv = view.findViewById(R.id.settle_price);
                TextView tkjeTv = view.findViewById(R.id.tkje_tv);
                TextView payTypeTv = view.findViewById(R.id.pay_type);
                TextView benqiPriceTv = view.findViewById(R.id.benqi_price);
                TextView shopReturnTv = view.findViewById(R.id.shop_return);
                LinearLayout viewLl = view.findViewById(R.id.view_ll);
                LinearLayout platDispatchLl = view.findViewById(R.id.plat_dispatch_ll);
                TextView youhuiQuanTv = view.findViewById(R.id.platform_help_tv);
                TextView benQiTv = view.findViewById(R.id.ben_qi_tv);
                TextView yongjinTv = view.findViewById(R.id.yongjin_tv);
                LinearLayout yongjinLl = view.findViewById(R.id.yongjin_ll);
                final TextView openReasonTv = view.findViewById(R.id.open_reason);
                final ImageView reasonArrowIv = view.findViewById(R.id.reason_arrow);
                final LinearLayout reasonLl = view.findViewById(R.id.reason_ll);
                TextView reasonTv = view.findViewById(R.id.reason_tv);

                if (type == 5) {
                    platDispatchLl.setVisibility(View.GONE);
                } else {
                    platDispatchLl.setVisibility(View.VISIBLE);
                }

                dateTotalTv.setText(bean.getCycle() + "账单");
                orderNumTv.setText("共" + bean.getOrderQuantity() + "单");
                if (!TextUtils.isEmpty(bean.getPlatAmount())) {
                    // Deductions such as the platform service fee carry a "-¥" prefix; amounts
                    // paid or settled carry a plain "¥".
                    serviceTv.setText("-¥" + bean.getPlatAmount());
                }
                if (!TextUtils.isEmpty(bean.getShopSubsidyFanli())) {
                    shopReturnTv.setText("-¥" + bean.getShopSubsidyFanli());
                }
                if (!TextUtils.isEmpty(bean.getShareAmount())) {
                    // The commission row shows only for a non-empty share amount that parses to
                    // nonzero: "0" hides it and "2.5" shows "-¥2.5". A non-numeric value makes
                    // Float.valueOf throw NumberFormatException.
                    if (Float.valueOf(bean.getShareAmount()) != 0) {
                        yongjinLl.setVisibility(View.VISIBLE);
                        yongjinTv.setText("-¥" + bean.getShareAmount());
                    } else {
                        yongjinLl.setVisibility(View.GONE);
                    }
                }else {
                    yongjinLl.setVisibility(View.GONE);
                }


                // A non-empty pay type other than "1" or "2" leaves the tag visible with its
                // layout text and colour. With no pay type, INVISIBLE rather than GONE keeps the
                // tag's space in the row.
                if (!TextUtils.isEmpty(bean.getPayType())){
                    payTypeTv.setVisibility(View.VISIBLE);
                    //支付方式(1：银行打款 2：汇入钱包)
                    if (TextUtils.equals("1", bean.getPayType())){
                        payTypeTv.setText("已银行打款");
                        payTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                    }
                    if (TextUtils.equals("2", bean.getPayType())){
                        payTypeTv.setText("已汇入余额");
                        payTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_00B740));
                    }
                }else {
                    payTypeTv.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getSettleAmount())) {
                    settlePriceTv.setText("¥" + bean.getSettleAmount());
                }

                if (!TextUtils.isEmpty(bean.getYhqAmount())) {
                    youhuiQuanTv.setText("¥" + bean.getYhqAmount());
                }

                if (!TextUtils.isEmpty(bean.getStartAmount())) {
                    benQiTv.setText("¥" + bean.getStartAmount());
                }

                if (!TextUtils.isEmpty(bean.getActualAmount())) {
                    // Any minus sign in the actual amount, for example "-12.50", shows "¥ 0.00"
                    // instead of the negative figure.
                    if (bean.getActualAmount().contains("-")) {
                        tkjeTv.setText("¥ 0.00");
                    } else {
                        tkjeTv.setText("¥" + bean.getActualAmount());
                    }
                }
                if (!TextUtils.isEmpty(bean.getPayAmount())) {
                    truePayTv.setText("¥" + bean.getPayAmount());
                }
                if (!TextUtils.isEmpty(bean.getYhqAmount())) {
                    youhuiTv.setText("¥" + bean.getYhqAmount());
                }

                if (!TextUtils.isEmpty(bean.getPlatFreight())) {
                    platformTv.setText("-¥" + bean.getPlatFreight());
                }
                if (!TextUtils.isEmpty(bean.getStartAmount())) {
                    benqiPriceTv.setText("¥" + bean.getStartAmount());
                }
                // The comparison is on strings, so "10" and "10.00" count as different and show the
                // reason link.
                if (!TextUtils.equals(bean.getSettleAmount(), bean.getActualAmount())){
                    // When the amounts differ but there is no description, the reason link still
                    // shows while reasonTv inside the panel is hidden.
                    openReasonTv.setVisibility(View.VISIBLE);
                    reasonArrowIv.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(bean.getBillDescription())){
                        reasonTv.setVisibility(View.VISIBLE);
                        reasonTv.setText(bean.getBillDescription());
                    } else {
                        reasonTv.setVisibility(View.GONE);
                    }
                }else{
                    openReasonTv.setVisibility(View.GONE);
                    reasonArrowIv.setVisibility(View.GONE);
                }

                // Toggles the reason panel by its current visibility and swaps the link text. The
                // arrow turns to 180° when opening and to 360° when closing; rotation() animates
                // to an absolute angle, so 360° shows the arrow as it was at 0°.
                viewLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reasonLl.getVisibility() == View.GONE) {
                            openReasonTv.setText(R.string.collspan_reason);
                            reasonLl.setVisibility(View.VISIBLE);
                            reasonArrowIv.animate().rotation(180f);
                        } else {
                            openReasonTv.setText(R.string.view_reason);
                            reasonLl.setVisibility(View.GONE);
                            reasonArrowIv.animate().rotation(360f);
                        }
                    }
                });
                // The handler message is built at tap time from billList and itemIndex. Taps
                // handled by viewLl's own listener stay there and do not also post this message.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = mHandler.obtainMessage();
                        message.what = 2;
                        message.obj = billList.get(itemIndex).getBillId();
                        mHandler.sendMessage(message);
                    }
                });
                settlementHolder.settleLl.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    class SettleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.year_tv)
        TextView dateTv;
        @BindView(R.id.settle_ll)
        LinearLayout settleLl;

        public SettleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
