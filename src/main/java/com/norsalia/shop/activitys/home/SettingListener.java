package com.norsalia.shop.activitys.home;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.net.LoadingListener;

/**
 * LoadingListener of the shop-setting screens: success toasts 设置成功 and closes the screen;
 * loads override success.
 */
class SettingListener extends LoadingListener {

    SettingListener(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void success(String result) {
        activity.toast("设置成功");
        activity.finish();
    }
}
