/*
 * Manages a shop's group-buy or bargain goods in three tabs; type 4 selects the group-buy service
 * methods and any other value the bargain ones. selectTab records the status, restyles the tab
 * headers and reloads page one. Pull-down refresh and the error layout's button also reload, while
 * load-more asks for the page held in page. getGoodsList numbers each request and uses only the
 * latest reply, replacing or extending datas, which the adapter reads. Row actions post a
 * take-off-sale or a delete and reload on success. Adding goods opens CollageGoodsInfoAct and, on
 * RESULT_OK, switches to the in-review tab.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.shop.activitys.activity.CollageGoodsInfoAct;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.beans.PKGoodsListResult;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * 拼团/砍价商品管理（int type：4 拼团，其他为砍价）：在售、仓库、审核（审核中 / 未通过）三个页签的商品分页列表。
 * 在售的可下架，仓库和未通过的可删除；添加商品打开 CollageGoodsInfoAct，提交后的商品在审核中。
 */
public class KGoodsManageAct extends BaseActivity {
    /**
     * Request code for the add-goods screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int ADD_GOODS = 1;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    TextView zsTv;
    ImageView line1Iv;
    TextView ckTv;
    ImageView line2Iv;
    TextView shzTv;
    ImageView line3Iv;
    FrameLayout zs_layout;
    FrameLayout ck_layout;
    FrameLayout shz_layout;
    LinearLayout add_lin;
    LinearLayout shz_text_lin;
    RecyclerView recyclerView;
    DefineErrorLayout errorLayout;
    SpringView springView;
    LinearLayout phone_ll;
    SegmentedGroup mSegmentedGroup;
    LinearLayout add_lin1;
    TextView tv_add;

    private int type;
    /**
     * Sent with every list request, so it must be set before getGoodsList runs; selectTab does
     * both, in that order.
     */
    private String status = "1";
    /** The next page to load after the rows shown. */
    private int page = 1;
    /** Answers to all but the latest request are dropped, so a reload and a load-more never mix pages. */
    private int requests;
    private List<GoodsBean> datas = new ArrayList<>();
    private CommonAdapter<GoodsBean> commonAdapter;

    @Override
    public void initParms(Bundle parms) {
        type = parms.getInt("type");
    }

    @Override
    public int getLayout() {
        return R.layout.act_kgoods_manage;
    }

    @Override
    public void initView(View view) {
        titleTv.setText(type == 4 ? "拼团商品管理" : "砍价商品管理");
        backIv.setOnClickListener(this);
        zs_layout.setOnClickListener(this);
        ck_layout.setOnClickListener(this);
        shz_layout.setOnClickListener(this);
        add_lin.setOnClickListener(this);
        add_lin1.setOnClickListener(this);
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inside the review tab, the not-passed button gives status "4" and any other
                // button gives "3", and each change reloads the list.
                selectTab(checkedId == R.id.wtg_rb ? "4" : "3");
            }
        });
        errorLayout.bindView(springView);
        // The retry button reloads from page one, the same as a pull-down.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(true);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getGoodsList(true);
            }

            @Override
            public void onLoadmore() {
                getGoodsList(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<GoodsBean>(this, R.layout.item_pk_goods, datas) {
            @Override
            public void convert(ViewHolder holder, final GoodsBean goods) {
                Tools.loadImg(mContext, goods.getGoodsPic(), (ImageView) holder.getView(R.id.goods_iv));
                holder.setText(R.id.name_tv, goods.getGoodsName());
                holder.setText(R.id.price_tv, "￥" + goods.getPrice());
                // onSale is compared as a string. "1" offers take-off-sale, "3" hides the action,
                // and any other value offers delete. For example, onSale "2" shows 删除 and posts
                // the delete method.
                final boolean onSale = "1".equals(goods.getOnSale());
                // Visibility is set on every bind because reused row views would otherwise keep
                // the previous row's state.
                holder.setVisible(R.id.action_tv, !"3".equals(goods.getOnSale()));
                holder.setText(R.id.action_tv, onSale ? "下架" : "删除");
                holder.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSale) {
                            // The method sent depends on both the action and type: type 4 uses the
                            // group-buy methods, and anything else uses the bargain ones.
                            goodsAction(type == 4 ? ContactUtils.UPDATE_ON_SALE_PT : ContactUtils.UPDATE_ON_SALE_KJ, goods);
                        } else {
                            goodsAction(type == 4 ? ContactUtils.DELETE_GOODS_PT : ContactUtils.DELETE_GOODS_KJ, goods);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        selectTab("1");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.zs_layout:
                selectTab("1");
                break;
            case R.id.ck_layout:
                selectTab("2");
                break;
            case R.id.shz_layout:
                // Tapping the review header keeps whichever sub-status the segmented group already
                // shows instead of resetting it.
                selectTab(mSegmentedGroup.getCheckedRadioButtonId() == R.id.wtg_rb ? "4" : "3");
                break;
            case R.id.add_lin:
            case R.id.add_lin1:
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // type is passed on so the add screen creates the same kind of goods that this
                // screen lists.
                startActivityForResult(CollageGoodsInfoAct.class, bundle, ADD_GOODS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_GOODS && resultCode == RESULT_OK) {
            // Checking the in-review button can itself fire the segmented listener and reload. The
            // explicit selectTab below covers the case where that button was already checked, and
            // the request counter keeps only the later reply.
            mSegmentedGroup.check(R.id.shz_rb);
            selectTab("3");
        }
    }

    /**
     * status：1 在售，2 仓库，3 审核中，4 未通过。
     */
    private void selectTab(String status) {
        this.status = status;
        // Statuses 3 and 4 share the review header, which also reveals the sub-status strip.
        boolean audit = "3".equals(status) || "4".equals(status);
        tab(zsTv, line1Iv, "1".equals(status));
        tab(ckTv, line2Iv, "2".equals(status));
        tab(shzTv, line3Iv, audit);
        shz_text_lin.setVisibility(audit ? View.VISIBLE : View.GONE);
        // Switching tabs always restarts at page one, because the stored page belongs to the
        // previous status.
        getGoodsList(true);
    }

    private void tab(TextView text, ImageView line, boolean selected) {
        text.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_333333 : R.color.color_999999));
        // INVISIBLE rather than GONE keeps the underline's space, so the header text does not
        // shift between tabs.
        line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void goodsAction(String name, GoodsBean goods) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("goodsId", goods.getGoodsId());
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.P_GOODS, name, map, new LoadingListener(this) {
            @Override
            public void success(String json) {
                toast("操作成功");
                // Reloads from page one so the list shows the server's state after the change.
                getGoodsList(true);
            }
        });
    }

    private void getGoodsList(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("status", status);
        // A refresh always asks for page 1. Load-more asks for page, which the last accepted reply
        // set.
        final int requestPage = isRefresh ? 1 : page;
        map.put("page", String.valueOf(requestPage));
        // Incremented before sending, so each request's number is higher than every earlier one;
        // success compares against requests to detect a newer request.
        final int request = ++requests;
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.PT_GOODS_MOUDLAR,
                type == 4 ? ContactUtils.QUERY_PT_GOODS : ContactUtils.QUERY_KJ_GOODS, map, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                if (request != requests) {
                    return;
                }
                PKGoodsListResult.Result result = JSON.parseObject(json, PKGoodsListResult.class).getResult();
                if (isRefresh) {
                    datas.clear();
                }
                datas.addAll(result.getList());
                // For example, a refresh that returns 10 rows sets page to 2. A load-more of page
                // 2 that returns nothing leaves page at 2, so the next load-more asks for page 2
                // again.
                page = result.getList().isEmpty() ? requestPage : requestPage + 1;
                commonAdapter.notifyDataSetChanged();
                // The empty view appears only when no rows are held at all; an empty load-more
                // keeps the existing rows on screen.
                if (datas.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String msg) {
                // Unlike success, the failure callbacks do not check the request number, so they
                // act on any reply.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                errorLayout.showError();
            }

            @Override
            public void end() {
                // The same listener serves both refresh and load-more, so both animations are
                // finished here.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void logout() {
            }
        });
    }
}
