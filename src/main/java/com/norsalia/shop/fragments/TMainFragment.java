/*
 * 团购 工作台: ShopHomeFragment's figures plus a voucher check. The check posts the typed code with
 * shopId to CHECK_INFO; on success it names the goods, clears the field and reloads the figures.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 团购 工作台 (tab 0 of GroupMainFragment): today's figures and the voucher check, which uses up
 * the voucher of the code typed in.
 */
public class TMainFragment extends ShopHomeFragment {
    EditText codeEt;
    TextView checkTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_t_main;
    }

    @Override
    protected String homeCommand() {
        return ContactUtils.GROUP_MAIN_INFO;
    }

    @Override
    protected int tipFlag() {
        // GroupMainDialog flag 0 explains this line's figures.
        return 0;
    }

    @Override
    protected void initView(View view, android.os.Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        checkTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // widgetClick does not look at the view, so any click that reaches it runs the check.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("groupCode", codeEt.getText().toString().trim());
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.GROUP_CASH_MOUDLAR, ContactUtils.CHECK_INFO, params, new LoadingListener(this) {
            // Failures and the loading state are left to LoadingListener.
            @Override
            public void success(String result) {
                toast("验证成功：" + JSON.parseObject(result).getJSONObject("result").getString("goodsName"));
                codeEt.setText("");
                // Reloads so that today's figures include the voucher just used.
                loadHome();
            }
        });
    }
}
