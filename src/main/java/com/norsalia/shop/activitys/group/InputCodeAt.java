/*
 * Takes a pick-up code typed into codeEt and, on 确定, hands it to showOrder. showOrder refuses
 * blank input with a toast and otherwise opens YouWaitPickOrderAct with the trimmed code as
 * keyword. ScanActivity reuses showOrder for scanned codes.
 */
package com.norsalia.shop.activitys.group;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfjy.business.R;
import com.norsalia.shop.activitys.home.YouWaitPickOrderAct;
import com.norsalia.shop.base.BaseActivity;

/**
 * Enter a pick-up code: 确定 opens the order of that code (YouWaitPickOrderAct).
 */
public class InputCodeAt extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    EditText codeEt;
    TextView sureTv;

    /**
     * Opens the order of a pick-up code, as typed here or scanned; an empty code is refused.
     */
    static boolean showOrder(BaseActivity activity, String code) {
        // Null, empty and whitespace-only codes all count as missing: "  " trims to empty, shows
        // the toast and returns false without starting anything.
        if (code == null || code.trim().isEmpty()) {
            activity.toast("请输入自提码");
            return false;
        }
        Bundle bundle = new Bundle();
        // The code is trimmed before use, so " A12 " is passed on as "A12".
        bundle.putString("keyword", code.trim());
        activity.startActivity(YouWaitPickOrderAct.class, bundle);
        return true;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_input_code;
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        titleTv.setText("输入自提码");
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
            case R.id.sure_tv:
                // The return value is ignored here; the screen stays open whether or not the order
                // screen was started.
                showOrder(this, codeEt.getText().toString());
                break;
        }
    }
}
