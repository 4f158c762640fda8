/*
 * Collects a third-level category, a name and a price, then posts them to the shop's write
 * interface as a group-buy or bargain goods request. Clicks route through widgetClick: the
 * category row opens CollageGoodsCategoryAct, and its result fills the three type ids that save()
 * later sends. The type from the extras decides both the picker's queryType and the command used
 * on submit.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加拼团/砍价商品（int type：4 拼团，其他为砍价）：三级类目（CollageGoodsCategoryAct 选）、名称和价格，
 * 提交后等待审核。
 */
public class CollageGoodsInfoAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    LinearLayout categoryLl;
    TextView categoryTv;
    EditText nameEt;
    EditText priceEt;
    Button saveBtn;

    /**
     * Read once in initParms and never changed, so the picker query and the submit command always
     * agree.
     */
    private int type;
    /**
     * The three category ids are null until the picker returns RESULT_OK; only thirdType is
     * checked before submitting.
     */
    private String firstType;
    private String secondType;
    private String thirdType;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt gives 0 when "type" is absent, which counts as bargain here.
        type = parms.getInt("type");
    }

    @Override
    public int getLayout() {
        return R.layout.act_collage_goods_info;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("添加商品");
        backIv.setOnClickListener(this);
        categoryLl.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.category_ll:
                Bundle bundle = new Bundle();
                // Type 4 asks the picker for queryType "1", any other type for "2".
                bundle.putString("queryType", type == 4 ? "1" : "2");
                // The same request code is matched in onActivityResult; a result under any other
                // code is ignored.
                startActivityForResult(CollageGoodsCategoryAct.class, bundle, CollageGoodsCategoryAct.CATEGORY_ADDRESS_RESULT);
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous category and label untouched.
        if (requestCode == CollageGoodsCategoryAct.CATEGORY_ADDRESS_RESULT && resultCode == RESULT_OK) {
            categoryTv.setText(data.getStringExtra("name"));
            firstType = data.getStringExtra("firstType");
            secondType = data.getStringExtra("secondType");
            thirdType = data.getStringExtra("thirdType");
        }
    }

    private void save() {
        // Checking only the deepest level is enough because firstType, secondType and thirdType
        // are always set together from one picker result.
        if (TextUtils.isEmpty(thirdType)) {
            toast("请选择商品类目");
            return;
        }
        // Both fields are required, but their content is sent as typed: the price is not parsed or
        // range-checked.
        if (TextUtils.isEmpty(nameEt.getText()) || TextUtils.isEmpty(priceEt.getText())) {
            toast("请填写商品名称和价格");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("goodsName", nameEt.getText().toString());
        map.put("price", priceEt.getText().toString());
        map.put("firstType", firstType);
        map.put("secondType", secondType);
        map.put("thirdType", thirdType);
        // The command is chosen by the same type == 4 test as the picker query, so group-buy goods
        // go to ADD_P_GOODS_INFO and bargain goods to ADD_K_GOODS_INFO.
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.P_GOODS,
                type == 4 ? ContactUtils.ADD_P_GOODS_INFO : ContactUtils.ADD_K_GOODS_INFO, map, new LoadingListener(this) {
            @Override
            public void success(String json) {
                toast("提交成功，等待审核");
                // RESULT_OK tells the opener that a new item was submitted, so it can reload its
                // list.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
