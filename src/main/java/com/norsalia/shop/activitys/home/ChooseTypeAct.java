/*
 * Lets the user pick a goods category for a shop and hands the choice back to the caller. The shop
 * type and the current category id arrive as extras. doBusiness posts the shop id and type to the
 * read service, and the reply's list feeds a new adapter whose rows mark the current id. Tapping a
 * row sets RESULT_OK with that row's name and id and closes the screen. The back icon closes it
 * without setting a result.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.DiscountResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.HashMap;

/**
 * 选择商品分类：传入 shopType 和当前分类 selectedId，点一个分类返回 keyTypeName、keyTypeId。
 */
public class ChooseTypeAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    RecyclerView typeRv;

    private String shopType;
    private String selectedId;

    @Override
    public int getLayout() {
        return R.layout.act_choose_goods_type;
    }

    @Override
    public void initParms(Bundle parms) {
        // Both extras are read as strings, and a missing one leaves its field null.
        shopType = parms.getString("shopType");
        selectedId = parms.getString("selectedId");
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.please_choose_type);
        backIv.setOnClickListener(this);
        typeRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("shopType", shopType);
        // The adapter is created only when the reply arrives, so the list stays empty until then
        // and is rebuilt on every successful load.
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.GOODS_MOUDLAR,
                ContactUtils.QUERY_GOODS_TYPE, params, new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        DiscountResultBean bean = JSON.parseObject(result, DiscountResultBean.class);
                        typeRv.setAdapter(new CommonAdapter<DiscountTypeBean>(ChooseTypeAct.this, R.layout.item_type,
                                bean.getResult().getList()) {
                            @Override
                            public void convert(ViewHolder holder, final DiscountTypeBean type) {
                                TextView name = holder.getView(R.id.father_type_name);
                                // The color is set on every bind, not only for the matching row,
                                // because recycled row views would otherwise keep the color of the
                                // row they last showed. TextUtils.equals compares by value and
                                // accepts nulls.
                                name.setText(type.getTypeName());
                                // 当前分类用蓝色标出
                                name.setTextColor(ContextCompat.getColor(ChooseTypeAct.this,
                                        TextUtils.equals(selectedId, type.getTypeId()) ? R.color.color_34AEFF : R.color.color_333333));
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The caller reads the choice under keyTypeName for
                                        // display and keyTypeId for the id, so both keys must stay
                                        // in step with the screen that opens this one.
                                        Intent intent = new Intent();
                                        intent.putExtra("keyTypeName", type.getTypeName());
                                        intent.putExtra("keyTypeId", type.getTypeId());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            // Finishing without setResult leaves the default cancelled result, so the caller keeps
            // its earlier category.
            finish();
        }
    }
}
