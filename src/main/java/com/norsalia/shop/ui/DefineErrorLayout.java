/*
 * Placeholder view for failed or empty loads. It starts hidden; showError and showEmpty put one of
 * two messages into its text and make it visible, and showSuccess hides it again. When a content
 * view has been bound, the two are switched as a pair so that only one of them shows.
 */
package com.norsalia.shop.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xfjy.business.R;

/**
 * 出错/无数据时显示的提示视图，带一个重试按钮。
 * bindView 传入内容视图：出错或无数据时隐藏内容、显示本视图；成功时反过来。
 * 创建后默认隐藏。
 */
public class DefineErrorLayout extends LinearLayout {

    private TextView descTv;
    private TextView retryBtn;
    private View contentView;
    private String errorDesc;
    private String emptyDesc;

    public DefineErrorLayout(Context context) {
        this(context, null);
    }

    public DefineErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_define_error_layout, this);
        descTv = findViewById(R.id.error_desc_tv);
        retryBtn = findViewById(R.id.error_retry_tv);
        errorDesc = context.getString(R.string.error_layout_error_desc);
        emptyDesc = context.getString(R.string.error_layout_empty_desc);
        // Stays hidden until a show method runs, so a bound content view is what appears by
        // default.
        setVisibility(GONE);
    }

    public void bindView(View content) {
        contentView = content;
    }

    /**
     * The retry button does nothing until a listener is set here.
     */
    public void setOnButtonClick(View.OnClickListener listener) {
        retryBtn.setOnClickListener(listener);
    }

    /**
     * Replaces the resource text; it takes effect on the next showEmpty call.
     */
    public void setEmptyDesc(String desc) {
        emptyDesc = desc;
    }

    public void showSuccess() {
        setVisibility(GONE);
        // With no bound content view, only this layout's own visibility changes.
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    public void showError() {
        show(errorDesc);
    }

    public void showEmpty() {
        show(emptyDesc);
    }

    private void show(String desc) {
        descTv.setText(desc);
        setVisibility(VISIBLE);
        // 有的页面没有 bindView，只显示提示
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }
}
