/*
 * Tencent X5 web view that enables JavaScript and DOM storage and sets a plain WebViewClient so
 * that pages load inside this view.
 */
package com.norsalia.shop.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 WebView：开启 JavaScript 和 DOM 存储，链接在本视图内打开。
 */
public class X5WebView extends WebView {

    /**
     * Only the XML inflation constructor is defined, so creating the view in code needs an
     * AttributeSet.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
