package com.norsalia.shop.activitys.home;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.xfjy.business.R;

/**
 * OkHttpListener of the shop-setting screens: shows the loading dialog while the request runs and
 * toasts failures. Success toasts 设置成功 and closes the screen; loads override success.
 */
class SettingListener implements OkHttpListener {
    private final BaseActivity activity;

    SettingListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.showLoading();
    }

    @Override
    public void success(String result) {
        activity.toast("设置成功");
        activity.finish();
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
