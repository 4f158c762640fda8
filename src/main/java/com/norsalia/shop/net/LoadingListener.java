/*
 * Drives a screen's loading state from network callbacks: start shows the host's loading
 * indicator, end hides it, and server or network failures become toasts. Subclasses only implement
 * success, and logout does nothing here.
 */
package com.norsalia.shop.net;

import com.norsalia.shop.interfaces.LoadingHost;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.xfjy.business.R;

/**
 * 界面请求用的 OkHttpListener：请求期间显示加载框，失败时提示，子类只处理 success。
 */
public abstract class LoadingListener implements OkHttpListener {
    private final LoadingHost host;

    public LoadingListener(LoadingHost host) {
        this.host = host;
    }

    @Override
    public void start() {
        host.showLoading();
    }

    @Override
    public void fail(String desc) {
        host.toast(desc);
    }

    @Override
    public void connectFail(String message) {
        // The connection error text is dropped, so the user always sees the same bad-network
        // message.
        host.toast(R.string.bad_network);
    }

    @Override
    public void end() {
        host.hideLoading();
    }

    @Override
    public void logout() {
    }
}
