/*
 * Shows the shop's current background picture and lets the user replace it. doBusiness reads the
 * picture through selectShopBgPic and shows the result's shopBgPic when present. The change button
 * opens the base photo sheet, and the picked picture's compressed path comes back through
 * onActivityResult. upload then sends the file and posts the stored path through saveShopBgpic.
 * Both requests use SettingListener subclasses that override success, so neither one
 * toasts-and-finishes the way the plain listener does. Only the back button closes the screen.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店背景设置: shows the shop's background picture (selectShopBgPic); a picture taken or picked
 * is uploaded and saved as the new background (saveShopBgpic).
 */
public class ShopBgSetAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    ImageView bgIv;
    TextView changeTv;

    @Override
    public int getLayout() {
        return R.layout.act_shop_bg_set;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText("门店背景设置");
        backIv.setOnClickListener(this);
        changeTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_MOUDLAR,
                ContactUtils.selectShopBgPic, shopParam(), new SettingListener(this) {
                    @Override
                    public void success(String result) {
                        JSONObject bg = JSON.parseObject(result).getJSONObject("result");
                        if (bg != null) {
                            showBg(bg.getString("shopBgPic"));
                        }
                    }
                });
    }

    /**
     * Builds a new map on each call, so upload can add shopBgPic without touching the map used for
     * reading.
     */
    private Map<String, String> shopParam() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        return map;
    }

    private void showBg(String path) {
        // A null or empty path is skipped, so bgIv keeps whatever it already shows.
        if (!TextUtils.isEmpty(path)) {
            Tools.loadImg(mContext, Tools.getPngUrl(path), bgIv);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_tv:
                showPhotoSheet();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Takes the first pick's compressed path, whereas SetShopPicAct uploads the cropped
            // one.
            upload(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
        }
    }

    /** Uploads the picture, then saves its stored path as the shop's background. */
    private void upload(String path) {
        uploadPicture("http://comm.shopapi.example/xtwl_universal_interface/upload", path, new PictureUploaded() {
            @Override
            public void onUploaded(final String stored) {
                Map<String, String> map = shopParam();
                map.put("shopBgPic", stored);
                OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.WRITE_SHOP_MOUDLAR,
                        ContactUtils.saveShopBgpic, map, new SettingListener(ShopBgSetAct.this) {
                            @Override
                            public void success(String result) {
                                // The toast is needed here because this override replaces
                                // SettingListener's toast-and-finish, which keeps the screen open
                                // on the new picture.
                                toast("设置成功");
                                // The picture is redrawn only after the save succeeds, not after
                                // the upload alone.
                                showBg(stored);
                            }
                        });
            }
        });
    }
}
