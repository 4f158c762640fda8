/*
 * Hosts one order-list fragment and feeds it the search box's text. The fragment is created in
 * initParms, attached in initView, and receives search calls from a text watcher and refreshList
 * calls from RefreshOrderList events. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.norsalia.shop.activitys.kanjia;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.enumbeen.KanjiaOrderType;
import com.norsalia.shop.beans.eventbeen.RefreshOrderList;
import com.norsalia.shop.fragments.kanjia.KanOtherOrderListFragment;
import com.norsalia.shop.fragments.kanjia.PKOrderListFragment;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 砍价订单搜索：所有状态的订单按输入的关键字分页查询，每次输入都从第一页重查。
 * MainDrawerLayout 传的 int type 只有 1（砍价订单），本页总是查砍价订单。
 */
public class SearchKOrderAct extends BaseActivity {
    ClearEditText searchEt;
    TextView cancelTv;

    /**
     * Filled from KanOtherOrderListFragment.newInstance with the ALL state.
     */
    protected PKOrderListFragment listFragment;

    @Override
    public void initParms(Bundle parms) {
        listFragment = KanOtherOrderListFragment.newInstance(KanjiaOrderType.ALL);
    }

    @Override
    public int getLayout() {
        return R.layout.act_pk_order_search;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        cancelTv.setOnClickListener(this);
        // commitNow attaches the fragment synchronously, so it is in place before any text change
        // can call search.
        getSupportFragmentManager().beginTransaction().add(R.id.content_fl, listFragment).commitNow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, searches with the full current text.
                listFragment.search(s.toString());
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
        }
    }

    /**
     * 列表里发货、处理退款后重查。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrderList event) {
        // ThreadMode.MAIN delivers this on the main thread, so the fragment can update its views
        // directly.
        listFragment.refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initView, so the bus stops calling onEvent
        // once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
