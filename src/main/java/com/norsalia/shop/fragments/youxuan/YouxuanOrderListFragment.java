/*
 * Shows a paged list of orders of one order type, loaded from a read endpoint into a RecyclerView
 * with pull-to-refresh and load-more. newInstance stores the type in the arguments and initView
 * reads it back. initData then sets up the adapter and refresh listeners and starts the first
 * load. getOrderList owns the paging state: datas and currentPgae are shared with the adapter and
 * reset on refresh. Row buttons call hx or sms with the row's adapter position; hx reloads the
 * first page after success, while sms only reports the result.
 */
package com.norsalia.shop.fragments.youxuan;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.YouxuanOrderListResult;
import com.norsalia.shop.beans.YxOrderListBean;
import com.norsalia.shop.beans.enumbeen.YouxuanOrderType;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.NoticeDialog;
import com.norsalia.shop.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class YouxuanOrderListFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Backing list shared with commonAdapter. getOrderList clears it for page 1 and appends later
     * pages, and hx and sms index into it by adapter position.
     */
    private List<YxOrderListBean> datas = new ArrayList<>();
    private CommonAdapter<YxOrderListBean> commonAdapter;
    /**
     * Default kept until initView overwrites it from the arguments. It sets the request's
     * orderStatus, each row's status label and whether the two action buttons show.
     */
    private YouxuanOrderType youxuanOrderType = YouxuanOrderType.DAIZITI;

    /**
     * Next page to request, counted from 1. It advances only after a successful load that has not
     * reached the server's total count, so a failed load-more asks for the same page again.
     */
    private int currentPgae = 1;
    private int pageSize = 10;

    /**
     * Stores the type under the "yxOrderType" key, which initView reads, so the two keys must
     * match.
     */
    public static YouxuanOrderListFragment newInstance(YouxuanOrderType youxuanOrderType) {
        YouxuanOrderListFragment fragment = new YouxuanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("yxOrderType", youxuanOrderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Replaces the default with the type passed to newInstance; every later query and row
        // binding reads this field.
        youxuanOrderType = (YouxuanOrderType) getArguments().getSerializable("yxOrderType");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 10dp band in the light grey colour, converted to pixels for the
        // screen density.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        commonAdapter = new CommonAdapter<YxOrderListBean>(mContext, R.layout.item_youxuan_order, datas) {
            @Override
            public void convert(final ViewHolder holder, final YxOrderListBean yxOrderListBean) {
                // The label comes from the fragment's type, not from the order, because every row
                // in this list shares one type.
                holder.setText(R.id.status_tv, youxuanOrderType.getTypeName());
                holder.setText(R.id.yjsr_tv, "￥" + yxOrderListBean.getIncome());
                holder.setText(R.id.ddbh_tv, yxOrderListBean.getOrderCode());
                holder.setText(R.id.xdsj_tv, yxOrderListBean.getAddTime());
                holder.setText(R.id.xm_tv, yxOrderListBean.getUserName());
                holder.setText(R.id.sjh_tv, yxOrderListBean.getPhone());
                holder.setText(R.id.ztm_tv, yxOrderListBean.getPickUpCode());
                holder.setText(R.id.ztsj_tv, yxOrderListBean.getSelectTime());
                // The remark row is hidden when the buyer's remark is null or empty.
                holder.setVisible(R.id.bz_ll, !TextUtils.isEmpty(yxOrderListBean.getBuyerRemark()));
                holder.setText(R.id.bz_tv, yxOrderListBean.getBuyerRemark());
                // Write-off and pickup-SMS actions are offered only on the DAIZITI list.
                holder.setVisible(R.id.tvHx, youxuanOrderType == YouxuanOrderType.DAIZITI);
                holder.setVisible(R.id.tvSms, youxuanOrderType == YouxuanOrderType.DAIZITI);
                final TextView moreTv = (TextView) holder.getView(R.id.more_tv);
                // The toggle shows only for orders with more than one goods item.
                if (yxOrderListBean.getGoodsList().size() > 1) {
                    moreTv.setVisibility(View.VISIBLE);
                } else {
                    moreTv.setVisibility(View.GONE);
                }
                LinearLayout goodsLl = (LinearLayout) holder.getView(R.id.goods_ll);
                // Rows are recycled, so goods views from an earlier binding are removed before new
                // ones are added.
                goodsLl.removeAllViews();
                List<YxOrderListBean.GoodsListBean> goods = yxOrderListBean.getGoodsList();
                // Collapsed orders show only the first goods item
                int showGoodsSize = 1;
                // The expanded flag lives on the bean and is flipped by moreTv, so a row keeps its
                // state while scrolling. When collapsed, the label counts the hidden items: for 3
                // goods it reads size - 1 = 2.
                if (yxOrderListBean.isShowAllGoods()) {
                    showGoodsSize = goods.size();
                    moreTv.setText("收起");
                } else {
                    moreTv.setText("还有" + (yxOrderListBean.getGoodsList().size() - 1) + "种商品");
                }
                for (int i = 0; i < showGoodsSize; i++) {
                    final YxOrderListBean.GoodsListBean goodsListBean = goods.get(i);
                    View goodView = mInflater.inflate(R.layout.view_yx_goods, null);
                    RoundedImageView gIv = goodView.findViewById(R.id.goods_iv);
                    TextView gNameTv = goodView.findViewById(R.id.goodsname_tv);
                    TextView gSlTv = goodView.findViewById(R.id.sl_tv);
                    TextView gYjlTv = goodView.findViewById(R.id.yjl_tv);
                    TextView sepcTv = goodView.findViewById(R.id.spec_tv);
                    TextView priceTv = goodView.findViewById(R.id.price_tv);

                    Tools.loadImg(_mActivity, goodsListBean.getGoodPicture(), gIv);
                    gNameTv.setText(goodsListBean.getGoodName());
                    gSlTv.setText("数量：" + goodsListBean.getGoodCount());
                    // A commType of "1" shows the rate first with the amount in parentheses. Any
                    // other value shows the amount first and adds a percent sign after the rate.
                    if ("1".equals(goodsListBean.getCommType())) {
                        gYjlTv.setText("商品佣金率:" + goodsListBean.getCommRate() + "(" + goodsListBean.getCommAmount() + "元)");
                    } else {
                        gYjlTv.setText("商品佣金:" + goodsListBean.getCommAmount() + "元(" + goodsListBean.getCommRate() + "%)");
                    }
                    priceTv.setText("￥" + goodsListBean.getGoodTotalPrice());
                    sepcTv.setText("规格:" +goodsListBean.getSpec());
                    goodsLl.addView(goodView);
                }
                holder.getView(R.id.tvHx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoticeDialog("确定将该订单核销？", true, true, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                // The position is read when the user confirms, not when the row
                                // was bound, so it matches the row's current place in datas.
                                hx(holder.getAdapterPosition());
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    }
                });

                holder.getView(R.id.tvSms).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is taken at click time for the same reason as the write-off
                        // button.
                        sms(holder.getAdapterPosition());
                    }
                });

                moreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the bean's flag and rebinds only this row, so convert runs again
                        // with the new showGoodsSize.
                        yxOrderListBean.setShowAllGoods(!yxOrderListBean.isShowAllGoods());
                        int position = holder.getAdapterPosition();
                        notifyItemChanged(position);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // Load-more runs only when the user pulls up at the bottom, not automatically on reaching
        // the end.
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passing false keeps currentPgae, so the next page is requested.
                getOrderList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList(true, false);
            }
        });
        // The first load fetches page 1 with the loading indicator. Pull gestures pass false, so
        // only the refresh header shows.
        getOrderList(true, true);
    }

    /**
     * Posts the order's id to the sendPickupSms command and shows a toast for the outcome; the
     * list is not reloaded.
     */
    private void sms(final int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", datas.get(adapterPosition).getOrderId());
        OkHttpUtils.getInstance().doPost("http://write.api.example/xtwl_write_interface/cmd/", "sms", "sendPickupSms", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String s) {
                toast("取货通知已发送给用户");
            }

            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
                // Ends any refresh or load-more animation as well as the loading indicator.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * Runs after the user confirms; it posts the order's id to the writeOffYxOrder command.
     */
    private void hx(final int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", datas.get(adapterPosition).getOrderId());
        OkHttpUtils.getInstance().doPost("http://write.api.example/xtwl_write_interface/cmd/", "yxOrder", "writeOffYxOrder", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String s) {
                toast("核销成功");
                // A written-off order should leave this status list, so the list is reloaded from
                // page 1 with the loading indicator.
                getOrderList(true,true);
            }

            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * isRefresh restarts from page 1 and re-enables load-more; isShowLoading only decides whether
     * start shows the loading indicator.
     */
    private void getOrderList(boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            currentPgae = 1;
            // Clears the "no more data" state that success sets once every item is loaded.
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("orderStatus", youxuanOrderType.getQueryType());
        params.put("page", String.valueOf(currentPgae));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("searchKey", "");

        OkHttpUtils.getInstance().doPost("http://read.api.example/xtwl_read_interface/cmd/", "yxorder", "queryShopYXOrderList", params, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }

            }

            @Override
            public void success(String s) {
                YouxuanOrderListResult result = JSON.parseObject(s, YouxuanOrderListResult.class);
                List<YxOrderListBean> mDatas = result.getResult().getList();
                // Page 1 replaces the list and later pages append. The old rows stay on screen
                // until the refresh reply arrives.
                if (currentPgae == 1) {
                    datas.clear();
                }
                datas.addAll(mDatas);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Compares the rows collected so far with the server's total. For example, with a
                // count of 23 and a pageSize of 10, pages 1 and 2 give 20 rows and move on to page
                // 3, which brings 23 and marks load-more finished with no more data.
                if (datas.size() == result.getResult().getCount()) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    currentPgae = currentPgae + 1;
                }
            }

            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                // hideLoading is called even when start did not show the indicator because
                // isShowLoading was false.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain rv, error_layout and refresh_view, which the view binding looks
        // up.
        return R.layout.fragment_youxuan_order_list;
    }
}
