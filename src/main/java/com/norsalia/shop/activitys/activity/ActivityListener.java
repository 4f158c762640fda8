/*
 * Base for the request callbacks of the activity pages, built from the page that owns the request,
 * plus the read and write endpoint roots those pages post to.
 */
package com.norsalia.shop.activitys.activity;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.net.LoadingListener;

/**
 * 活动页面的请求回调：请求时显示加载框，失败时提示，成功交给子类的 success。
 */
abstract class ActivityListener extends LoadingListener {
    static final String READ_URL = "http://read.shop.example/read_interface/cmd/";
    static final String WRITE_URL = "http://write.shop.example/write_interface/cmd/";

    ActivityListener(BaseActivity activity) {
        super(activity);
    }
}
