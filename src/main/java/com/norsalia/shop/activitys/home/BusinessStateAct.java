/*
 * Edits the shop's open flag, business days and hours. initView adds one CheckBox per entry of
 * WEEK to weekLl, and doBusiness fills the form from the server result. The save action in the
 * title bar reads the form back and posts it with UPDATE_SHOP_STATE.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BusinessStateResult;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业状态: the shop's open state, business days and hours ("08:00-12:00,14:00-20:00"), loaded with
 * queryBusinessStatus and saved with updateShopBusinessStatus.
 */
public class BusinessStateAct extends BaseActivity {
    /**
     * Days are matched and saved by these exact strings, and the index of each string equals the
     * index of its CheckBox in weekLl.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    CheckBox openCb;
    LinearLayout weekLl;
    EditText hoursEt;

    @Override
    public int getLayout() {
        return R.layout.act_business_state;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText("营业状态");
        rightTv.setText(R.string.save);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        for (String day : WEEK) {
            CheckBox box = new CheckBox(this);
            box.setText(day);
            // Boxes are appended after any children weekLl already has, so getChildAt(i) matches
            // WEEK[i] only while the layout gives weekLl no children of its own.
            weekLl.addView(box);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_MOUDLAR,
                ContactUtils.QUERY_BUSINESS_STATUS, map, new SettingListener(this) {
                    @Override
                    public void success(String result) {
                        BusinessStateResult.BusinessStateBean bean = JSON.parseObject(result, BusinessStateResult.class).getResult();
                        // A null result leaves every box unchecked and the hours blank.
                        if (bean != null) {
                            // Only "1" counts as open; any other value, including null, leaves the
                            // box unchecked.
                            openCb.setChecked("1".equals(bean.getBusinessStatus()));
                            // A null or empty week yields no days. Otherwise entries are compared
                            // exactly: "周一,周三" checks boxes 0 and 2, while a space after the comma
                            // would stop 周三 from matching.
                            List<String> days = Arrays.asList(TextUtils.isEmpty(bean.getBusinessWeek()) ? new String[0] : bean.getBusinessWeek().split(","));
                            for (int i = 0; i < WEEK.length; i++) {
                                ((CheckBox) weekLl.getChildAt(i)).setChecked(days.contains(WEEK[i]));
                            }
                            hoursEt.setText(bean.getBusinessHours());
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                StringBuilder week = new StringBuilder();
                for (int i = 0; i < WEEK.length; i++) {
                    if (((CheckBox) weekLl.getChildAt(i)).isChecked()) {
                        // The comma goes before every day except the first, so Monday and
                        // Wednesday save as "周一,周三", and no checked day saves as an empty string.
                        week.append(week.length() == 0 ? "" : ",").append(WEEK[i]);
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("shopId", ContactUtils.SHOPID);
                // The open flag is sent as "1" or "0", the same values the load step reads.
                map.put("businessStatus", openCb.isChecked() ? "1" : "0");
                map.put("businessWeek", week.toString());
                // Hours are sent trimmed but otherwise as typed, with no format check.
                map.put("businessHours", hoursEt.getText().toString().trim());
                // Saving posts to the write endpoint, while loading used the read one; this
                // SettingListener has no success override.
                OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.UPDATE_SHOP_MOUDLAR,
                        ContactUtils.UPDATE_SHOP_STATE, map, new SettingListener(this));
                break;
        }
    }
}
