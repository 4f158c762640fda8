/*
 * Fills ShopListEditAct's hooks for a list of shop picture paths. The list arrives in the
 * "shopPic" extra, each entry is shown as a loaded image, and saving sends the joined list as
 * environmentPic. Adding opens the base activity's photo sheet. The picked picture returns through
 * onActivityResult, is uploaded, and the url from the upload is appended to the list. The shared
 * layout's add_et input is hidden, because entries come only from uploads.
 */
package com.norsalia.shop.activitys.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;


/**
 * 环境图片：ShopDetailAct 传入 shopPic（逗号分隔的图片地址），拍照或从相册添加（上传后记下地址）、
 * 逐张删除后保存为 environmentPic。
 */
public class SetShopPicAct extends ShopListEditAct {

    @Override
    protected String extraKey() {
        return "shopPic";
    }

    @Override
    protected String paramKey() {
        return "environmentPic";
    }

    @Override
    protected int titleRes() {
        return R.string.mine_shop_pic;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        findViewById(R.id.add_et).setVisibility(View.GONE);
    }

    @Override
    protected View itemView(String item, ViewGroup parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_envirment_img, parent, false);
        Tools.loadImg(this, Tools.getPngUrl(item), (ImageView) view.findViewById(R.id.fiv));
        return view;
    }

    @Override
    protected void add() {
        showPhotoSheet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected entry is used, and it is uploaded by its cropped path
            // (getCutPath).
            upload(PictureSelector.obtainMultipleResult(data).get(0).getCutPath());
        }
    }

    private void upload(String path) {
        uploadPicture("http://comm.backend.example/universal_interface/upload", path, new PictureUploaded() {
            @Override
            public void onUploaded(String url) {
                // The entry is appended only after the upload reports success. Nothing reaches the
                // shop record until the user presses save in the base screen.
                addItem(url);
            }
        });
    }
}
