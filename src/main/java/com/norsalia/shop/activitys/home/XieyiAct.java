/*
 * Shows a single web page under a title bar. Both values come from the extras, and the back arrow
 * closes the whole screen instead of stepping back through the page's history.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.xfjy.business.R;

/**
 * 协议页：用系统 WebView 打开 url，标题为 title（与 WebViewAct 读同样的参数）。
 */
public class XieyiAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    WebView xieyiWv;

    /**
     * Both are read only from the extras; a missing key leaves them null.
     */
    private String mTitle, mUrl;

    @Override
    public int getLayout() {
        return R.layout.act_xieyi;
    }

    @Override
    public void initParms(Bundle parms) {
        mTitle = parms.getString("title");
        mUrl = parms.getString("url");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        // A null title from missing extras shows as empty text.
        titleTv.setText(mTitle);
    }

    @Override
    public void doBusiness(Context mContext) {
        // 链接在本页内打开
        xieyiWv.setWebViewClient(new WebViewClient());
        // The page is loaded only after the client is set, so navigation from the first page
        // already goes through it.
        xieyiWv.loadUrl(mUrl);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
