/*
 * Lists the orders of one status for a shop, page by page, in a pull-to-refresh recycler view.
 * newInstance stores the status in the arguments and initView reads it back. The fragment must
 * also be a child of MytOrderMainFragment, since each request takes that parent's time range and
 * first asks it to refresh its counts. initData builds the adapter and the refresh listeners, then
 * loads page 1, and getOrderList posts the query and merges each answer into datas. A
 * MytOrderCalFilter event posted on EventBus reloads the list from page 1.
 */
package com.norsalia.shop.fragments.myt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.myt.MytOrderDetailAct;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MytOrderCalFilter;
import com.norsalia.shop.beans.MytOrderListResult;
import com.norsalia.shop.beans.enumbeen.MytOrderType;
import com.norsalia.shop.fragments.MytOrderMainFragment;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.EmptyUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MytOrderListFragment extends BaseFragment {
    RecyclerView rv;
    private CommonAdapter<MytOrderListResult.ResultBean.MytOrderListBean> commonAdapter;
    private List<MytOrderListResult.ResultBean.MytOrderListBean> datas = new ArrayList<>();
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    private MytOrderType mytOrderType = MytOrderType.ALL;
    private MytOrderMainFragment parentFragment;
    /**
     * The next page to request, starting at 1; a refresh resets it, and it advances after each
     * answer that leaves rows still unloaded.
     */
    private int currentPgae = 1;
    private int lastRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The cast is unchecked, so hosting this fragment under any other parent throws
        // ClassCastException here.
        parentFragment = (MytOrderMainFragment) getParentFragment();
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        errorLayout.bindView(rv);
        // Needs the arguments set by newInstance; a fragment made with the plain constructor has
        // none, and this line then fails.
        mytOrderType = (MytOrderType) getArguments().getSerializable("mytOrderType");
    }

    @Override
    protected void initData() {
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(OrientationHelper.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        commonAdapter = new CommonAdapter<MytOrderListResult.ResultBean.MytOrderListBean>(mContext, R.layout.item_myt_order, datas) {
            @Override
            public void convert(ViewHolder holder, MytOrderListResult.ResultBean.MytOrderListBean itemBean) {
                holder.setText(R.id.tvOrderNo, "订单编号：" + itemBean.getSourceNo());
                holder.setText(R.id.tvStatus, itemBean.getOrderStatus());
                holder.setText(R.id.tvReceiveMan, itemBean.getReceiverName());
                holder.setText(R.id.tvTel, itemBean.getReceiverPhone());
                holder.setText(R.id.tvWishArriveTime, itemBean.getExpectFinishTime());
                holder.setText(R.id.tvReceiveAddress, EmptyUtils.filterNullEmptyStr(itemBean.getReceiverAddress()) + EmptyUtils.filterNullEmptyStr(itemBean.getReceiverAddressDetail()));
                holder.setText(R.id.tvDispatchMan, itemBean.getRiderName());
                holder.setText(R.id.tvTotalAmount, itemBean.getTotalAmount());
                // The channel label is hidden when the item has no channel name.
                holder.setVisible(R.id.tvChannelName, EmptyUtils.isNotEmpty(itemBean.getChannelName()));
                holder.setText(R.id.tvChannelName, itemBean.getChannelName());
                ImageView ivCall = holder.getView(R.id.ivCall);
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the rider only when a number is present and otherwise shows a
                        // toast; the receiver's number below follows the same rule.
                        if(EmptyUtils.isNotEmpty(itemBean.getRiderPhone()))
                        Tools.callPhone(getActivity(), itemBean.getRiderPhone());
                        else toast("骑手号码错误");
                    }
                });

                TextView textView = holder.getView(R.id.tvTel);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(itemBean.getReceiverPhone()))
                        Tools.callPhone(getActivity(), itemBean.getReceiverPhone());
                        else toast("收货人号码错误");
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the order detail screen, passing the item's orderId under the key
                        // "orderId".
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", itemBean.getOrderId());
                        startActivity(MytOrderDetailAct.class,bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        // With this off, load-more starts only from the user's pull at the bottom, not on its own
        // when the list reaches its end.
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
        // The first load, and the only call that shows the loading indicator.
        getOrderList(true, true);
    }

    public static MytOrderListFragment newInstance(MytOrderType mytOrderType) {
        MytOrderListFragment fragment = new MytOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mytOrderType", mytOrderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh restarts from page 1, asks the parent to reload its counts, and turns load-more
     * back on after an earlier last page turned it off. isShowLoading only decides whether start
     * shows the loading indicator.
     */
    private void getOrderList(final boolean refresh, final boolean isShowLoading) {
        if (refresh) {
            parentFragment.getOrderCount();
            currentPgae = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("orderStatus", mytOrderType.getQueryType());
        map.put("page", String.valueOf(currentPgae));
        // The time range is read from the parent each time a request is built, so a range set
        // there applies from the next request on.
        map.put("startTime", parentFragment.startTime);
        map.put("endTime", parentFragment.endTime);
        final int request = ++lastRequest;
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "readOrderMyt", "queryShopOrderMytList", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading)
                    showLoading();
            }

            @Override
            public void success(String result) {
                // Only the latest request's answer is shown: one it replaced would mix its page in.
                if (request != lastRequest) return;
                MytOrderListResult listResult = JSON.parseObject(result, MytOrderListResult.class);
                List<MytOrderListResult.ResultBean.MytOrderListBean> list = listResult.getResult().getList();
                // Page 1 replaces the list, and any later page is appended to it.
                if (currentPgae == 1)
                    datas.clear();

                datas.addAll(list);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Paging stops once the loaded rows equal the server's total count. For example, a
                // total of 25 with pages of 10 gives 10 rows and page 2, then 20 rows and page 3,
                // then 25 rows, which marks no more data and leaves currentPgae at 3.
                if (datas.size() == listResult.getResult().getCount())
                    refreshView.finishLoadmore(0, true, true);
                else
                    currentPgae++;
                // When no rows are loaded, the empty view is shown in place of the list.
                if (datas.size() > 0)
                    errorLayout.showSuccess();
                else
                    errorLayout.showEmpty();
            }

            @Override
            public void fail(String error) {
                // Failures only show a toast, leaving datas, the page number and the shown list as
                // they were.
                toast(error);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
            }

            @Override
            public void logout() {
            }

            @Override
            public void end() {
                // Stops the loading indicator and both the refresh and the load-more animations,
                // which fail and connectFail do not stop themselves.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }


    @Subscribe
    public void doEventReceive(Object event) {
        // Any other event type is ignored.
        if (event instanceof MytOrderCalFilter) {
            MytOrderCalFilter filter = (MytOrderCalFilter) event;
            // commonAdapter is set only in initData, so a filter event that arrives before the
            // list is set up starts no request.
            if (commonAdapter != null)
                getOrderList(true, false);
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView; the check makes this a no-op if
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
