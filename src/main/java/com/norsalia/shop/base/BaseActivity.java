/*
 * Base for the app's screens. onCreate registers the activity with CommonApplication, passes the
 * intent extras or an empty Bundle to initParms, sets the layout and binds ButterKnife, then calls
 * initView with the layout root and then doBusiness. onDestroy dismisses the loading dialog and
 * unregisters the activity. Clicks on views that use the activity as their listener go to
 * widgetClick. A single loading dialog is created on first use and is shown or hidden on the main
 * thread, so callbacks from other threads can use it, as uploadPicture does.
 */
package com.norsalia.shop.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.interfaces.LoadingHost;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.LoadingUtils;
import com.norsalia.shop.ui.NoticeDialog;
import com.xfjy.business.R;

import java.io.IOException;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 所有界面的基类：按 initParms → setContentView → 绑定 → initView → doBusiness 的顺序创建，
 * 并提供提示、加载框、弹框和跳转等公用方法。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, LoadingHost {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * This stays null until the first showLoading, which creates it; later calls reuse it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mInflater = LayoutInflater.from(this);
        // Registering here lets removeALLActivity reach this screen; onDestroy removes it again.
        CommonApplication.getInstance().addOneActivity(this);
        Bundle extras = getIntent().getExtras();
        // Subclasses never receive null parms, because a missing extras bundle is replaced by an
        // empty one.
        initParms(extras != null ? extras : new Bundle());
        // getLayout 里可能先 requestWindowFeature，所以要在 setContentView 之前调用
        setContentView(getLayout());
        // Binding happens after setContentView, so the views exist when the fields are bound.
        ButterKnife.bind(this);
        // The first child of android.R.id.content is the root of the inflated layout, and that
        // root is what initView receives.
        ViewGroup content = findViewById(android.R.id.content);
        initView(content.getChildAt(0));
        doBusiness(this);
    }

    public abstract int getLayout();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through a hook that subclasses can override.
        onBackPressedSupport();
    }

    /**
     * 返回键；子类覆盖它来改变返回行为，默认与系统返回相同。
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        CommonApplication.getInstance().removeOneActivity(this);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** 图片上传成功后在主线程回调，url 为存储的地址 */
    public interface PictureUploaded {
        void onUploaded(String url);
    }

    /**
     * 上传一张选好的图片：上传时显示加载框；失败（或没有返回地址）时提示 upload_img_fail_str。
     */
    public void uploadPicture(String uploadUrl, String path, final PictureUploaded uploaded) {
        // The loading dialog is shown before the upload starts, and done hides it on every path.
        showLoading();
        OkHttpUtils.getInstance().doFile(uploadUrl, path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and unsuccessful or empty responses all end in done(null) and
                // the same failure toast.
                done(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread, and only the resulting string is passed
                // to the main thread; the body text itself is taken as the address.
                done(response.isSuccessful() ? response.body().string() : null);
            }

            private void done(final String url) {
                // OkHttp callbacks run off the main thread, so the dialog and toast work is posted
                // to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (TextUtils.isEmpty(url)) {
                            toast(R.string.upload_img_fail_str);
                        } else {
                            uploaded.onUploaded(url);
                        }
                    }
                });
            }
        });
    }

    /**
     * 可在任意线程调用，在主线程显示同一个加载框。
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created inside the posted runnable, so creation also happens on
                // the main thread.
                if (loadingDialog == null) {
                    loadingDialog = LoadingUtils.LoadingDialog(BaseActivity.this);
                }
                // Repeated calls never stack dialogs, because the one dialog is only shown when it
                // is hidden.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * 可在任意线程调用，没显示过也可以调用。
     */
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens when the dialog was never created or is already hidden.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityFinishThis(Class<?> cls) {
        startActivity(cls);
        // finish is called after starting the next screen, so this screen leaves the back stack.
        finish();
    }

    public void startActivityFinishThis(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
        finish();
    }

    /**
     * 通用提示框；不显示取消按钮时（如强制更新）返回键也关不掉。
     */
    public void showNoticeDialog(String title, String content, boolean showCancel, boolean showSure,
                                 int contentGravity, NoticeDialog.DialogBtnClickListener listener) {
        NoticeDialog dialog = noticeDialog(this, title, content, showCancel, showSure, listener);
        dialog.setGravity(contentGravity);
        // Cancelability follows showCancel, so without a cancel button neither back nor a tap
        // outside closes the dialog.
        dialog.setCancelable(showCancel);
        dialog.show();
    }

    /**
     * 只有确定按钮的提示框。
     */
    public void activityNoticeDialog(String content, NoticeDialog.DialogBtnClickListener listener) {
        // Unlike showNoticeDialog, this leaves gravity and cancelability at the dialog's own
        // defaults.
        noticeDialog(this, "提示", content, false, true, listener).show();
    }

    /**
     * 取消/确定两个按钮的确认框。
     */
    public void exitNoticeDialog(String content, NoticeDialog.DialogBtnClickListener listener) {
        noticeDialog(this, "提示", content, true, true, listener).show();
    }

    /**
     * 建一个 NoticeDialog，BaseFragment 的提示框也用它。
     */
    static NoticeDialog noticeDialog(Context context, String title, String content, boolean showCancel,
                                     boolean showSure, NoticeDialog.DialogBtnClickListener listener) {
        // The dialog is returned without being shown, so callers can set gravity or cancelability
        // first.
        NoticeDialog dialog = new NoticeDialog(context, R.style.myDialogTheme);
        dialog.setTitleStr(title, 0);
        dialog.setContentStr(content);
        dialog.setBtnVisiable(showCancel, showSure);
        dialog.setDialogBtnClick(listener);
        return dialog;
    }

    /**
     * 底部选择框，点击第 n 项回调 onClick(n)，n 从 1 开始。
     */
    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener listener,
                                SheetItemBean... items) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setTitle(title);
        // Items are added in argument order, all with color_34AEFF text and the same listener,
        // which tells them apart by index. For example, with "拍照" then "从相册选取", tapping the second
        // item calls onClick(2).
        for (SheetItemBean item : items) {
            dialog.addSheetItem(item.getName(), R.color.color_34AEFF, listener);
        }
        dialog.show();
    }

    /**
     * 拍照 / 从相册选取的底部选择框，图片在 onActivityResult 里取（PictureConfig.CHOOSE_REQUEST）。
     */
    public void showPhotoSheet() {
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is 1 for the first item, taking a photo; any other value, here only 2,
                // opens the album.
                if (which == 1) {
                    Tools.takePhotoWithRectCrop(BaseActivity.this);
                } else {
                    Tools.choosePhotoWithRectCorp(BaseActivity.this);
                }
            }
        }, new SheetItemBean("拍照"), new SheetItemBean("从相册选取"));
    }

    /**
     * 在一次事务里隐藏其他 Fragment、显示目标 Fragment。
     */
    public void showOrHideFragment(BaseFragment target, List<BaseFragment> all) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every fragment in all except the target is hidden in the same transaction as the show,
        // so the switch happens in one step.
        for (BaseFragment fragment : all) {
            if (fragment != target) {
                ft.hide(fragment);
            }
        }
        ft.show(target);
        // commitAllowingStateLoss lets the switch run even after the state has been saved, but
        // that change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void setSheetStatusBar() {
        setSheetStatusBarWithColor(R.color.colorPrimaryDark);
    }

    public void setSheetStatusBarWithColor(int colorRes) {
        // setStatusBarColor exists only from API 21, so on older devices the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void removeALLActivity() {
        // Passes the call to CommonApplication, which holds the list that onCreate fills and
        // onDestroy trims.
        CommonApplication.getInstance().removeALLActivity();
    }
}
