/*
 * Searches takeaway orders by hosting a WOrderFragment. The key from the launching bundle fills
 * both the search field and the fragment's first arguments. Each later edit of the field writes a
 * new "searchKey" into the fragment's arguments and reloads the fragment. The cancel text closes
 * the screen.
 */
package com.norsalia.shop.activitys.order;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.fragments.WOrderFragment;
import com.xfjy.business.R;

/**
 * 外卖订单搜索：按订单编号、手机号或姓名搜索本店的外卖订单（扫码查单带来 searchKey），列表与订单操作同外卖订单页
 */
public class SearchOrderAct extends BaseActivity {

    private EditText searchEt;
    private WOrderFragment orderFragment;
    /** 扫码查单带来的订单码 */
    private String searchKey;

    @Override
    public int getLayout() {
        return R.layout.act_order_search;
    }

    @Override
    public void initParms(Bundle parms) {
        // The default "" gives an empty search when no scanned code is passed in.
        searchKey = parms.getString("searchKey", "");
    }

    @Override
    public void initView(View view) {
        searchEt = findViewById(R.id.search_et);
        // This runs in initView, before doBusiness adds the watcher, so filling the field here
        // does not trigger a reload.
        searchEt.setText(searchKey);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        orderFragment = new WOrderFragment();
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        orderFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.content_fl, orderFragment).commit();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fragment's own arguments bundle is changed in place, so load sees the new
                // key. The text is trimmed, so typing only spaces searches with "".
                orderFragment.getArguments().putString("searchKey", s.toString().trim());
                // This runs after every change, deletions included.
                orderFragment.load(true);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.cancel_tv) {
            finish();
        }
    }
}
