/*
 * Turns a list of yearly settlement groups into RecyclerView rows. Each row shows its year and a
 * stack of bill cards that are built by hand inside the row's LinearLayout. The flag given at
 * construction picks the card type for every row: 6 selects item_y_settle and any other value
 * selects item_w_settle, which carries more amount fields. Tapping a card posts its bill id to the
 * caller's Handler, with what 3 for flag-6 cards and 2 otherwise. Tapping a card's view_ll area
 * toggles its reason panel.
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

public class WSettleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so loadMore appends into the caller's own list. It must be non-null and
     * mutable for binding and loadMore, although getItemCount tolerates null.
     */
    private List<SettlementResult.ResultBean.ListBean> mSettlementBeen;
    /**
     * Must be non-null whenever a card can be tapped, since the card listeners call obtainMessage
     * on it directly.
     */
    private Handler mHandler;
    /**
     * Only ever compared with 6, and fixed for the adapter's lifetime, so all rows use the same
     * card type.
     */
    private int flag;

    public WSettleListAdapter(Context context, List<SettlementResult.ResultBean.ListBean> settlementBeen, Handler handler, int flag) {
        this.mContext = context;
        this.mSettlementBeen = settlementBeen;
        this.mHandler = handler;
        this.flag = flag;
        mInflater = LayoutInflater.from(mContext);
    }

    private LayoutInflater mInflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = mInflater.inflate(R.layout.item_settment_main, parent, false);
        return new SettleItemViewHolder(view);
    }

    /**
     * Redraws with notifyDataSetChanged, so every visible row is rebound and all of its cards are
     * rebuilt.
     */
    public void loadMore(List<SettlementResult.ResultBean.ListBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettleItemViewHolder) {
            SettleItemViewHolder settlementHolder = (SettleItemViewHolder) holder;
            final SettlementResult.ResultBean.ListBean settlementBean = mSettlementBeen.get(position);

            settlementHolder.dateTv.setText(settlementBean.getYear() + "年");

            final List<SettlementBean> billList = settlementBean.getBillList();

            // Needed because holders are recycled: without it, the cards of the row this holder
            // last showed would stay and the new ones would be appended after them. Every bind
            // inflates fresh cards, so no card keeps text or listeners from another bill.
            settlementHolder.settleLl.removeAllViews();

            // Builds one item_y_settle card per bill in billList order; an empty billList leaves
            // the row with only its year.
            if (flag == 6) {
                for (int i = 0; i < billList.size(); i++) {
                    final SettlementBean bean = billList.get(i);
                    final int finalI = i;

                    // Inflated without a parent, so the card root's XML layout attributes are not
                    // used as layout params; addView below gives it the LinearLayout's default
                    // params.
                    View settleView = mInflater.inflate(R.layout.item_y_settle, null);

                    TextView settlePriceTv = settleView.findViewById(R.id.settle_price);
                    TextView tkjeTv = settleView.findViewById(R.id.tkje_tv);
                    LinearLayout viewLl = settleView.findViewById(R.id.view_ll);
                    TextView orderNumTv = settleView.findViewById(R.id.order_num);
                    TextView dateTotalTv = settleView.findViewById(R.id.date_total_tv);
                    TextView yongjinPriceTv = settleView.findViewById(R.id.yongjin_price);

                    final TextView openReason = settleView.findViewById(R.id.open_reason);
                    final ImageView arrowIv = settleView.findViewById(R.id.reason_arrow);
                    final LinearLayout reasonLl = settleView.findViewById(R.id.reason_ll);
                    TextView reasonTv = settleView.findViewById(R.id.reason_tv);

                    yongjinPriceTv.setText("¥" + bean.getCommAmount());
                    dateTotalTv.setText(bean.getStartYear() + "(" + bean.getCycle() + "）");
                    orderNumTv.setText("共" + bean.getOrderQuantity() + "单");

                    // A negative settle amount moves its sign in front of the currency symbol. For
                    // "-12.50", replace gives "¥12.50" and the prefix makes "-¥12.50", while
                    // "12.50" becomes "¥12.50". An empty or null value leaves the layout's own
                    // text.
                    if (!TextUtils.isEmpty(bean.getSettleAmount())) {
                        if (bean.getSettleAmount().contains("-")) {
                            settlePriceTv.setText("-" + bean.getSettleAmount().replace("-", "¥"));
                        } else {
                            settlePriceTv.setText("¥" + bean.getSettleAmount());
                        }
                    }

                    // Any actual amount containing "-" displays "¥ 0.00", so "-3.00" shows "¥
                    // 0.00" while "3.00" shows "¥3.00".
                    if (!TextUtils.isEmpty(bean.getActualAmount())) {
                        if (bean.getActualAmount().contains("-")) {
                            tkjeTv.setText("¥ 0.00");
                        } else {
                            tkjeTv.setText("¥" + bean.getActualAmount());
                        }
                    }

                    // Compares the raw strings, not their numeric values, so "5.0" and "5.00"
                    // differ and the toggle appears; two nulls count as equal. With no
                    // description, only the reason text is hidden, not the toggle.
                    if (!TextUtils.equals(bean.getSettleAmount(), bean.getActualAmount())) {
                        openReason.setVisibility(View.VISIBLE);
                        arrowIv.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(bean.getBillDescription())) {
                            reasonTv.setVisibility(View.VISIBLE);
                            reasonTv.setText(bean.getBillDescription());
                        } else {
                            reasonTv.setVisibility(View.GONE);
                        }

                    } else {
                        // Only the label and arrow are hidden here; the code leaves reasonLl's
                        // visibility as the layout set it.
                        openReason.setVisibility(View.GONE);
                        arrowIv.setVisibility(View.GONE);
                    }

                    // Chooses expand or collapse from reasonLl's current visibility and swaps the
                    // label string. It turns the arrow to 180 degrees or on to 360, which looks
                    // the same as the starting angle. Because view_ll has its own click listener,
                    // taps there are consumed by it and never reach the card listener below.
                    viewLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (reasonLl.getVisibility() == View.GONE) {
                                openReason.setText(R.string.collspan_reason);
                                reasonLl.setVisibility(View.VISIBLE);
                                arrowIv.animate().rotation(180);
                            } else {
                                openReason.setText(R.string.view_reason);
                                reasonLl.setVisibility(View.GONE);
                                arrowIv.animate().rotation(360);
                            }
                        }
                    });

                    // billList.get(finalI) is this card's bean, so obj carries this card's bill id
                    // and what 3 marks a flag-6 card.
                    settleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = mHandler.obtainMessage();
                            message.what = 3;
                            message.obj = billList.get(finalI).getBillId();
                            mHandler.sendMessage(message);
                        }
                    });

                    settlementHolder.settleLl.addView(settleView);

                }
            } else {

                for (int i = 0; i < billList.size(); i++) {

                    final SettlementBean bean = billList.get(i);
                    final int finalI = i;

                    View settleView = mInflater.inflate(R.layout.item_w_settle, null);

                    TextView dateTotalTv = settleView.findViewById(R.id.date_total_tv);
                    TextView orderNumTv = settleView.findViewById(R.id.order_num);
                    TextView goodPriceTv = settleView.findViewById(R.id.good_price_tv);
                    TextView canhePriceTv = settleView.findViewById(R.id.canhe_price);
                    TextView servicePriceTv = settleView.findViewById(R.id.service_price);
                    TextView activityPriceTv = settleView.findViewById(R.id.activity_price);
                    TextView dispatchPriceTv = settleView.findViewById(R.id.dispatch_price);

                    TextView settlePriceTv = settleView.findViewById(R.id.settle_price);
                    TextView tkjeTv = settleView.findViewById(R.id.tkje_tv);
                    LinearLayout dispatchLl = settleView.findViewById(R.id.dispatch_ll);
                    TextView payTypeTv = settleView.findViewById(R.id.pay_type);
                    LinearLayout viewLl = settleView.findViewById(R.id.view_ll);
                    TextView benqiPriceTv = settleView.findViewById(R.id.benqi_price);
                    TextView shopReturnTv = settleView.findViewById(R.id.shop_return);

                    final TextView openReasonTv = settleView.findViewById(R.id.open_reason);
                    final ImageView arrowImg = settleView.findViewById(R.id.reason_arrow);
                    final LinearLayout reasonLl = settleView.findViewById(R.id.reason_ll);
                    TextView reasonTv = settleView.findViewById(R.id.reason_tv);

                    // An empty pay type hides the label with INVISIBLE, which keeps its space in
                    // the card. Only "1" and "2" set a text and colour; any other value shows the
                    // layout's own text and colour.
                    if (TextUtils.isEmpty(bean.getPayType())) {
                        payTypeTv.setVisibility(View.INVISIBLE);
                    } else {
                        payTypeTv.setVisibility(View.VISIBLE);

                        if (TextUtils.equals("1", bean.getPayType())) {
                            payTypeTv.setText("已银行打款");
                            payTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                        }
                        if (TextUtils.equals("2", bean.getPayType())) {
                            payTypeTv.setText("已汇入余额");
                            payTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_00B740));
                        }
                    }

                    dateTotalTv.setText(bean.getCycle() + "账单");
                    orderNumTv.setText("共" + bean.getOrderQuantity() + "单");

                    // These fields get a fixed "¥" or "-¥" prefix with no sign handling. The
                    // platform amount and subsidy are written only when non-empty; otherwise the
                    // layout text remains.
                    goodPriceTv.setText("¥" + bean.getGoodsAmount());
                    canhePriceTv.setText("¥" + bean.getBoxAmount());
                    if (!TextUtils.isEmpty(bean.getPlatAmount())) {
                        servicePriceTv.setText("-¥" + bean.getPlatAmount());
                    }
                    activityPriceTv.setText("-¥" + bean.getShopDiscount());
                    benqiPriceTv.setText("¥" + bean.getStartAmount());
                    if (!TextUtils.isEmpty(bean.getShopSubsidyFanli())) {
                        shopReturnTv.setText("-¥" + bean.getShopSubsidyFanli());
                    }

                    // The freight row appears only when the parsed value is above zero: "3.5"
                    // shows "¥3.5", while "0" or "-1" hides it. A non-numeric string makes
                    // parseFloat throw NumberFormatException, and an empty value leaves the row's
                    // visibility untouched.
                    if (!TextUtils.isEmpty(bean.getShopFreight())) {
                        float shopFreight = Float.parseFloat(bean.getShopFreight());
                        if (shopFreight > 0) {
                            dispatchLl.setVisibility(View.VISIBLE);
                            dispatchPriceTv.setText("¥" + bean.getShopFreight());
                        } else {
                            dispatchLl.setVisibility(View.GONE);
                        }
                    }

                    // Same sign handling as the flag-6 card: "-8.00" becomes "-¥8.00", and a
                    // negative actual amount shows "¥ 0.00".
                    if (!TextUtils.isEmpty(bean.getSettleAmount())) {
                        if (bean.getSettleAmount().contains("-")) {
                            settlePriceTv.setText("-" + bean.getSettleAmount().replace("-", "¥"));
                        } else {
                            settlePriceTv.setText("¥" + bean.getSettleAmount());
                        }
                    }
                    if (!TextUtils.isEmpty(bean.getActualAmount())) {
                        if (bean.getActualAmount().contains("-")) {
                            tkjeTv.setText("¥ 0.00");
                        } else {
                            tkjeTv.setText("¥" + bean.getActualAmount());
                        }
                    }

                    if (!TextUtils.equals(bean.getSettleAmount(), bean.getActualAmount())) {
                        openReasonTv.setVisibility(View.VISIBLE);
                        arrowImg.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(bean.getBillDescription())) {
                            reasonTv.setVisibility(View.VISIBLE);
                            reasonTv.setText(bean.getBillDescription());
                        } else {
                            reasonTv.setVisibility(View.GONE);
                        }

                    } else {
                        openReasonTv.setVisibility(View.GONE);
                        arrowImg.setVisibility(View.GONE);
                    }


                    viewLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (reasonLl.getVisibility() == View.GONE) {
                                openReasonTv.setText(R.string.collspan_reason);
                                reasonLl.setVisibility(View.VISIBLE);
                                arrowImg.animate().rotation(180);
                            } else {
                                openReasonTv.setText(R.string.view_reason);
                                reasonLl.setVisibility(View.GONE);
                                arrowImg.animate().rotation(360);
                            }
                        }
                    });

                    // Same as the flag-6 card except that what is 2, so the handler can tell which
                    // card type sent the bill id.
                    settleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = mHandler.obtainMessage();
                            message.what = 2;
                            message.obj = billList.get(finalI).getBillId();
                            mHandler.sendMessage(message);
                        }
                    });

                    settlementHolder.settleLl.addView(settleView);

                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, but loadMore still needs a real list.
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    /**
     * Inner holder whose package-private fields are filled by the generated binding through
     * ButterKnife.bind.
     */
    class SettleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.year_tv)
        TextView dateTv;
        @BindView(R.id.settle_ll)
        LinearLayout settleLl;

        SettleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
