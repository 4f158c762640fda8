/*
 * Shows a shop's wallet totals and a paged list of wallet transactions, both optionally filtered
 * by a date range chosen in a two-date dialog. doBusiness wires the click and pull listeners, then
 * fires the totals request (getMMainInfo) and the first page of the list (getDetailList). Both
 * requests read the shared startTime and endTime fields. Until a range is picked, both fields are
 * null, so the requests carry null for those keys. The list request advances currentPage and
 * accumulates rows in datas, which the single-template adapter built in initAdapter renders.
 */
package com.norsalia.shop.activitys.myt;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MytMoneyDetailResultBean;
import com.norsalia.shop.beans.MytMoneyResultBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.TimeUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.OneAdapter;
import com.norsalia.shop.ui.OneTemplate;
import com.norsalia.shop.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MoneyBagDetailAct extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCal)
    TextView tvCal;

    /**
     * Next page to request; it is reset to 1 on refresh and only advanced after a response that
     * carries a list.
     */
    private int currentPage = 1;
    private OneAdapter oneAdapter;
    /**
     * Rows from every page loaded so far; the same list instance is handed to the adapter after
     * each response.
     */
    private List<MytMoneyDetailResultBean.ResultBean.DetailListBean> datas = new ArrayList<>();
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvBalancePay)
    TextView tvBalancePay;
    @BindView(R.id.tvBalanceRecharge)
    TextView tvBalanceRecharge;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;

    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String endTime, startTime;

    @Override
    public int getLayout() {
        return R.layout.act_money_bag_detail;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        titleTv.setText("钱包详情");
        // Lets errorLayout switch between the list and an empty state through showSuccess and
        // showEmpty in the detail callback.
        errorLayout.bindView(rv);
        initAdapter();
    }

    @Override
    public void doBusiness(Context mContext) {
        allowedSmallestTime = "1900-01-01";
        // The dialog's latest selectable day and its default day are both the current day,
        // formatted with YYYYMMDD_FORMAT1.
        allowedBiggestTime =TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.YYYYMMDD_FORMAT1);
        defaultChooseDate = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.YYYYMMDD_FORMAT1);
        tvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalDialog();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more passes false so the current page number is kept and the new rows are
                // appended.
                getDetailList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads both the totals and page 1, without the loading
                // overlay, since the pull indicator is already showing.
                getMMainInfo();
                getDetailList(true, false);
            }
        });
        getMMainInfo();
        // The first load is the only one here that shows the loading overlay.
        getDetailList(true,true);
    }

    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL
                ,ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext,
                10)));
        // isMatch always returns true, so this one template binds every row.
        oneAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public OneViewHolder<MytMoneyDetailResultBean.ResultBean.DetailListBean> getViewHolder(
                            ViewGroup parent) {
                return new OneViewHolder<MytMoneyDetailResultBean.ResultBean.DetailListBean>(parent,
                        R.layout.item_myt_money_detail) {

                    @Override
                    protected void bindViewCasted(int position,
                                                  MytMoneyDetailResultBean.ResultBean.DetailListBean bean) {
                        TextView tvReason = itemView.findViewById(R.id.tvReason);
                        TextView tvMoney = itemView.findViewById(R.id.tvMoney);
                        TextView tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                        TextView tvDate = itemView.findViewById(R.id.tvDate);
                        tvDate.setText(bean.getAddTime());
                        // The order number starts hidden on each bind; only an order deduction
                        // (type 3) makes it visible again. This matters because row views are
                        // reused.
                        tvOrderNo.setVisibility(View.INVISIBLE);
                        // Types 1 and 2 are top-ups shown with a plus sign; type 3 is an order
                        // deduction shown with a minus sign and the source order number.
                        if ("1".equals(bean.getTransactionType())) {
                            tvReason.setText("后台充值");
                            tvReason.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                            tvOrderNo.setVisibility(View.INVISIBLE);
                            tvMoney.setText("+" + bean.getAmount());
                        } else if ("2".equals(bean.getTransactionType())) {
                            //商家充值
                            tvReason.setText("商家充值");
                            tvOrderNo.setVisibility(View.INVISIBLE);
                            tvReason.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                            tvMoney.setText("+" + bean.getAmount());
                        } else if ("3".equals(bean.getTransactionType())) {
                            tvReason.setText("订单扣除");
                            tvOrderNo.setVisibility(View.VISIBLE);
                            tvOrderNo.setText("订单编号:" + bean.getSourceNo());
                            tvReason.setTextColor(ContextCompat.getColor(mContext,R.color.color_24ae39));
                            tvMoney.setText("-" + bean.getAmount());
                        }
                    }
                };
            }

            @Override
            public boolean isMatch(int position, Object model) {
                return true;
            }
        });
        rv.setAdapter(oneAdapter);
    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * Fetches the wallet balance, paid amount and top-up amount for the current date range and
     * writes them into the three header TextViews.
     */
    private void getMMainInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/",
                "readShop", "queryShopMWalletStatistics", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                MytMoneyResultBean bean = JSON.parseObject(json, MytMoneyResultBean.class);
                if (bean != null && bean.getResult() != null) {
                    // A null or empty value from the server is shown as "0" rather than left
                    // blank.
                    tvBalance.setText(TextUtils.isEmpty(bean.getResult().getMytBalance()) ? "0" :
                            "" + bean.getResult().getMytBalance());
                    tvBalancePay.setText(TextUtils.isEmpty(bean.getResult().getPayAmount()) ? "0" : "" +
                            bean.getResult().getPayAmount());
                    tvBalanceRecharge.setText(TextUtils.isEmpty(bean.getResult().getRechargeAmount()) ?
                            "0" : "" + bean.getResult().getRechargeAmount());
                }

            }


            @Override
            public void fail(String code) {
                // Only the failure paths stop the refresh indicator here; after a success it is
                // stopped by the detail request's end callback.
                refreshLayout.finishRefresh();
            }

            @Override
            public void connectFail(String errMsg) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * Requests one page of transactions. isRefresh restarts from page 1, and isShowLoading
     * controls the overlay shown in start().
     */
    private void getDetailList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            currentPage = 1;
            // Clearing the no-more-data flag re-enables load-more after a refresh or a new date
            // range.
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("page", String.valueOf(currentPage));
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/",
                "readShop", "queryShopMWalletDetails", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String json) {
                // Rows are cleared only when the response arrives, so a refresh replaces the list
                // while the old rows stay visible during the request.
                if (currentPage == 1) {
                    datas.clear();
                }
                MytMoneyDetailResultBean bean = JSON.parseObject(json, MytMoneyDetailResultBean.class);
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getList() != null) {
                        datas.addAll(bean.getResult().getList());
                        // The page advances only when a list came back. A response without one
                        // leaves currentPage unchanged, so the next load-more asks for the same
                        // page.
                        currentPage++;
                    }
                    // Load-more stops once the accumulated row count equals the server's total.
                    // Example: with count 25 and pages of 10, the sizes go 10, 20, 25, and the
                    // third response disables load-more.
                    if (datas.size() == bean.getResult().getCount()) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }

                // The empty state is decided on the whole accumulated list, not on the latest
                // page.
                if (datas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }
                oneAdapter.setData(datas);
                oneAdapter.notifyDataSetChanged();
                System.out.println(json);
            }


            @Override
            public void fail(String code) {
                toast("queryShopMWalletDetails:" + code);
            }

            @Override
            public void connectFail(String errMsg) {
                toast("queryShopMWalletDetails:" + errMsg);
            }

            @Override
            public void end() {
                // Hides the overlay and stops both the refresh and load-more indicators, whichever
                // of them started this request.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * Opens the date-range dialog; picking a range reloads both the list and the totals for that
     * range.
     */
    public void showCalDialog() {
        // The dialog is built once and reused, so its bounds and default day stay as computed in
        // doBusiness.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime,
                    allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setCanceledOnTouchOutside(false);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog
                    .OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startDate, String endDate) {
                    // The fields are set before the requests because both requests read startTime
                    // and endTime when building their parameters.
                    startTime = startDate;
                    endTime = endDate;
                    // A refresh with the overlay resets to page 1 and clears old rows when the
                    // filtered result arrives.
                    getDetailList(true, true);
                    getMMainInfo();
                }

            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        // Prevents calling show() again while the dialog is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

}
