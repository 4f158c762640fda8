package com.norsalia.shop.net;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.xfjy.business.R;

/**
 * 界面请求用的 OkHttpListener：请求期间显示加载框，失败时提示，子类只处理 success。
 */
public abstract class LoadingListener implements OkHttpListener {
    protected final BaseActivity activity;

    public LoadingListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.showLoading();
    }

    @Override
    public void fail(String desc) {
        activity.toast(desc);
    }

    @Override
    public void connectFail(String message) {
        activity.toast(R.string.bad_network);
    }

    @Override
    public void end() {
        activity.hideLoading();
    }

    @Override
    public void logout() {
    }
}
