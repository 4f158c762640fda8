/*
 * The flag extra is read once and tested in two places: doBusiness preloads the current rate only
 * when it is "1", and the save button chooses the update or the add command by the same test.
 * Reads go to the read URL and the save goes to the write URL. Both requests start from shopParam,
 * and the save adds the trimmed text of rateEt as returnRate; for example " 5 " is sent as "5".
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 返还比例: the share of an order's amount the shop returns to the buyer. flag "1": a rate is set,
 * it is loaded and saved with updateshopReturn; "0": a new one is saved with addShopReturn.
 */
public class ShopReturnRateAct extends BaseActivity {
    /**
     * Assigned by ShopReturnRateAct_ViewBinding, so these fields must stay non-private.
     */
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    EditText rateEt;

    private String flag;

    @Override
    public int getLayout() {
        return R.layout.act_shop_return_rate;
    }

    @Override
    public void initParms(Bundle parms) {
        // Every value other than "1", including a missing flag (null), takes the add path: no
        // preload, and addShopReturn on save.
        flag = parms.getString("flag");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("返还比例");
        rightTv.setText(R.string.save);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Putting the constant first makes the test null-safe when no flag was passed.
        if ("1".equals(flag)) {
            OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.ACTIVITY_MOUDLAR,
                    ContactUtils.queryShopReturnInfo, shopParam(), new SettingListener(this) {
                        @Override
                        public void success(String result) {
                            JSONObject info = JSON.parseObject(result).getJSONObject("result");
                            if (info != null) {
                                // The rate is shown as the server's string, and the user edits it
                                // in place.
                                rateEt.setText(info.getString("returnRate"));
                            }
                        }
                    });
        }
    }

    /**
     * A new map is built on each call, so the save can add returnRate without changing the map
     * used by another request.
     */
    private Map<String, String> shopParam() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        return map;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                Map<String, String> map = shopParam();
                map.put("returnRate", rateEt.getText().toString().trim());
                // The command is chosen per click from flag, so the same button either updates an
                // existing rate or adds a new one.
                OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.CANCEL_ACTIVITY_MOUDLAR,
                        "1".equals(flag) ? ContactUtils.updateshopReturn : ContactUtils.addShopReturn, map, new SettingListener(this));
                break;
        }
    }
}
