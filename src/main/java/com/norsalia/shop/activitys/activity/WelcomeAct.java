/*
 * Runs the launch screen: on first launch it shows a consent dialog and only continues once the
 * user agrees. It then posts a version check and, based on the reply, either shows an update
 * notice and download dialog or goes on to auto-login with the stored account and password. The
 * login reply decides between the main screen, the business-joining screen and the login screen.
 * Both network callbacks only post Messages to mHandler, which does all dialog, toast and
 * navigation work. mUpdateResultBean carries the version reply from mHandler to the update
 * dialog's cancel handler.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.activitys.join.JoinBusinessAct;
import com.norsalia.shop.activitys.login.LoginAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.CommonApplication;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.LoginResult;
import com.norsalia.shop.beans.UpdateResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.receivers.PushMessageReceiver;
import com.norsalia.shop.tools.SPreUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.NoticeDialog;
import com.norsalia.shop.ui.UpdateDialog;
import com.norsalia.shop.ui.XieYiDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @ClassName: WelcomeAct
 * @Description: 启动的时候首先会进入这里  然后在这里判断是否需要登录调用主页面还是调用登录页面
 */
public class WelcomeAct extends BaseActivity implements UpdateDialog.OnDownloadListner {
    /**
     * APP_TYPE and APP_PORT are fixed fields sent with every version check in toJump.
     */
    private static final String APP_TYPE = "2";
    private static final String APP_PORT = "5";

    /**
     * errorLayout is bound to welcomeIv in initView, so it can switch between the welcome image
     * and an error view with a retry button.
     */
    @BindView(R.id.welcome_iv)
    ImageView welcomeIv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    /**
     * Created on the first showUpdateDialog call and reused afterwards, so its listeners are
     * attached only once.
     */
    private UpdateDialog ud;
    /**
     * Set only by the ON_SUCCESS branch of mHandler; showUpdateDialog and its cancel handler read
     * it later, so they are only meaningful after a version reply has arrived.
     */
    private UpdateResultBean mUpdateResultBean;
    /**
     * These share one switch with ContactUtils.ON_SUCCESS and ON_FAIL, so their values must differ
     * from those constants, since duplicate case labels do not compile.
     */
    private static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_FAIL = 2;

    /**
     * Receives every network outcome: login results as LOGIN_SUCCESS or LOGIN_FAIL, and
     * version-check results as ON_SUCCESS or ON_FAIL. The Message obj carries the parsed bean.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOGIN_SUCCESS:
                    LoginResult loginResult = (LoginResult) msg.obj;
                    // A resultcode of "0" means the login was accepted; the user key, shop,
                    // customer and wap link are stored in ContactUtils static fields before any
                    // screen is started, so the next screen can read them.
                    if ("0".equals(loginResult.getResultcode())) {
                        LoginResult.UserBean result = loginResult.getResult();
                        ContactUtils.USERKEY = result.getUserKey();
                        // Registers the user key as the push alias, so pushes can be addressed to
                        // this user.
                        JPushInterface.setAlias(WelcomeAct.this, PushMessageReceiver.JPUSH_SEQUENCE, ContactUtils.USERKEY);
                        ContactUtils.SHOPID = result.getShopId();
                        ContactUtils.CUSTID = result.getCustId();
                        ContactUtils.WAP_URL = result.getWapLink();
                        // A user with at least one business goes to the main screen, with
                        // lastLoginType parsed from its string form into the int "type" extra;
                        // with zero businesses the user goes to the join screen.
                        if (result.getBusinessCount() > 0) {
                            Bundle bundle = new Bundle();
                            int lastLoginType = Integer.parseInt(result.getLastLoginType());
                            bundle.putInt("type", lastLoginType);
                            startActivityFinishThis(MainDrawerLayout.class, bundle);
                        } else {
                            startActivityFinishThis(JoinBusinessAct.class);
                        }
                    } else {
                        // Any other result code shows the server's description and falls back to
                        // manual login.
                        toast(loginResult.getResultdesc());
                        startActivityFinishThis(LoginAct.class);
                    }
                    break;
                case LOGIN_FAIL:
                    startActivityFinishThis(LoginAct.class);
                    break;
                // A version reply arrived, so the error view is hidden before the reply is
                // inspected.
                case ContactUtils.ON_SUCCESS:
                    errorLayout.showSuccess();
                    mUpdateResultBean = (UpdateResultBean) msg.obj;
                    if (mUpdateResultBean != null && mUpdateResultBean.getResultcode().equals("0")) {
                        UpdateResultBean.UpdateResult.InfoBean info = mUpdateResultBean.getResult().getInfo();
                        String isForced = info.getIsForced();
                        String description = info.getDescription();
                        // isForced "2" shows the notice titled as an important update and "3" as a
                        // normal update, both wired to dialogBtnClickListener; any other value
                        // skips the notice and logs in straight away.
                        if (isForced.equals("2")) {
                            showNoticeDialog("重要版本更新", Tools.getHtmlStr(description).toString(), false, true, Gravity.LEFT, dialogBtnClickListener);
                        } else if (isForced.equals("3")) {
                            showNoticeDialog("版本更新", Tools.getHtmlStr(description).toString(), true, true, Gravity.LEFT, dialogBtnClickListener);
                        } else {
                            doAutoLogin();
                        }
                    } else {
                        // A non-"0" version result only shows its description, and login still
                        // proceeds, so a failed check does not stop startup.
                        toast(mUpdateResultBean.getResultdesc());
                        doAutoLogin();
                    }
                    break;
                // Network or HTTP failure of the version check leaves the user on the error view,
                // whose button reruns loadData.
                case ContactUtils.ON_FAIL:
                    errorLayout.showError();
                    break;
            }
        }
    };

    /**
     * Handles the update notice: confirming opens the download dialog, cancelling continues to
     * auto-login.
     */
    private NoticeDialog.DialogBtnClickListener dialogBtnClickListener = new NoticeDialog.DialogBtnClickListener() {
        @Override
        public void sureBtn() {
            //显示下载弹框
            showUpdateDialog();
        }

        @Override
        public void cancelBtn() {
            doAutoLogin();
        }
    };


    /**
     * requestWindowFeature only takes effect before the content view is set, so the no-title and
     * fullscreen setup sits here alongside returning the layout id.
     */
    @Override
    public int getLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_welcome;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The retry button repeats the whole startup from loadData, including the version check.
     */
    @Override
    public void initView(View view) {
        errorLayout.bindView(welcomeIv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }


    /**
     * Startup entry point: everything else follows from the consent dialog's outcome.
     */
    @Override
    public void doBusiness(Context mContext) {
        showXieyiDialog();
    }

    /**
     * Initialises the application interfaces and starts the version check. While isfirst_login is
     * still true (its default when unset), an empty device number is sent; otherwise the stored
     * device_no is used.
     */
    private void loadData() {
        CommonApplication.getInstance().init();//初始化接口
        Boolean isFirstLogin = (Boolean) SPreUtils.getParam(mContext, "isfirst_login", true);
        if (isFirstLogin) {
            toJump("");
        } else {
            String deviceNo = (String) SPreUtils.getParam(this, "device_no", "");
            toJump(deviceNo);
        }
    }

    /**
     * Posts the version check. Every path ends in exactly one Message: a parsed UpdateResultBean
     * as ON_SUCCESS, or ON_FAIL for a transport error, a non-2xx status or an empty body.
     */
    private void toJump(String deviceNo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", Tools.getVersion(getApplicationContext()));
        map.put("port", APP_PORT);
        map.put("appType", APP_TYPE);
        map.put("deviceNum", deviceNo);
        OkHttpUtils.getInstance().doPost("http://read.shopapp.example/read_interface/cmd/", "version", "checkVersionUpdate", map,
                new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The body is read once into a string; an empty string is treated the
                            // same as a failure.
                            String ret = response.body().string();
                            if (!TextUtils.isEmpty(ret)) {
                                UpdateResultBean updateResultBean = JSON.parseObject(ret, UpdateResultBean.class);
                                Message msg = new Message();
                                msg.what = ContactUtils.ON_SUCCESS;
                                msg.obj = updateResultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
    }


    /**
     * The cancel handler reads mUpdateResultBean without checks. It is reachable only through the
     * notice dialog, which is shown only after ON_SUCCESS stored a bean with resultcode "0".
     */
    private void showUpdateDialog() {
        if (ud == null) {
            ud = new UpdateDialog(WelcomeAct.this, R.style.ActionSheetDialogStyle);
            ud.setOnDownloadListner(this);
            ud.setCancelBtnClickListener(new UpdateDialog.CancelBtnClickListener() {
                @Override
                public void cancelClick() {
                    String isForced = mUpdateResultBean.getResult().getInfo().getIsForced();
                    // On cancel, "2" closes the app's launch screen so the update cannot be
                    // skipped, "3" continues to login, and any other value does nothing.
                    if (isForced.equals("2")) {
                        finish();
                    } else if (isForced.equals("3")) {
                        doAutoLogin();
                    }
                }
            });
        }
        // The dialog is shown first; the download starts only when the reply contains the nested
        // result and info objects holding the URL.
        ud.show();
        if (mUpdateResultBean != null && mUpdateResultBean.getResult() != null && mUpdateResultBean.getResult().getInfo() != null) {
            String downloadUrl = mUpdateResultBean.getResult().getInfo().getUrl();
            ud.startDownload(downloadUrl);
        }

    }

    @Override
    public void onDownloadSuccess() {
    }

    /**
     * On a failed download the user sees a toast and the dialog is closed if it was ever created.
     */
    @Override
    public void onDownloadFail() {
        toast("下载失败");
        if (ud != null) {
            ud.dismiss();
        }
    }

    /**
     * Tries a silent login from saved preferences. If either account or password is empty, the
     * user goes straight to the login screen and no request is made.
     */
    private void doAutoLogin() {
        String account = (String) SPreUtils.getParam(getApplicationContext(), "account", "");
        String password = (String) SPreUtils.getParam(getApplicationContext(), "password", "");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            startActivityFinishThis(LoginAct.class);
        } else {
            String deviceNo = (String) SPreUtils.getParam(this, "device_no", "");
            Map<String, String> map = new HashMap<String, String>();
            map.put("account", account);
            // The stored password is sent as its MD5 digest, together with the stored device
            // number.
            map.put("password", Tools.md5(password));
            map.put("deviceNo", deviceNo);
            OkHttpUtils.getInstance().doPost("https://write.shopapp.example/write_interface/cmd/", "login", "shopAppLogin", map,
                    new Callback() {
                        @Override
                        public void onFailure(Call request, IOException e) {
                            mHandler.sendEmptyMessage(LOGIN_FAIL);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Reading the body can throw IOException; it is caught here so that a
                            // broken read still produces LOGIN_FAIL and the user is routed to the
                            // login screen.
                            try {
                                if (response.isSuccessful()) {
                                    String ret = response.body().string();
                                    if (!TextUtils.isEmpty(ret)) {
                                        LoginResult loginResult = JSON.parseObject(ret, LoginResult.class);
                                        // obtainMessage takes a pooled Message already targeted at
                                        // mHandler, which is what lets sendToTarget deliver it.
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = LOGIN_SUCCESS;
                                        msg.obj = loginResult;
                                        msg.sendToTarget();
                                    } else {
                                        mHandler.sendEmptyMessage(LOGIN_FAIL);
                                    }
                                } else {
                                    mHandler.sendEmptyMessage(LOGIN_FAIL);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.sendEmptyMessage(LOGIN_FAIL);
                            }
                        }
                    });
        }
    }


    /**
     * 二次弹窗
     */
    private void showXieyiSecondDialog() {
        // Shown after the consent dialog is refused: agreeing reopens the full consent dialog,
        // which rechecks isfirst_login (still true at that point), and exiting finishes the
        // activity.
        XieYiDialog dialog = new XieYiDialog(this, R.style.CommonDialogStyle);
        dialog.setDialogBtnClick(new XieYiDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                showXieyiDialog();
            }

            @Override
            public void cancelBtn() {
                finish();
            }
        });
        dialog.setBtnText("去同意", "退出应用");
        String s = "您需要同意《用户协议》和《隐私政策》，才能继续使用我们的服务哦";
        dialog.setShowText(s);
        dialog.show();
    }

    /**
     * Shows the consent text only while isfirst_login is true; later launches go straight to
     * loadData.
     */
    private void showXieyiDialog() {
        Boolean isFirstLogin = (Boolean) SPreUtils.getParam(mContext, "isfirst_login", true);
        if (isFirstLogin) {
            //第一次登陆弹出同意弹框
            String centent1 = "亲爱的用户，" + getString(qiu.niorgai.R.string.app_name) + "感谢您一直以来的支持！\n" +
                    "\n" +
                    "为给您提供优质的服务，控制业务风险、保障信息安全，本应用使用过程中，需要联网，需要在必要范围内收集、使用或共享您的个人信息。请您仔细阅读";
            String centent2="，同意后开启我们的服务。我们特向您说明如下:\n" +
                    "\n" +
                    "本应用使用期间，我们需要申请获取您的系统权限，我们将在首次调用时逐项询问您是否允许该权限。您可以在我们询问时开启相关权限，也可以在设备系统\"设置\"里管理相关权限：\n" +
                    "\n" +
                    "1.获取设备的mac地址：我们会获取您的设备信息(包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID)，用于极光推送，详情请参考极光推送隐私政策\n" +
                    "\n" +
                    "2.获取您的软件安装列表：在软件登录界面，我们会获取您的软件安装列表，来判断当前您手机中微信或者QQ是否安装，如果已安装，您可以使用微信或者QQ来进行便捷登录，如果未安装，我们会给您相应提示\n" +
                    "\n" +
                    "3.读取电话状态权限：正常识别您的本机识别码，以便完成安全风控，进行统计和服务推送\n" +
                    "\n" +
                    "4.读写外部存储权限：向您提供扫一扫、头像设置、客服、评论或分享、下载打开文件时，您可以通过开启存储权限使用或保存图片、视频或文件\n" +
                    "\n" +
                    "5.位置权限：基于您当前位置为您推荐周边商家，优惠信息，您可以开启位置权限以便查看或获取当前所在区域的服务。\n" +
                    "\n" +
                    "6.后台定时获取您的位置：为了最大程度的确保您位置的实时性，我们会在后台每隔3分钟定位您的位置，以便我们在总首页以及外卖首页为您更精确的推荐您周边的商家和商品\n" +
                    "\n" +
                    "7.蓝牙权限：获取室内定位时，我们需要借助蓝牙，来获取更精确的位置\n" +
                    "\n" +
                    "8.相机权限：向您提供扫一扫、头像设置、客服、评论或者分享等服务时，您可以通过开通相机权限以便进行实时拍摄图片\n" +
                    "\n" +
                    "9.相册权限：向您提供扫一扫、头像设置、客服、评论或者分享等服务时，您可以通过开通相册权限来快捷的访问系统相册内图片\n" +
                    "\n" +
                    "10.录音权限：在拍摄视频上传时，我们需要获取您的录音权限\n" +
                    "\n" +
                    "11、未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途\n" +
                    "\n" +
                    "12、您可以查询、更正、删除您的个人信息，您可以在APP中\"我的\"界面中，查看详细的完整的隐私政策，我们也提供账户注销的渠道\n" +
                    "\n" +
                    "13、为了获取您的实时位置和信息，我们会在后台获取您的信息(包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID)，用来为您推荐附近的商家或者商品信息\n" +
                    "\n" +
                    "14、获取您的联系人权限，在使用Glide图片框架SDK时，我们需要获取您的通讯录权限\n" +
                    "\n" +
                    getString(qiu.niorgai.R.string.app_name)+"将一如既往坚守使命，服务大家，祝大家生活越来越美好";

            // Link offsets are counted from centent1. With L = centent1.length(), "《用户协议》" is 6
            // chars at [L, L+6), "和" is at L+6, and "《隐私政策》" is at [L+7, L+13). Any change to the
            // joined link text must update these offsets.
            SpannableString sp = new SpannableString(centent1+"《用户协议》和《隐私政策》" + centent2);
            // Tapping the first link opens XieyiAct with the user-agreement URL and sharing turned
            // off.
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.user_xieyi));
                    bundle.putString("sharePic", "");
                    bundle.putString("url", ContactUtils.getXieYiUrl1());
                    bundle.putBoolean("isShowShare", false);
                    startActivity(XieyiAct.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(WelcomeAct.this, R.color.color_34AEFF));
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            }, centent1.length(), centent1.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second link opens XieyiAct with the privacy-policy URL in the same way.
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("sharePic", "");
                    bundle.putString("url", ContactUtils.getPrivateXieYiUrl());
                    bundle.putBoolean("isShowShare", false);
                    startActivity(XieyiAct.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(WelcomeAct.this, R.color.color_34AEFF));
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            }, centent1.length() + 6 + 1, centent1.length() + 6 + 1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            XieYiDialog dialog = new XieYiDialog(this, R.style.CommonDialogStyle);
            dialog.setDialogBtnClick(new XieYiDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn() {
                    CommonApplication.getInstance().init();//初始化接口
                    loadData();
                    SPreUtils.setParam(mContext, "isfirst_login", false);

                }

                @Override
                public void cancelBtn() {
                    showXieyiSecondDialog();
                }
            });
            dialog.setShowText(sp);
            dialog.show();
        } else {
            loadData();
        }
    }

}
