/*
 * Lets the user browse goods grouped by type and pick one, with earlier chosen discount settings
 * laid over freshly fetched goods. doBusiness turns the goods in the static chooseBeen list into
 * request parameters. Each resume posts them with the shop id, and the network callback hands the
 * parsed reply to mHandler. The handler tags each good with its type, merges the chosen discount
 * fields in, fills the type list and shows the first type's goods. A tapped good is kept in the
 * static posterChooseBean, which outlives this activity and seeds goodId the next time initView
 * runs.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.xfjy.business.R;
import com.norsalia.shop.adapters.GoodTypeAdapter;
import com.norsalia.shop.adapters.GoodsAdapter1;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.DiscountResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.beans.ParamDiscountBean;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChooseGoodsAct1 extends BaseActivity {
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
    LinearLayout tipLl;
    private static final int GET_TYPE_SUCCESS = 1;
    private static final int GET_TYPE_FAIL = 2;
    /**
     * Shared across instances: earlier chosen types with their goods and discount values;
     * doBusiness and newTypeBean read it, and nothing in this class writes it.
     */
    public static List<DiscountTypeBean> chooseBeen = new ArrayList<>();
    public static List<DiscountTypeBean> baseTypeBeen = new ArrayList<>();
    private GoodsAdapter1 childTla = null;
    /**
     * Types from the latest successful reply; once the handler has run, every entry has a non-null
     * goods list.
     */
    public List<DiscountTypeBean> typeBeen = new ArrayList<>();
    /**
     * One entry per chosen good, carrying only its goods id; sent as the "list" parameter of the
     * goods query.
     */
    public List<ParamDiscountBean> paramDiscountBeans = new ArrayList<>();
    private List<String> goodIds = new ArrayList<>();
    /**
     * The last good tapped in any goods list; static, so it is still set after this screen closes.
     */
    public static GoodsBean posterChooseBean = null;
    /**
     * Id of the good picked on an earlier visit, passed to every goods adapter; stays empty while
     * posterChooseBean is null.
     */
    private String goodId = "";

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        tipLl.setVisibility(View.GONE);
        fatherTypeRv.setLayoutManager(new LinearLayoutManager(this));
        childTypeRv.setLayoutManager(new LinearLayoutManager(this));
        fatherTypeRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.color_ffffff));
        if (null != posterChooseBean) {
            goodId = posterChooseBean.getGoodsId();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setVisibility(View.GONE);
        titleTv.setText(R.string.choose_good);
        back_tv.setText("取消");
        back_tv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(this);
        rightTv.setText(R.string.save);
        //选中的商品id
        for (int i = 0; i < chooseBeen.size(); i++) {
            for (int j = 0; j < chooseBeen.get(i).getGoodsList().size(); j++) {
                ParamDiscountBean bean = new ParamDiscountBean();
                GoodsBean goodsBean = chooseBeen.get(i).getGoodsList().get(j);
                bean.setGoodsId(goodsBean.getGoodsId());
                goodIds.add(goodsBean.getGoodsId());
                paramDiscountBeans.add(bean);
            }
        }
        // The empty panel shows only while no types were chosen; the handler switches it again
        // once the query returns.
        if (null != chooseBeen && 0 != chooseBeen.size()) {
            emptyAll.setVisibility(View.GONE);
        } else {
            emptyAll.setVisibility(View.VISIBLE);
        }
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        rightTv.setEnabled(true);
    }

    /**
     * Posts the shop id and the chosen goods ids; this callback runs off the UI thread, so the
     * reply or any failure reaches the views only as a message to mHandler.
     */
    private void initGoodsData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("list", paramDiscountBeans);
        OkHttpUtils.getInstance().doPostWithObject("http://read.example/read_interface/cmd/", "ractivity", "queryActivityGoodsList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_TYPE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body at once, so it is read only here.
                        String result = response.body().string();
                        Log.i("test2", result);
                        DiscountResultBean typeBean = JSON.parseObject(result, DiscountResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_TYPE_SUCCESS;
                        msg.obj = typeBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                }
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so it handles messages there and
     * may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_TYPE_SUCCESS:
                    DiscountResultBean typeBean = (DiscountResultBean) msg.obj;
                    // "0" marks success; any other code toasts the server's description, and a
                    // null result with code "0" leaves the screen unchanged.
                    if ("0".equals(typeBean.getResultcode())) {
                        if (null != typeBean.getResult()) {
                            typeBeen = typeBean.getResult().getList();
                            if (null == typeBeen || 0 == typeBeen.size()) {
                                Log.i("test2", "2");
                                goodsLl.setVisibility(View.GONE);
                                emptyAll.setVisibility(View.VISIBLE);
                            } else {
                                emptyAll.setVisibility(View.GONE);
                                emptyLl.setVisibility(View.GONE);
                                goodsLl.setVisibility(View.VISIBLE);
                                // Stamps each good with its type id and swaps a null goods list
                                // for an empty one; newTypeBean and getTypeList both walk these
                                // lists, so this step must run before them.
                                for (DiscountTypeBean bean : typeBeen) {
                                    List<GoodsBean> goodsBeans = bean.getGoodsList();
                                    if (null != goodsBeans) {
                                        for (GoodsBean goodsBean : goodsBeans) {
                                            goodsBean.setTypeId(bean.getTypeId());
                                        }
                                    } else {
                                        bean.setGoodsList(new ArrayList<GoodsBean>());
                                    }
                                }
                                // Merging before the adapters are built lets the first list
                                // already show the chosen discount values.
                                newTypeBean();
                                GoodTypeAdapter fatherAdapter = new GoodTypeAdapter(ChooseGoodsAct1.this, typeBeen);
                                fatherAdapter.setTypeListClickListener(new GoodTypeAdapter.TypeListClickListener() {
                                    @Override
                                    public void onClick(DiscountTypeBean bean, int position) {
                                        getTypeList(bean.getTypeName(), bean.getGoodsList());
                                    }
                                });
                                fatherTypeRv.setAdapter(fatherAdapter);
                                // Shows the first type's goods by default; the list is known to be
                                // non-empty in this branch.
                                getTypeList(typeBeen.get(0).getTypeName(), typeBeen.get(0).getGoodsList());
                            }
                        }
                    } else {
                        toast(typeBean.getResultdesc());
                    }
                    break;
                case GET_TYPE_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    //对选择过的和现有的数据做处理
    private void newTypeBean() {
        // For every chosen type whose typeId equals a fetched type's, and every chosen good whose
        // goodsId equals a fetched good's, copies five discount fields onto the fetched good. For
        // example, chosen type t1 holding good g7 with disPrice 8 makes the fetched g7 under t1
        // carry 8, while fetched goods with no match keep the server's values. Matching is by id
        // equality, so every fetched entry with a matching id is overwritten.
        for (int i = 0; i < chooseBeen.size(); i++) {
            DiscountTypeBean beenChoose = chooseBeen.get(i);
            for (int j = 0; j < typeBeen.size(); j++) {
                DiscountTypeBean beenType = typeBeen.get(j);
                if (beenChoose.getTypeId().equals(beenType.getTypeId())) {
                    //进行选择的商品
                    List<GoodsBean> beenChooseGoods = beenChoose.getGoodsList();
                    List<GoodsBean> beenTypeGoods = beenType.getGoodsList();
                    for (int k = 0; k < beenChooseGoods.size(); k++) {
                        GoodsBean bean = beenChooseGoods.get(k);
                        for (int l = 0; l < beenTypeGoods.size(); l++) {
                            GoodsBean beanType = beenTypeGoods.get(l);
                            if (bean.getGoodsId().equals(beanType.getGoodsId())) {
                                beanType.setDiscountAmount(bean.getDiscountAmount());
                                beanType.setDisDesc(bean.getDisDesc());
                                beanType.setDisPrice(bean.getDisPrice());
                                beanType.setLimit(bean.getLimit());
                                beanType.setIsDiscountType(bean.getIsDiscountType());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one type's goods: it sets the header, shows emptyLl for an empty list and builds a new
     * GoodsAdapter1 on each call, passing goodId along.
     */
    private void getTypeList(String typeName, List<GoodsBean> list) {
        typeNameTv.setText(typeName);
        if (list.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            emptyLl.setVisibility(View.GONE);
        }
        childTla = new GoodsAdapter1(ChooseGoodsAct1.this, list, goodId);
        childTla.setTypeListClickListener(new GoodsAdapter1.ChildTypeListClickListener() {
            @Override
            public void onClick(GoodsBean posterChooseBean) {
                // A tap is only recorded in the static field; save and cancel both close the
                // screen without further work.
                ChooseGoodsAct1.posterChooseBean = posterChooseBean;
            }
        });
        childTypeRv.setAdapter(childTla);
    }

    @Override
    public void widgetClick(View view) {
        // Both buttons only finish; any pick is already held in posterChooseBean.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back, home and menu close the screen, and the key still goes to the default handling,
        // whose result is returned.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_MENU:
                finish();
                break;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches and rebuilds both lists.
        initGoodsData();
    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_discount_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
