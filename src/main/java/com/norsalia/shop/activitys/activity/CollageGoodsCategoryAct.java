/*
 * Walks the user through a three-level goods category tree and returns the chosen path to the
 * caller. Each level's list is loaded by queryPTGoodsDetail, whose callback posts the parsed bean
 * to mHandler. The handler picks which of the three lists to fill from the shared field type,
 * which the click listeners raise, together with parentId, just before requesting the next level.
 * Picking a third-level entry puts the joined names and the three ids into an intent, sets it as
 * the RESULT_OK result and closes the screen.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfjy.business.R;
import com.norsalia.shop.adapters.CollageCategoryListAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.PTGoodsTypeListBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.JsonHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CollageGoodsCategoryAct extends BaseActivity {

    RecyclerView recyclerView_one;
    RecyclerView recyclerView_two;
    RecyclerView recyclerView_three;
    public static final int CATEGORY_ADDRESS_RESULT = 1;
    private static final int SUCCESS = 2;
    private static final int FAIL = 3;
    ImageView backIv;
    TextView titleTv;

    /**
     * Level that the next reply fills; it is read when the reply arrives, not when the request is
     * sent.
     */
    public int type = 1; //1代表获取一级分类  2 代表二级分类 3代表三级分类
    /**
     * Sent unchanged with every request; initParms replaces the default with the caller's
     * "queryType" extra.
     */
    private String queryType = "1";
    /**
     * Id of the entry tapped at the previous level, sent as parentId for levels 2 and 3.
     */
    private String parentId;
    /**
     * Kept as a field so that a new first-level pick can empty the third list.
     */
    CollageCategoryListAdapter categoryListAdapter3;
    /**
     * Names and ids picked at each level, collected as the user goes down and sent back together
     * at the end.
     */
    public String name1, name2, name3;
    public String firstType;
    public String secondType;
    public String thirdType;

    @Override
    public void initParms(Bundle parms) {
        queryType = parms.getString("queryType");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText("选择商品类目");
        recyclerView_one.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_two.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_three.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts with the top-level categories; later levels load only from taps.
        queryPTGoodsDetail(1);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_collage_goods_category;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    final PTGoodsTypeListBean bean = (PTGoodsTypeListBean) msg.obj;
                    if ("0".equals(bean.resultcode)) {
                        // The three checks are not exclusive, but type changes only inside click
                        // listeners, which cannot run during this message, so each reply fills one
                        // list.
                        if (type == 1) {
                            CollageCategoryListAdapter categoryListAdapter1 = new CollageCategoryListAdapter(mContext, bean.result.list);
                            recyclerView_one.setAdapter(categoryListAdapter1);
                            categoryListAdapter1.setOnGuiGeClick(new CollageCategoryListAdapter.OnGuiGeClick() {
                                @Override
                                public void onClick(PTGoodsTypeListBean.Result.ListInfo bean) {
                                    // Empties the third list so it stops showing children of the
                                    // previous first-level pick; the second list is replaced when
                                    // the new reply arrives.
                                    if (categoryListAdapter3 != null) {
                                        categoryListAdapter3.clear();
                                    }
                                    firstType = bean.id;
                                    name1 = bean.name;
                                    type = 2;
                                    parentId = bean.id;
                                    queryPTGoodsDetail(2);
                                }
                            });
                        }
                        if (type == 2) {
                            CollageCategoryListAdapter categoryListAdapter = new CollageCategoryListAdapter(mContext, bean.result.list);
                            recyclerView_two.setAdapter(categoryListAdapter);
                            categoryListAdapter.setOnGuiGeClick(new CollageCategoryListAdapter.OnGuiGeClick() {
                                @Override
                                public void onClick(PTGoodsTypeListBean.Result.ListInfo bean) {
                                    secondType = bean.id;
                                    name2 = bean.name;
                                    // Raised before the request so that its reply fills the third
                                    // list.
                                    type = 3;
                                    parentId = bean.id;
                                    queryPTGoodsDetail(3);
                                }
                            });
                        }
                        if (type == 3) {
                            categoryListAdapter3 = new CollageCategoryListAdapter(mContext, bean.result.list);
                            recyclerView_three.setAdapter(categoryListAdapter3);
                            categoryListAdapter3.setOnGuiGeClick(new CollageCategoryListAdapter.OnGuiGeClick() {
                                @Override
                                public void onClick(PTGoodsTypeListBean.Result.ListInfo bean) {
                                    thirdType = bean.id;

                                    Bundle bundle = new Bundle();
                                    // Joins the three names with ">", so the picks Food, Fruit and
                                    // Apple give "Food>Fruit>Apple".
                                    bundle.putString("name", name1 + ">" + name2 + ">" + bean.name);
                                    bundle.putString("firstType", firstType);
                                    bundle.putString("secondType", secondType);
                                    bundle.putString("thirdType", thirdType);
                                    Intent intent = new Intent(CollageGoodsCategoryAct.this, CollageGoodsInfoAct.class);
                                    intent.putExtras(bundle);
                                    // The caller gets name, firstType, secondType and thirdType as
                                    // extras with RESULT_OK.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    } else {
                        toast(bean.resultdesc);
                    }
                    break;
                case FAIL:
                    // The success path already hid the spinner in the callback; failures hide it
                    // here.
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    /**
     * Requests one level's categories. Level 1 sends only the shop id, levels 2 and 3 both add
     * parentId, and every request sends queryType. The argument only shapes the parameters; which
     * list gets filled depends on type when the reply comes back.
     */
    private void queryPTGoodsDetail(int value) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        if (value == 1) {
            params.put("shopId", ContactUtils.SHOPID);
        }
        if (value == 2) {
            params.put("parentId", parentId);
            params.put("shopId", ContactUtils.SHOPID);
        }
        if (value == 3) {
            params.put("parentId", parentId);
            params.put("shopId", ContactUtils.SHOPID);
        }
        params.put("queryType", queryType);
        // The callback runs on the HTTP client's thread, so results reach the views only through
        // mHandler.
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "rpgoods", "queryTypeListForAddGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String string = response.body().string();
                        Log.i("test2", string);
                        // A fresh bean and the response text go to JsonHelper, and that bean is
                        // what the handler receives.
                        PTGoodsTypeListBean bean = new PTGoodsTypeListBean();
                        JsonHelper.JSON(bean, string);
                        Message message = mHandler.obtainMessage();
                        message.what = SUCCESS;
                        message.obj = bean;
                        mHandler.sendMessage(message);
                    } else {
                        // Closes the unread body before reporting the failure.
                        response.close();
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is handled like a network failure,
                    // with the spinner hidden first.
                    hideLoading();
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });

    }
}
