/*
 * Every step writes into the shared bankInfoBean (province, then city, area and head bank name),
 * and finishWith returns it whole. The province, area and bank lists reuse one RecyclerView, with
 * a new adapter on each load, while the city step is handed to a CityFragment that is added hidden
 * at start, shown after a province is picked and reported back through sendOnClick. The area
 * request carries the chosen province and city; the bank request carries only its flag. The back
 * arrow closes the screen with no result set.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.ProvinceCityAreaAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.BankInfoBean;
import com.norsalia.shop.beans.ProvincesCityAreaResult;
import com.norsalia.shop.fragments.ChooseBankFragment;
import com.norsalia.shop.fragments.CityFragment;
import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ItemDecoration;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择结算银行的开户地和总行：省 → 市（CityFragment）→ 区 → 总行，选完以 resultCode 16 返回 bankInfoBean。
 * 每一级都用 readShop/queryBanklist，flag 1 省、2 市、3 区、4 总行、5 支行。
 */
public class ChooseBankAct extends BaseActivity implements FragemtsClickListener {
    /**
     * Indexed by the flag number, so flag "3" gives TITLES[3], "选择区县"; index 0 exists only to line
     * the array up with the flags.
     */
    private static final String[] TITLES = {"", "选择省份", "选择城市", "选择区县", "选择银行", "选择支行"};

    ImageView backIv;
    TextView titleTv;
    RecyclerView rv;

    /**
     * Sent back through putExtra, so BankInfoBean has to be a type an Intent extra can carry.
     */
    protected BankInfoBean bankInfoBean = new BankInfoBean();
    private CityFragment cityFragment;

    @Override
    public int getLayout() {
        return R.layout.act_choose_bank;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
    }

    @Override
    public void doBusiness(Context mContext) {
        cityFragment = new CityFragment();
        // An empty Bundle is set now so onPicked can later put province_name into getArguments()
        // without a null check.
        cityFragment.setArguments(new Bundle());
        // Added and hidden in one transaction, so the city list never appears before a province is
        // picked.
        getSupportFragmentManager().beginTransaction().add(R.id.city_fl, cityFragment).hide(cityFragment).commit();
        // The first level is requested with flag "1" and no other parameters.
        load("1", new HashMap<String, String>());
    }

    /**
     * 查询 flag 这一级的列表并显示，点一项交给 onPicked。
     */
    protected void load(final String flag, Map<String, String> map) {
        // flag has to be a digit string from 1 to 5; anything else fails in parseInt or indexes
        // past TITLES.
        titleTv.setText(TITLES[Integer.parseInt(flag)]);
        // The flag is written into the caller's map, so that map is changed by this call.
        map.put("flag", flag);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_MOUDLAR, ContactUtils.QUERY_BANK_LIST, map, new LoadingListener(this) {
            @Override
            public void success(String result) {
                ProvincesCityAreaResult bean = JSON.parseObject(result, ProvincesCityAreaResult.class);
                // The adapter's level is capped at 4, so flag "5" is shown the same way as "4".
                ProvinceCityAreaAdapter adapter = new ProvinceCityAreaAdapter(mContext, Math.min(Integer.parseInt(flag), 4), bean.getResult().getList());
                adapter.setProvinceCityAreaClickListener(new ProvinceCityAreaAdapter.ProvinceCityAreaClickListener() {
                    @Override
                    public void onClick(ProvincesCityAreaResult.ResultBean.ProvinceCityAreaBean item) {
                        // The final flag travels with each handler, so a tap is handled by the
                        // level that built the list.
                        onPicked(flag, item);
                    }
                });
                rv.setAdapter(adapter);
            }
        });
    }

    /**
     * Only flags "1", "3" and "4" have cases; a tap at any other level does nothing.
     */
    protected void onPicked(String flag, ProvincesCityAreaResult.ResultBean.ProvinceCityAreaBean item) {
        Map<String, String> map = new HashMap<>();
        switch (flag) {
            case "1":
                bankInfoBean.setProvince(item.getProvince());
                titleTv.setText(TITLES[2]);
                // The province reaches CityFragment through its argument bundle, set before the
                // fragment is shown.
                cityFragment.getArguments().putString("province_name", item.getProvince());
                // The shared list is hidden while the city fragment is on screen; sendOnClick
                // reverses both steps.
                rv.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().show(cityFragment).commit();
                break;
            case "3":
                bankInfoBean.setArea(item.getArea());
                // A fresh empty map is passed, so the bank request carries only flag "4".
                load("4", map);
                break;
            case "4":
                bankInfoBean.setHeadBankName(item.getBankName());
                // Ends the flow with CHOOSE_HEAD_BANCK_RESULT and the filled bean.
                finishWith(ChooseBankFragment.CHOOSE_HEAD_BANCK_RESULT);
                break;
        }
    }

    /**
     * CityFragment 点了一个城市（type 2）：接着选区县。
     */
    @Override
    public void sendOnClick(int type, Bundle bundle) {
        // Only type 2 (a city) is handled; other types from the fragment are ignored.
        if (type == 2) {
            bankInfoBean.setCity(bundle.getString("city_name"));
            getSupportFragmentManager().beginTransaction().hide(cityFragment).commit();
            rv.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("province", bankInfoBean.getProvince());
            map.put("city", bankInfoBean.getCity());
            // The area list is filtered by the province picked earlier and the city just returned
            // by the fragment.
            load("3", map);
        }
    }

    protected void finishWith(int resultCode) {
        Intent intent = new Intent();
        // The result carries everything picked so far under the key bankInfoBean.
        intent.putExtra("bankInfoBean", bankInfoBean);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
