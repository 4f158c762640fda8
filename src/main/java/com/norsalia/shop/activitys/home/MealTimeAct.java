/*
 * Screen for setting a shop's meal preparation time in minutes. The starting value comes from the
 * "time" extra, or 15 when it is absent. Two buttons then step the value down to 0 or up to 30,
 * and the number is shown in mealTime. Save posts that shown text with the shop id on an OkHttp
 * background thread. The callbacks hand the result to mHandler as a message, so that finishing or
 * toasting runs on the thread that created the activity. Views are filled by ButterKnife.bind in
 * onCreate through MealTimeAct_ViewBinding, and are null before that.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出餐时间
 */
public class MealTimeAct extends BaseActivity {

    /**
     * Package-private rather than private because MealTimeAct_ViewBinding assigns them directly.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    TextView dotTv;
    View titleFg;
    LinearLayout reduceLl;
    TextView mealTime;
    LinearLayout addLl;
    TextView dispatchTime;

    /**
     * The raw "time" extra; an empty or missing value leaves time at its default.
     */
    private String mealTimeStr;

    /**
     * what-codes sent from the network callbacks to mHandler: a parsed server reply, or a failure
     * with no usable reply.
     */
    private static final int UPDATE_SHOP = 1;
    private static final int UPDATE_SHOP_FAIL = 2;


    /**
     * The current minutes. The buttons keep it from 0 to 30, and mealTime's text mirrors it after
     * each change.
     */
    private int time = 15;

    @Override
    public void initParms(Bundle parms) {
        // Reads the extra as a string, so the caller must pass it with putString. An int extra
        // would not be found under this call.
        mealTimeStr = parms.getString("time");
    }

    @Override
    public void initView(View view) {
        backIv.setVisibility(View.GONE);
        backTv.setVisibility(View.VISIBLE);
        backTv.setText(R.string.cancel_str);
        titleTv.setText(R.string.meal_time);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
        rightTv.setText(R.string.save);
        backTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // A numeric extra such as "20" sets both the counter and the display. Otherwise the
        // display keeps whatever text the layout gives it, while time stays 15.
        if (!TextUtils.isEmpty(mealTimeStr)) {
            time = Integer.parseInt(mealTimeStr);
            mealTime.setText(mealTimeStr);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        initListener();
    }


    private void initListener() {
        reduceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower limit is checked before decrementing, so from 1 a tap gives 0, and the
                // next tap only shows the toast.
                if (time == 0) {
                    toast("不能再减小了!");
                    return;
                }
                time--;
                mealTime.setText(String.valueOf(time));
            }
        });
        addLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the lower limit: from 29 a tap gives 30, and further taps are refused.
                if (time == 30) {
                    toast("不能再增大了！");
                    return;
                }
                time++;
                mealTime.setText(String.valueOf(time));
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Clicks arrive here from the listeners registered with this in initView. Cancel closes
        // the screen without saving.
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                // 保存出餐时间
                saveTime();
                break;
        }
    }

    private void saveTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        // The value sent is the displayed text rather than the time field, so the two must stay in
        // sync.
        params.put("makeTime", mealTime.getText().toString());

        showLoading();

        // The URL, the "writeShop" group and the "updateShopBusinessStatus" command are passed as
        // separate arguments; how they are combined is up to OkHttpUtils.doPost.
        OkHttpUtils.getInstance().doPost("http://write.shop.example/xtwl_write_interface/cmd/", "writeShop", "updateShopBusinessStatus", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(UPDATE_SHOP_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the successful branch parses the body; an IOException while reading it is
                // printed and no message is sent.
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        ResultBean result = JSON.parseObject(json, ResultBean.class);

                        Message msg = mHandler.obtainMessage();
                        msg.what = UPDATE_SHOP;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(UPDATE_SHOP_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created with the no-arg constructor, so it posts to the looper of the thread that built the
     * activity; that is where finish and toast run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_SHOP :
                    hideLoading();
                    ResultBean rst = (ResultBean) msg.obj;
                    // A result code of "0" counts as success and closes the screen. Any other code
                    // shows the server's description text.
                    if ("0".equals(rst.getResultcode())) {
                        finish();
                    } else {
                        toast(rst.getResultdesc());
                    }
                    break;
                case UPDATE_SHOP_FAIL :
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default :
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which must already have set the content view so
        // the ids can be found.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.act_meal_time;
    }
}
