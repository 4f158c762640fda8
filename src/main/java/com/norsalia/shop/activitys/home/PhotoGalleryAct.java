/*
 * Lets the user search the server's picture store by keyword and pick one picture, which goes back
 * to the caller as the activity result. initView sets up the three-column grid and its tap
 * callback. doBusiness runs a first search with the keyword field's current text, and the search
 * button runs it again. Each search posts shopId and keyword to the read interface. On success the
 * adapter gets the keyword and the parsed list, and a tap returns the entry at that position under
 * "url".
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.PhotoGalleryAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.SearchPicStoreResult;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;

/**
 * 从服务器图片库选商品图：按关键字搜索，点一张图返回它的地址 url。
 */
public class PhotoGalleryAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    EditText keywordEt;
    TextView searchTv;
    RecyclerView picRv;

    /**
     * Created in initView with no data. Each search replaces its list, and the tap callback reads
     * that same list back, so onPhotoClick positions index the adapter's current data.
     */
    private PhotoGalleryAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_photo_gallery;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.choose_photo_from_server);
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoGalleryAdapter(this, null);
        adapter.setListener(new PhotoGalleryAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                Intent intent = new Intent();
                // The position indexes the list the adapter holds at tap time, which is whatever
                // the latest successful search put there.
                intent.putExtra("url", adapter.getPicBeans().get(position));
                // Returns RESULT_OK with the "url" extra. Leaving through back_iv finishes without
                // calling setResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        picRv.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        search();
    }

    private void search() {
        // Trimmed, so a keyword of only spaces is sent as "". It is final so the callback hands
        // the adapter the keyword that produced this response, even if the field has changed
        // since.
        final String keyword = keywordEt.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("keyword", keyword);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.PICTURE_MODULAR,
                ContactUtils.QUERY_PIC_LIST_SEARCH, params, new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        // Set before setData, so the adapter already holds the matching keyword
                        // when it receives the new list.
                        adapter.setKeywords(keyword);
                        // The response body is parsed as SearchPicStoreResult, and its getResult
                        // list replaces the adapter's data.
                        adapter.setData(JSON.parseObject(result, SearchPicStoreResult.class).getResult());
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                search();
                break;
        }
    }
}
