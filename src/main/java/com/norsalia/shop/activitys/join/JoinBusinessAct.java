/*
 * Shows ChooseBusinessFragment under a fixed title with the back button hidden, and acts as that
 * fragment's click listener. sendOnClick turns each listed type code into a navigation and ignores
 * any code it does not list.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.fragments.ChooseBusinessFragment;
import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.xfjy.business.R;

/**
 * 开通业务：还没有业务的店铺选择要开通的业务。外卖、团购、拼团、砍价进入入驻申请；
 * 优选、名优特卖开通后直接进入主页。
 */
public class JoinBusinessAct extends BaseActivity implements FragemtsClickListener {

    @Override
    public int getLayout() {
        return R.layout.act_ydd;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.join_business);
        // The back icon is hidden, and widgetClick handles no ids, so the title bar offers no
        // action.
        findViewById(R.id.back_iv).setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        getSupportFragmentManager().beginTransaction().add(R.id.content_fl, new ChooseBusinessFragment()).commit();
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void sendOnClick(int type, Bundle bundle) {
        switch (type) {
            case 1:
            case 2:
            case 49:
            case 50:
                // A fresh bundle carrying jumptype 1 is sent, so the incoming bundle is dropped
                // and this screen stays on the back stack.
                Bundle join = new Bundle();
                join.putInt("jumptype", 1);
                startActivity(JoinFragmentActivity.class, join);
                break;
            case 51:
            case 52:
                // Here the incoming bundle is forwarded unchanged and this screen is finished.
                startActivityFinishThis(MainDrawerLayout.class, bundle);
                break;
        }
    }
}
