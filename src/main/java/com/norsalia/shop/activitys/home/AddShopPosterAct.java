/*
 * Lets a shop load, edit and save its in-store poster: the image, whether it is shown, a display
 * period, and what a tap on it opens. doBusiness calls queryPosterInfo, whose reply fills the
 * widgets through setPosterInfo. A new image comes back through onActivityResult, is uploaded by
 * uploadImg and lands in posterUrl via mHandler on the main thread. A chosen goods item arrives
 * through ChooseGoodsAct1's static posterChooseBean, read in onResume into goodId. Saving runs
 * checkEdit and then editPoster, which reads posterUrl, goodId and the checkbox states to build
 * the request.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.suke.widget.SwitchButton;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.ChooseGoodsAct1;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.beans.ShopPosterDetailBean;
import com.norsalia.shop.interfaces.OkHttpListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddShopPosterAct extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.photo_layout)
    FrameLayout photoLayout;
    @BindView(R.id.current_use_iv)
    ImageView currentUseIv;
    @BindView(R.id.new_switch_btn)
    SwitchButton newSwitchBtn;
    @BindView(R.id.no_limit_rb)
    CheckBox noLimitRb;
    @BindView(R.id.define_rb)
    CheckBox defineRb;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.dot_tv)
    TextView dotTv;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.no_url_rb)
    CheckBox noUrlRb;
    @BindView(R.id.define_url_rb)
    CheckBox defineUrlRb;
    @BindView(R.id.set_url_et)
    EditText setUrlEt;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.add_good_tv)
    TextView addGoodTv;
    @BindView(R.id.shop_good_rb)
    CheckBox shopGoodRb;
    @BindView(R.id.add_good_layout)
    LinearLayout addGoodLayout;
    @BindView(R.id.dot_tv1)
    TextView dotTv1;
    @BindView(R.id.good_layout)
    LinearLayout goodLayout;
    @BindView(R.id.good_iv)
    RoundedImageView goodIv;
    @BindView(R.id.good_name_tv)
    TextView goodNameTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.good_price)
    TextView goodPrice;

    private String startTimeStr = "";//开始时间
    private String endTimeStr = "";//结束时间

    /**
     * Kept as a field so the finish and cancel listeners set up inside the picker's custom layout
     * can reach the picker built in the same call.
     */
    private TimePickerView pvCustomTime ;

    /**
     * Overwritten with today's date each time a date picker is opened.
     */
    private String currentDate = "";//当前时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view; the other hooks use these
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_shop_poster;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        titleTv.setText("创建店内海报");

        backIv.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        addGoodLayout.setOnClickListener(this);

        initCheckBoxListener();
    }

    /**
     * Makes noLimitRb/defineRb act as a two-way radio group and noUrlRb/defineUrlRb/shopGoodRb as
     * a three-way one. setChecked fires the partner's listener, so the calls nest inside each
     * other. The else branches stop the last checked box being unchecked: tapping a checked
     * noLimitRb while defineRb is off makes the listener receive false and set noLimitRb back to
     * true.
     */
    private void initCheckBoxListener(){
        noLimitRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(defineRb.isChecked()){
                    defineRb.setChecked(false);
                    noLimitRb.setChecked(isChecked);
                }else{
                    if(!isChecked){
                        noLimitRb.setChecked(true);
                    }
                }
            }
        });

        defineRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(noLimitRb.isChecked()){
                    noLimitRb.setChecked(false);
                    defineRb.setChecked(isChecked);
                }else{
                    if(!isChecked){
                        defineRb.setChecked(true);
                    }
                }
            }
        });

        noUrlRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(defineUrlRb.isChecked()){
                    defineUrlRb.setChecked(false);
                    noUrlRb.setChecked(isChecked);
                }else if(shopGoodRb.isChecked()){
                    shopGoodRb.setChecked(false);
                    noUrlRb.setChecked(isChecked);
                }else{
                    if(!isChecked){
                        noUrlRb.setChecked(true);
                    }
                }

                // Reads the final state rather than isChecked, because the nested listener calls
                // may have changed this box after the event began. Either URL option shows the URL
                // input and hides the goods area.
                if(noUrlRb.isChecked()){
                    addLayout.setVisibility(View.VISIBLE);
                    addGoodLayout.setVisibility(View.GONE);
                }
            }
        });

        defineUrlRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(noUrlRb.isChecked()){
                    noUrlRb.setChecked(false);
                    defineUrlRb.setChecked(isChecked);
                }else if(shopGoodRb.isChecked()){
                    shopGoodRb.setChecked(false);
                    defineUrlRb.setChecked(isChecked);
                }else{
                    if(!isChecked){
                        defineUrlRb.setChecked(true);
                    }
                }

                if(defineUrlRb.isChecked()){
                    addLayout.setVisibility(View.VISIBLE);
                    addGoodLayout.setVisibility(View.GONE);
                }
            }
        });

        shopGoodRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(noUrlRb.isChecked()){
                    noUrlRb.setChecked(false);
                    shopGoodRb.setChecked(isChecked);
                }else if(defineUrlRb.isChecked()){
                    defineUrlRb.setChecked(false);
                    shopGoodRb.setChecked(isChecked);
                }else{
                    if(!isChecked){
                        shopGoodRb.setChecked(true);
                    }
                }

                // Goods mode is the reverse: the URL input is hidden and the goods picker row is
                // shown.
                if(shopGoodRb.isChecked()){
                    addLayout.setVisibility(View.GONE);
                    addGoodLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void doBusiness(Context mContext) {
        queryPosterInfo();
    }

    @Override
    public void widgetClick(View v) {
        // Routes clicks by view id. The ids match the views that initView gave this activity as
        // their click listener.
        switch (v.getId()){
            case R.id.back_iv:
                showExitAskDialog();
                break;

            case R.id.photo_layout:
                choosePhoto();
                break;

            case R.id.start_date:
                initOptionPicker(0);
                break;

            case R.id.end_date:
                initOptionPicker(1);
                break;

            case R.id.save_btn:
                checkEdit();
                break;

            case R.id.add_good_layout:
                // The chosen goods item does not come back as an activity result. onResume reads
                // it from ChooseGoodsAct1's static field.
                startActivity(ChooseGoodsAct1.class);
                break;
        }
    }

    private String posterUrl;
    /**
     * 上传信息
     */
    private void checkEdit(){
        if(TextUtils.isEmpty(posterUrl)){
            toast("请上传海报图片！");
        }else if(defineRb.isChecked() && TextUtils.isEmpty(startDate.getText().toString())){
            toast("请选择开始时间！");
        }else if(defineRb.isChecked() && TextUtils.isEmpty(endDate.getText().toString())){
            toast("请选择结束时间！");
        }else if(defineRb.isChecked() && !TextUtils.isEmpty(endDate.getText().toString()) &&
                !TextUtils.isEmpty(startDate.getText().toString()) && !Tools.compareDate(getDate(), endDate.getText().toString())){
            toast("结束已失效，请重新选择！");
        }else if(defineUrlRb.isChecked() && TextUtils.isEmpty(setUrlEt.getText().toString())){
            toast("请填写链接地址！");
        }else{
            editPoster();
        }
    }

    /**
     * Today's date as a four-digit year, then two-digit month and day, joined by dashes, using the
     * device's default time zone. The pickers write dates in the same pattern, and
     * initOptionPicker splits this string on the dashes.
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 编辑海报
     */
    private void editPoster(){
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("isShowPoster", newSwitchBtn.isChecked() ? "1" : "0");
        map.put("shopPoster",posterUrl);
        map.put("posterDisplayType",noLimitRb.isChecked() ? "1":"2");//显示方式
        if(defineRb.isChecked()){
            map.put("posterDisplayStart",startDate.getText().toString());
            map.put("posterDisplayEnd",endDate.getText().toString());
        }

        // posterClickUrl carries the typed link in URL mode or goodId in goods mode. When noUrlRb
        // is checked, the key is left out of the map.
        if(defineUrlRb.isChecked()){
            map.put("posterClickUrl", setUrlEt.getText().toString());
        }

        if(shopGoodRb.isChecked()){
            map.put("posterClickUrl", goodId);
        }

        OkHttpUtils.getInstance().doPost("http://write.shopapi.example/xtwl_write_interface/cmd/", "writeShop", "saveShopPoster", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                // Only result code "0" shows the server's message and closes the screen. Any other
                // code leaves the screen open with no message.
                if ("0".equals(resultBean.getResultcode())) {
                    toast(resultBean.getResultdesc());
                    finish();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * 查询海报信息
     */
    private void queryPosterInfo(){
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);

        OkHttpUtils.getInstance().doPost("http://read.shopapi.example/xtwl_read_interface/cmd/", "readShop", "queryShopPosterConfig", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // A null parse result is skipped. A null inner result is handled by setPosterInfo,
                // which does nothing for it.
                ShopPosterDetailBean shopPosterDetailBean = JSON.parseObject(result, ShopPosterDetailBean.class);
                if(shopPosterDetailBean != null){
                    setPosterInfo(shopPosterDetailBean.getResult());
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Id of the goods item a poster tap should open. It is set from the server when isGoods is "1"
     * and from ChooseGoodsAct1 in onResume. onResume clears it when goods mode is off, so
     * editPoster sends a goods id only in goods mode.
     */
    private String goodId = "";
    /**
     * Copies the saved settings into the widgets. Storing shopPoster in posterUrl lets checkEdit
     * pass without a new upload. Each setChecked call here also triggers the radio-group listeners
     * from initCheckBoxListener.
     */
    private void setPosterInfo(ShopPosterDetailBean.ResultBean resultBean){
        if(resultBean != null){
            posterUrl = resultBean.getShopPoster();
            // Only the value 1 turns the switch on; any other number leaves it off.
            newSwitchBtn.setChecked(resultBean.getIsShowPoster() == 1);
            Tools.loadImg(mContext,resultBean.getShopPoster(),currentUseIv);
            //1：不限时间           2：限定时间
            if(resultBean.getPosterDisplayType() == 1){
                noLimitRb.setChecked(true);
                defineRb.setChecked(false);
                shopGoodRb.setChecked(false);
            }else{
                noLimitRb.setChecked(false);
                defineRb.setChecked(true);
                shopGoodRb.setChecked(false);
            }

            startDate.setText(resultBean.getPosterDisplayStart());
            endDate.setText(resultBean.getPosterDisplayEnd());
            setUrlEt.setText(resultBean.getPosterClickUrl());
            // A non-empty click URL selects URL mode. The goods check below overrides this,
            // because in goods mode the same field holds the goods id.
            defineUrlRb.setChecked(!TextUtils.isEmpty(resultBean.getPosterClickUrl()));

            // TextUtils.equals alone would reject null. The emptiness check only short-circuits
            // before it.
            if(!TextUtils.isEmpty(resultBean.getIsGoods()) && TextUtils.equals("1", resultBean.getIsGoods())){
                noUrlRb.setChecked(false);
                defineUrlRb.setChecked(false);
                shopGoodRb.setChecked(true);
                goodId = resultBean.getPosterClickUrl();
                addGoodLayout.setVisibility(View.VISIBLE);
                goodLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * type: 0 开始 1结束
     */
    private void initOptionPicker(int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        String[] split;
        currentDate = getDate();
        split = currentDate.split("-");
        // Calendar months count from zero, so a month part of "03" becomes 2 (March). If the split
        // does not give three parts, the lower bound stays at the current moment.
        if (split.length == 3) startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        // The chosen date is reformatted to the getDate pattern and handed to updateBusTime
        // together with type.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                updateBusTime(type, time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current value
                                // before the dialog closes. Cancel only dismisses, so no field
                                // changes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    /**
     * Writes the picked date into a field only if it keeps the start before the end. For a start
     * date, an existing end is compared as Tools.compareDate(picked, end). For an end date, a
     * start must already be set, and Tools.compareDate(start, picked) is checked. On a false
     * result, a notice dialog is shown and the field keeps its old value.
     */
    private void updateBusTime(int type, String selectDate) {
        if (type == 0) {
            String endTime = endDate.getText().toString();
            if (!TextUtils.isEmpty(endTime)) {
                boolean compareFlag = Tools.compareDate(selectDate, endTime);
                if (!compareFlag) {
                    // Both button callbacks are empty, so the dialog only informs the user.
                    activityNoticeDialog("开始时间必须小于结束时间！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });

                } else {
                    startDate.setText(selectDate);
                }
            } else {
                startDate.setText(selectDate);
            }
        }
        if (type == 1) {
            String startTime = startDate.getText().toString();
            if (!TextUtils.isEmpty(startTime)) {
                boolean compareFlag = Tools.compareDate(startTime, selectDate);//结束时间必须大于开始时间
                if (!compareFlag) {
                    activityNoticeDialog("结束时间必须大于开始时间！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });
                } else {
                    endDate.setText(selectDate);
                }
            } else {
                activityNoticeDialog("请先设置开始时间！", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
            }
        }

    }

    /**
     * 上传图片
     */
    private void choosePhoto() {
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                Tools.takePhotoWithRectCrop(AddShopPosterAct.this);
                                break;

                            case 2:
                                Tools.choosePhotoWithRectCorp(AddShopPosterAct.this);
                                break;
                        }

                    }
                }, new SheetItemBean("拍照"),
                new SheetItemBean("从相册选取"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(ChooseGoodsAct1.posterChooseBean != null && shopGoodRb.isChecked()){
            addGoodLayout.setVisibility(View.VISIBLE);
            goodLayout.setVisibility(View.VISIBLE);
            Tools.loadImg(mContext, ChooseGoodsAct1.posterChooseBean.getGoodsPic(), goodIv);
            goodNameTv.setText(ChooseGoodsAct1.posterChooseBean.getGoodsName());
            // Adding an empty string turns the stock value into text for setText.
            stockTv.setText(ChooseGoodsAct1.posterChooseBean.getStock() + "");
            // The price is shown with a ¥ sign in front.
            goodPrice.setText("¥" + ChooseGoodsAct1.posterChooseBean.getPrice());
            goodId = ChooseGoodsAct1.posterChooseBean.getGoodsId();
        }else if(!shopGoodRb.isChecked()){
            goodLayout.setVisibility(View.GONE);
            goodId = "";
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    boolean compressed = localMedia.isCompressed();
                    if (compressed) {
                        uploadImg(localMedia.getCompressPath());
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(String compressPath) {
        showLoading();
        OkHttpUtils.getInstance().doFile("http://comm.shopapi.example/xtwl_universal_interface/upload", compressPath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    // The body can be read only once, so the string is kept and sent in the
                    // message.
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        Message message = mHandler.obtainMessage();
                        message.what = UPDATE_SHOP_PIC;
                        message.obj = result;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }
            }
        });
    }
    /**
     * Message codes shared between uploadImg's callbacks and mHandler.
     */
    private static final int UPDATE_SHOP_PIC = 0x1;
    private static final int UPLOAD_IMG_FAIL = 0x02;
    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on that thread's looper. Both branches hide the loading indicator shown by
     * uploadImg.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_SHOP_PIC:
                    hideLoading();
                    // The raw response text becomes posterUrl and is later sent as shopPoster. The
                    // preview loads the address that Tools.getPngUrl builds from it.
                    posterUrl = (String) msg.obj;
                    Tools.loadImg(mContext, Tools.getPngUrl((String) msg.obj), currentUseIv);
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
            }
        }
    };

    /**
     * Asks before leaving the editor. Only cancelBtn calls finish; sureBtn is empty, so that
     * choice keeps the screen open.
     */
    private void showExitAskDialog() {
        NoticeDialog dialog = new NoticeDialog(this, R.style.myDialogTheme);
        dialog.setTitleContent("", 0, "是否放弃此次编辑？", 0);
        dialog.setBtnTv(R.string.leave, 0, R.string.stay, 0);
        dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
            }

            @Override
            public void cancelBtn() {
                finish();
            }
        });
        dialog.show();
    }


}
