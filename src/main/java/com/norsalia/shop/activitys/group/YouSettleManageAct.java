/*
 * One screen with two modes, picked by the billId extra. Without it, getBills posts type 6 to the
 * settle list and shows bills by year through WSettleListAdapter, whose taps reach billHandler and
 * reopen this class with a billId. With it, getOrders pages through that bill's orders, building
 * the adapter on page 1 and appending after that. Every Listener stops both refresh indicators
 * when its request ends.
 */
package com.norsalia.shop.activitys.group;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.WSettleListAdapter;
import com.norsalia.shop.adapters.YSettleDetailAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.SettleDetailResultBean;
import com.norsalia.shop.beans.SettlementResult;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优选 settlement. Without extras: the 优选 bills by year (WSettleListAdapter, flag 6); a tapped
 * bill opens this screen again with its billId, which lists that bill's orders
 * (YSettleDetailAdapter), page by page.
 */
public class YouSettleManageAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    RecyclerView rv;
    SmartRefreshLayout refreshView;
    DefineErrorLayout errorLayout;

    /**
     * Null selects bill-list mode; non-null selects order mode and enables load-more.
     */
    private String billId;
    /**
     * Next page to request: it starts at 1, resets on refresh and rises by one after each
     * successful page.
     */
    private int page = 1;
    private YSettleDetailAdapter detailAdapter;

    /** WSettleListAdapter reports a tapped 优选 bill as what 3 with its billId. */
    private final Handler billHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 3 opens a bill, and msg.obj must hold the billId string or the cast fails.
            if (msg.what == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("billId", (String) msg.obj);
                startActivity(YouSettleManageAct.class, bundle);
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        billId = parms.getString("billId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_you_settle_manage;
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(billId == null ? "结算管理" : "账单明细");
    }

    @Override
    public void doBusiness(Context mContext) {
        errorLayout.bindView(refreshView);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more never fires automatically, and it is enabled only in order mode, because
        // getBills sends no page parameter.
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setEnableLoadmore(billId != null);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                load();
            }
        });
        // The first load runs here directly; later pulls call load again through the listener.
        load();
    }

    private void load() {
        if (billId == null) {
            getBills();
        } else {
            getOrders(true);
        }
    }

    private void getBills() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("type", "6");
        post(ContactUtils.SETTLE_LIST, params, new Listener() {
            @Override
            public void success(String json) {
                SettlementResult result = JSON.parseObject(json, SettlementResult.class);
                List<SettlementResult.ResultBean.ListBean> years = result.getResult().getList();
                // A new adapter is made on each response, so a refresh replaces the whole year
                // list; billHandler receives the taps and 6 is the adapter's flag.
                rv.setAdapter(new WSettleListAdapter(YouSettleManageAct.this, years, billHandler, 6));
                showList(years.isEmpty());
            }
        });
    }

    private void getOrders(final boolean refresh) {
        if (refresh) {
            page = 1;
            // Clearing the finished flag lets load-more work again after an earlier page reached
            // the end.
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("billId", billId);
        params.put("page", String.valueOf(page));
        post(ContactUtils.QPP_QUERY_ORDER_WBILL_NEW, params, new Listener() {
            @Override
            public void success(String json) {
                SettleDetailResultBean.ResultBean result = JSON.parseObject(json, SettleDetailResultBean.class).getResult();
                // page still holds the number just requested, because it is raised only after this
                // check.
                if (page == 1) {
                    detailAdapter = new YSettleDetailAdapter(YouSettleManageAct.this, result.getList(), result.getInfo().getIsShow());
                    rv.setAdapter(detailAdapter);
                } else {
                    detailAdapter.loadMore(result.getList());
                }
                page++;
                // With count 25 and 10 orders per page, pages 1 and 2 leave 20 items and load-more
                // stays open. Page 3 brings the total to 25, which meets count, so load-more
                // closes and page becomes 4.
                if (detailAdapter.getItemCount() >= result.getCount()) {
                    refreshView.setLoadmoreFinished(true);
                }
                // An empty first page shows the empty state; otherwise the list is shown.
                showList(detailAdapter.getItemCount() == 0);
            }
        });
    }

    private void showList(boolean empty) {
        if (empty) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showSuccess();
        }
    }

    private void post(String requestname, Map<String, String> params, Listener listener) {
        // Both modes use the same read endpoint and the READ_SETTLE_MOULAY module; only the
        // request name and parameters differ.
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.READ_SETTLE_MOULAY,
                requestname, params, listener);
    }

    /** Network failures show the error page; the end also stops the refresh and the load-more. */
    private abstract class Listener extends LoadingListener {
        Listener() {
            super(YouSettleManageAct.this);
        }

        @Override
        public void connectFail(String message) {
            // A failed connection replaces the content with the error page, whichever mode issued
            // the request.
            errorLayout.showError();
        }

        @Override
        public void end() {
            // super.end keeps LoadingListener's own end work; then both the refresh and load-more
            // indicators are finished, whichever one was active.
            super.end();
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
