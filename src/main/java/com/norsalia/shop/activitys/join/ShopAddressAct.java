/*
 * Picks a shop location by where the map is centred rather than by a tap. onCreate centres the map
 * on the passed coordinates or on the app's stored location, and the confirm button reads the
 * camera target together with the typed address. The map view receives onCreate, onResume, onPause
 * and onDestroy from the activity's own lifecycle methods.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AddressItemBean;
import com.norsalia.shop.events.ChooseAddressEvent;
import com.xfjy.business.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图选店铺地址：拖动地图让中心点对准店铺，填写详细地址后确定。
 * 传入 lat、lng（已选的位置，空时用当前定位）、title（店名）、desc（已填的地址）；
 * 确定时以 resultCode CHOOSE_MAP_ADDRESS_RESULT 返回 addressItemBean，并发出 ChooseAddressEvent。
 */
public class ShopAddressAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    MapView mapView;
    TextView shopNameTv;
    EditText addressEt;

    private AMap aMap;
    private String lat;
    private String lng;
    private String title;
    private String desc;

    @Override
    public int getLayout() {
        return R.layout.act_shop_address;
    }

    @Override
    public void initParms(Bundle parms) {
        lat = parms.getString("lat");
        lng = parms.getString("lng");
        title = parms.getString("title");
        desc = parms.getString("desc");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("店铺地址");
        rightTv.setText(R.string.sure_str);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        shopNameTv.setText(title);
        addressEt.setText(desc);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * mapView and the lat and lng extras are used right after super.onCreate, so they must already
     * be set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is created with the saved state before its map is fetched.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Both coordinates must be non-empty to be used. They are parsed as doubles, so a
        // non-numeric string throws NumberFormatException. Both branches use zoom level 16, and
        // with neither source the camera stays where the map starts.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 16));
        } else if (ContactUtils.baseLocation != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude()), 16));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                String address = addressEt.getText().toString().trim();
                // An empty or blank address blocks confirming, even though the camera always
                // supplies a position.
                if (TextUtils.isEmpty(address)) {
                    toast("请输入详细地址");
                    return;
                }
                // The chosen point is the camera centre at the moment of confirming.
                LatLng target = aMap.getCameraPosition().target;
                AddressItemBean bean = new AddressItemBean();
                bean.setAddressdesc(address);
                bean.setLatitue(target.latitude);
                bean.setLongitude(target.longitude);
                Intent intent = new Intent();
                intent.putExtra("addressItemBean", bean);
                // The custom result code, not RESULT_OK, is what JoinFragmentActivity checks for.
                setResult(ContactUtils.CHOOSE_MAP_ADDRESS_RESULT, intent);
                // The event also reaches any registered subscriber, whether or not this screen was
                // started for a result.
                EventBus.getDefault().post(new ChooseAddressEvent(bean));
                finish();
                break;
        }
    }
}
