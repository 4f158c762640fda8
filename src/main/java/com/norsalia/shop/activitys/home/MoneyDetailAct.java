/*
 * Shows a shop's balance flow as a paged list that can be filtered. GetBalanceList posts the shop
 * id, the current type filter and the page number. The network callback passes the parsed result,
 * or a failure, to mHandler, which updates the rows, the page counter and the error layout. The
 * page counter and the adapter are shared state. A reset (first load, pull to refresh or a filter
 * change) sets page to 1 and drops the adapter, while load-more keeps both so that new rows are
 * appended.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.shop.adapters.BalanceFlowAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BalanceBean;
import com.norsalia.shop.beans.BalanceFlowResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiu.niorgai.R;

/**
 * 描述:余额明细
 */
public class MoneyDetailAct extends BaseActivity {

    /**
     * Message codes sent from the network callback to mHandler.
     */
    private final static int GET_ALL_LIST_SUCCESS = 0;
    private final static int GET_ALL_LIST_FAIL = 1;
    RecyclerView recyclerView;
    SpringView springView;
    DefineErrorLayout errorLayout;
    TextView all;
    TextView lose;
    TextView get;
    LinearLayout chooseLl;
    ImageView backIv;
    TextView titleTv;
    /**
     * Next page to request; it starts at 1 and goes up by one after each page that returns rows.
     */
    private int page = 1;
    /**
     * Filter sent as the type parameter; the all, get and lose options set it to "0", "1" and "2".
     */
    private String type = "0";
    /**
     * Whether the filter panel chooseLl is open; the title click toggles it and each filter option
     * closes it.
     */
    private boolean isShow = false;
    private BalanceFlowAdapter balanceFlowAdapter = null;
    private List<BalanceBean> balanceBeen = new ArrayList<>();
    /**
     * Applies each request result to the views on the thread that created this handler, so the
     * network callback never touches views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ALL_LIST_SUCCESS:
                    hideLoading();
                    // Ends the pull-to-refresh or load-more animation on both success and failure.
                    springView.onFinishFreshAndLoad();
                    BalanceFlowResultBean balanceFlowResult = (BalanceFlowResultBean) msg.obj;
                    // Only a resultcode of "0" counts as success; any other code shows the
                    // server's description as a toast and then the error view.
                    if (TextUtils.equals("0", balanceFlowResult.getResultcode())) {
                        if (balanceFlowResult.getResult() != null) {
                            // Holds only the rows of the page just received, not the whole list.
                            balanceBeen = balanceFlowResult.getResult().getList();
                            if (balanceBeen != null && balanceBeen.size() > 0) {
                                // Advances only when rows came back, so the next load-more asks
                                // for the following page; for example, a first page with rows
                                // moves page from 1 to 2.
                                page++;
                                errorLayout.showSuccess();
                                //默认适配器不初始化
                                if (balanceFlowAdapter == null) {
                                    // A null adapter means this is the first page after a reset,
                                    // so a new adapter replaces what the list showed; otherwise
                                    // the rows are appended.
                                    balanceFlowAdapter = new BalanceFlowAdapter(mContext, balanceBeen);
                                    recyclerView.setAdapter(balanceFlowAdapter);
                                } else {
                                    balanceFlowAdapter.loadMore(balanceBeen);
                                }
                            } else {
                                // An empty page after page 1 only means there are no more rows, so
                                // the rows already shown stay and no empty view appears.
                                if (page == 1) {
                                    errorLayout.showEmpty();
                                }
                            }
                        } else {
                            errorLayout.showError();
                        }

                    } else {
                        toast(balanceFlowResult.getResultdesc());
                        errorLayout.showError();
                    }

                    break;
                case GET_ALL_LIST_FAIL:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void initParms(Bundle savedInstanceState) {

    }


    @Override
    public void initView(View view) {
        all.setOnClickListener(this);
        lose.setOnClickListener(this);
        get.setOnClickListener(this);
        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        errorLayout.bindView(springView);
        springView.setType(SpringView.Type.FOLLOW);
        // Pulling down reloads from page 1 and shows the loading indicator; pulling up asks for
        // the current page and appends it, with no indicator.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                GetBalanceList(true, true);
            }

            @Override
            public void onLoadmore() {
                GetBalanceList(false, false);
            }
        });
        //设置头部
        springView.setHeader(new DefaultHeader(mContext));
        //设置尾部
        springView.setFooter(new DefaultFooter(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load: a reset to page 1 with the current type, which is "0" until a filter is
        // picked.
        GetBalanceList(true, true);
    }


    /***
     * 获取全部列表
     */
    private void GetBalanceList(boolean isClear, boolean isShowLoading) {
        // Resetting before the request makes the result handler build a fresh adapter instead of
        // appending to the old rows.
        if (isClear) {
            page = 1;
            balanceFlowAdapter = null;
        }
        if (isShowLoading) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        // The callback only builds a Message; an unsuccessful HTTP status, an empty body and an IO
        // failure all become GET_ALL_LIST_FAIL.
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "readShop", "queryBalanceFlow", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ALL_LIST_SUCCESS;
                        // Parsing happens on the callback's thread, so mHandler receives a ready
                        // BalanceFlowResultBean.
                        BalanceFlowResultBean balanceFlowResult = JSON.parseObject(result, BalanceFlowResultBean.class);
                        message.obj = balanceFlowResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_ALL_LIST_FAIL);
                }

            }
        });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case com.xfjy.business.R.id.back_iv:
                finish();
                break;
            case com.xfjy.business.R.id.title_tv:
                // Toggles the filter panel and swaps the title's right-hand arrow between down
                // (panel closed) and up (panel open).
                if (isShow) {
                    isShow = false;
                    chooseLl.setVisibility(View.GONE);
                    Drawable drawable = ContextCompat.getDrawable(mContext, com.xfjy.business.R.drawable.ic_arrow_d);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    isShow = true;
                    chooseLl.setVisibility(View.VISIBLE);
                    Drawable drawable = ContextCompat.getDrawable(mContext, com.xfjy.business.R.drawable.up_arrow_big);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleTv.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            // Each filter option closes the panel, stores its type, renames the title, highlights
            // its own text, resets the arrow to down and reloads from page 1; the get and lose
            // cases below take the same steps with type "1" and "2".
            case R.id.all:
                chooseLl.setVisibility(View.GONE);
                isShow = false;
                type = "0";
                titleTv.setText("全部");
                all.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_34aeff));
                get.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                lose.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                Drawable all_drawable = ContextCompat.getDrawable(mContext, com.xfjy.business.R.drawable.ic_arrow_d);
                all_drawable.setBounds(0, 0, all_drawable.getMinimumWidth(), all_drawable.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, all_drawable, null);
                GetBalanceList(true, true);
                break;
            case com.xfjy.business.R.id.get:
                chooseLl.setVisibility(View.GONE);
                isShow = false;
                type = "1";
                titleTv.setText("账单入账");
                all.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                get.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_34aeff));
                lose.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                Drawable get_drawable = ContextCompat.getDrawable(mContext, com.xfjy.business.R.drawable.ic_arrow_d);
                get_drawable.setBounds(0, 0, get_drawable.getMinimumWidth(), get_drawable.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, get_drawable, null);
                GetBalanceList(true, true);
                break;
            case com.xfjy.business.R.id.lose:
                chooseLl.setVisibility(View.GONE);
                isShow = false;
                type = "2";
                titleTv.setText("提现支出");
                all.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                get.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_333333));
                lose.setTextColor(ContextCompat.getColor(mContext, com.xfjy.business.R.color.color_34aeff));
                Drawable lose_drawable = ContextCompat.getDrawable(mContext, com.xfjy.business.R.drawable.ic_arrow_d);
                lose_drawable.setBounds(0, 0, lose_drawable.getMinimumWidth(), lose_drawable.getMinimumHeight());
                titleTv.setCompoundDrawables(null, null, lose_drawable, null);
                GetBalanceList(true, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through MoneyDetailAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // Layout holding every view id that the binding looks up.
        return com.xfjy.business.R.layout.act_money_detail;
    }


}
