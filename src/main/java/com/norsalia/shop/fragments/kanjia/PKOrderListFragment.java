/*
 * Shared paged list for group-buy and bargain orders. Subclasses set requestName and params in
 * initParms; initView then builds the adapter and the pull handlers, and initData loads page one
 * with the loading box. getOrderList sends a copy of params plus shopId, page and pageSize. A
 * reply is applied only if it answers the latest request: page one replaces the rows and later
 * pages append. Row buttons call orderAction, which posts a write command and then only broadcasts
 * RefreshOrderList; this fragment does not reload itself afterwards.
 */
package com.norsalia.shop.fragments.kanjia;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.PKOrderBean;
import com.norsalia.shop.beans.PKOrderListResult;
import com.norsalia.shop.beans.enumbeen.PinTuanOrderType;
import com.norsalia.shop.beans.eventbeen.RefreshOrderList;
import com.norsalia.shop.beans.eventbeen.UpdatePinOrderListCountEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团/砍价订单的分页列表。子类在 initParms 里填 params（orderType "4" 拼团 / "5" 砍价，
 * orderStatus 状态码），待成团列表把 requestName 换成 queryShopPKGroupList，列出的是团。
 * 拼团列表每次加载后发 UpdatePinOrderListCountEvent；发货、退款处理后发 RefreshOrderList。
 */
public abstract class PKOrderListFragment extends BaseFragment {
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;

    /**
     * Defaults to the order list. The forming-group subclasses replace it with
     * queryShopPKGroupList, and that also switches the rows into group mode.
     */
    protected String requestName = ContactUtils.queryShopPKOrderList;
    /**
     * Base values for every request. getOrderList copies them, so shopId and the paging keys are
     * never stored here. The orderType stored here also decides whether counts are posted after a
     * load.
     */
    protected Map<String, String> params = new HashMap<>();

    private List<PKOrderBean> datas = new ArrayList<>();
    private CommonAdapter<PKOrderBean> commonAdapter;
    /** The next page to load after the rows shown. */
    private int page = 1;
    /** Answers to all but the latest request are dropped, so a reload and a load-more never mix pages. */
    private int requests;
    /**
     * Rows per request. The end of the list is detected by comparing rows held with the server's
     * count, not by a short page.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paged_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Ties errorLayout to refreshView so its empty, error and success states can stand in for
        // the list. Its retry button reloads page one with the loading box.
        errorLayout.bindView(refreshView);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderList(true, true);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        // Decided once, when the adapter is built, so initParms must already have set requestName.
        // Group rows show the group id, the join count and the end time, and never show the user
        // line or the action buttons.
        final boolean groups = ContactUtils.queryShopPKGroupList.equals(requestName);
        commonAdapter = new CommonAdapter<PKOrderBean>(mContext, R.layout.item_pk_order, datas) {
            @Override
            public void convert(ViewHolder holder, final PKOrderBean bean) {
                holder.setText(R.id.goods_tv, bean.getGoodsName());
                holder.setVisible(R.id.user_tv, !groups);
                if (groups) {
                    holder.setText(R.id.code_tv, "团号：" + bean.getGroupId());
                    holder.setText(R.id.status_tv, PinTuanOrderType.DAICHENGTUAN.getTypeName());
                    holder.setText(R.id.amount_tv, "已参团 " + bean.getJoinNum() + "/" + bean.getNeedNum() + " 人");
                    holder.setText(R.id.time_tv, "截止：" + bean.getEndTime());
                } else {
                    // of may return null for an unknown code, and the status text is then left
                    // empty. Bargain rows are read through PinTuanOrderType too.
                    PinTuanOrderType status = PinTuanOrderType.of(bean.getStatus());
                    holder.setText(R.id.code_tv, "订单编号：" + bean.getOrderCode());
                    holder.setText(R.id.status_tv, status == null ? "" : status.getTypeName());
                    holder.setText(R.id.amount_tv, "x" + bean.getGoodsNum() + "  ￥" + bean.getPayAmount());
                    holder.setText(R.id.time_tv, "下单时间：" + bean.getAddTime());
                    holder.setText(R.id.user_tv, bean.getUserName() + "  " + bean.getPhone());
                }
                // The send button shows only for 待发货, and the agree/refuse pair only for 待退款. All
                // three listeners are set on every bind because holders are reused across rows.
                holder.setVisible(R.id.send_tv, !groups && PinTuanOrderType.DAIFAHUO == PinTuanOrderType.of(bean.getStatus()));
                boolean refund = !groups && PinTuanOrderType.DAITUIKUAN == PinTuanOrderType.of(bean.getStatus());
                holder.setVisible(R.id.agree_tv, refund);
                holder.setVisible(R.id.refuse_tv, refund);
                holder.getView(R.id.send_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderAction(ContactUtils.pSendOrder, bean, null);
                    }
                });
                holder.getView(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderAction(ContactUtils.pAgreeOrRefuse, bean, "1");
                    }
                });
                holder.getView(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderAction(ContactUtils.pAgreeOrRefuse, bean, "2");
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // With auto load-more off, the next page loads only when the user pulls up. A pull-down
        // reloads page one without the loading box.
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
    }

    @Override
    protected void initData() {
        getOrderList(true, true);
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Reloads page one without the loading box and keeps the current params, including any search
     * key.
     */
    public void refreshList() {
        getOrderList(true, false);
    }

    /**
     * 按关键字（订单编号、姓名、手机号、商品名）重新查第一页。
     */
    public void search(String searchKey) {
        // searchKey stays in params for every later refresh and page until search is called again
        // with another value.
        params.put("searchKey", searchKey);
        getOrderList(true, false);
    }

    /**
     * status 为 null 时是发货（pSendOrder），否则是退款处理（pAgreeOrRefuse，"1" 同意 / "2" 拒绝）。
     */
    private void orderAction(String name, PKOrderBean bean, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("orderId", bean.getOrderId());
        // Only the refund decision sends status; sending an order leaves it out.
        if (status != null) {
            map.put("status", status);
        }
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.orderpk, name, map, new LoadingListener(this) {
            @Override
            public void success(String json) {
                toast("操作成功");
                EventBus.getDefault().post(new RefreshOrderList());
            }
        });
    }

    private void getOrderList(boolean isRefresh, final boolean isShowLoading) {
        // A refresh enables load-more again, since reaching the last page turned it off through
        // finishLoadmore(0, true, true).
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>(params);
        map.put("shopId", ContactUtils.SHOPID);
        // A refresh always asks for page 1. A load-more asks for page, which moves forward only
        // after a reply that still leaves rows on the server.
        final int requestPage = isRefresh ? 1 : page;
        map.put("page", String.valueOf(requestPage));
        map.put("pageSize", String.valueOf(pageSize));
        // Example of a stale reply: a load-more is sent as request 3, then the user refreshes as
        // request 4. The answer to request 3 is dropped instead of appending its rows to the new
        // page one.
        final int request = ++requests;
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.orderpk, requestName, map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String json) {
                if (request != requests) {
                    return;
                }
                PKOrderListResult.Result result = JSON.parseObject(json, PKOrderListResult.class).getResult();
                // Page one replaces the rows; any other page appends to them.
                if (requestPage == 1) {
                    datas.clear();
                }
                datas.addAll(result.getList());
                commonAdapter.notifyDataSetChanged();
                // Example: with pageSize 10 and count 23, after two pages 20 rows are held, so
                // page becomes 3. The third reply brings the total to 23, which marks load-more as
                // finished with no more data and leaves page unchanged.
                if (datas.size() >= result.getCount()) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    page = requestPage + 1;
                }
                // An empty result shows the empty view in place of the list.
                if (datas.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Only group-buy lists (orderType "4") post the pending-shipment and refund
                // counts; bargain lists post nothing.
                if ("4".equals(params.get("orderType"))) {
                    EventBus.getDefault().post(new UpdatePinOrderListCountEvent(result.getNotdeliveryNum(), result.getRefundNum()));
                }
            }

            @Override
            public void fail(String msg) {
                // A server-side failure only shows a toast and leaves the rows and layout state as
                // they were. A network failure also switches to the error view with its retry
                // button.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                errorLayout.showError();
            }

            @Override
            public void end() {
                // OkHttpListener calls end after any result, so the loading box and both pull
                // indicators close even after a failure.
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
