/*
 * Application subclass that publishes itself and its context through statics, and installs default
 * pull-to-refresh header and footer factories when the class loads. onCreate runs the heavier
 * setup in init only when a stored first-login flag is false. init creates cache folders, the map
 * location client, push, crash reporting, a shared MediaPlayer, an RxJava fallback error handler
 * and map privacy consent. An activity list that screens register into is walked by the finish
 * helpers to close one class, all screens, or all but some classes.
 */
package com.norsalia.shop.base;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.xfjy.business.R;
import com.norsalia.shop.tools.LocationUtils;
import com.norsalia.shop.tools.SPreUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class CommonApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so it is null before the application object has been created.
     */
    public static CommonApplication instance;

    public static String APP_NAME;

    private static Context mContext;

    //高德定位
    public static AMapLocationClient mLocationClient;

    public static boolean isDebug = true;

    //蜂鸣器，用来发出声音提示
    public static MediaPlayer mediaPlayer;

    /**
     * Each activity is held at most once because addOneActivity checks contains first. Only the
     * helpers below change it.
     */
    private List<Activity> activityList;

    static {
        //设置全局的头部布局实例
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs when a layout first needs a header and has none of its own, so every such
                // list gets this height and these colours.
                layout.setHeaderHeight(80);//全局设置（唯一）
                layout.setPrimaryColorsId(R.color.color_f2f2f2, R.color.color_333333);//全局设置主题颜色（可选）
                return new ClassicsHeader(context);//返回一个默认头部
            }
        });

        //设置全局的尾部布局实例
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setFooterHeight(60);//全局设置（唯一）
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    public static CommonApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Static fields are filled before init, so code run from init can already use getInstance
        // and getContext.
        instance = this;
        mContext = getApplicationContext();
        activityList = new ArrayList<>();
        APP_NAME = getString(qiu.niorgai.R.string.app_name);
        // The stored value defaults to true when missing, so on a fresh install init is skipped
        // here and has to be called later from elsewhere.
        boolean isFirstLogin = (boolean) SPreUtils.getParam(getApplicationContext(), "isfirst_login", true);
        if (!isFirstLogin) {
            init();
        }
    }

    public void init() {
        //初始化缓存文件夹
        initDirs();

        //定位初始化
        try {
            // If the client constructor throws, the error is only printed and mLocationClient
            // stays null, so users of it must handle null.
            mLocationClient = new AMapLocationClient((getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //蜂鸣器
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(),
                "YOUR_BUGLY_APP_ID", false);

        // Receives errors that RxJava cannot deliver to a subscriber. Only a
        // SocketTimeoutException shows a toast; any other throwable is ignored here.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //请求超时的本地默认错误提示
                if (throwable instanceof SocketTimeoutException) {
                    Toast.makeText(getApplicationContext(), "连接超时", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //添加高德地图的隐私政策
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }

    public static Context getContext() {
        return mContext;
    }

    public void initDirs() {
        // mkdirs also creates missing parent folders. The exists check skips folders that are
        // already there.
        if (!new File(ContactUtils.FILES_DIR).exists()) {
            new File(ContactUtils.FILES_DIR).mkdirs();
        }

        if (!new File(ContactUtils.TAB_IMG_DIR).exists()) {
            new File(ContactUtils.TAB_IMG_DIR).mkdirs();
        }
    }

    public void addOneActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeOneActivity(Activity activity) {
        if (activityList.contains(activity)) {
            // The activity is dropped from the list before finish, so it is no longer tracked once
            // it closes.
            activityList.remove(activity);
            activity.finish();
        }
    }

    public void removeALLActivity() {
        // Finishes every tracked activity but does not empty the list.
        for (Activity activity : activityList) {
            activity.finish();
        }
        LocationUtils.getInstance().destoryLocation();
    }

    //finish指定的单个Activity
    public void finishSingleActivityByClass(Class<?> cls) {
        // If several instances of cls are tracked, the last one in the list wins. If none match,
        // aim stays null; contains(null) is false, so nothing is finished.
        Activity aim = null;
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                aim = activity;
            }
        }
        removeOneActivity(aim);
    }

    //finish除指定类之外的所有Activity
    public void removeALLActivityWithoutClass(Class<?>... clss) {
        for (Activity activity : activityList) {
            boolean keep = false;
            // An activity survives if its exact class equals any of the given classes. Subclasses
            // do not match. With no classes given, every activity is finished.
            for (Class<?> cls : clss) {
                if (activity.getClass().equals(cls)) {
                    keep = true;
                }
            }
            if (!keep) {
                activity.finish();
            }
        }
    }
}
