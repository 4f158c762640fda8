/*
 * Shows one delivery order's shop, buyer and rider positions as markers on an AMap map. doBusiness
 * posts the order id once, and the success callback parses each "longitude,latitude" string into a
 * LatLng field. For each parsed point it draws a marker from an inflated layout rendered to a
 * bitmap, then fits the camera to the points. Markers are added 1000 ms later through the shared
 * mHandler, and onDestroy clears any still pending before the map view is destroyed. onCreate and
 * the other lifecycle overrides pass each lifecycle step on to the MapView.
 */
package com.norsalia.shop.activitys.myt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.MytRunnerLocationResult;
import com.norsalia.shop.beans.enumbeen.MytOrderStatus;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.EmptyUtils;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class MytRiderLocationAct extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Taken from mMapView in onCreate; the delayed marker runnables and scaleMapView draw on it.
     */
    AMap aMap;
    MapView mMapView = null;
    private MarkerOptions mRunnerMarkerOptions;
    private Marker mShopMarker = null;
    private String orderId;
    /**
     * Parsed positions, null until the response supplies them; scaleMapView includes only the
     * non-null ones in the camera bounds.
     */
    private LatLng runnerLl, shopLl, buyerLl;
    /**
     * Decides the buyer marker's title and whether and with which title the rider marker is shown.
     */
    private MytOrderStatus mytOrderStatus;
    private Marker mRunnerMarker = null;
    private Marker mBuyerMarker = null;
    private ArrayList<BitmapDescriptor> mRunnerIconList = new ArrayList();
    private String receiveUserName;
    /**
     * Created while the activity is constructed, so its delayed runnables run on that thread's
     * looper; onDestroy removes the pending ones.
     */
    private Handler mHandler = new Handler();

    @Override
    public void initParms(Bundle parms) {
        // The caller must supply these keys. A missing status leaves mytOrderStatus null, giving
        // the buyer title "收货人:" plus the name and no rider marker; a missing name makes that
        // title end in "null".
        orderId = parms.getString("orderId");
        mytOrderStatus = (MytOrderStatus) parms.getSerializable("mytOrderStatus");
        receiveUserName = parms.getString("receiveUserName");
    }

    @Override
    public int getLayout() {
        return R.layout.act_rider_location;
    }

    @Override
    public void initView(View view) {
        // Both the back icon and the back text simply close the screen.
        titleTv.setText("配送实况");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The coordinates are fetched once; nothing in this class repeats the request or moves
        // markers afterwards.
        getOrderRiderLocation();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Sends the order id to the read endpoint; start and end show and hide the loading indicator,
     * and both failure callbacks toast the message.
     */
    private void getOrderRiderLocation() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("http://read.api.example/read_interface/cmd/", "readOrderMyt", "queryShopOrderMytCoordinate", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // An empty body, a null parse, a null result, or no ContactUtils.baseShopInfo
                // draws nothing at all, because the shop marker reads its name from baseShopInfo.
                if (EmptyUtils.isNotEmpty(result)) {
                    MytRunnerLocationResult runnerLocationResult = JSON.parseObject(result, MytRunnerLocationResult.class);
                    if (ContactUtils.baseShopInfo != null && runnerLocationResult != null && runnerLocationResult.getResult() != null) {
                        //商家位置
                        String shopLatLng = runnerLocationResult.getResult().getShopCoordinate();
                        // The strings are longitude first, so "120.15,30.28" splits to index 0 =
                        // 120.15 (longitude) and index 1 = 30.28 (latitude), giving LatLng(30.28,
                        // 120.15).
                        if (EmptyUtils.isNotEmpty(shopLatLng) && shopLatLng.contains(",")) {
                            String[] shopLatLngArr = shopLatLng.split(",");
                            shopLl = new LatLng(Double.parseDouble(shopLatLngArr[1]), Double.parseDouble(shopLatLngArr[0]));
                            //设置商家位置
                            addShopViewMarker(ContactUtils.baseShopInfo.getLogo(), shopLl);
                        }
                        //用户位置
                        String buyerLatLng = runnerLocationResult.getResult().getUserCoordinate();
                        if (EmptyUtils.isNotEmpty(buyerLatLng) && buyerLatLng.contains(",")) {
                            String[] buyerLatLngArr = buyerLatLng.split(",");
                            buyerLl = new LatLng(Double.parseDouble(buyerLatLngArr[1]), Double.parseDouble(buyerLatLngArr[0]));
                            String title;
                            // A finished order shows "已收货" instead of the consignee's name.
                            if (mytOrderStatus == MytOrderStatus.DONE) {
                                title = "已收货";
                            } else {
                                title = "收货人:" + receiveUserName;
                            }
                            //设置用户位置
                            addUserViewMarker(buyerLl, title);
                        }
                        //骑手位置，仅在转单、已抢单、已到店和配送中时展示
                        if (mytOrderStatus == MytOrderStatus.TRANSFER || mytOrderStatus == MytOrderStatus.DELIVERING
                                || mytOrderStatus == MytOrderStatus.PICKUP || mytOrderStatus == MytOrderStatus.GRABBED) {
                            // DELIVERING gets "骑手正在送货", TRANSFER or GRABBED gets "骑手正在赶往商家", and
                            // the remaining allowed status, PICKUP, gets "骑手已到店".
                            String psyTitle;
                            if (mytOrderStatus == MytOrderStatus.DELIVERING) {
                                psyTitle = "骑手正在送货";
                            } else if (mytOrderStatus == MytOrderStatus.TRANSFER || mytOrderStatus == MytOrderStatus.GRABBED) {
                                psyTitle = "骑手正在赶往商家";
                            } else {
                                psyTitle = "骑手已到店";
                            }
                            String psyLatLng = runnerLocationResult.getResult().getRiderCoordinate();
                            if (EmptyUtils.isNotEmpty(psyLatLng) && psyLatLng.contains(",")) {
                                String[] psyLatLngArr = psyLatLng.split(",");
                                runnerLl = new LatLng(Double.parseDouble(psyLatLngArr[1]), Double.parseDouble(psyLatLngArr[0]));
                                //设置骑手位置
                                addPsyViewMarker(runnerLl, psyTitle);
                            }
                        }
                        // Runs right away, before the delayed markers appear; it reads the LatLng
                        // fields rather than the markers, so it does not need to wait for them.
                        scaleMapView();
                    }
                }
            }

            @Override
            public void fail(String error) {
                toast(error);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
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

    /**
     * Removes any earlier shop marker at once and builds the view with the shop's name and a fixed
     * shop icon; the new marker replaces mShopMarker only when the delayed runnable fires.
     */
    private void addShopViewMarker(String shopLogo, final LatLng ll) {
        if (mShopMarker != null) {
            mShopMarker.remove();
        }
        //创建商家位置Marker
        final View view = View.inflate(this, R.layout.view_marker, null);
        ImageView shoplogo_iv = view
                .findViewById(R.id.shoplogo_iv);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(ContactUtils.baseShopInfo.getShopName());
        shoplogo_iv.setImageResource(R.mipmap.icon_map_shop);
        // The inflated view is captured by the runnable and turned into a bitmap only after the
        // 1000 ms delay.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mShopMarker = aMap.addMarker(initMrarker(ll, Tools.convertViewToBitmap(view), false));
            }
        }, 1000);
    }

    /**
     * Uses the user_marker layout with its own image, changing only the title text.
     */
    private void addUserViewMarker(final LatLng buyerLl, String buyerTitle) {
        if (mBuyerMarker != null) {
            mBuyerMarker.remove();
        }
        final View view = View.inflate(this, R.layout.user_marker, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(buyerTitle);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mBuyerMarker = aMap.addMarker(initMrarker(buyerLl, Tools.convertViewToBitmap(view), false));
            }
        }, 1000);

    }

    /**
     * Reuses the buyer's user_marker layout but swaps its image for the rider icon, so rider and
     * buyer differ by icon and title.
     */
    private void addPsyViewMarker(final LatLng ll, String psyTitle) {
        if (mRunnerMarker != null) {
            mRunnerMarker.remove();
        }
        //创建骑手位置Marker
        final View view = View.inflate(this, R.layout.user_marker, null);
        ImageView ivUser = view.findViewById(R.id.ivUser);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(psyTitle);
        ivUser.setImageResource(R.mipmap.icon_map_rider);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mRunnerMarker = aMap.addMarker(initMrarker(ll, Tools.convertViewToBitmap(view), false));
            }
        }, 1000);
    }

    /**
     * Builds a non-draggable marker at the point with the bitmap as its icon; the flag adds an
     * empty title and snippet, and every caller here passes false.
     */
    private MarkerOptions initMrarker(LatLng storeLatlng, Bitmap bitmap, boolean animation_type) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(storeLatlng);
        if (animation_type) {
            markerOptions.title("").snippet("");
        }
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return markerOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before its map is fetched; the null
        // check keeps an existing aMap.
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending runnables first stops a delayed addMarker from running against a map
        // that is being destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
    }

    /**
     * onResume, onPause and onSaveInstanceState forward to the MapView, which needs these calls to
     * keep its state in step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Collects whichever of the three points are known into one LatLngBounds, so the camera frames
     * the shop, buyer and rider together.
     */
    private void scaleMapView() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (shopLl != null) {
            //商家位置
            builder.include(shopLl);
        }
        if (buyerLl != null) {
            //用户位置
            builder.include(buyerLl);
        }
        if (runnerLl != null) {
            //骑手位置
            builder.include(runnerLl);
        }
        // 500 is the padding in pixels kept between the bounds and the map's edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 500));
    }
}
