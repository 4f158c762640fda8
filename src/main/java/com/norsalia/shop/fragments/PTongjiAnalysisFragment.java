/*
 * Shows a shop's business and visitor statistics for a chosen date range and activity filter, with
 * pull-to-refresh. Two separate POST requests, one for sales figures and one for visitor and
 * conversion figures, are built from shared state: dateType, the activity filter held in type and
 * pSaleType, and the startTime/endTime pair used for custom ranges. Preset range buttons, activity
 * tabs, a refresh and a finished custom pick each update that state and then send both requests.
 * Each request's callbacks fill the bound views only while the fragment still has a view. Custom
 * ranges come from a two-step date picker: a start pick, then an end pick that commits the range
 * and is checked against a 732-day limit.
 */
package com.norsalia.shop.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.home.CustomerFolwAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.CustomerResultBean;
import com.norsalia.shop.beans.TongjiResultBean;
import com.norsalia.shop.events.ReviewHistoryOrderEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PTongjiAnalysisFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.week_rb)
    RadioButton weekRb;
    @BindView(R.id.month_rb)
    RadioButton monthRb;
    @BindView(R.id.yesterday_rb)
    RadioButton yesterdayRb;
    @BindView(R.id.choose1_ll)
    LinearLayout choose1Ll;
    @BindView(R.id.exchange_rate)
    TextView exchangeRate;
    @BindView(R.id.exchange_rate_img)
    ImageView exchangeRateImg;
    @BindView(R.id.vistor_img)
    ImageView vistorImg;
    @BindView(R.id.vistor_num)
    TextView vistorNum;
    @BindView(R.id.pay_num_img)
    ImageView payNumImg;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.down_order_img)
    ImageView downOrderImg;
    @BindView(R.id.down_order_num)
    TextView downOrderNum;
    @BindView(R.id.pay_exchange_img)
    ImageView payExchangeImg;
    @BindView(R.id.pay_exchange_rate_tv)
    TextView payExchangeRateTv;
    @BindView(R.id.final_order_num)
    TextView finishOrderNum;
    @BindView(R.id.amount_price)
    TextView amountPrice;
    @BindView(R.id.single_price)
    TextView singlePrice;
    @BindView(R.id.platform_price)
    TextView platformPrice;
    @BindView(R.id.shop_return_price)
    TextView shopReturnPrice;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.sale_num_ll)
    LinearLayout saleNumLl;
    @BindView(R.id.jing_amount_price)
    TextView jingAmountPrice;
    @BindView(R.id.exchange_rate_ask)
    ImageView exchangeRateAsk;
    @BindView(R.id.exchange_rate_ask_ll)
    LinearLayout exchangeRateAskLl;
    @BindView(R.id.amount_price_ask)
    TextView amountPriceAsk;
    @BindView(R.id.platform_price_img)
    TextView platformPriceImg;
    @BindView(R.id.help_ask_ll)
    LinearLayout helpAskLl;
    @BindView(R.id.yongjin_img)
    TextView yongjinImg;
    @BindView(R.id.pay_exchange_rate_ask)
    ImageView payExchangeRateAsk;
    @BindView(R.id.xiadan_exchange_ask)
    LinearLayout xiadanExchangeAsk;
    @BindView(R.id.return_ask_ll)
    LinearLayout returnAskLl;
    @BindView(R.id.sale_num_ask)
    ImageView saleNumAsk;
    @BindView(R.id.business_analysis_ll)
    LinearLayout businessAnalysisLl;
    @BindView(R.id.order_num_img)
    ImageView orderNumImg;
    @BindView(R.id.order_num_review)
    TextView orderNumReview;
    @BindView(R.id.compare_order_num)
    TextView compareOrderNum;
    @BindView(R.id.sale_num_img)
    ImageView saleNumImg;
    @BindView(R.id.compare_sale_num)
    TextView compareSaleNum;
    @BindView(R.id.compare_amount_img)
    ImageView compareAmountImg;
    @BindView(R.id.compare_amount_price)
    TextView compareAmountPrice;
    @BindView(R.id.compare_single_price_img)
    ImageView compareSinglePriceImg;
    @BindView(R.id.compare_single_price)
    TextView compareSinglePrice;
    @BindView(R.id.compare_jing_img)
    ImageView compareJingImg;
    @BindView(R.id.compare_jing_price)
    TextView compareJingPrice;
    @BindView(R.id.compare_platform_img)
    ImageView comparePlatformImg;
    @BindView(R.id.compare_platform_price)
    TextView comparePlatformPrice;
    @BindView(R.id.compare_yongjin_img)
    ImageView compareYongjinImg;
    @BindView(R.id.compare_yongjin_price)
    TextView compareYongjinPrice;
    @BindView(R.id.shop_return_img)
    ImageView shopReturnImg;
    @BindView(R.id.compare_shop_return)
    TextView compareShopReturn;
    /**
     * Holds the picker currently on screen so its button listeners can call returnData and dismiss
     * on it; each initOptionPicker call replaces it with the new picker.
     */
    private TimePickerView pvCustomTime = null;
    @BindView(R.id.shop_return_price_ask)
    TextView shopReturnPriceAsk;
    @BindView(R.id.shop_return_ll)
    LinearLayout shopReturnLl;
    @BindView(R.id.jing_amount_price_ask)
    TextView jingAmountPriceAsk;
    @BindView(R.id.compare_vistor_num)
    TextView compareVistorNum;
    @BindView(R.id.compare_down_order_num)
    TextView compareDownOrderNum;
    @BindView(R.id.compare_pay_num)
    TextView comparePayNum;
    @BindView(R.id.compare_exchange_rate)
    TextView compareExchangeRate;
    @BindView(R.id.compare_pay_exchange)
    TextView comparePayExchange;
    @BindView(R.id.yongjin_tv)
    TextView yongjinTv;
    @BindView(R.id.sale_ask_tv)
    TextView saleAskTv;
    @BindView(R.id.choose_time_tv)
    TextView chooseTimeTv;
    @BindView(R.id.yingyee_ask_ll)
    LinearLayout yingyeeAskLl;
    @BindView(R.id.jingshouru_ask_ll)
    LinearLayout jingshouruAskLl;
    @BindView(R.id.customer_ll)
    LinearLayout customerLl;
    /**
     * Custom range bounds in yyyy/MM/dd form, written only by the end-date pick and sent only
     * while dateType is "4".
     */
    private String startTime;
    private String endTime;
    /**
     * Start date from the first picker step, held here until the end step copies it into
     * startTime.
     */
    private String pickedStart;
    @BindView(R.id.yesterday_tv)
    TextView yesterdayTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_line)
    View allLine;
    @BindView(R.id.all_ll)
    LinearLayout allLl;
    @BindView(R.id.pin_tv)
    TextView pinTv;
    @BindView(R.id.pin_line)
    View pinLine;
    @BindView(R.id.pin_ll)
    LinearLayout pinLl;
    @BindView(R.id.kan_tv)
    TextView kanTv;
    @BindView(R.id.kan_line)
    View kanLine;
    @BindView(R.id.kan_ll)
    LinearLayout kanLl;
    @BindView(R.id.yongjin_dialog_ll)
    LinearLayout yongjinDialogLl;
    private String type = "";//活动类型：空为全部 1：拼团 2：砍价
    private String dateType = "1";//1：昨日 2：近7天 3：近一个月 4：自定义时间
    /**
     * Today's date parts as strings; getDate overwrites these defaults, and initOptionPicker reads
     * them to cap the picker at yesterday.
     */
    private String month = "12";
    private String day = "28";
    private String year = "2020";
    /**
     * Display labels for the three preset ranges, built once in initView and copied into
     * chooseTimeTv when a preset is tapped.
     */
    private String yesterday = "";//昨日
    private String sevenDay = "";//近七天
    private int pSaleType = 0; //0：全部 4：拼团 6： 砍价
    private String thirtyDay = "";//近一个月
    @BindView(R.id.yongjin_ll)
    LinearLayout yongjinLl;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p_tongji;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers the fragment as click listener on every tappable view; widgetClick switches on
        // these view ids.
        yesterdayTv.setOnClickListener(this);
        weekTv.setOnClickListener(this);
        monthTv.setOnClickListener(this);
        chooseTimeTv.setOnClickListener(this);
        businessAnalysisLl.setOnClickListener(this);
        orderNumReview.setOnClickListener(this);
        amountPriceAsk.setOnClickListener(this);
        jingAmountPriceAsk.setOnClickListener(this);
        platformPriceImg.setOnClickListener(this);
        shopReturnPriceAsk.setOnClickListener(this);
        customerLl.setOnClickListener(this);
        exchangeRateAsk.setOnClickListener(this);
        payExchangeRateAsk.setOnClickListener(this);
        yingyeeAskLl.setOnClickListener(this);
        jingshouruAskLl.setOnClickListener(this);
        helpAskLl.setOnClickListener(this);
        returnAskLl.setOnClickListener(this);
        xiadanExchangeAsk.setOnClickListener(this);
        exchangeRateAskLl.setOnClickListener(this);
        saleAskTv.setOnClickListener(this);
        saleNumAsk.setOnClickListener(this);
        allLl.setOnClickListener(this);
        pinLl.setOnClickListener(this);
        kanLl.setOnClickListener(this);
        yongjinDialogLl.setOnClickListener(this);

        // Only pull-to-refresh is kept: loading more and over-scroll effects are off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
            }
        });
        // getStatetime declares ParseException, so the label building has to sit inside this
        // catch.
        try {
            // getStatetime(1) is yesterday, so the initial label is a one-day range from yesterday
            // to yesterday.
            chooseTimeTv.setText(getStatetime(1) + "-" + getStatetime(1));
            yesterday = getStatetime(1) + "-" + getStatetime(1);
            // getStatetime(7) through getStatetime(1) covers seven whole days ending yesterday,
            // for example six days back plus the seven-day endpoint.
            sevenDay = getStatetime(7) + "-" + getStatetime(1);
            // The one-month label starts one calendar month before today, not 30 days back, and
            // ends yesterday.
            thirtyDay = getMonthAgo(new Date())+ "-" + getStatetime(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Both loads start with dateType "1" (yesterday) and no activity filter; getDate then
        // fills year, month and day for the picker.
        getAnalysisData();//获取经营分析
        getCustomerData();//获取访客数据
        getDate();
    }

    /**
     * Fills the sales figures and, for each period-over-period rate, picks an arrow: a rate string
     * containing "-" gets the red down arrow, and anything else gets the green up arrow, including
     * a null rate. For example "-12.5%" shows red down and "8%" shows green up.
     */
    private void setTongjiData(TongjiResultBean.ResultBean bean) {
        finishOrderNum.setText(bean.getOrderCount());
        amountPrice.setText(bean.getTurnoverToday());
        singlePrice.setText(bean.getUnitAmountToday());
        jingAmountPrice.setText(bean.getTurnover());
        platformPrice.setText(bean.getPlatSubsidy());

        // The shop rebate row is hidden when the value is empty or written as "0", "0.0" or
        // "0.00"; any other text, such as "0.000", keeps the row visible.
        if (TextUtils.isEmpty(bean.getShopFanli()) || TextUtils.equals("0", bean.getShopFanli()) || TextUtils.equals("0.0", bean.getShopFanli()) || TextUtils.equals("0.00", bean.getShopFanli())) {
            shopReturnLl.setVisibility(View.GONE);
        } else {
            shopReturnLl.setVisibility(View.VISIBLE);
            shopReturnPrice.setText(bean.getShopFanli());
        }

        saleNum.setText(bean.getSaleNum());
        yongjinTv.setText(bean.getShareAmount());
        compareOrderNum.setText(bean.getOcRate());
        if (bean.getOcRate() != null && bean.getOcRate().contains("-")) {
            orderNumImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            orderNumImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareSaleNum.setText(bean.getScRate());
        if (bean.getScRate() != null && bean.getScRate().contains("-")) {
            saleNumImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            saleNumImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareAmountPrice.setText(bean.getaRate());
        if (bean.getaRate() != null && bean.getaRate().contains("-")) {
            compareAmountImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            compareAmountImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareSinglePrice.setText(bean.getuRate());
        if (bean.getuRate() != null && bean.getuRate().contains("-")) {
            compareSinglePriceImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            compareSinglePriceImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareJingPrice.setText(bean.getPrRate());
        if (bean.getPrRate() != null && bean.getPrRate().contains("-")) {
            compareJingImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            compareJingImg.setImageResource(R.drawable.green_up_arrow);
        }
        comparePlatformPrice.setText(bean.getPdRate());
        if (bean.getPdRate() != null && bean.getPdRate().contains("-")) {
            comparePlatformImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            comparePlatformImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareYongjinPrice.setText(bean.getsRate());
        if (bean.getsRate() != null && bean.getsRate().contains("-")) {
            compareYongjinImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            compareYongjinImg.setImageResource(R.drawable.green_up_arrow);
        }
        compareShopReturn.setText(bean.getFlRate());
        if (bean.getFlRate() != null && bean.getFlRate().contains("-")) {
            shopReturnImg.setImageResource(R.drawable.red_down_arrow);
        } else {
            shopReturnImg.setImageResource(R.drawable.green_up_arrow);
        }
    }

    /**
     * 经营分析数据
     */
    private void getAnalysisData() {
        // The request always carries shopId and dateType. type is added only for a tab filter, so
        // the "all" tab sends no type, and startTime/endTime are added only for a custom range.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("dateType", dateType);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        if (TextUtils.equals("4", dateType)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }

        OkHttpUtils.getInstance()
                .doPost("https://read.shop.example/read_interface/cmd/", "home", "queryShopPStatisticsData", map,
                        new OkHttpListener() {
                            @Override
                            public void start() {
                                // showLoading here and hideLoading in end() are paired per
                                // request, so two concurrent requests each show and hide the
                                // loader.
                                showLoading();
                            }

                            @Override
                            public void success(String result) {
                                // The response can arrive after the view is destroyed and
                                // ButterKnife has unbound the fields; returning here keeps the
                                // callback away from those views.
                                if (getView() == null) return;
                                // fastjson maps the whole response onto TongjiResultBean, and only
                                // its result part reaches setTongjiData.
                                TongjiResultBean bean = JSON.parseObject(result, TongjiResultBean.class);
                                if (bean != null) {
                                    setTongjiData(bean.getResult());
                                }
                            }

                            @Override
                            public void fail(String errorMsg) {
                                toast(errorMsg);
                            }

                            @Override
                            public void connectFail(String msg) {
                                toast(R.string.bad_network);
                            }

                            @Override
                            public void end() {
                                // Same view check as in success; finishRefresh runs after both
                                // success and failure so the refresh header never stays open.
                                if (getView() == null) return;
                                hideLoading();
                                refreshLayout.finishRefresh();
                            }

                            @Override
                            public void logout() {

                            }
                        });
    }

    /**
     * Raw values are joined with fixed labels and units: conversion rates get a "%" suffix and
     * head counts get a person unit.
     */
    private void setCustomerData(CustomerResultBean.ResultBean bean) {
        exchangeRate.setText("下单转化率：" + bean.getPreOrderConvert() + "%");
        payExchangeRateTv.setText("支付转化率：" + bean.getPayOrderConvert() + "%");
        vistorNum.setText("访客数：" + bean.getVisitorNum() + "人");
        downOrderNum.setText("下单人数：" + bean.getPreOrderNum() + "人");
        payNum.setText("支付人数：" + bean.getPayOrderNum() + "人");
    }

    /**
     * 获取访客数据
     */
    private void getCustomerData() {
        // Unlike the sales request, this one never sends type. It always sends pSaleType (0 all, 4
        // group buy, 6 bargain), so the "all" tab sends "0" and is not left out.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("dateType", dateType);
        if (TextUtils.equals("4", dateType)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        map.put("pSaleType",String.valueOf(pSaleType));
        OkHttpUtils.getInstance()
                .doPost("https://read.shop.example/read_interface/cmd/", "home", "queryShopPVisitData", map,
                        new OkHttpListener() {
                            @Override
                            public void start() {
                                showLoading();
                            }

                            @Override
                            public void success(String result) {
                                // Skips view updates when the response arrives after the
                                // fragment's view is gone.
                                if (getView() == null) return;
                                CustomerResultBean bean = JSON.parseObject(result, CustomerResultBean.class);
                                if (bean != null) {
                                    setCustomerData(bean.getResult());
                                }
                            }

                            @Override
                            public void fail(String errorMsg) {
                                toast(errorMsg);
                            }

                            @Override
                            public void connectFail(String msg) {
                                toast(R.string.bad_network);
                            }

                            @Override
                            public void end() {
                                if (getView() == null) return;
                                hideLoading();
                                refreshLayout.finishRefresh();
                            }

                            @Override
                            public void logout() {

                            }
                        });
    }


    @Override
    public void widgetClick(View v) {
        // Range and tab cases each change one piece of request state, restyle their controls and
        // then resend both requests; the other cases only show help text or navigate.
        switch (v.getId()) {
            case R.id.choose_time_tv:
                // dateType switches to "4" only when an end date is picked. A cancelled picker
                // leaves the range in use as it was.
                initOptionPicker(0);
                break;
            // Preset ranges change only dateType and the label. startTime and endTime keep any
            // earlier custom range, but they are sent only when dateType is "4".
            case R.id.yesterday_tv:
                chooseTimeTv.setText(yesterday);
                // The chosen preset gets the highlight colour and the other two are reset to
                // white, so exactly one preset stays highlighted.
                yesterdayTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffda44));
                weekTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                monthTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                dateType = "1";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            case R.id.week_tv:
                chooseTimeTv.setText(sevenDay);
                yesterdayTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                weekTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffda44));
                monthTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                dateType = "2";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            case R.id.month_tv:
                chooseTimeTv.setText(thirtyDay);
                yesterdayTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                weekTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                monthTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffda44));
                dateType = "3";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            // These two ids share one explanation, shown as a popup under the order-conversion
            // label.
            case R.id.exchange_rate_ask:
            case R.id.xiadan_exchange_ask:
                ShowPopWindow(exchangeRate, "提交订单数/访客数x100%。");
                break;
            case R.id.pay_exchange_rate_ask:
                ShowPopWindow(payExchangeRateTv, "支付订单数/访客数x100%");
                break;
            // The help row and the help icon for net income show the same popup, anchored at the
            // icon.
            case R.id.jingshouru_ask_ll:
            case R.id.jing_amount_price_ask:
                ShowPopWindow(jingAmountPriceAsk, "指已完成订单中的商家净得收益");
                break;
            case R.id.shop_return_price_ask:
            case R.id.return_ask_ll:
                ShowPopWindow(shopReturnPriceAsk, "商家返给用户的金额");
                break;
            case R.id.platform_price_img:
                ShowPopWindow(platformPriceImg, "平台给商家的优惠券补贴金额");
                break;
            // Uses the same anchor as the coupon subsidy help but different text, about the
            // activity subsidy.
            case R.id.help_ask_ll:
                ShowPopWindow(platformPriceImg, "指平台给商家的活动补贴金额");
                break;
            case R.id.yingyee_ask_ll:
                ShowPopWindow(amountPriceAsk, "指有效订单中的商家实收金额，拼团的商家实收=商品拼团价（组团购买）或商品单买价（单人购买）-商家活动成本-平台配送费；拼团砍价的商家实收=商品砍价后-平台配送费。");
                break;
            // Opens the visitor detail screen with flag 2 and the current pSaleType, so the detail
            // view starts on the same activity tab.
            case R.id.customer_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                bundle.putInt("pSaleType",pSaleType);
                startActivity(CustomerFolwAct.class, bundle);
                break;
            case R.id.order_num_review:
                // Posts on the default EventBus instead of navigating directly; any subscriber for
                // ReviewHistoryOrderEvent handles the switch to history orders.
                EventBus.getDefault().post(new ReviewHistoryOrderEvent());
                break;
            // Each tab sets the two filter fields as a pair: all gives type "" and pSaleType 0,
            // group buy gives "1" and 4, bargain gives "2" and 6.
            case R.id.all_ll:
                pSaleType = 0;
                // The underline and dark text mark the active tab, while the other two get their
                // line hidden and grey text.
                allLine.setVisibility(View.VISIBLE);
                pinLine.setVisibility(View.GONE);
                kanLine.setVisibility(View.GONE);
                yongjinLl.setVisibility(View.VISIBLE);
                allTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                pinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                kanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                type = "";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            case R.id.pin_ll:
                pSaleType = 4;
                allLine.setVisibility(View.GONE);
                pinLine.setVisibility(View.VISIBLE);
                kanLine.setVisibility(View.GONE);
                yongjinLl.setVisibility(View.VISIBLE);
                allTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                pinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                kanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                type = "1";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            case R.id.kan_ll:
                pSaleType = 6;
                allLine.setVisibility(View.GONE);
                pinLine.setVisibility(View.GONE);
                kanLine.setVisibility(View.VISIBLE);
                // Only the bargain tab hides the commission row, which the other two tabs show
                // again.
                yongjinLl.setVisibility(View.GONE);
                allTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                pinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                kanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                type = "2";
                getAnalysisData();//获取经营分析
                getCustomerData();//获取访客数据
                break;
            case R.id.exchange_rate_ask_ll:
                ShowPopWindow(payExchangeRateTv, "支付订单数/访客数x100%");
                break;
            case R.id.sale_num_ask:
                ShowPopWindow(saleAskTv, "已完成订单中的商品数量");

                break;
            case R.id.yongjin_img:
            case R.id.yongjin_dialog_ll:
                ShowPopWindow(yongjinTv, "用户分享商品下单成功获得的佣金");
                break;
        }
    }

    /**
     * Most recent help popup; each ShowPopWindow call replaces the reference with a new window.
     */
    PopupWindow popupWindow;

    /**
     * Inflates a one-text layout, puts the help text in it and shows it as a wrap-content popup
     * just below the given view.
     */
    public void ShowPopWindow(TextView view, String text) {
        View popView = mInflater.inflate(R.layout.view_pop_text, null);
        TextView textView = popView.findViewById(R.id.text_data);
        textView.setText(text);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the measured size is the
        // popup content's natural size.
        popView.measure(0, 0);
        int w = popView.getMeasuredWidth();
        int h = popView.getMeasuredHeight();
        int[] location = new int[2];
        // PopupWindow needs a non-null background for outside touches and the back key to dismiss
        // it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //2.设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        //3.设置此参数获得焦点,否则无法点击
        popupWindow.setFocusable(true);

        view.getLocationOnScreen(location);
        // showAsDropDown places the popup under the anchor's bottom-left corner; the platform
        // moves it if it would leave the screen.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 显示日期选择器，flag为0时选择开始时间，否则选择结束时间
     */
    private void initOptionPicker(int flag) {
        // The wheels open on today's date, while the selectable range set below ends at yesterday.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // 可选范围：2014年2月23日至昨天
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 is February.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // Converts the stored date parts into yesterday's date: month minus one for zero-based
        // months, day minus one for yesterday. On the first of a month, day 0 is resolved by the
        // lenient Calendar to the last day of the previous month.
        endDate.set(Integer.valueOf(year) ,
                Integer.valueOf(month) - 1,
                Integer.valueOf(day) - 1);

        //时间选择器 ，自定义布局
        TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same yyyy/MM/dd pattern as the preset labels and as days(), which parses
                // these strings back.
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String time = dateFormat.format(date);
                // The start pick is only kept until the end pick. The end pick sets the range and
                // the custom dateType, rewrites the range label and clears the highlight from all
                // three preset buttons.
                if (flag == 0) {//开始时间
                    pickedStart = time;
                } else {
                    startTime = pickedStart;
                    endTime = time;
                    dateType = "4";
                    chooseTimeTv.setText(startTime + "-" + endTime);
                    yesterdayTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    weekTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    monthTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        // The confirm button reads "next step" on the start picker and "finish" on
                        // the end picker.
                        if (flag == 0) {//开始时间
                            tvFinish.setText(R.string.next_step);
                        } else {
                            tvFinish.setText(R.string.finish);
                        }

                        // The shared flag decides the step: the start step stores its date and
                        // opens a fresh end picker, and the end step commits the range and
                        // reloads.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (flag == 0) {//开始时间
                                    // returnData hands the wheel's current date to onTimeSelect,
                                    // which keeps it as the picked start. It has to run before the
                                    // end picker opens, otherwise the end pick would take an old or
                                    // null start.
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    // Opens a new picker instance for the end date. It replaces
                                    // pvCustomTime, so later button taps act on the end picker.
                                    initOptionPicker(1);
                                } else {
                                    //结束时间
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    // The span is in whole days, for example a difference of
                                    // 2,592,000,000 ms is 30 days; more than 732 days only shows a
                                    // toast and sends no request.
                                    if (days(startTime, endTime) > 732) {
                                        toast("所选时间范围不能超过2年，请调整后再试!");
                                    } else {
                                        getAnalysisData();//获取经营分析
                                        getCustomerData();//获取访客数据
                                    }

                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker, and pickedStart keeps any start
                                // chosen earlier.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        // Stored before show so that the button listeners, which run only on a later tap, can
        // reach this picker.
        this.pvCustomTime = timePickerView;
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * 获取当前日期
     */
    public String getDate() {
        // Splits today's yyyy/MM/dd string into the year, month and day fields; zero-padded parts
        // such as "03" still parse to 3 in initOptionPicker.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String time = dateFormat.format(new Date());
        year = time.split("/")[0];
        month = time.split("/")[1];
        day = time.split("/")[2];
        return time;
    }

    /*
     * 得到现在时间前的几天日期
     * @param day
     */
    public static String getStatetime(int day) throws ParseException {
        // Goes back the given number of calendar days from now, so 1 gives yesterday and 7 gives a
        // week ago, formatted as yyyy/MM/dd.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy/MM/dd");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -day);
        return dft.format(date.getTime());
    }

    /**
     * 获取指定日期一个月前的日期
     * @param currentDate
     */
    public static String getMonthAgo(Date currentDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = "";
        Calendar cal = null;
        cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // 往前推一个月
        cal.add(Calendar.MONTH, -1);
        dateString = dateFormat.format(cal.getTime());
        return dateString;
    }

    /**
     * 获取两个日期之间的间隔天数
     */
    private long days(String stime, String etime) {

        // Both strings are parsed with the picker's yyyy/MM/dd pattern, and the millisecond
        // difference is divided down to whole days with truncation, so a 47-hour gap counts as 1
        // day.
        long betweenDays = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        //转换为日期类型
        Date startTime = null;
        Date endTime = null;
        Long betweenMillis;
        try {
            endTime = sdf.parse(etime);
            startTime = sdf.parse(stime);
            betweenMillis = endTime.getTime() - startTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            betweenMillis = null;
        }
        betweenDays = betweenMillis / 1000 / 60 / 60 / 24;
        return betweenDays;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; ButterKnife then binds the @BindView fields to that
        // view, so the fields are usable only after this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound views, which is why the network callbacks first check getView
        // before they touch any of them.
        super.onDestroyView();
        unbinder.unbind();
    }
}
