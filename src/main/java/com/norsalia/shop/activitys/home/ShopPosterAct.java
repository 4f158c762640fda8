/*
 * The QR code is drawn locally in initView from the shop's preview URL, so it appears before any
 * network answer, while doBusiness makes one POST for the shop data and fills in the name and logo
 * when it answers. Saving snapshots the posterLl container as it looks at that moment and writes
 * it as a PNG named after SHOPID. A snapshot taken before the shop data arrives therefore has no
 * name or logo.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.tools.ZXingUtils;
import com.xfjy.business.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 外卖海报: the shop's name and logo (queryWShopPosterInfo) above a QR code of its takeout page;
 * the poster can be saved as a picture.
 */
public class ShopPosterAct extends BaseActivity {
    /**
     * These views are assigned by ShopPosterAct_ViewBinding, which sets them directly, so they
     * must stay non-private.
     */
    ImageView backIv;
    TextView titleTv;
    LinearLayout posterLl;
    ImageView logoIv;
    TextView shopNameTv;
    ImageView qrIv;
    TextView saveTv;

    @Override
    public int getLayout() {
        return R.layout.act_shop_poster;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText("外卖海报");
        backIv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        // The QR encodes getPreviewShopUrl1(SHOPID) into a 400 by 400 bitmap, independent of the
        // shop request in doBusiness.
        qrIv.setImageBitmap(ZXingUtils.createQRImage(ContactUtils.getPreviewShopUrl1(ContactUtils.SHOPID), 400, 400));
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_MOUDLAR,
                ContactUtils.QUERY_SHOPINFO, map, new SettingListener(this) {
                    @Override
                    public void success(String result) {
                        // The shop data sits under the "result" key; if it is missing, the name
                        // and logo keep their layout defaults.
                        JSONObject shop = JSON.parseObject(result).getJSONObject("result");
                        if (shop != null) {
                            shopNameTv.setText(shop.getString("shopName"));
                            Tools.loadImg(mContext, Tools.getPngUrl(shop.getString("logo")), logoIv);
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
            case R.id.save_tv:
                // The bitmap takes the poster container's current laid-out size at 4 bytes per
                // pixel, for example 1080 by 1600 gives 1080*1600*4 = 6,912,000 bytes, about 6.9
                // MB.
                Bitmap bitmap = Bitmap.createBitmap(posterLl.getWidth(), posterLl.getHeight(), Bitmap.Config.ARGB_8888);
                // draw renders the container and all its children into the bitmap, so the picture
                // holds exactly what is on screen.
                posterLl.draw(new Canvas(bitmap));
                // The file lives in the app's own external Pictures directory, and its name
                // depends only on SHOPID, so saving again for the same shop overwrites the
                // previous file.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_" + ContactUtils.SHOPID + ".png");
                // try-with-resources closes the stream on both success and failure; any
                // IOException from opening or writing leads to the failure toast.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    toast("海报已保存到相册");
                } catch (IOException e) {
                    toast("保存失败");
                }
                break;
        }
    }
}
