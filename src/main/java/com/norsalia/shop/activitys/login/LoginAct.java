/*
 * Signs a shop user in with an account and a password. initView fills the account from preferences
 * and wires the login button, widgetClick sends that button to login, and login checks the input
 * and posts the request. On success the callback stores session values in static ContactUtils
 * fields before it leaves for the next screen. It also sets the push alias to the user key, and it
 * picks MainDrawerLayout when the user has at least one business, or JoinBusinessAct when there is
 * none.
 */
package com.norsalia.shop.activitys.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.join.JoinBusinessAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.LoginResult;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.receivers.PushMessageReceiver;
import com.norsalia.shop.tools.SPreUtils;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录：账号密码登录，成功后保存账号、密码（启动页自动登录用），进入上次经营的业务或开通业务
 */
public class LoginAct extends BaseActivity {

    private EditText accountEt;
    private EditText passwordEt;

    @Override
    public int getLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        accountEt = findViewById(R.id.account_et);
        passwordEt = findViewById(R.id.password_et);
        // The default "" leaves the field empty on the first launch instead of showing null.
        accountEt.setText((String) SPreUtils.getParam(this, "account", ""));
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.login_btn) {
            login();
        }
    }

    private void login() {
        // The account is trimmed but the password is not, so leading and trailing spaces count as
        // part of the password.
        final String account = accountEt.getText().toString().trim();
        final String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.input_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(R.string.input_password);
            return;
        }
        // The device number is read from preferences and sent as stored; when nothing was saved it
        // is sent as "".
        String deviceNo = (String) SPreUtils.getParam(this, "device_no", "");
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        // The request carries the Tools.md5 digest of the password, not the typed text.
        map.put("password", Tools.md5(password));
        map.put("deviceNo", deviceNo);
        OkHttpUtils.getInstance().doPost("https://write.shopapp.example/write_interface/cmd/",
                ContactUtils.LOGIN_MOUDLAR, ContactUtils.SHOP_LOGIN, map,
                new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        // The result must parse into a LoginResult whose getResult is not null,
                        // because the lines below use user directly.
                        LoginResult.UserBean user = JSON.parseObject(result, LoginResult.class).getResult();
                        SPreUtils.setParam(mContext, "account", account);
                        SPreUtils.setParam(mContext, "password", password);
                        // USERKEY has to be set before setAlias, which reads it as the alias.
                        ContactUtils.USERKEY = user.getUserKey();
                        JPushInterface.setAlias(mContext, PushMessageReceiver.JPUSH_SEQUENCE, ContactUtils.USERKEY);
                        ContactUtils.SHOPID = user.getShopId();
                        ContactUtils.CUSTID = user.getCustId();
                        ContactUtils.WAP_URL = user.getWapLink();
                        // With a businessCount of 2 and a lastLoginType of "1", MainDrawerLayout
                        // opens with type 1; with a businessCount of 0, JoinBusinessAct opens.
                        // Integer.parseInt throws if lastLoginType is not a number.
                        if (user.getBusinessCount() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", Integer.parseInt(user.getLastLoginType()));
                            // This screen is finished, so pressing back on the next screen does
                            // not return to login.
                            startActivityFinishThis(MainDrawerLayout.class, bundle);
                        } else {
                            startActivityFinishThis(JoinBusinessAct.class);
                        }
                    }
                });
    }
}
