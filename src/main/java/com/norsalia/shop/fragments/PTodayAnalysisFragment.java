/*
 * Shows five figures for today that one POST returns, sending only the shop id. Nothing loads at
 * creation: onFragmentVisibleChange starts the request each time the page becomes visible, and the
 * success callback writes each string straight into its TextView. Loading and failure handling are
 * left to LoadingListener, built with this fragment.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.TongjiResultBean;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 经营概况的今日实时：拼团、砍价今天已完成的订单数、营业额、客单价、净收入和销量，每次显示时重新查询。
 */
public class PTodayAnalysisFragment extends BaseFragment {
    TextView orderCountTv;
    TextView turnoverTv;
    TextView unitPriceTv;
    TextView incomeTv;
    TextView saleNumTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p_today;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Hiding the page does nothing, and every showing makes a new request, so switching back
        // and forth refetches each time.
        if (isVisible) {
            getTodayData();
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    private void getTodayData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", ContactUtils.HOME_MOUDLAR, ContactUtils.queryShopPTodayData, map, new LoadingListener(this) {
            @Override
            public void success(String json) {
                // Values are shown as the server sends them, with no formatting or units added.
                TongjiResultBean.ResultBean bean = JSON.parseObject(json, TongjiResultBean.class).getResult();
                orderCountTv.setText(bean.getOrderCount());
                turnoverTv.setText(bean.getTurnoverToday());
                unitPriceTv.setText(bean.getUnitAmountToday());
                incomeTv.setText(bean.getTurnover());
                saleNumTv.setText(bean.getSaleNum());
            }
        });
    }
}
