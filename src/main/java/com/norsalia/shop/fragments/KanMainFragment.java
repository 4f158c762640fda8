/*
 * Fetches the workbench data for one business with a single POST and fills the header, notice,
 * banner and today's figures from the result. getMainInfo is the only loader: onResume, becoming
 * visible, pull-to-refresh and the error layout's retry button all call it, and its callbacks
 * switch the error layout and stop the refresh. widgetClick starts the entry screens and passes
 * orderType where a screen needs it. orderType and homeCommand are protected, so a subclass can
 * point the same screen at another business.
 */
package com.norsalia.shop.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.shop.activitys.home.BussinessDetailAct;
import com.norsalia.shop.activitys.home.KGoodsManageAct;
import com.norsalia.shop.activitys.home.MyAccountAct;
import com.norsalia.shop.activitys.home.PBusinessAnalysisAct;
import com.norsalia.shop.activitys.home.PFeedBackAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BannerBean;
import com.norsalia.shop.beans.PKMainBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.GroupMainDialog;
import com.norsalia.shop.ui.RollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfjy.business.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 砍价工作台（PinMainFragment 是同样的拼团工作台）：店铺与业务状态、公告、轮播图、今日数据，
 * 以及商品管理、经营概况、结算管理、售后反馈（有未读时显示红点）入口。每次回到前台或重新显示时刷新。
 */
public class KanMainFragment extends BaseFragment {
    RoundedImageView businessStatusImg;
    TextView shopNameTv;
    TextView saleNumTv;
    LinearLayout yewuLl;
    LinearLayout businessStatusLl;
    RollTextView noticeTv;
    LinearLayout noticeLl;
    Banner homeBanner;
    ImageView whIv;
    LinearLayout moreLayout;
    TextView payNum;
    TextView payMoney;
    TextView closeOrderNum;
    TextView groupNum;
    TextView visitNum;
    TextView viewNum;
    TextView exchangeRate;
    TextView goodPrice;
    TextView canhePrice;
    TextView activityPay;
    TextView goodComm;
    TextView canheComm;
    TextView dispatchPay;
    TextView businessStatusTv;
    TextView goodManage;
    TextView businessAnalysis;
    TextView settleManage;
    TextView feedBack;
    ImageView feedDot;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;

    /**
     * 业务的订单类型（4 拼团，5 砍价）和它的工作台命令。
     */
    protected int orderType = 5;
    /**
     * getMainInfo sends this as the command under module HOME_MOUDLAR.
     */
    protected String homeCommand = ContactUtils.KAN_MAIN;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kan_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The error layout is bound to the refresh layout, and its retry button reloads the same
        // data as a pull does.
        errorLayout.bindView(refreshLayout);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainInfo();
            }
        });
        // Only pull-down is used, since the page has nothing further to load.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMainInfo();
            }
        });
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because setMainInfo passes only String URLs to setImages.
                Tools.loadImg(context, (String) path, imageView);
            }
        });
        // All six entry views route to widgetClick through this fragment's listener.
        yewuLl.setOnClickListener(this);
        whIv.setOnClickListener(this);
        goodManage.setOnClickListener(this);
        businessAnalysis.setOnClickListener(this);
        settleManage.setOnClickListener(this);
        feedBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from an entry screen shows fresh data.
        getMainInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also reloads when shown again after being hidden, which onResume does not cover.
        if (!hidden) {
            getMainInfo();
        }
    }

    @Override
    public void widgetClick(View v) {
        // The bundle is built for every click, but only the goods and feedback screens receive it.
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        switch (v.getId()) {
            case R.id.yewu_ll:
                startActivity(BussinessDetailAct.class);
                break;
            case R.id.wh_iv:
                // The third argument is 6 when orderType is 4 and 7 otherwise, so the default 5
                // gives 7.
                new GroupMainDialog(mActivity, R.style.myDialogTheme, orderType == 4 ? 6 : 7).show();
                break;
            case R.id.good_manage:
                startActivity(KGoodsManageAct.class, bundle);
                break;
            case R.id.business_analysis:
                startActivity(PBusinessAnalysisAct.class);
                break;
            case R.id.settle_manage:
                startActivity(MyAccountAct.class);
                break;
            case R.id.feed_back:
                startActivity(PFeedBackAct.class, bundle);
                break;
        }
    }

    private void setMainInfo(PKMainBean.ResultBean bean) {
        Tools.loadImg(mContext, bean.getLogo(), businessStatusImg);
        shopNameTv.setText(bean.getShopName());
        saleNumTv.setText("累计销量：" + bean.getSaleNum());
        // platformStatus "1" hides the status bar; "0" reads 未开通, "2" frozen, and any other value,
        // null included, shows the review message.
        if ("1".equals(bean.getPlatformStatus())) {
            businessStatusLl.setVisibility(View.GONE);
        } else {
            businessStatusLl.setVisibility(View.VISIBLE);
            businessStatusTv.setText("0".equals(bean.getPlatformStatus()) ? "业务未开通"
                    : "2".equals(bean.getPlatformStatus()) ? "业务已被冻结，暂时不能营业" : "业务正在审核中，暂时不能营业");
        }
        // The notice row hides when the notice is null or empty.
        noticeLl.setVisibility(TextUtils.isEmpty(bean.getNotice()) ? View.GONE : View.VISIBLE);
        noticeTv.setText(bean.getNotice());
        // The red dot hides only for the exact string "0"; a null or any other count shows it.
        feedDot.setVisibility("0".equals(bean.getFeedbackNum()) ? View.GONE : View.VISIBLE);
        payNum.setText(bean.getPayNum());
        payMoney.setText(bean.getPayMoney());
        closeOrderNum.setText(bean.getCloseOrderNum());
        groupNum.setText(bean.getGroupNum());
        visitNum.setText(bean.getVisitNum());
        viewNum.setText(bean.getViewNum());
        // The rate arrives as a bare number, so "12.5" is shown as "12.5%".
        exchangeRate.setText(bean.getExchangeRate() + "%");
        goodPrice.setText(bean.getGoodPrice());
        canhePrice.setText(bean.getCanhePrice());
        activityPay.setText(bean.getActivityPay());
        goodComm.setText(bean.getGoodComm());
        canheComm.setText(bean.getCanheComm());
        dispatchPay.setText(bean.getDispatchPay());
        // images and titles are filled in step, so each banner keeps its own title; a null banner
        // list leaves both empty.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (bean.getBannerList() != null) {
            for (BannerBean banner : bean.getBannerList()) {
                images.add(banner.getBanner());
                titles.add(banner.getTitle());
            }
        }
        // An empty list hides the banner and skips start, so the banner never runs with no images.
        homeBanner.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        if (!images.isEmpty()) {
            homeBanner.setImages(images);
            homeBanner.setBannerTitles(titles);
            homeBanner.start();
        }
    }

    private void getMainInfo() {
        Map<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        // Only shopId is sent; the workbench command decides which business's data comes back.
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.HOME_MOUDLAR, homeCommand, parms, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                // showSuccess runs before parsing, so the content comes back even after an earlier
                // connection failure showed the error page.
                errorLayout.showSuccess();
                setMainInfo(JSON.parseObject(json, PKMainBean.class).getResult());
            }

            // A server-side failure only toasts its message and leaves the views as they were.
            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                // A connection failure switches to the error page, whose retry button calls
                // getMainInfo.
                errorLayout.showError();
            }

            @Override
            public void end() {
                // Stops the pull-to-refresh indicator when the request finishes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void logout() {
            }
        });
    }
}
