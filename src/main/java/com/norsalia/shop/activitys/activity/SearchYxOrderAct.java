/*
 * Lets the user search the shop's orders by keyword and pages the matches into a list. Each text
 * change and each pull-to-refresh calls getOrderList with refresh set, which restarts at page one;
 * pulling up for more calls it without refresh. getOrderList posts the shop id, order status,
 * page, page size and search text. On success it appends the parsed orders to datas, which the
 * adapter renders, and moves currentPgae forward until the list holds the server's total count.
 * Each order row shows either its first goods item or all of them, toggled by a flag stored on the
 * order itself.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.YouxuanOrderListResult;
import com.norsalia.shop.beans.YxOrderListBean;
import com.norsalia.shop.beans.enumbeen.YouxuanOrderType;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class SearchYxOrderAct extends BaseActivity {
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Draws each order row from datas; the same list object is handed back through setDatas after
     * every load.
     */
    private CommonAdapter<YxOrderListBean> commonAdapter;
    /**
     * Shared between the adapter and the network callback: cleared when page one arrives and
     * appended to for later pages.
     */
    private List<YxOrderListBean> datas = new ArrayList<>();
    /**
     * Never reassigned in this class, so every search sends the query value of ALL.
     */
    private YouxuanOrderType youxuanOrderType = YouxuanOrderType.ALL;
    /**
     * Next page to request, starting at 1; a successful response that leaves datas short of the
     * total advances it, and a refresh puts it back to 1.
     */
    private int currentPgae = 1;
    private int pageSize = 10;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_yxorder_search;
    }

    @Override
    public void initView(View v) {
        setSheetStatusBar();
        // The click reaches widgetClick through this activity, which finishes the screen for the
        // cancel view.
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

        errorLayout.bindView(rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 10 dp gap in the light grey colour, converted to pixels for this
        // device.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));

        commonAdapter = new CommonAdapter<YxOrderListBean>(mContext, R.layout.item_youxuan_order, datas) {

            @Override
            public void convert(ViewHolder holder, YxOrderListBean yxOrderListBean) {
                // Status "2" gets the first label and any other status value gets the second.
                holder.setText(R.id.status_tv, yxOrderListBean.getStatus().equals("2") ?"待自提":"已完成");
                holder.setText(R.id.yjsr_tv, "￥" + yxOrderListBean.getIncome());
                holder.setText(R.id.ddbh_tv, yxOrderListBean.getOrderCode());
                holder.setText(R.id.xdsj_tv, yxOrderListBean.getAddTime());
                holder.setText(R.id.xm_tv, yxOrderListBean.getUserName());
                holder.setText(R.id.sjh_tv, yxOrderListBean.getPhone());
                holder.setText(R.id.ztm_tv, yxOrderListBean.getPickUpCode());
                holder.setText(R.id.ztsj_tv, yxOrderListBean.getSelectTime());
                holder.setVisible(R.id.bz_tv, !TextUtils.isEmpty(yxOrderListBean.getBuyerRemark()));
                holder.setText(R.id.bz_tv, yxOrderListBean.getBuyerRemark());
                final TextView moreTv = holder.getView(R.id.more_tv);
                // The expand/collapse control appears only when the order has more than one goods
                // item.
                if (yxOrderListBean.getGoodsList().size() > 1) {
                    moreTv.setVisibility(View.VISIBLE);
                } else {
                    moreTv.setVisibility(View.GONE);
                }

                LinearLayout goodsLl = holder.getView(R.id.goods_ll);
                // Rows are recycled, so goods views left by a previously bound order must be
                // removed before this order's are added.
                goodsLl.removeAllViews();
                int youxuan_goods_num = 1;
                List<YxOrderListBean.GoodsListBean> goodsList = yxOrderListBean.getGoodsList();
                // Collapsed shows one item plus a count of the rest: for an order with 3 items
                // that is 3 - 1 = 2 more. Expanded shows all 3 items and the collapse label.
                if (yxOrderListBean.isShowAllGoods()) {
                    youxuan_goods_num = goodsList.size();
                    moreTv.setText("收起");
                } else {
                    moreTv.setText("还有" + (yxOrderListBean.getGoodsList().size() - youxuan_goods_num) + "种商品");
                }
                for (int i = 0; i < youxuan_goods_num; i++) {
                    YxOrderListBean.GoodsListBean goodsListBean = goodsList.get(i);
                    // Inflated without a parent; the item view joins the row only when added to
                    // goodsLl below.
                    View goodsView = mInflater.inflate(R.layout.view_yx_goods, null);
                    RoundedImageView goodsIv = goodsView.findViewById(R.id.goods_iv);
                    TextView goodsnameTv = goodsView.findViewById(R.id.goodsname_tv);
                    TextView slTv = goodsView.findViewById(R.id.sl_tv);
                    TextView yjlTv = goodsView.findViewById(R.id.yjl_tv);
                    TextView priceTv = goodsView.findViewById(R.id.price_tv);
                    Tools.loadImg(SearchYxOrderAct.this, goodsListBean.getGoodPicture(), goodsIv);
                    goodsnameTv.setText(goodsListBean.getGoodName());
                    slTv.setText("数量：" + goodsListBean.getGoodCount());
                    // Commission type "1" shows a rate; any other type shows a fixed amount in
                    // yuan.
                    if ("1".equals(goodsListBean.getCommType())) {
                        yjlTv.setText("商品佣金率:" + goodsListBean.getCommRate());
                    } else {
                        yjlTv.setText("商品佣金:" + goodsListBean.getCommAmount() + "元");
                    }
                    priceTv.setText("￥" + goodsListBean.getGoodTotalPrice());
                    goodsLl.addView(goodsView);
                }
                moreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag lives on the order bean, so the expanded state survives row
                        // recycling and is read again in convert.
                        yxOrderListBean.setShowAllGoods(!yxOrderListBean.isShowAllGoods());
                        int adapterPosition = holder.getAdapterPosition();
                        // Rebinding only this row reruns convert with the flipped flag instead of
                        // redrawing the whole list.
                        notifyItemChanged(adapterPosition);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        // Load-more runs only on an explicit pull-up, not when the list is scrolled to its end.
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOrderList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList(true, false);
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the text, starts a fresh search from page one
                // with no loading dialog.
                getOrderList(true, false);
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
        }
    }

    /**
     * Loads one page of orders for the current search text. With refresh set it restarts at page
     * one and re-enables load-more after an earlier end-of-data; isShowLoading decides whether the
     * loading dialog shows on start.
     */
    private void getOrderList(final boolean refresh, final boolean isShowLoading) {
        if(refresh){
            currentPgae = 1;
            refreshView.setLoadmoreFinished(false);
        }
        // The page is captured before the request so the callback acts on the page it asked for,
        // even if currentPgae changes meanwhile.
        final int page = currentPgae;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("orderStatus", youxuanOrderType.getQueryType());
        map.put("page", String.valueOf(currentPgae));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("searchKey", searchEt.getText().toString());

        OkHttpUtils.getInstance().doPost("http://shop-api.example/xtwl_read_interface/cmd/", "yxorder", "queryShopYXOrderList", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String response) {
                YouxuanOrderListResult youxuanOrderListResult = JSON.parseObject(response, YouxuanOrderListResult.class);
                List<YxOrderListBean> youxuanorderList = youxuanOrderListResult.getResult().getList();
                // A first page replaces the old results, so a new search text or pull-to-refresh
                // never mixes with earlier matches.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(youxuanorderList);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Count is the server's total. With pageSize 10 and a count of 25, pages one and
                // two leave 10 and 20 items and advance currentPgae to 2 and 3; page three brings
                // the list to 25 and marks load-more as having no more data.
                if (datas.size() == youxuanOrderListResult.getResult().getCount()) {
                    refreshView.finishLoadmore(0,true,true);
                } else {
                    currentPgae = page + 1;
                }
            }

            // Failures only show a toast; datas and currentPgae keep their values, so the same
            // page can be pulled again.
            @Override
            public void fail(String result) {
                toast(result);
            }

            @Override
            public void connectFail(String result) {
                toast(result);
            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }
}
