/*
 * System settings screen with a privacy-policy page, the Bluetooth device list, and a network
 * printer address kept in SPreUtils. initView fills the two fields from the saved values and the
 * save button writes both back. The static readers let other code in the package read the same
 * keys.
 */
package com.norsalia.shop.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.activitys.printer.DeviceListActivity;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.tools.SPreUtils;
import com.xfjy.business.R;

/**
 * 系统设置（MineFragment 的 xtsz_ll，与它同包）：隐私政策、蓝牙打印机、网络打印机地址。
 */
public class ShopSettingAct extends BaseActivity {
    /**
     * These keys are shared by the save button and the static readers, so renaming one loses the
     * saved value.
     */
    private static final String PRINTER_IP = "printer_ip";
    private static final String PRINTER_PORT = "printer_port";

    private EditText printerIpEt;
    private EditText printerPortEt;

    @Override
    public int getLayout() {
        return R.layout.act_shop_setting;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mine_xtsz);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.setting_privacy_ll).setOnClickListener(this);
        findViewById(R.id.printer_bt_ll).setOnClickListener(this);
        findViewById(R.id.printer_save_tv).setOnClickListener(this);
        printerIpEt = findViewById(R.id.printer_ip_et);
        printerPortEt = findViewById(R.id.printer_port_et);
        // Shows the saved values, or the readers' defaults when nothing has been saved.
        printerIpEt.setText(printerIp(this));
        printerPortEt.setText(printerPort(this));
    }

    /** 保存的网络打印机地址，没设置时为空 */
    static String printerIp(Context context) {
        // The stored value must be a String, as the save button writes it; the cast fails for any
        // other type.
        return (String) SPreUtils.getParam(context, PRINTER_IP, "");
    }

    /** 保存的网络打印机端口，默认 9100 */
    static String printerPort(Context context) {
        return (String) SPreUtils.getParam(context, PRINTER_PORT, "9100");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens XieyiAct with the privacy policy's title and url.
            case R.id.setting_privacy_ll:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.mine_yszc));
                bundle.putString("url", ContactUtils.getMainPagePrivateXieYiUrl());
                startActivity(XieyiAct.class, bundle);
                break;
            case R.id.printer_bt_ll:
                startActivity(DeviceListActivity.class);
                break;
            case R.id.printer_save_tv:
                // Both values are trimmed and saved as typed, without any checks, and the toast
                // follows the write.
                SPreUtils.setParam(this, PRINTER_IP, printerIpEt.getText().toString().trim());
                SPreUtils.setParam(this, PRINTER_PORT, printerPortEt.getText().toString().trim());
                toast(R.string.saved);
                break;
        }
    }
}
