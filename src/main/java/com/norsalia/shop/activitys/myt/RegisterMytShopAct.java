/*
 * A form screen that collects a shop name, a map-picked address, a contact name and a phone
 * number, then posts them to the write endpoint's "addShopByType" command. The address reaches
 * setMapAddress by two routes, the picker's activity result or a ChooseAddressEvent on EventBus,
 * and setMapAddress stores it in shopRegistBean. The form is submitted from that bean and the text
 * fields. The EventBus subscription begins in initView and ends in onDestroy. A result code of "0"
 * closes the screen; any other response keeps the form open, with a toast.
 */
package com.norsalia.shop.activitys.myt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.join.ShopAddressAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AddressItemBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.ShopRegistBean;
import com.norsalia.shop.events.ChooseAddressEvent;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

public class RegisterMytShopAct extends BaseActivity {
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.location_icon)
    ImageView locationIcon;
    @BindView(R.id.address_location_tv)
    TextView addressLocationTv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.address_desc_et)
    EditText addressDescEt;
    @BindView(R.id.linkman_et)
    EditText linkmanEt;
    @BindView(R.id.contact_phone_et)
    EditText contactPhoneEt;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;

    /**
     * Holds the picked address, latitude, longitude and description as strings; a non-empty
     * latitude is what marks an address as chosen.
     */
    ShopRegistBean shopRegistBean;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_register_myt_shop;
    }

    @Override
    public void initView(View view) {
        // The check prevents registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTv.setText("入驻审核");
        backIv.setOnClickListener(this);
        backTv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        shopRegistBean = new ShopRegistBean();
        // The address tap is enabled only here, after shopRegistBean exists, so the picker launch
        // never reads a null bean.
        addressLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.address_layout:
                // Passes the current pick to the picker so it can open at the previous location;
                // on a first tap these extras hold whatever the fresh bean returns.
                intent = new Intent(mContext, ShopAddressAct.class);
                intent.putExtra("lat", shopRegistBean.getLatitude());
                intent.putExtra("lng", shopRegistBean.getLongitude());
                intent.putExtra("title", shopRegistBean.getShopName());
                intent.putExtra("desc", shopRegistBean.getAddress());
                intent.putExtra("isRightClick", false);
                startActivityForResult(intent, ContactUtils.CHOOSE_MAP_ADDRESS_RESULT);
                break;
            case R.id.back_iv: //返回
            case R.id.back_tv: //返回
                finish();
                break;
            case R.id.sureBtn: //提交资料
                String shopName = shopNameEt.getText().toString();
                String linkman = linkmanEt.getText().toString();
                String linkmanPhone = contactPhoneEt.getText().toString();
                // The checks run in form order and stop at the first empty field; only emptiness
                // is tested, so spaces or a malformed phone number pass.
                if (TextUtils.isEmpty(shopName)) {
                    toast("请输入店铺名字");
                    return;
                }
                if (TextUtils.isEmpty(shopRegistBean.getLatitude())) {
                    toast("请选择店铺地址");
                    return;
                }
                if (TextUtils.isEmpty(linkman)) {
                    toast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(linkmanPhone)) {
                    toast("请输入联系电话");
                    return;
                }
                openShop();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode, not requestCode, so the picker must finish with
        // CHOOSE_MAP_ADDRESS_RESULT as its result code; a null intent, as when the picker is
        // closed without a choice, changes nothing.
        if (data != null) {
            switch (resultCode) {
                case ContactUtils.CHOOSE_MAP_ADDRESS_RESULT: //选择地址
                    AddressItemBean baseAddressBean = (AddressItemBean) data.getExtras().getSerializable("addressItemBean");
                    setMapAddress(baseAddressBean);
                    break;
            }

        }
    }

    /**
     * A null bean is ignored. The description is shown in addressDescEt, but openShop sends the
     * bean's address, so later edits to that field are not submitted.
     */
    public void setMapAddress(AddressItemBean baseAddressBean) {
        if (baseAddressBean != null) {
            addressDescEt.setText(baseAddressBean.getAddressdesc());
            shopRegistBean.setLatitude(String.valueOf(baseAddressBean.getLatitue()));
            shopRegistBean.setLongitude(String.valueOf(baseAddressBean.getLongitude()));
            shopRegistBean.setAddress(baseAddressBean.getAddressdesc());
        }
    }

    /**
     * Subscribes to every posted Object and acts only on ChooseAddressEvent; with the default
     * thread mode it runs on the thread that posted.
     */
    @Subscribe
    public void doEventThing(Object object) {
        if (object instanceof ChooseAddressEvent) {
            ChooseAddressEvent event = (ChooseAddressEvent) object;
            setMapAddress(event.getBaseAddressBean());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus drops its reference to this finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void openShop() {
        // Loading is shown here and again in start(); end hides it.
        showLoading();
        // The form's values under the join form's names, an empty businessTypeId, the current
        // SHOPID and type "7".
        Map<String, String> params = new HashMap<>();
        params.put("shopName", shopNameEt.getText().toString());
        params.put("address", shopRegistBean.getAddress());
        params.put("latitude", shopRegistBean.getLatitude());
        params.put("longitude", shopRegistBean.getLongitude());
        params.put("linkman", linkmanEt.getText().toString());
        params.put("linkmanPhone", contactPhoneEt.getText().toString());
        params.put("businessTypeId", "");
        params.put("shopId", ContactUtils.SHOPID);
        params.put("type", "7");
        OkHttpUtils.getInstance().doPost("http://write.api.example/write_interface/cmd/", "writeShop", "addShopByType", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // The description is toasted for both outcomes; only code "0" closes the form, so
                // on any other code the user can correct the form and submit again.
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                toast(resultBean.getResultdesc());
                if ("0".equals(resultBean.getResultcode())) {
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                // Both failure paths prefix the command name so the message shows which request
                // failed.
                toast("addShopByType:" + error);
            }

            @Override
            public void connectFail(String error) {
                toast("addShopByType:" + error);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }
}
