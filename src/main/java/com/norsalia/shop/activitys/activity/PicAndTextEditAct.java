/*
 * Edits a list of text and image sections kept as rows in contentLl, one row per section, in
 * display order. Incoming json is parsed into rows in initView; new text rows come from a button,
 * and new image rows are added after a picture is chosen and uploaded. On finish the rows are read
 * back in order into EContent items and returned as json. A row's tag is what marks it as an
 * image: tagged rows hold their url there, untagged rows hold text in their EditText.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.EContent;
import com.norsalia.shop.beans.QueryGoodsDetailResult;
import com.norsalia.shop.tools.JsonHelper;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.List;


/**
 * 商品图文详情：一段段文字和图片（图片从相册选并上传）。传入 json（TxtContent 列表：type 1 图片、2 文字），
 * 完成时返回 json（EContent 列表：type "0" 图片 url、"1" 文字 content）。
 */
public class PicAndTextEditAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    LinearLayout contentLl;
    TextView addTxtTv;
    TextView addPicTv;

    /**
     * Incoming sections as json, read only once in initView.
     */
    private String json;

    @Override
    public int getLayout() {
        return R.layout.act_pic_txt_edit;
    }

    @Override
    public void initParms(Bundle parms) {
        json = parms.getString("json");
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.pic_txt_title);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.finish);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        addTxtTv.setOnClickListener(this);
        addPicTv.setOnClickListener(this);
        List<QueryGoodsDetailResult.GoodsInfo.TxtContent> list = new ArrayList<>();
        // Parsed into TxtContent items, in the order given.
        JsonHelper.JSON(list, QueryGoodsDetailResult.GoodsInfo.TxtContent.class, json);
        for (QueryGoodsDetailResult.GoodsInfo.TxtContent item : list) {
            // Type 1 puts content in as the url of an image row; any other type puts it in as the
            // text of a text row.
            addItem(item.type == 1 ? null : item.content, item.type == 1 ? item.content : null);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 加一段：url 不为空是图片（地址放在 tag 里），否则是文字。
     */
    private void addItem(String text, String url) {
        // Inflated without attaching, so the row can be set up first and then added at the end of
        // contentLl.
        final View view = mInflater.inflate(R.layout.item_pic_txt, contentLl, false);
        EditText contentEt = view.findViewById(R.id.content_et);
        ImageView picIv = view.findViewById(R.id.pic_iv);
        if (url != null) {
            contentEt.setVisibility(View.GONE);
            picIv.setVisibility(View.VISIBLE);
            Tools.loadImg(this, Tools.getPngUrl(url), picIv);
            // The tag marks the row as an image and holds its url for the result; text rows keep a
            // null tag.
            view.setTag(url);
        } else {
            contentEt.setText(text);
        }
        view.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the row also removes it from the result, since the result is read from
                // contentLl's children.
                contentLl.removeView(view);
            }
        });
        contentLl.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only the first chosen picture is used, and its compressed file is what gets
            // uploaded.
            String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            // The image row is appended only once the upload has returned a url, so it can end up
            // after rows added meanwhile.
            uploadPicture("http://comm.shop.example/universal_interface/upload", path, new PictureUploaded() {
                @Override
                public void onUploaded(String url) {
                    addItem(null, url);
                }
            });
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_txt_tv:
                // An empty text row; it is dropped on finish unless text is typed into it.
                addItem("", null);
                break;
            case R.id.add_pic_tv:
                Tools.choosePhotoWithRectCorp(this);
                break;
            case R.id.right_tv:
                List<EContent> list = new ArrayList<>();
                // Rows are read in display order, so the result keeps the order shown on screen.
                for (int i = 0; i < contentLl.getChildCount(); i++) {
                    View item = contentLl.getChildAt(i);
                    EContent content = new EContent();
                    if (item.getTag() != null) {
                        content.type = "0";
                        content.url = (String) item.getTag();
                    } else {
                        content.type = "1";
                        content.content = ((EditText) item.findViewById(R.id.content_et)).getText().toString();
                        // 空的文字段不保存
                        if (content.content.trim().isEmpty()) {
                            continue;
                        }
                    }
                    list.add(content);
                }
                Intent intent = new Intent();
                // Returned under the same "json" key used as input, though the item format
                // differs.
                intent.putExtra("json", JsonHelper.ToJSON(list));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
