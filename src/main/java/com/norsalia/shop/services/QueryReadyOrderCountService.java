/*
 * Polls the pending-order count while running as a foreground service. Each start, for example
 * from a push, shows the ongoing notification and queries at once. Every reply, whether success or
 * failure, ends in end(), which schedules the next query 30 seconds later on the main handler. A
 * positive count loops the default notification sound on the app's shared MediaPlayer, a zero
 * count stops it, and a StopPlayEvent silences it until the next positive poll.
 */
package com.norsalia.shop.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.CommonApplication;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.events.StopPlayEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 前台服务：定时查询待处理订单数，有待处理订单时循环播放提示音，收到 StopPlayEvent 停止。
 */
public class QueryReadyOrderCountService extends Service {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "ready_order";
    /**
     * In milliseconds: 30 * 1000 = 30 s, counted from the end of one reply to the next query.
     */
    private static final long QUERY_INTERVAL = 30 * 1000;

    /**
     * A main-looper handler keeps the timer on the same thread as the listener callbacks.
     * queryRunnable is the single token removed before each reschedule.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            queryReadyOrderCount();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per service instance so that StopPlayEvent reaches onStopPlay; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start, which meets the startForegroundService requirement on Android O
        // and later.
        startForeground(NOTIFICATION_ID, buildNotification());
        // Drops any waiting timer so the immediate query replaces it instead of starting a second
        // polling loop.
        handler.removeCallbacks(queryRunnable);
        queryReadyOrderCount();
        // If the system kills the service it may recreate it and call this method again with a
        // null intent, which is never read here.
        return START_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add another, so repeating this
            // on each start leaves one channel. Low importance keeps the notification silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在接收新订单")
                .build();
    }

    private void queryReadyOrderCount() {
        Map<String, String> map = new HashMap<>();
        // SHOPID is read on each query, so a change of shop takes effect at the next poll.
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_ORDER_MODULAR,
                ContactUtils.QUERY_READY_ORDER_COUNT, map, new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String result) {
                        // getIntValue gives 0 when result is missing, which stops the sound.
                        // Example: result 3 calls play, and result 0 calls stopPlay.
                        if (JSON.parseObject(result).getIntValue("result") > 0) {
                            play();
                        } else {
                            stopPlay();
                        }
                    }

                    @Override
                    public void fail(String desc) {
                    }

                    @Override
                    public void connectFail(String message) {
                    }

                    @Override
                    public void end() {
                        // end runs after success, fail and connectFail alike, so polling continues
                        // through errors. Removing first keeps only one pending query even when
                        // two requests finish close together.
                        handler.removeCallbacks(queryRunnable);
                        handler.postDelayed(queryRunnable, QUERY_INTERVAL);
                    }

                    @Override
                    public void logout() {
                    }
                });
    }

    private void play() {
        MediaPlayer player = CommonApplication.mediaPlayer;
        // Returning while already playing means repeated positive polls leave the sound running
        // instead of restarting it.
        if (player == null || player.isPlaying()) {
            return;
        }
        try {
            // stopPlay leaves the player stopped, and a stopped player cannot take a new data
            // source until it is reset.
            player.reset();
            player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.setLooping(true);
            // prepare loads synchronously on the main thread. Any failure is only logged, and the
            // next positive poll tries again.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopPlay() {
        MediaPlayer player = CommonApplication.mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlay(StopPlayEvent event) {
        // Only the sound stops; polling continues, so if orders are still pending the next query
        // within 30 s starts it again.
        stopPlay();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(queryRunnable);
        EventBus.getDefault().unregister(this);
        stopPlay();
        super.onDestroy();
    }
}
