/*
 * Shows a page in an X5WebView under a title bar, with the title and address taken from the launch
 * bundle. initParms stores both values, and doBusiness puts the title on screen and loads the
 * stored address. A tap on the back icon, routed through widgetClick by view id, closes the
 * screen.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.ui.X5WebView;

public class WebView1 extends BaseActivity {

    private String mTitle, mUrl;
    X5WebView wv;
    View titleFg;
    ImageView backIv, rightIv;
    TextView backTv, titleTv, rightTv;
    @Override
    public void initParms(Bundle parms) {
        // getString returns null for an absent key, so an empty bundle leaves both values null.
        mTitle = parms.getString("title");
        mUrl = parms.getString("url");
    }

    @Override
    public void initView(final View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(mTitle);
    }
    @Override
    public void doBusiness(final Context mContext) {
        titleTv.setText(mTitle);
        backIv.setOnClickListener(this);
        wv.loadUrl(mUrl);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled here by WebView1_ViewBinding and stay null before this call.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayout() {
        return R.layout.act_webview;
    }

}
