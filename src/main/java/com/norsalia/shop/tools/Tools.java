/*
 * Static helpers used across screens: HTML and image-URL handling, md5, sizes, dialling, date
 * comparison, drawing a view to a bitmap, tab and pager linking, and photo picking. Runtime
 * permissions go through PermissionFragment, a headless fragment added by requestPermission. It
 * asks for the missing permissions, reports to the listener and removes itself.
 */
package com.norsalia.shop.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norsalia.shop.beans.TabEntity;
import com.norsalia.shop.interfaces.PermissionListener;
import com.xfjy.business.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class Tools {
    /**
     * 上传接口返回的是相对路径（如 upload/xxx.jpg），图片从这个地址取
     */
    private static final String IMG_HOST = "http://comm.shop.example/";

    public static Spanned getHtmlStr(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the legacy mode matches the deprecated one-argument call used below.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * 应用的 versionCode
     */
    public static String getVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * 32 位小写 md5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned and %02x keeps the leading zero, so 16 digest
                // bytes give 32 characters. Example: -1 gives "ff" and 5 gives "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 相对路径补全为图片地址，http(s) 地址原样返回
     */
    public static String getPngUrl(String path) {
        // Null or empty paths and full http(s) URLs come back unchanged.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is dropped so that the host's trailing slash is not doubled;
        // "/upload/a.jpg" and "upload/a.jpg" give the same URL.
        return IMG_HOST + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 11 dp at density 1.5 is 16.5,
        // plus 0.5 gives 17 px instead of 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialler, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 申请运行时权限，已全部授予时直接回调 onGranted；
     * 否则由一个无界面的 Fragment 申请并回调，调用方不用重写 onRequestPermissionsResult
     */
    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        List<String> denied = new ArrayList<>();
        // Only permissions not yet granted are requested. If none were passed, or all are granted,
        // onGranted runs at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        // listener and permissions are set before the fragment is added because its onCreate
        // starts the request with them. The activity must be a FragmentActivity, and the
        // synchronous commit attaches the fragment immediately.
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fragment.permissions = denied.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * 时间 a 早于 b，格式 yyyy-MM-dd HH:mm
     */
    public static boolean compareTime(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            // Strictly earlier, so equal times give false, as does text that fails to parse.
            return format.parse(a).before(format.parse(b));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 日期 a 不晚于 b（同一天也算），格式 yyyy-MM-dd
     */
    public static boolean compareDate(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Not after, so the same day gives true; text that fails to parse gives false.
            return !format.parse(a).after(format.parse(b));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 把未显示的 View 测量、布局后画成 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size. A view that measures zero wide or high
        // makes createBitmap throw.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Fills the tab strip with titles (one per page of the pager, which keeps them all loaded) and
     * keeps the two on the same position both ways.
     */
    public static void linkTabs(final CommonTabLayout tab, final ViewPager pager, String... titles) {
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (String title : titles) {
            // Each entry uses the launcher icon for both icon arguments.
            entities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        tab.setTabData(entities);
        pager.setOffscreenPageLimit(titles.length);
        // Swiping a page moves the tab, and tapping a tab moves the page; reselecting a tab does
        // nothing.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 拍照，矩形裁剪并压缩，结果在 onActivityResult(PictureConfig.CHOOSE_REQUEST)
     */
    public static void takePhotoWithRectCrop(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 从相册选一张，矩形裁剪并压缩，结果在 onActivityResult(PictureConfig.CHOOSE_REQUEST)
     */
    public static void choosePhotoWithRectCorp(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 申请权限用的无界面 Fragment，得到结果后移除自己
     */
    public static class PermissionFragment extends Fragment {
        static final String TAG = "tools_permission";
        /**
         * Each fragment instance makes only one request, so a single fixed code is enough.
         */
        private static final int REQUEST_CODE = 1;
        /**
         * Not saved with the fragment's state, so after the system recreates the fragment these
         * are null.
         */
        private PermissionListener listener;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // 被系统重建，回调已丢失
                remove();
                return;
            }
            // Asks only for the permissions that requestPermission found missing; the answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // Removed first so that the fragment goes away whatever the outcome.
            remove();
            // An empty result, as when the request is interrupted, counts as denied, and a single
            // refusal denies all. Example: {GRANTED, DENIED} leads to onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        }

        private void remove() {
            // Allowing state loss means removal does not throw if the result arrives after the
            // activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
