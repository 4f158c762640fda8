/*
 * Shows a screen titled for in-store pickup addresses, with a back button and an "add address"
 * text on the right, and gives its RecyclerView a vertical linear layout. Only the back button
 * reacts, closing the screen. The view fields are filled by AddressManagerAct_ViewBinding.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;

public class AddressManagerAct extends BaseActivity {


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_address_manager;
    }

    @Override
    public void initView(View view) {
        // Passing this makes the activity the back button's click listener.
        back_iv.setOnClickListener(this);
        title_tv.setText("到店自取地址");
        right_tv.setText("新增地址");
        right_tv.setVisibility(View.VISIBLE);
        // LinearLayoutManager lays items out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void setadapter(){

    }

    @Override
    public void widgetClick(View v) {
        if(v.getId() == R.id.back_iv){
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    ImageView back_iv;
    TextView title_tv;
    TextView right_tv;
    RecyclerView recyclerView;
}
