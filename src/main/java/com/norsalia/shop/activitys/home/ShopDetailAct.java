/*
 * Shows a shop's profile and lets the owner edit its name, address, notice and logo. Each time the
 * screen resumes, shopDetail posts a query on an OkHttp background thread and hands the parsed
 * reply to mHandler, which runs on the main thread and fills the views through setShopDetail. The
 * save path works in three steps: saveInfo compares the fields with baseShopDetailBean, and
 * updateShopInfo posts only what changed. Picking a logo goes through choosePhoto,
 * onActivityResult and uploadImg, which stores the returned address in logoUrl for the next save.
 * Saving and document preview do nothing until one detail load has succeeded.
 */
package com.norsalia.shop.activitys.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.beans.ShopDetailBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.ShopAuditDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//完善店铺
public class ShopDetailAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.appCompatTextView)
    TextView appCompatTextView;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.add_logo_img)
    ImageView addLogoImg;
    @BindView(R.id.add_zhao_img)
    RoundedImageView addZhaoImg;
    @BindView(R.id.shop_zhao_ll)
    LinearLayout shopZhaoLl;
    @BindView(R.id.ic_card_tv)
    TextView icCardTv;
    @BindView(R.id.view_ic_card)
    TextView viewIcCard;
    @BindView(R.id.id_card_ll)
    LinearLayout idCardLl;
    @BindView(R.id.bank_card_tv)
    TextView bankCardTv;
    @BindView(R.id.business_licence_tv)
    TextView businessLicenceTv;
    @BindView(R.id.business_licence_ll)
    LinearLayout businessLicenceLl;
    @BindView(R.id.view_food_permission)
    TextView viewFoodPermission;
    @BindView(R.id.view_food_ll)
    LinearLayout viewFoodLl;
    @BindView(R.id.shop_address_et)
    TextView shopAddressEt;
    @BindView(R.id.notice_et)
    TextView noticeEt;
    @BindView(R.id.pic_ll)
    LinearLayout picLl;

    @BindView(R.id.shop_img_ll)
    LinearLayout shopImgLl;
    @BindView(R.id.service_phone_ll)
    LinearLayout servicePhoneLl;
    @BindView(R.id.open_bank_tv)
    TextView openBankTv;
    @BindView(R.id.open_man_tv)
    TextView openManTv;
    @BindView(R.id.input_notice_edit)
    EditText inputNoticeEdit;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.input_notice_ll)
    LinearLayout inputNoticeLl;
    @BindView(R.id.view_business_licence)
    TextView viewBusinessLicence;
    @BindView(R.id.set_num_tv)
    TextView setNumTv;

    @BindView(R.id.shop_pic_ll)
    LinearLayout shopPicLl;

    /**
     * Assigned only when the notice field is tapped; the commit button branch reuses it to hide
     * the keyboard.
     */
    private InputMethodManager imm;

    public static final int GET_SHOP_PIC = 0X08;

    /**
     * Values for Message.what that tell mHandler which network reply, or which failure, it is
     * handling.
     */
    private static final int SHOP_AUDIT = 0X01;// 判断店铺认证

    private static final int SHOP_DETAIL = 0X02;// 店铺认证详情
    private static final int UPDATE_SHOP = 0X03;// 店铺编辑
    private static final int SAVE_SHOP = 0X04; // 保存店铺

    private static final int UPDATE_SHOP_PIC = 0X05;

    private static final int UPLOAD_IMG_FAIL = 0X06;
    private static final int UPLOAD_IMG_SUCCESS = 0X07;

    private ShopAuditDialog shopAuditDialog = null;
    private String sStatus = "";
    /**
     * Environment picture paths from the last detail load; null when the server sends none.
     */
    private List<String> shopImgs = new ArrayList<String>();
    /**
     * The same paths joined with a comma after each one, sent back unchanged as environmentPic on
     * every save.
     */
    private String shopImg = "";

    /**
     * Set by saveInfo just before each save; they decide which text fields go into the update
     * request.
     */
    private boolean isNameChange = false;
    private boolean isAddressChange = false;
    private boolean isNoticeChange = false;

    /**
     * Comma-separated service phone list from the server, passed to the phone editing screen.
     */
    private String serviceTel = "";
    /**
     * Latest successful detail reply. It serves as the baseline for change detection and as the
     * source for document previews, and null means nothing has loaded yet.
     */
    private ShopDetailBean baseShopDetailBean = null;

    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private String[] imgUrls;

    /**
     * Set to 1 when the storefront image is tapped; uploadShopImg sends its logo value only in
     * that case.
     */
    private int flag = 0;
    /**
     * Server address of a newly uploaded logo; empty until an upload succeeds, and only then sent
     * as logo.
     */
    private String logoUrl = "";
    /**
     * Snapshots of the three text fields taken by saveInfo, read later by the request builders.
     */
    private String inputShopName;
    private String inputShopAddress;
    private String inputShopNotice;

    /**
     * Sets up the title bar and routes every tappable view to widgetClick. It also wires the
     * notice input panel so its commit button is enabled only while the panel holds text.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.shop_info);
        rightTv.setText(R.string.save);
        shopNameEt.clearFocus();
        shopAddressEt.clearFocus();
        rightTv.setVisibility(View.VISIBLE);

        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        addLogoImg.setOnClickListener(this);
        addZhaoImg.setOnClickListener(this);
        idCardLl.setOnClickListener(this);
        businessLicenceLl.setOnClickListener(this);
        viewFoodLl.setOnClickListener(this);
        noticeEt.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        picLl.setOnClickListener(this);
        servicePhoneLl.setOnClickListener(this);
        shopZhaoLl.setOnClickListener(this);

        // Installs the space and length filter before the watcher, so the watcher only sees text
        // the filter let through.
        setEditTextInhibitInputSpace(inputNoticeEdit);
        inputNoticeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables commit in the dark colour, and clearing the field
                // disables it in grey. For example, typing one character then deleting it toggles
                // enabled and then disabled.
                if (s.length() != 0) {
                    commitBtn.setEnabled(true);
                    commitBtn.setTextColor(ContextCompat.getColor(ShopDetailAct.this, R.color.color_333333));
                } else {
                    commitBtn.setEnabled(false);
                    commitBtn.setTextColor(ContextCompat.getColor(ShopDetailAct.this, R.color.color_999999));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces every filter on the field with one that drops a typed space or newline and blocks
     * insertions that reach past position 10.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input as typed, and returning "" discards it. For
                // example, typing "a" with dend 4 is kept, typing " " is dropped, and typing "a"
                // with dend 11 is dropped.
                if (!source.equals(" ") && !source.equals("\n") && dend <= 10)
                    return null;
                return "";
            }
        };
        // setFilters replaces the whole filter array, so any filter set earlier on the field,
        // including one from the layout, is lost.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up picture or phone changes made in SetShopPicAct or
        // AddShopPhoneAct after returning from them.
        shopDetail();
    }

    /**
     * Created on the main thread, so its messages run on the UI thread. The network callbacks use
     * it to touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOP_DETAIL:
                    ShopDetailBean shopDetailBean = (ShopDetailBean) msg.obj;
                    if ("0".equals(shopDetailBean.getResultcode())) {
                        // setShopDetail runs before baseShopDetailBean is assigned, because it
                        // treats a null baseline as the first load. Swapping these two lines would
                        // stop the name, address and notice from ever being filled.
                        setShopDetail(shopDetailBean.getResult());
                        baseShopDetailBean = shopDetailBean;
                    } else {
                        toast(shopDetailBean.getResultdesc());
                    }
                    break;
                // A successful update closes the screen; on any other result code the screen stays
                // open with the server's message.
                case UPDATE_SHOP:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        toast(R.string.update_shop_success);
                        finish();
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;

                case UPDATE_SHOP_PIC:
                    // uploaded logo url
                    hideLoading();
                    // msg.obj is the raw upload response body, taken as the image path and shown
                    // at once in the storefront image view.
                    logoUrl = (String) msg.obj;
                    Tools.loadImg(mContext, Tools.getPngUrl(logoUrl), addZhaoImg);
                    break;
                // Sent by uploadShopImg. On success the details are reloaded from the server,
                // which also refreshes baseShopDetailBean.
                case UPLOAD_IMG_SUCCESS:
                    ResultBean resultBean2 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean2.getResultcode())) {
                        shopDetail();
                    } else {
                        toast(resultBean2.getResultdesc());
                    }
                    break;
                // Shared by every request for a network error or an HTTP status that is not
                // successful.
                case ContactUtils.ON_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    /**
     * Fetches the current shop record for ContactUtils.SHOPID and posts it as SHOP_DETAIL. The
     * callbacks run off the main thread, so all view updates go through mHandler.
     */
    private void shopDetail() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("type", "1");
        OkHttpUtils.getInstance().doPost("http://read.backend.example/read_interface/cmd/", "readShop", "appQueryShopDetail", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only a successful HTTP status is parsed; any other status is reported as a
                    // network failure.
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        ShopDetailBean shopDetailBean = JSON.parseObject(result, ShopDetailBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SHOP_DETAIL;
                        msg.obj = shopDetailBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the same change-only request as updateShopInfo. The logo comes from the argument and
     * is used only when flag is 1, and the reply is sent as UPLOAD_IMG_SUCCESS rather than
     * UPDATE_SHOP.
     */
    private void uploadShopImg(String value) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        if (isNameChange) {
            parms.put("shopName", inputShopName);
        } else {
            parms.put("shopName", "");
        }

        if (isAddressChange) {
            parms.put("shopAddress", inputShopAddress);
        } else {
            parms.put("shopAddress", "");
        }
        if (isNoticeChange) {
            parms.put("notice", inputShopNotice);
        }
        if (flag == 1) {
            parms.put("logo", value);
        }
        // The environment picture list always goes out as last loaded, even when nothing else
        // changed.
        parms.put("environmentPic", shopImg);
        showLoading();
        OkHttpUtils.getInstance().doPost("http://write.backend.example/write_interface/cmd/", "writeShop", "appUpdateShopInfo", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMG_SUCCESS;
                        msg.obj = resultBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setShopDetail(ShopDetailBean.DetailInfoBean result) {
        // Only the first load fills what the user edits here; a reload on resume keeps unsaved edits.
        if (baseShopDetailBean == null) {
            shopNameEt.setText(result.getShopName());
        }
        // Identity card, bank and account holder fields are read-only here, so they are refreshed
        // on every load.
        icCardTv.setText(result.getLegalPersonId());
        bankCardTv.setText(result.getBankCard());
        if (!TextUtils.isEmpty(result.getOpeningBank())) {
            // Only the last dash-separated part is shown. For example, "A-B-C" displays "C", while
            // a value without a dash is shown whole.
            if (result.getOpeningBank().contains("-")) {
                String[] openingBankArray = result.getOpeningBank().split("-");
                openBankTv.setText(openingBankArray[openingBankArray.length - 1]);
            } else {
                openBankTv.setText(result.getOpeningBank());
            }
        }

        if (baseShopDetailBean == null) {
            shopAddressEt.setText(result.getShopAddress());

            noticeEt.setText(result.getNotice());
        }
        openManTv.setText(result.getAccountHolder());
        addLogoImg.setOnClickListener(this);
        // The logo is reloaded from the server record each time, replacing any preview set by a
        // fresh upload.
        Tools.loadImg(this, Tools.getPngUrl(result.getLogo()), addZhaoImg);

        // The count comes from splitting on commas. For example, "111,222" shows "已添加2个"; an empty
        // value leaves both the text and serviceTel unchanged.
        if (!TextUtils.isEmpty(result.getServiceTel())) {
            serviceTel = result.getServiceTel();
            String[] serviceTelArray = result.getServiceTel().split(",");
            setNumTv.setText("已添加" + serviceTelArray.length + "个");
        }

        // shopImg is rebuilt from scratch each load. For example, ["a","b"] becomes "a,b," with a
        // trailing comma.
        shopImgs = result.getEnvironmentPics();
        shopImg = "";
        for (int i = 0; shopImgs != null && i < shopImgs.size(); i++) {
            shopImg += shopImgs.get(i) + ",";
        }

        // Up to three thumbnails are shown: a list of five shows the first three, and a list of
        // two shows both. Old thumbnails are removed first so reloads do not stack.
        if (shopImgs != null && shopImgs.size() > 0) {
            shopPicLl.setVisibility(View.VISIBLE);
            shopPicLl.removeAllViews();
            if (shopImgs.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    String path = shopImgs.get(i);
                    View inflate = LayoutInflater.from(ShopDetailAct.this).inflate(R.layout.item_envirment_img, shopPicLl, false);
                    ImageView fiv = inflate.findViewById(R.id.fiv);
                    LinearLayout llDel = inflate.findViewById(R.id.ll_del);
                    if (path != null && !path.equals("")) {
                        Tools.loadImg(ShopDetailAct.this, Tools.getPngUrl(path), fiv);
                    }
                    // Thumbnails here are display-only, so the delete control of the item layout
                    // is hidden.
                    llDel.setVisibility(View.GONE);
                    shopPicLl.addView(inflate);
                }
            } else {
                for (int i = 0; i < shopImgs.size(); i++) {
                    String path = shopImgs.get(i);
                    View inflate = LayoutInflater.from(ShopDetailAct.this).inflate(R.layout.item_envirment_img, shopPicLl, false);
                    ImageView fiv = inflate.findViewById(R.id.fiv);
                    LinearLayout llDel = inflate.findViewById(R.id.ll_del);
                    if (path != null && !path.equals("")) {
                        Tools.loadImg(ShopDetailAct.this, Tools.getPngUrl(path), fiv);
                    }
                    llDel.setVisibility(View.GONE);
                    shopPicLl.addView(inflate);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout when there are no
            // pictures.
            shopPicLl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                saveInfo();
                break;

            // Opens the notice input panel and forces the soft keyboard up for it. The edited text
            // reaches noticeEt only when commit is tapped.
            case R.id.notice_et:
                inputNoticeLl.setVisibility(View.VISIBLE);
                inputNoticeEdit.requestFocus();
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputNoticeEdit, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;

            // Copies the panel text into the notice field that saveInfo reads. It relies on imm
            // having been set by the notice_et branch.
            case R.id.commit_btn:
                noticeEt.setText(inputNoticeEdit.getText().toString());
                imm.hideSoftInputFromWindow(inputNoticeEdit.getWindowToken(), 0);
                inputNoticeLl.setVisibility(View.GONE);
                break;
            // Both storefront views mark the pick as the storefront image before opening the photo
            // sheet.
            case R.id.add_zhao_img:
            case R.id.shop_zhao_ll:
                flag = 1;
                choosePhoto();
                break;
            // 1 previews the identity card photos and 2 previews the business licence photos,
            // using the paths from the last detail load.
            case R.id.id_card_ll:
                viewPic(1);
                break;
            case R.id.business_licence_ll:
                viewPic(2);
                break;
            // Passes the comma-joined picture string to the picture editor. The changes show up
            // through the reload in onResume.
            case R.id.pic_ll:
                Bundle bundle = new Bundle();
                bundle.putString("shopPic", shopImg);
                startActivity(SetShopPicAct.class, bundle);
                break;

            case R.id.service_phone_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("serviceTel", serviceTel);
                startActivity(AddShopPhoneAct.class, bundle2);
                break;

            // Opens the same photo sheet but leaves flag untouched.
            case R.id.add_logo_img:
                choosePhoto();
                break;

        }
    }

    /**
     * Builds a preview list from server paths and opens the picture selector's external preview at
     * the first image. If no path exists, nothing opens.
     */
    private void viewPic(int index) {
        if (baseShopDetailBean == null) return;
        if (index == 1) {
            List<LocalMedia> selectList = new ArrayList<>();
            // Front and back photos are each optional, so the list may hold zero, one or two
            // entries.
            if (baseShopDetailBean.getResult().getIdPics1() != null) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(baseShopDetailBean.getResult().getIdPics1());
                selectList.add(localMedia);
            }

            if (baseShopDetailBean.getResult().getIdPics2() != null) {
                LocalMedia localMedia2 = new LocalMedia();
                localMedia2.setPath(baseShopDetailBean.getResult().getIdPics2());
                selectList.add(localMedia2);
            }

            if (selectList.size() != 0) {
                PictureSelector.create(ShopDetailAct.this).externalPicturePreview(0, selectList);
            }
        }
        if (index == 2) {
            List<LocalMedia> selectList = new ArrayList<>();
            // Every licence photo path is added in server order.
            if (baseShopDetailBean.getResult().getBussPics().size() != 0) {
                for (int i = 0; i < baseShopDetailBean.getResult().getBussPics().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(baseShopDetailBean.getResult().getBussPics().get(i));
                    selectList.add(localMedia);
                }
            }

            if (selectList.size() != 0) {
                PictureSelector.create(ShopDetailAct.this).externalPicturePreview(0, selectList);
            }
        }
    }

    /**
     * Sheet index 1 takes a photo and index 2 picks from the album, both with a rectangular crop.
     * The result arrives in onActivityResult.
     */
    private void choosePhoto() {
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 1:
                        Tools.takePhotoWithRectCrop(ShopDetailAct.this);
                        break;
                    case 2:
                        Tools.choosePhotoWithRectCorp(ShopDetailAct.this);
                        break;
                }
            }
        }, new SheetItemBean("拍照"), new SheetItemBean("从相册选取"));
    }

    /**
     * Needs a loaded baseline, so tapping save before the first detail reply does nothing.
     */
    private void saveInfo() {
        if (baseShopDetailBean == null) return;
        inputShopName = shopNameEt.getText().toString();
        inputShopAddress = shopAddressEt.getText().toString();
        inputShopNotice = noticeEt.getText().toString();
        // A field counts as changed when its text differs from the server value. A null server
        // value therefore always counts as changed, while matching text sends an empty value
        // instead.
        if (!inputShopName.equals(baseShopDetailBean.getResult().getShopName())) {
            isNameChange = true;
        } else {
            isNameChange = false;
        }
        if (!inputShopAddress.equals(baseShopDetailBean.getResult().getShopAddress())) {
            isAddressChange = true;
        } else {
            isAddressChange = false;
        }
        if (!inputShopNotice.equals(baseShopDetailBean.getResult().getNotice())) {
            isNoticeChange = true;
        } else {
            isNoticeChange = false;
        }

        // The flags and input snapshots must be set before this call, because updateShopInfo reads
        // them.
        updateShopInfo();
    }

    /**
     * Posts the update and reports the reply as UPDATE_SHOP. Unchanged name and address are sent
     * as empty strings, and the notice key is left out entirely when unchanged.
     */
    private void updateShopInfo() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("shopId", ContactUtils.SHOPID);
        if (isNameChange) {
            parms.put("shopName", inputShopName);
        } else {
            parms.put("shopName", "");
        }

        if (isAddressChange) {
            parms.put("shopAddress", inputShopAddress);
        } else {
            parms.put("shopAddress", "");
        }
        if (isNoticeChange) {
            parms.put("notice", inputShopNotice);
        }
        // The logo is included only after a successful upload on this screen has filled logoUrl.
        if (!TextUtils.isEmpty(logoUrl)) {
            parms.put("logo", logoUrl);
        }

        parms.put("environmentPic", shopImg);
        OkHttpUtils.getInstance().doPost("http://write.backend.example/write_interface/cmd/", "writeShop", "appUpdateShopInfo", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPDATE_SHOP;
                        msg.obj = resultBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles only RESULT_OK replies to the picture selector's CHOOSE_REQUEST. Cancelled picks and
     * other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        // Only the first picked item is used, and its cropped copy is uploaded,
                        // not the original file.
                        String path = localMedia.get(0).getCutPath();
                        uploadImg(path);
                        break;
                }
                break;
        }
    }

    /**
     * Uploads the local file and treats any non-empty success body as the stored image path, sent
     * as UPDATE_SHOP_PIC. An empty body or a failed status ends up as ON_FAIL.
     */
    private void uploadImg(String path) {
        showLoading();
        OkHttpUtils.getInstance().doFile("http://comm.backend.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPDATE_SHOP_PIC;
                        msg.obj = result;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; each one stays null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_shop_detail;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }
}
