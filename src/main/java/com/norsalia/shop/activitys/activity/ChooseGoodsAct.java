/*
 * Goods picker that loads categories with their goods in one query, lists categories on the left
 * and one category's goods on the right, and rebuilds the shared static chooseBeen from the
 * selected goods on save. The query carries the ids already in chooseBeen, network results come
 * back through mHandler, and the handler fills the category list and shows the first category.
 * Save groups goods whose isSelect is 1 by category, drops categories with none, replaces
 * chooseBeen and returns RESULT_OK; cancel closes without touching it.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.norsalia.shop.adapters.GoodTypeAdapter;
import com.norsalia.shop.adapters.GoodsAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.DiscountResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.beans.ParamDiscountBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 多选活动商品（左边分类，右边该分类的商品带勾选框）。打开时 chooseBeen 里的商品已勾选；
 * 保存后 chooseBeen 换成勾选的商品（按分类），RESULT_OK 返回。
 */
public class ChooseGoodsAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView back_tv;
    LinearLayout emptyLl;
    LinearLayout goodsLl;
    TextView rightTv;
    TextView typeNameTv;
    RecyclerView fatherTypeRv;
    RecyclerView childTypeRv;
    LinearLayout emptyAll;

    private static final int GET_TYPE_SUCCESS = 1;
    private static final int GET_TYPE_FAIL = 2;
    /**
     * Static so the opening page and this picker share the choice without passing it in the
     * intent; each save replaces the list object.
     */
    public static List<DiscountTypeBean> chooseBeen = new ArrayList<>();
    /**
     * Categories from the last good reply; save reads the selection flags from these goods
     * objects, and before any reply it is empty, so an early save clears the choice.
     */
    private List<DiscountTypeBean> typeBeen = new ArrayList<>();
    private GoodTypeAdapter fatherAdapter;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_discount_type;
    }

    @Override
    public void initView(View view) {
        fatherTypeRv.setLayoutManager(new LinearLayoutManager(this));
        childTypeRv.setLayoutManager(new LinearLayoutManager(this));
        fatherTypeRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.color_ffffff));
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setVisibility(View.GONE);
        titleTv.setText(R.string.choose_good);
        back_tv.setText("取消");
        back_tv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.save);
        rightTv.setOnClickListener(this);
        // Only goods ids are sent, one entry per chosen good across all categories.
        List<ParamDiscountBean> chosen = new ArrayList<>();
        for (DiscountTypeBean type : chooseBeen) {
            for (GoodsBean goods : type.getGoodsList()) {
                ParamDiscountBean bean = new ParamDiscountBean();
                bean.setGoodsId(goods.getGoodsId());
                chosen.add(bean);
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("list", chosen);
        OkHttpUtils.getInstance().doPostWithObject(ActivityListener.READ_URL, ContactUtils.ACTIVITY_MOUDLAR,
                ContactUtils.QUERY_DISCOUNT_GOODS, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The callbacks only post messages, leaving all view work to the handler
                        // on the thread that created it.
                        mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            Message msg = mHandler.obtainMessage(GET_TYPE_SUCCESS);
                            // The body is read and parsed here, so the handler receives a ready
                            // result object.
                            msg.obj = JSON.parseObject(response.body().string(), DiscountResultBean.class);
                            mHandler.sendMessage(msg);
                        } else {
                            mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                        }
                    }
                });
    }

    /**
     * Created along with the page, so it delivers messages on the main thread that builds
     * activities.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_TYPE_FAIL) {
                toast(R.string.bad_network);
                return;
            }
            DiscountResultBean typeBean = (DiscountResultBean) msg.obj;
            // Any result code other than "0" is shown as the reply's own description, and nothing
            // is listed.
            if (!"0".equals(typeBean.getResultcode())) {
                toast(typeBean.getResultdesc());
                return;
            }
            typeBeen = typeBean.getResult().getList();
            // A null or empty category list shows the whole-page empty view instead of the two
            // lists.
            if (typeBeen == null || typeBeen.isEmpty()) {
                goodsLl.setVisibility(View.GONE);
                emptyAll.setVisibility(View.VISIBLE);
                return;
            }
            emptyAll.setVisibility(View.GONE);
            goodsLl.setVisibility(View.VISIBLE);
            fatherAdapter = new GoodTypeAdapter(ChooseGoodsAct.this, typeBeen);
            fatherAdapter.setTypeListClickListener(new GoodTypeAdapter.TypeListClickListener() {
                @Override
                public void onClick(DiscountTypeBean bean, int position) {
                    showGoods(bean);
                }
            });
            fatherTypeRv.setAdapter(fatherAdapter);
            // The first category's goods are shown at once, so the right list is not blank after a
            // good reply.
            showGoods(typeBeen.get(0));
        }
    };

    private void showGoods(DiscountTypeBean type) {
        typeNameTv.setText(type.getTypeName());
        emptyLl.setVisibility(type.getGoodsList().isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter per category, over the same goods objects that save later reads isSelect
        // from.
        GoodsAdapter childAdapter = new GoodsAdapter(this, type.getGoodsList());
        childAdapter.setTypeListClickListener(new GoodsAdapter.ChildTypeListClickListener() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {

            }

            @Override
            public void onCheckChanged() {
                // 刷新分类上的已选数量
                fatherAdapter.notifyDataSetChanged();
            }
        });
        childTypeRv.setAdapter(childAdapter);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Cancel sets no result, so the opener keeps its list and its text unchanged.
                finish();
                break;
            case R.id.right_tv:
                List<DiscountTypeBean> chosen = new ArrayList<>();
                for (DiscountTypeBean type : typeBeen) {
                    // A new category object is built per category, holding only the selected
                    // goods, so the displayed lists are left as they are.
                    DiscountTypeBean bean = new DiscountTypeBean();
                    bean.setTypeId(type.getTypeId());
                    bean.setTypeName(type.getTypeName());
                    for (GoodsBean goods : type.getGoodsList()) {
                        if (goods.getIsSelect() == 1) {
                            bean.getGoodsList().add(goods);
                        }
                    }
                    // Categories with nothing selected are left out, so the opener's joins see
                    // only real picks.
                    if (!bean.getGoodsList().isEmpty()) {
                        chosen.add(bean);
                    }
                }
                chooseBeen = chosen;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
