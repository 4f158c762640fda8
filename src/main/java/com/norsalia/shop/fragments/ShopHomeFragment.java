/*
 * Base of each business line's 工作台. A subclass gives the home command and the explanation flag,
 * and loadHome posts shopId to that command, then fills the shop name, logo, today's order count
 * and today's amount from result. loadHome runs from initData, on a pull and on each reshow, and
 * subclasses call it after their own writes. Load-more is turned off because the page shows a
 * single record.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ShopHomeBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.GroupMainDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 工作台 of a business line: the shop and today's orders and turnover from the line's home
 * command, reloaded on pull and whenever shown again; "?" explains the figures.
 */
public abstract class ShopHomeFragment extends BaseFragment {
    /**
     * Package-private so ShopHomeFragment_ViewBinding can set them.
     */
    SmartRefreshLayout refreshLayout;
    ImageView logoIv;
    TextView shopNameTv;
    TextView todayOrderTv;
    TextView todayAmountTv;
    ImageView askIv;

    /** The home command (modular "home"). */
    protected abstract String homeCommand();

    /** The GroupMainDialog flag of the figures' explanation. */
    protected abstract int tipFlag();

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHome();
            }
        });
        askIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tipFlag chooses which explanation GroupMainDialog shows, so each line passes its
                // own.
                new GroupMainDialog(mActivity, R.style.myDialogTheme, tipFlag()).show();
            }
        });
    }

    @Override
    protected void initData() {
        loadHome();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reshowing the page after it was hidden reloads it, so figures changed elsewhere
            // appear.
            loadHome();
        }
    }

    protected void loadHome() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        // Reads go to the read endpoint under HOME_MOUDLAR; only the command differs between
        // lines.
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.HOME_MOUDLAR, homeCommand(), params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                ShopHomeBean.HomeBean home = JSON.parseObject(json, ShopHomeBean.class).getResult();
                // A missing result leaves the previous values on screen.
                if (home != null) {
                    shopNameTv.setText(home.getShopName());
                    Tools.loadImg(mContext, Tools.getPngUrl(home.getLogo()), logoIv);
                    todayOrderTv.setText(home.getTodayOrderCount());
                    todayAmountTv.setText(home.getTodayAmount());
                }
            }

            @Override
            public void fail(String desc) {
                toast(desc);
            }

            // A connection failure changes nothing, so the last figures stay shown.
            @Override
            public void connectFail(String message) {
            }

            @Override
            public void end() {
                // Stops the pull spinner for any finished request, whether or not a pull started
                // it.
                refreshLayout.finishRefresh();
            }

            @Override
            public void logout() {
            }
        });
    }
}
