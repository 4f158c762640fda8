/*
 * Loads a web page in an X5WebView and handles some links itself instead of navigating to them.
 * initParms reads the title, address, sharing flag, share picture and content id from the bundle.
 * doBusiness clears the cache, loads the address and installs the client. The client's
 * shouldOverrideUrlLoading sends androidamap links to an installed app, or else to a download
 * page, and consumes links matching three fixed fragments. It passes .apk links to the system and
 * dials tel: numbers. Every other URL returns false and loads in the view.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.X5WebView;

public class WebViewAct extends BaseActivity {
	
	private String mTitle, mUrl;
	ImageView backIv;
	TextView titleTv;
	ImageView rightIv;
	X5WebView tencetTbsWebview;
	public static final String KEY_CONTENT_ID = "contentId";
	
	private String mSharePicture;
	private boolean isShowShare = true;
	private String contentId;

	@Override
	public void initParms(Bundle parms) {
		// An absent key gives true, so sharing counts as shown unless the caller passes false.
		isShowShare = parms.getBoolean("isShowShare", true);
		mTitle = parms.getString("title");
		mUrl = parms.getString("url");
		mSharePicture = parms.getString("sharePic");
		contentId = parms.getString("contentId");
	}

	@Override
	public void initView(final View view) {
		backIv.setOnClickListener(this);
		titleTv.setText(mTitle);
	}
	
	@Override
	public void doBusiness(final Context mContext) {
		// Passing true also removes the cached disk files, so the page is fetched again rather
		// than served from an earlier visit.
		tencetTbsWebview.clearCache(true);
		tencetTbsWebview.loadUrl(mUrl);
		tencetTbsWebview.setWebViewClient(client);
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
	public int getLayout() {
		return R.layout.act_webview;
	}
	
	/**
	 * A single client instance is created along with the activity and reused whenever doBusiness
	 * installs it.
	 */
	private WebViewClient client = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}
		final String  KEY_WORD1 = "down2.uc.cn/amap";
        final String  KEY_WORD2 = "amapdownload.autonavi.com";
        final String  KEY_WORD3 = "wap.amap.com/?from";
        final String  AMAP_GUIDE_DOWNLOAD = "http://wap.amap.com/?from=m&type=m";

		final String KEYWORD_WAIMAI_SHOP = "takeout/shop";
		final String  KEYWORD_TUANGOU_SHOP = "group/shop";
		final String KEYWORD_TUANGOU_TAOCAN = "group/setmeal";
		final String KEYWORD_TUANGOU_COUPON = "group/coupon";
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any androidamap link returns true whether or not an app was started, so the web view
			// never tries to load that scheme itself.
			if(url.startsWith("androidamap")){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(url));
                // resolveActivity returns null when no activity matches the intent. Checking it
                // first keeps startActivity from being called with an intent nothing can handle.
                ComponentName re = intent.resolveActivity(getPackageManager());
                if(re != null){
                    startActivity(intent);
                }else{
                    // Amap is not installed: open its download page instead
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(AMAP_GUIDE_DOWNLOAD));
                    re = intent2.resolveActivity(getPackageManager());
                    // If no activity can open the download page either, the link is dropped with
                    // no message.
                    if(re != null){
                        startActivity(intent2);
                    }
                }
                return true;
            }else if(url.contains(KEY_WORD1) || url.contains(KEY_WORD2) || url.contains(KEY_WORD3)){
                return true;
            }else if(url.length() > 4 && ".apk".equals(url.substring(url.length() -4))){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            } else if (url.length() > 4 && "tel:".equals(url.substring(0, 4))) {
				// For "tel:12345", the text after the four-character prefix, "12345", is handed to
				// Tools.callPhone.
				String phone = url.substring(4);
                Tools.callPhone(WebViewAct.this, phone);
                return true;
			} else {
                // false lets the X5 view load the URL in place as normal navigation.
                return false;
            }
		}
	};
	

}
