package com.norsalia.shop.activitys.activity;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.xfjy.business.R;

/**
 * 活动页面的请求回调：请求时显示加载框，失败时提示，成功交给子类的 success。
 */
abstract class ActivityListener implements OkHttpListener {
    static final String READ_URL = "http://read.shop.example/read_interface/cmd/";
    static final String WRITE_URL = "http://write.shop.example/write_interface/cmd/";

    private final BaseActivity activity;

    ActivityListener(BaseActivity activity) {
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
