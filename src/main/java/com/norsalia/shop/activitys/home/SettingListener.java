package com.norsalia.shop.activitys.home;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.net.LoadingListener;

/**
 * LoadingListener of the shop-setting screens: success toasts 设置成功 and closes the screen;
 * loads override success.
 */
class SettingListener extends LoadingListener {
    private final BaseActivity activity;

    SettingListener(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        activity.toast("设置成功");
        activity.finish();
    }
}
