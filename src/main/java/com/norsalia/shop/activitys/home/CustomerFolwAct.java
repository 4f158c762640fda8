/*
 * Shows one row per day of a shop's recent visitor figures. The flag and sale-type extras are read
 * as ints, 0 when absent, and sent as strings along with the shop id. The reply's list replaces
 * the contents of datas, the same list the adapter was given in initView, and the adapter is then
 * told to redraw. Each row shows the date, the visitor count, and the order and payment counts
 * with their conversion percentages.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.CustomerResultBean;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访客流量：近一个月每天的访客、下单、支付人数。extras：flag（2 拼团业务）、pSaleType（0 全部 / 4 拼团 / 6 砍价）。
 */
public class CustomerFolwAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    RecyclerView recyclerView;

    private int flag;
    private int pSaleType;
    /**
     * Shared with the adapter by reference, so it must be changed in place with clear and addAll
     * rather than reassigned, or the adapter would keep drawing the old list.
     */
    private List<CustomerResultBean.ResultBean> datas = new ArrayList<>();
    private CommonAdapter<CustomerResultBean.ResultBean> commonAdapter;

    @Override
    public void initParms(Bundle parms) {
        flag = parms.getInt("flag");
        pSaleType = parms.getInt("pSaleType");
    }

    @Override
    public int getLayout() {
        return R.layout.act_customer_flow;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("访客流量");
        backIv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<CustomerResultBean.ResultBean>(this, R.layout.item_customer_flow, datas) {
            @Override
            public void convert(ViewHolder holder, CustomerResultBean.ResultBean bean) {
                holder.setText(R.id.date_tv, bean.getDate());
                holder.setText(R.id.visitor_tv, "访客数：" + bean.getVisitorNum() + "人");
                // For example, 5 orders at 20 and 3 payments at 12 read "下单人数：5人（20%）
                // 支付人数：3人（12%）". The server's percentage values are printed as given, with a %
                // sign added.
                holder.setText(R.id.order_tv, "下单人数：" + bean.getPreOrderNum() + "人（" + bean.getPreOrderConvert()
                        + "%）  支付人数：" + bean.getPayOrderNum() + "人（" + bean.getPayOrderConvert() + "%）");
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("flag", String.valueOf(flag));
        map.put("pSaleType", String.valueOf(pSaleType));
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", ContactUtils.HOME_MOUDLAR, ContactUtils.queryShopPVisitDataLastMonth, map, new LoadingListener(this) {
            @Override
            public void success(String json) {
                // Clearing first makes each reply replace the rows rather than append, so a
                // repeated load does not double the days.
                datas.clear();
                datas.addAll(JSON.parseObject(json, CustomerResultBean.class).getResult().getList());
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
