/*
 * Handles JPush broadcasts. A new registration id is stored in preferences under device_no. Each
 * custom message starts the pending-order polling service and posts RefreshOrderList on EventBus
 * so that order lists reload; any other action is ignored.
 */
package com.norsalia.shop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norsalia.shop.beans.eventbeen.RefreshOrderList;
import com.norsalia.shop.services.QueryReadyOrderCountService;
import com.norsalia.shop.tools.SPreUtils;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送接收：保存注册 id（登录时作为 device_no 上报）；新订单消息时立即查询待处理订单（有则响铃）并刷新订单列表。
 */
public class PushMessageReceiver extends BroadcastReceiver {

    /** 设置、删除别名时的请求序号 */
    public static final int JPUSH_SEQUENCE = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SPreUtils.setParam(context, "device_no", intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent service = new Intent(context, QueryReadyOrderCountService.class);
            // From Android O a background start needs startForegroundService. The service must
            // then call startForeground promptly, which it does in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
            EventBus.getDefault().post(new RefreshOrderList());
        }
    }
}
