/*
 * Edits the shop notice. The "ggStr" extra fills the input, and the save button posts shopId with
 * the trimmed text through UPDATE_SHOP_STATE to the write interface. The plain SettingListener
 * handles the reply, toasting success and closing the screen.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店公告: edits the notice WShopSettingAct passes as ggStr and saves it for the shop.
 */
public class ShopGonggaoAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    EditText noticeEt;

    private String ggStr;

    @Override
    public int getLayout() {
        return R.layout.act_shop_gonggao;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString gives null when the extra is missing, and setText(null) then shows an empty
        // field.
        ggStr = parms.getString("ggStr");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("门店公告");
        rightTv.setText(R.string.save);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        noticeEt.setText(ggStr);
    }

    /**
     * Nothing to load here; the text comes only from the extra.
     */
    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                Map<String, String> map = new HashMap<>();
                map.put("shopId", ContactUtils.SHOPID);
                // Trimmed, so leading and trailing spaces are dropped and an all-space notice is
                // saved as empty.
                map.put("shopNotice", noticeEt.getText().toString().trim());
                OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.UPDATE_SHOP_MOUDLAR,
                        ContactUtils.UPDATE_SHOP_STATE, map, new SettingListener(this));
                break;
        }
    }
}
