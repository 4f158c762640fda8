/*
 * Lets a shop add a goods item or edit an existing one: picture, type, name, price and stock or
 * SKU rows, properties, labels, box price, description, sale hours and listing mode. A non-empty
 * goodsId extra means editing, so doBusiness calls getGoodsInfo, whose OkHttp callback hands the
 * parsed detail to InfoHandler, and setGoodsInfo fills the views and snapshots oldUploadBean. Much
 * state sits in view tags: picture path or URL, type id, SKU ids and property strings. Saving runs
 * getUploadGoodsBean and evaluateState, uploads a local picture first, then uploadGoods posts the
 * goods; child screens answer through onActivityResult by request code.
 */
package com.norsalia.shop.activitys.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.PicAndTextEditAct;
import com.norsalia.shop.activitys.activity.SellTimeAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.EContent;
import com.norsalia.shop.beans.GoodsSkuBean;
import com.norsalia.shop.beans.IntentPropertyBean;
import com.norsalia.shop.beans.QueryGoodsDetailResult;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.beans.WGoodsUploadBean;
import com.norsalia.shop.interfaces.PermissionListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.JsonHelper;
import com.norsalia.shop.tools.MoneyUtils;
import com.norsalia.shop.tools.ToastUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.NoEnterActionListener;
import com.norsalia.shop.ui.NoticeDialog;
import com.norsalia.shop.ui.NoticeWithEditDialog;
import com.norsalia.shop.ui.NumberDialog;
import com.norsalia.shop.ui.NumberListDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UploadGoodsAct extends BaseActivity {
    /**
     * Its value 10 is the same number as the literal request code that widgetClick uses to open
     * the picture-and-text editor and that onActivityResult checks for its result.
     */
    public static final int IMG_ADDRESS_RESULT = 10;
    public static final String KEY_PARENT_NAME = "keyParentName";
    public static final String KEY_PARENT_PRO_ID = "keyParentProId";
    public static final String KEY_PARENT_PRO_SHOP_ID = "keyParentProShopId";
    /**
     * Bundle key for OPERATE_SKU or OPERATE_PRO, which tells GoodsPropertyTypeListActivity whether
     * it is editing the SKU list or a property list.
     */
    public static final String KEY_SKU_OR_PRO = "keySkuOrPro";
    /**
     * Request codes for startActivityForResult; each must stay distinct, because onActivityResult
     * only tells the returning screens apart by this number.
     */
    private static final int REQUEST_CHOOSE_TYPE = 244;
    private static final int REQUEST_PRO_OTHER = 248;/*添加自定义属性*/
    private static final int REQUEST_PRO_1 = 242;
    private static final int REQUEST_PRO_2 = 243;
    private static final int REQUEST_PRO_3 = 246;
    private static final int REQUEST_PRO_4 = 247;
    private static final int REQUEST_SALE = 249;
    private static final int REQUEST_PHOTO_FROM_SERVER = 245;
    private static final int REQUEST_SKU = 241;
    private static final int UPLOAD_GOODS = 2;
    ImageView backIv;
    TextView titleTv;
    ImageView addGoodPic;
    FrameLayout photoLayout;
    TextView clickChangeTv;
    LinearLayout chooseTypeLayout;
    TextView typeNameTv;
    EditText goodNameEt;
    LinearLayout startSaleLayout;
    LinearLayout defaultSkuLayout;
    LinearLayout skuTitleLayout;
    LinearLayout skuListLayout;
    EditText goodPriceEt;
    EditText stockTv;
    LinearLayout property1Layout;
    TextView property1Tv;
    LinearLayout property2Layout;
    TextView property2Tv;
    LinearLayout property3Layout;
    TextView property3Tv;
    LinearLayout addLayout;
    TextView addPropertyTv;
    TextView delPropertyTv;
    EditText boxPriceEt;
    AppCompatEditText goodDescEt;
    Button saveBtn;
    /**
     * Shared by camera and gallery picks, since both go through PictureSelector and come back with
     * the same LocalMedia result.
     */
    private static final int REQUEST_PHOTO_FROM_ALBUM = 188;
    /**
     * The two modes sent under KEY_SKU_OR_PRO; KEY_PROS carries the list of names to the picker
     * and back in both modes.
     */
    public static final int OPERATE_SKU = 1;
    public static final int OPERATE_PRO = 2;
    public static final String KEY_PROS = "keyPros";
    CheckBox discountShowCb;
    LinearLayout discountLl;
    TextView setMoreType;
    LinearLayout lin_zp;
    LinearLayout lin_sell_time;
    LinearLayout lin_Sell;
    LinearLayout lin_hot;
    ImageView img_hot;
    LinearLayout ll_bq;
    EditText ed_Unit;
    ImageView img_zp;
    TextView tv_Sell;
    AppCompatTextView tv_sell_time;
    /**
     * Picture-and-text blocks sent as imgtxtlist; filled from the server in setGoodsInfo or
     * rebuilt from the editor's JSON in onActivityResult.
     */
    List<QueryGoodsDetailResult.GoodsInfo.TxtContent> txtContentList = new ArrayList<>();

    //标签
    LinearLayout linBq;
    LinearLayout lin1;
    LinearLayout lin2;
    LinearLayout lin3;
    PopupWindow popupWindow;

    /**
     * Minimum order quantity chosen in the NumberListDialog; it is set to null once SKU rows
     * exist, and uploadGoods only sends it when it is not empty.
     */
    private String sell = "";
    /**
     * Sent as-is; only when it is "0" does uploadGoods also send saleWeek and salehours.
     */
    private String isFulltime = "1";//1全时段0自定义
    /**
     * Flipped by the lin_zp row and loaded from the server in setGoodsInfo; the img_zp icon is
     * kept in step with it.
     */
    private int isFacia = 0;//0不专供1专供
    /**
     * Readable week text, such as "周一,周三", passed back to SellTimeAct so it can show the current
     * choice.
     */
    private String setWeeks = "";

    /**
     * Raw sale hours and week codes from SellTimeAct or the server, sent only for custom sale
     * time.
     */
    private String salehours;
    private String saleWeek;
    /**
     * Passed to ChooseTypeAct as shopType.
     */
    private final String SHOP_TYPE = "1";
    /**
     * Created on first use in showBqDialog and then reused, so the same listener adds every new
     * label.
     */
    private NoticeWithEditDialog noticeWithEditDialog;
    /**
     * Cleared and refilled from the label row on each upload rather than kept in step with the
     * row.
     */
    List<QueryGoodsDetailResult.GoodsInfo.Lable> lableList = new ArrayList<>();

    /**
     * Built when the activity object is built, so it posts to the main thread that creates
     * activities; network callbacks use it to get back onto that thread.
     */
    private Handler mHandler = new InfoHandler(this);
    /**
     * Created once with the sell value at that moment and then only shown again.
     */
    NumberListDialog dialog = null;
    /**
     * Copy of setWeeks shown when custom sale time is chosen.
     */
    String weeks = "每天";

    /**
     * Null or empty means adding; any other value means editing that goods id.
     */
    private String goodsId;
    /**
     * Set only when setGoodsInfo gets a non-null result; while false, save does nothing in edit
     * mode and back leaves without asking.
     */
    private boolean loadInfoSuccess;
    /*定时上架*/
    LinearLayout uploadStyleLl;
    AppCompatTextView uploadStyleTv;
    LinearLayout uploadTimeLl;
    AppCompatTextView uploadTimeTv;
    /**
     * Rebuilt each time the listing-time row is tapped; its button listeners refer to this field,
     * so it must hold the picker being shown.
     */
    private TimePickerView pvCustomTime;
    /*添加图文*/
    LinearLayout picTxtLl;
    AppCompatTextView imgTxtSetTv;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // goodsId is read before super.onCreate, so it is already set for any callback the base
        // class runs during its own onCreate.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goodsId = extras.getString("goodsId", "");//如果有这个字段，我们就认为是修改页面，否则就是新增
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayout() {
        return R.layout.act_upload_goods;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Stock accepts -1 for unlimited; anything lower is pulled back to -1.
     */
    @Override
    public void initView(View view) {
        // 库存输入，-1，表示无限库存。
        stockTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse, such as "" or "-", leaves stock at 0 and is left
                // alone; "-5" parses to -5, is replaced by "-1" and the cursor moves to the end.
                int stock = 0;
                try {
                    stock = Integer.parseInt(s + "");
                } catch (Exception ignore){
                }

                // setText fires this watcher again with -1, which is not below -1, so the
                // replacement does not loop.
                if (stock < -1) {
                    stockTv.setText("-1");
                    stockTv.setSelection(stockTv.getText().toString().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

        // The title uses isEmpty, so a null or empty goodsId both show the add title.
        if (TextUtils.isEmpty(goodsId)) {
            //上传
            titleTv.setText(R.string.up_goods);

        } else {
            //编辑
            titleTv.setText("编辑商品");
        }

        backIv.setOnClickListener(this);
        addGoodPic.setOnClickListener(this);
        setMoreType.setOnClickListener(this);//多类型设置
        property1Tv.setOnClickListener(this);
        property2Tv.setOnClickListener(this);
        property3Tv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        clickChangeTv.setOnClickListener(this);
        chooseTypeLayout.setOnClickListener(this);
        lin_Sell.setOnClickListener(this);
        lin1.setOnClickListener(this);
        lin2.setOnClickListener(this);
        lin3.setOnClickListener(this);
        ll_bq.setOnClickListener(this);
        lin_zp.setOnClickListener(this);
        lin_sell_time.setOnClickListener(this);
        lin_hot.setOnClickListener(this);
        uploadStyleLl.setOnClickListener(this);
        uploadTimeLl.setOnClickListener(this);
        picTxtLl.setOnClickListener(this);
        //添加更多属性
        addPropertyTv.setOnClickListener(this);
        delPropertyTv.setOnClickListener(this);//删除属性
        goodNameEt.setOnEditorActionListener(new NoEnterActionListener());
        // In edit mode the label row is filled later by setGoodsInfo; in add mode it starts with
        // just the add chip.
        if (!TextUtils.isEmpty(goodsId)) {
            getGoodsInfo();

        } else {
            //上传
            setBq(null);

        }


    }

    /**
     * Rebuilds the label row from the list: at most three label chips, plus one "添加" chip when
     * fewer than three exist; the add chip's text is what later code uses to tell it from a real
     * label.
     */
    private void setBq(List<QueryGoodsDetailResult.GoodsInfo.Lable> labelList) {
        linBq.removeAllViews();
        // Null or empty gives a row with only the add chip, which opens showBqDialog.
        if (labelList==null || labelList.size()<1) {
            View view = mInflater.inflate(R.layout.layout_bq, null);
            TextView tv = view.findViewById(R.id.tv);
            ImageView delete_img = view.findViewById(R.id.delete_img);
            tv.setText("添加");
            delete_img.setVisibility(View.GONE);
            view.setTag(tv.getText().toString());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBqDialog();
                }
            });
            linBq.addView(view);
        } else if (labelList.size()<4) {
            for (int i = 0; i < labelList.size() + 1; i++) {
                // The add chip goes last and only while there is room, for example two labels give
                // [A, B, 添加] and three give [A, B, C].
                if (labelList.size() < 3 && i == labelList.size()) {
                    View view = mInflater.inflate(R.layout.layout_bq, null);
                    TextView tv = view.findViewById(R.id.tv);
                    ImageView delete_img = view.findViewById(R.id.delete_img);
                    tv.setText("添加");
                    delete_img.setVisibility(View.GONE);
                    view.setTag(tv.getText().toString());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBqDialog();
                        }
                    });
                    linBq.addView(view);
                } else if (i < labelList.size()) {
                    View view = mInflater.inflate(R.layout.layout_bq, null);
                    TextView tv = view.findViewById(R.id.tv);
                    ImageView delete_img = view.findViewById(R.id.delete_img);
                    tv.setText(labelList.get(i).getLabelName());
                    view.setTag(tv.getText().toString());
                    // Deleting a chip that leaves fewer than three children appends an add chip
                    // unless the last child already is one, so a full row [A, B, C] becomes [A, C,
                    // 添加] after deleting B.
                    delete_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            linBq.removeView(view);
                            if (linBq.getChildCount() < 3) {
                                String tag = ((TextView) linBq.getChildAt(linBq.getChildCount() - 1).findViewById(R.id.tv)).getText().toString();
                                if (!tag.equals("添加")) {
                                    View view = mInflater.inflate(R.layout.layout_bq, null);
                                    TextView tv = view.findViewById(R.id.tv);
                                    ImageView delete_img = view.findViewById(R.id.delete_img);
                                    tv.setText("添加");
                                    delete_img.setVisibility(View.GONE);
                                    view.setTag(tv.getText().toString());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showBqDialog();
                                        }
                                    });
                                    linBq.addView(view);
                                }
                            }
                        }
                    });
                    linBq.addView(view);
                }
            }
        }
    }

    /**
     * Asks for a label of at most five characters and inserts it before the add chip; no check on
     * the text is made here, so an empty entry becomes a chip too.
     */
    private void showBqDialog() {
        if (noticeWithEditDialog == null) {
            noticeWithEditDialog = new NoticeWithEditDialog(UploadGoodsAct.this,R.style.ActionSheetDialogStyle);
            noticeWithEditDialog.setDialogTitleTv(R.string.bq_str);
            noticeWithEditDialog.setInputType(InputType.TYPE_CLASS_TEXT);
            noticeWithEditDialog.setDialogContentTv("");
            // Matches the five-character limit the ll_bq hint popup describes.
            noticeWithEditDialog.setLengthFilter(5);
            noticeWithEditDialog.setDialogBtnClick(new NoticeWithEditDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn(String content) {
                    View view = mInflater.inflate(R.layout.layout_bq, null);
                    TextView tv = view.findViewById(R.id.tv);
                    ImageView delete_img = view.findViewById(R.id.delete_img);
                    tv.setText(content);
                    view.setTag(tv.getText().toString());
                    // Same delete rule as the chips built in setBq: an add chip comes back once
                    // there is room.
                    delete_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            linBq.removeView(view);
                            if (linBq.getChildCount() < 3) {
                                String tag = ((TextView) linBq.getChildAt(linBq.getChildCount() - 1).findViewById(R.id.tv)).getText().toString();
                                if (!tag.equals("添加")) {
                                    View view = mInflater.inflate(R.layout.layout_bq, null);
                                    TextView tv = view.findViewById(R.id.tv);
                                    ImageView delete_img = view.findViewById(R.id.delete_img);
                                    tv.setText("添加");
                                    delete_img.setVisibility(View.GONE);
                                    view.setTag(tv.getText().toString());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showBqDialog();
                                        }
                                    });
                                    linBq.addView(view);
                                }
                            }
                        }
                    });
                    // With [A, 添加] the count is 2, so the new chip goes in at index 1 ahead of the
                    // add chip; with only [添加] it goes in at 0.
                    int childCount = linBq.getChildCount();
                    if (childCount < 3) {
                        linBq.addView(view, childCount - 1);
                    } else if (childCount == 3) {
                        linBq.removeViewAt(childCount - 1);
                        linBq.addView(view, childCount - 1);
                    }
                }
                @Override
                public void cancelBtn() {

                }

            });
        }
        noticeWithEditDialog.show();
    }

    /**
     * Zero-based position of the custom property row being edited plus one, set from the row's
     * label before opening the picker and read again when its result arrives, so only one custom
     * row can be edited at a time.
     */
    private int addPropertyIndex;

    /**
     * Single click dispatcher for every view registered in doBusiness; each branch either changes
     * local state or opens a child screen whose result comes back through onActivityResult.
     */
    @Override
    public void widgetClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.upload_style_ll:
                // The chosen text itself is the listing-mode state; getUploadGoodsBean compares it
                // with the literal "定时上架", so the option text in createupmode and these
                // comparisons must match.
                NumberDialog numberDialog = new NumberDialog(mContext, "取消", "选择上架方式", "确认", createupmode(), "", 3);
                numberDialog.show();
                numberDialog.setListener(new NumberDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String type) {
                        uploadStyleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        uploadStyleTv.setText(type);
                        // The time row is only shown for timed listing; an already picked time
                        // stays in uploadTimeTv but is ignored unless the mode is timed.
                        if (TextUtils.equals("定时上架", type)) {
                            uploadTimeLl.setVisibility(View.VISIBLE);
                        } else {
                            uploadTimeLl.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // A new picker is built for every tap, so its range always starts at the current
            // minute.
            case R.id.upload_time_ll:
                initOptionPicker();
                break;
            case R.id.pic_txt_ll:
                //添加图文
                bundle = new Bundle();
                bundle.putString("json", JsonHelper.ToJSON(txtContentList));
                bundle.putInt("businessType", 1);
                startActivityForResult(PicAndTextEditAct.class, bundle, 10);
                break;
            case R.id.back_iv:
                // Only a null goodsId counts as adding here; an empty string from the extras takes
                // the edit branch, where info was never loaded, so it goes straight back.
                if (goodsId == null) {
                    //说明是添加商品
                    if (exitWhenAddGoods()) {
                        showExitAskDialog();
                    } else {
                        finish();
                    }
                } else {
                    //修改商品
                    if (loadInfoSuccess) {
                        // Editing asks before leaving only when the current form no longer matches
                        // the snapshot taken after loading.
                        if (exitWhenUpdateGoods()) {
                            showExitAskDialog();
                        } else {
                            super.onBackPressed();
                        }
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
            case R.id.add_good_pic:
            case R.id.click_change_tv:
                // Sheet items are numbered from 1 in the order passed: album, server gallery,
                // camera.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                //从相册选择
                                goToPickPhoto();
                                break;
                            case 2:
                                //从服务器选择
                                pickPhotoFromServer();
                                break;
                            case 3:
                                //拍照
                                goToShot();
                                break;
                        }
                    }
                }, new SheetItemBean(getString(R.string.choose_photo_from_album)),
                        new SheetItemBean(getString(R.string.choose_photo_from_server)),
                        new SheetItemBean(getString(R.string.take_photo_str)));
                break;
            case R.id.choose_type_layout:
                bundle = new Bundle();
                bundle.putString("shopType", SHOP_TYPE);
                // The current type id is passed so ChooseTypeAct can mark it as selected.
                Object tag = typeNameTv.getTag();
                if (tag != null && tag instanceof String) {
                    bundle.putString("selectedId", (String) tag);
                }
                startActivityForResult(ChooseTypeAct.class,bundle,REQUEST_CHOOSE_TYPE);
                break;
            case R.id.property1_tv:
                bundle = new Bundle();
                // Each fixed property row sends its current value names so the picker opens with
                // them selected; the request code tells onActivityResult which row to update.
                bundle.putInt(KEY_SKU_OR_PRO, OPERATE_PRO);
                bundle.putParcelableArrayList(KEY_PROS, getProList(1));
                startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_PRO_1);
                break;
            case R.id.property2_tv:
                bundle = new Bundle();
                bundle.putInt(KEY_SKU_OR_PRO, OPERATE_PRO);
                bundle.putParcelableArrayList(KEY_PROS, getProList(2));
                startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_PRO_2);
                break;
            case R.id.property3_tv:
                bundle = new Bundle();
                bundle.putInt(KEY_SKU_OR_PRO, OPERATE_PRO);
                bundle.putParcelableArrayList(KEY_PROS, getProList(3));
                startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_PRO_3);
                break;
            case R.id.save_btn:
                //上传
                startUpload();
                break;
            case R.id.add_property_tv:
                //添加属性
                View childView = generateEditView();
                addLayout.addView(childView);
                if (addLayout.getChildCount() == 0) {
                    delPropertyTv.setVisibility(View.INVISIBLE);
                } else {
                    delPropertyTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.del_property_tv:
                //删除属性，只可以删除最后一个
                if (addLayout.getChildCount() == 0) {
                    delPropertyTv.setVisibility(View.INVISIBLE);
                } else {
                    addLayout.removeViewAt(addLayout.getChildCount() - 1);
                    if (addLayout.getChildCount() == 0) {
                        delPropertyTv.setVisibility(View.INVISIBLE);
                    } else {
                        delPropertyTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.set_more_type:
                //设置多类型

                if (goodsInfo != null) {
                    if (1 == goodsInfo.getDiscountOwner() || 2 == goodsInfo.getDiscountOwner()) {
                        NoticeDialog noticeDialog = new NoticeDialog(UploadGoodsAct.this, R.style.myDialogTheme);
                        noticeDialog.setContentStr("该商品已参加折扣活动,\n无法添加多种规格!");
                        noticeDialog.setBtnVisiable(false, true);
                        noticeDialog.setBtnTv(0, 0, R.string.know, R.color.color_333333);
                        noticeDialog.show();
                        return;
                    }

                    if (!TextUtils.isEmpty(goodsInfo.getIsMustBuy()) && goodsInfo.getIsMustBuy().equals("1")) {
                        NoticeDialog noticeDialog = new NoticeDialog(UploadGoodsAct.this, R.style.myDialogTheme);
                        noticeDialog.setContentStr("必点商品库存必须为无限，不能修\n改！");
                        noticeDialog.setBtnVisiable(false, true);
                        noticeDialog.setBtnTv(0, 0, R.string.know, R.color.color_333333);
                        noticeDialog.show();
                        return;
                    }

                }

                // Only SKU names are sent; prices and stock stay in the rows and survive the
                // picker through the name matching in updateSkuList.
                bundle = new Bundle();
                bundle.putInt(KEY_SKU_OR_PRO, OPERATE_SKU);
                bundle.putParcelableArrayList(KEY_PROS, getSkuList());
                startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_SKU);
                break;
            case R.id.lin1:
                ShowPopWindow(lin1, "库存输入-1，表示无限库存");
                break;
            case R.id.lin2:
                ShowPopWindow(lin2, "商品显示招牌标签，最多可设置15款招牌菜");
                break;
            case R.id.lin3:
                ShowPopWindow(lin3, "搜索热词推荐，最多可设置6款热搜商品");
                break;
            case R.id.ll_bq:
                ShowPopWindow(ll_bq, "对商品口味食材等描述，最多5个字符");
                break;
            case R.id.lin_sell:
                // The dialog keeps whatever it was built with on first tap; later taps reuse it.
                if (dialog == null) {
                    dialog = new NumberListDialog(UploadGoodsAct.this, sell, null);
                    dialog.show();
                    dialog.setListener(new NumberListDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(String number) {
                            tv_Sell.setText(number);
                            tv_Sell.setTextColor(getResources().getColor(R.color.color_333333));
                            sell = number;
                        }
                    });
                } else {
                    dialog.show();
                }
                break;
            case R.id.lin_sell_time:
                // The current sale settings go to SellTimeAct and come back under REQUEST_SALE.
                bundle = new Bundle();
                bundle.putString("salehours", salehours);
                bundle.putString("saleWeek", saleWeek);
                bundle.putString("isFulltime", isFulltime);
                bundle.putString("weeks", setWeeks);
                startActivityForResult(SellTimeAct.class, bundle, REQUEST_SALE);
                break;
            case R.id.lin_hot:
                // Toggles between 0 and 1; isHotword starts at 0 in add mode.
                isHotword = isHotword == 1 ? 0 : 1;
                if (isHotword == 1) {
                    img_hot.setImageResource(R.drawable.button_click_sel);
                } else {
                    img_hot.setImageResource(R.drawable.button_click_nor);
                }
                break;
            case R.id.lin_zp:
                isFacia = isFacia == 1 ? 0 : 1;
                if (isFacia == 1) {
                    img_zp.setImageResource(R.drawable.button_click_sel);
                } else {
                    img_zp.setImageResource(R.drawable.button_click_nor);
                }
                break;
        }
    }

    /**
     * Builds one custom property row labelled "属性N", where N is its position plus two because the
     * fixed first property counts as 1; the row's picker result goes through REQUEST_PRO_OTHER to
     * updateAddPro.
     */
    private View generateEditView() {
        View view = getLayoutInflater().inflate(R.layout.item_add_property, addLayout, false);
        TextView propertyName = view.findViewById(R.id.property_name);
        TextView addPropertyTv = view.findViewById(R.id.add_property);
        LinearLayout detailLl = view.findViewById(R.id.pro_detail_ll);
        TextView parentProTv = view.findViewById(R.id.parent_pro_tv);
        TextView sonProTv = view.findViewById(R.id.son_pro_tv);
        TextView deleteTv = view.findViewById(R.id.delete_tv);

        // With no custom rows yet the first one is "属性2", the next "属性3".
        propertyName.setText("属性" + (addLayout.getChildCount() + 2));
        // A freshly inflated row has no value text, so the detail part starts hidden.
        if (!TextUtils.isEmpty(sonProTv.getText().toString())) {
            detailLl.setVisibility(View.VISIBLE);
        } else {
            detailLl.setVisibility(View.GONE);
        }

        // The delete control does nothing until updateAddPro gives this row a property and
        // replaces this listener.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        addPropertyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number after the two-character prefix picks the row: "属性3" gives 3, so
                // addPropertyIndex becomes 2 and getProList and updateAddPro use child 1, the
                // second custom row.
                String proName = propertyName.getText().toString();
                int length = proName.length();
                if (!TextUtils.isEmpty(proName.substring(2, length))) {
                    addPropertyIndex = Integer.valueOf(proName.substring(2, length)) - 1;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_SKU_OR_PRO, OPERATE_PRO);
                // getProList(4) reads the row chosen by addPropertyIndex, and only when more than
                // one custom row exists; with a single row the picker opens with an empty list.
                bundle.putParcelableArrayList(KEY_PROS, getProList(4));
                startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_PRO_OTHER);
            }
        });

        return view;
    }

    /**
     * The two listing modes; the second string is what getUploadGoodsBean and the upload_style_ll
     * handler test for.
     */
    private ArrayList<String> createupmode() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("立即上架");
        arrayList.add("定时上架");
        return arrayList;
    }

    /**
     * Current time to the minute, in the same pattern as the picked listing time.
     */
    public static String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date());
    }


    /**
     * Shows a date-and-time picker limited to the span from now to one year ahead and writes the
     * choice into uploadTimeTv, which becomes startSaleTime when uploading.
     */
    private void initOptionPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        String date = getDate();
        String[] dateAndTime = date.split(" ");
        String[] dateParts = dateAndTime[0].split("-");
        String[] timeParts = dateAndTime[1].split(":");
        // The formatted now is split back into numbers; the month is lowered by one because
        // Calendar months count from zero, and the seconds keep their current value since only
        // five fields are set.
        startDate.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]), Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]));
        Calendar endDate = Calendar.getInstance();
        // The upper bound is exactly one year after the current moment.
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern as getDate, so the text can be sent as startSaleTime unchanged.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                uploadTimeTv.setText(dateFormat.format(date));
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        final ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        tv_title.setText("选择上架时间");
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onTimeSelect with the shown date before the
                                // picker is closed.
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
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2F)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }


    /**
     * After the storage and camera permissions are granted, opens the camera with a forced square
     * crop of 690 by 690 and compression; the result arrives as REQUEST_PHOTO_FROM_ALBUM like a
     * gallery pick.
     */
    private void goToShot() {
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                PictureSelector.create(UploadGoodsAct.this)
                        .openCamera(PictureMimeType.ofImage())
                        .rotateEnabled(true)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)//裁剪框比例
                        .cropWH(690, 690)// 裁剪输出大小
                        .compressMode(1)
                        .compressGrade(4)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .forResult(REQUEST_PHOTO_FROM_ALBUM);
            }

            @Override
            public void onDenied() {
                ToastUtils.getInstance(UploadGoodsAct.this)
                        .showMessage(getString(R.string.permission_notice_str));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * PhotoGalleryAct returns an already hosted picture URL in the "url" extra.
     */
    private void pickPhotoFromServer() {
        //从服务器选择
        startActivityForResult(PhotoGalleryAct.class,null,REQUEST_PHOTO_FROM_SERVER);
    }

    /**
     * Single-image gallery pick with the same square crop and compression as the camera path.
     */
    private void goToPickPhoto() {
        Tools.requestPermission(this, new PermissionListener() {
            @Override
            public void onGranted() {
                PictureSelector.create(UploadGoodsAct.this)
                        .openGallery(PictureMimeType.ofImage())
                        .rotateEnabled(true)
                        .enableCrop(true)// 是否裁剪
                        .selectionMode(1)
                        .isCamera(false)
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)//裁剪框比例
                        .cropWH(690, 690)// 裁剪输出大小
                        .compressMode(1)
                        .compressGrade(4)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .forResult(REQUEST_PHOTO_FROM_ALBUM);

            }

            @Override
            public void onDenied() {
                ToastUtils.getInstance(UploadGoodsAct.this)
                        .showMessage(getString(R.string.permission_notice_str));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Results are only used when the child screen returned RESULT_OK; each request code updates
     * its own part of the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //照片选择会回调这里
        if (resultCode == RESULT_OK) {

            // Only the first selected item is used, and only after compression; its cropped path
            // becomes the picture tag that getUploadGoodsBean reads.
            if (requestCode == REQUEST_PHOTO_FROM_ALBUM || requestCode == 909) {
                // 图片选择结果回调，只取第一张，使用裁剪后的路径
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.isCompressed()) {
                    // A local path still has to be uploaded, so startUpload will send the file
                    // before saving.
                    isUploadPicSuccess = false;
                    String cutPath = localMedia.getCutPath();
                    addGoodPic.setTag(R.id.upload_goods_pic_tag, cutPath);
                    //将整个布局设为方形的
                    ViewGroup.LayoutParams layoutParams = photoLayout.getLayoutParams();
                    int pSize = getResources().getDimensionPixelSize(R.dimen.dp_345);
                    layoutParams.height = pSize;
                    layoutParams.width = pSize;
                    clickChangeTv.setVisibility(View.VISIBLE);
                    photoLayout.setLayoutParams(layoutParams);
                    Tools.loadImg(this, cutPath, addGoodPic);
                }
            }

            if(requestCode==REQUEST_PHOTO_FROM_SERVER){
                //从服务器选择

                String url = data.getStringExtra("url");
                // A server picture needs no upload, so the flag is set at once; an empty URL
                // leaves the form unchanged.
                if(!TextUtils.isEmpty(url)){
                    isUploadPicSuccess = true;
                    addGoodPic.setTag(R.id.upload_goods_pic_tag, url);
                    //将整个布局设为方形的
                    ViewGroup.LayoutParams layoutParams = photoLayout.getLayoutParams();
                    int pSize = getResources().getDimensionPixelSize(R.dimen.dp_345);
                    layoutParams.height = pSize;
                    layoutParams.width = pSize;
                    clickChangeTv.setVisibility(View.VISIBLE);
                    photoLayout.setLayoutParams(layoutParams);
                    Tools.loadImg(this, url, addGoodPic);
                }
            }

            // The returned list holds the chosen SKU names; updateSkuList turns it into rows.
            if (requestCode == REQUEST_SKU && data!=null) {
                //更新sku列表
                ArrayList<IntentPropertyBean> skuList = data.getParcelableArrayListExtra(KEY_PROS);
                if(skuList!=null){
                    updateSkuList(skuList);
                }
            }

            // The request code tells updatePro which of the three fixed property rows to fill;
            // KEY_PARENT_NAME carries the property's own name.
            if ((requestCode == REQUEST_PRO_1 || requestCode == REQUEST_PRO_2 || requestCode == REQUEST_PRO_3) && data!=null) {
                ArrayList<IntentPropertyBean> proList = data.getParcelableArrayListExtra(KEY_PROS);
                String parentProName = data.getStringExtra(KEY_PARENT_NAME);
                if(proList!=null){
                    updatePro(requestCode, parentProName, proList);
                }
            }

            // Filled into the custom row chosen earlier through addPropertyIndex.
            if (requestCode == REQUEST_PRO_OTHER && data!=null) {
                  //自定义属性
                ArrayList<IntentPropertyBean> proList = data.getParcelableArrayListExtra(KEY_PROS);
                String parentProName = data.getStringExtra(KEY_PARENT_NAME);
                if(proList!=null){
                    updateAddPro(requestCode, parentProName, proList);
                }
            }
            /*添加图文*/
            if (requestCode == 10 && data!=null) {
                // The old blocks are dropped first, so an empty result clears the content and
                // shows "未设置".
                String json = data.getStringExtra("json");
                txtContentList.clear();
                List<EContent> beanList = new ArrayList<>();
                JsonHelper.JSON(beanList, EContent.class, json);
                if (beanList.size() > 0) {
                    imgTxtSetTv.setText("已设置");
                    for (int i = 0; i < beanList.size(); i++) {
                        QueryGoodsDetailResult.GoodsInfo.TxtContent bean = new QueryGoodsDetailResult.GoodsInfo.TxtContent();
                        bean.sort = i + 1;
                        // Editor type "0" is an image sent as type 1 with its URL; any other type
                        // is text sent as type 2, and sort counts from 1, so [image, text] gives
                        // sort 1 type 1 then sort 2 type 2.
                        if ("0".equals(beanList.get(i).type)) {
                            bean.type = 1;
                            bean.content = beanList.get(i).url;
                        } else {
                            bean.type = 2;
                            bean.content = beanList.get(i).content;
                        }
                        txtContentList.add(bean);

                    }
                } else {
                    imgTxtSetTv.setText("未设置");
                }
            }
            // The name is shown and the id kept in the tag, which is what getUploadGoodsBean
            // validates and sends.
            if (requestCode == REQUEST_CHOOSE_TYPE && data!=null) {
                String typeName = data.getStringExtra("keyTypeName");
                String typeId = data.getStringExtra("keyTypeId");
                typeNameTv.setText(typeName);
                typeNameTv.setTag(typeId);
            }

            // SellTimeAct returns its hours under businessTime; the week text is kept both for
            // display and for the next visit.
            if (requestCode == REQUEST_SALE && data!=null) {
                isFulltime = data.getStringExtra("isFulltime");
                saleWeek = data.getStringExtra("saleWeek");
                salehours = data.getStringExtra("businessTime");
                setWeeks = data.getStringExtra("weeks");
                weeks = setWeeks;
                if ("1".equals(isFulltime)) {
                    tv_sell_time.setText("全时段");
                } else {
                    tv_sell_time.setText(weeks);
                }
            }
        }
    }

    /**
     * Collects only the name of each SKU row, in row order, to preselect them in the picker.
     */
    private ArrayList<IntentPropertyBean> getSkuList() {
        ArrayList<IntentPropertyBean> skuList = new ArrayList<>();
        int childCount = skuListLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = skuListLayout.getChildAt(i);
                String skuName = ((TextView) childView.findViewById(R.id.pro_name)).getText().toString();
                IntentPropertyBean bean = new IntentPropertyBean();
                bean.setName(skuName);
                skuList.add(bean);
            }
        }
        return skuList;
    }

    /**
     * Turns the shown value text of a property row back into a list of names by splitting on
     * commas; child 0 of each fixed layout is its header and child 1 is the value row added by
     * updatePro.
     */
    private ArrayList<IntentPropertyBean> getProList(int which) {
        ArrayList<IntentPropertyBean> proList = new ArrayList<>();
        // The first row skips empty text; rows 2 and 3 split it anyway, so "" gives one entry with
        // an empty name.
        if (which == 1) {
            if (property1Layout.getChildCount() > 1) {
                String proNames = ((TextView) property1Layout.getChildAt(1).findViewById(R.id.son_pro_tv)).getText().toString();
                if(!TextUtils.isEmpty(proNames)){
                    String[] pros = proNames.split(",");
                    for (String proName : pros) {
                        IntentPropertyBean bean = new IntentPropertyBean();
                        bean.setName(proName);
                        proList.add(bean);
                    }
                }

            }
        } else if (which == 2) {
            if (property2Layout.getChildCount() > 1) {
                String proNames = ((TextView) property2Layout.getChildAt(1).findViewById(R.id.son_pro_tv)).getText().toString();
                String[] pros = proNames.split(",");
                for (String proName : pros) {
                    IntentPropertyBean bean = new IntentPropertyBean();
                    bean.setName(proName);
                    proList.add(bean);
                }
            }
        } else if (which == 3) {
            if (property3Layout.getChildCount() > 1) {
                String proNames = ((TextView) property3Layout.getChildAt(1).findViewById(R.id.son_pro_tv)).getText().toString();
                String[] pros = proNames.split(",");
                for (String proName : pros) {
                    IntentPropertyBean bean = new IntentPropertyBean();
                    bean.setName(proName);
                    proList.add(bean);
                }
            }
        } else if (which == 4) {
            //自定义属性数据
            if (addLayout.getChildCount() > 1) {
                // addPropertyIndex minus one is the zero-based custom row, matching the number
                // parsed from its label.
                View childAt = addLayout.getChildAt(addPropertyIndex - 1);
                TextView tv = childAt.findViewById(R.id.son_pro_tv);
                String proNames = tv.getText().toString();
                String[] pros = proNames.split(",");
                for (String proName : pros) {
                    IntentPropertyBean bean = new IntentPropertyBean();
                    bean.setName(proName);
                    proList.add(bean);
                }
            }
        }
        return proList;
    }

    /**
     * Applies the picked SKU names to the rows while keeping rows whose name survives, so their
     * price, stock and SKU id tag are not lost.
     */
    private void updateSkuList(ArrayList<IntentPropertyBean> newList) {

        // An empty pick removes all rows and returns to the single price and stock fields with the
        // minimum order row.
        if(newList.size()==0){
            //如果没有，还原到默认状态
            skuListLayout.removeAllViews();
            defaultSkuLayout.setVisibility(View.VISIBLE);
            skuTitleLayout.setVisibility(View.GONE);
            startSaleLayout.setVisibility(View.VISIBLE);
        }else{
            // Minimum order only applies to single-spec goods, so its row is hidden and sell
            // cleared, which keeps startSaleNumber out of the upload.
            startSaleLayout.setVisibility(View.GONE);
            //设置了Sku
            sell=null;
            //更新，增加，减少，修改
            //1.先处理可能会减少的
            int childViewCount = skuListLayout.getChildCount();
            List<View> may_remove_view_list = new ArrayList<>(10);
            for (int i = 0; i < childViewCount; i++) {
                View view = skuListLayout.getChildAt(i);
                TextView proNameTv = view.findViewById(R.id.pro_name);
                String proName = proNameTv.getText().toString();
                boolean find = false;
                for (IntentPropertyBean bean : newList) {
                    if (proName.equals(bean.getName())) {
                        find = true;
                        // Removing from newList inside the for-each is followed at once by break,
                        // so the loop never steps on after the change; the caller's list is
                        // changed too.
                        newList.remove(bean);
                        break;
                    }
                }
                // Rows are collected first and removed after the scan, because removing during the
                // scan would shift the child indexes it walks.
                if (!find) {
                    may_remove_view_list.add(view);
                }
            }

            //开始移除
            for (View view : may_remove_view_list) {
                skuListLayout.removeView(view);
            }
            //当前newList中已经没有已经存在的了，都是需要增加的
            defaultSkuLayout.setVisibility(View.GONE);
            // Kept rows stay in their order and new names are appended after them, so the result
            // need not follow the picker's order; a name picked twice yields one extra row.
            skuTitleLayout.setVisibility(View.VISIBLE);

            for (IntentPropertyBean bean : newList) {
                View skuView = generateSkuItem();
                TextView tv = skuView.findViewById(R.id.pro_name);
                tv.setText(bean.getName());
                skuListLayout.addView(skuView);
            }

            // A single remaining row is folded back into the plain price and stock fields.
            checkReplaceLastSku();
        }
    }

    /**
     * 检查是否需要做替代
     */
    private void checkReplaceLastSku() {
        // One SKU row is treated as a single-spec item: its price and stock move into the default
        // fields and the row, with any SKU id tag, is dropped.
        if(skuListLayout.getChildCount()==1){
            View view = skuListLayout.getChildAt(0);
            EditText goodPriceView = view.findViewById(R.id.goods_price_et);
            EditText stockView = view.findViewById(R.id.goods_stock_et);

            String price = goodPriceView.getText().toString();
            String stock = stockView.getText().toString();

            // A row that was just added has empty fields, so the default price and stock become
            // empty too.
            goodPriceEt.setText(price);
            stockTv.setText(stock);

            defaultSkuLayout.setVisibility(View.VISIBLE);
            skuListLayout.removeView(view);
            skuTitleLayout.setVisibility(View.GONE);
            startSaleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SKU row whose delete removes it and then folds a last remaining row back into the default
     * fields.
     */
    private View generateSkuItem() {
        final View view = getLayoutInflater().inflate(R.layout.layout_goods_sku, skuListLayout, false);
        TextView deleteTv = view.findViewById(R.id.delete_tv);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuListLayout.removeView(view);
                checkReplaceLastSku();
            }
        });
        return view;
    }

    /**
     * Writes the picked values into fixed property row 1, 2 or 3, creating its value row on first
     * use; the row tag becomes "name:value1,value2", which getUploadGoodsBean reads for row 1.
     */
    private void updatePro(int requestCode, String proName, final ArrayList<IntentPropertyBean> newList) {
        if (requestCode == REQUEST_PRO_1) {
            //更新属性详情1
            if (newList.size() > 0) {
                //更新属性布局
                final View view;
                // Child count 1 means only the header exists, so a value row is built and added as
                // child 1; otherwise child 1 is reused.
                if (property1Layout.getChildCount() == 1) {
                    //创建新的item
                    view = getLayoutInflater().inflate(R.layout.layout_goods_pro, skuListLayout, false);
                    TextView deleteTv = view.findViewById(R.id.delete_tv);
                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            property1Layout.removeView(view);
                        }
                    });
                    property1Layout.addView(view);
                } else {
                    view = property1Layout.getChildAt(1);
                }

                TextView parentProTv = view.findViewById(R.id.parent_pro_tv);
                TextView sonProTv = view.findViewById(R.id.son_pro_tv);

                parentProTv.setText(proName);

                String sonProName = mergePros(newList);
                sonProTv.setText(sonProName);

                // For property 口味 with values [辣, 不辣] the tag becomes "口味:辣,不辣".
                view.setTag(proName.concat(":").concat(sonProName));
            } else {
                // An empty pick removes the value row, which clears this property from the upload.
                if (property1Layout.getChildCount() > 1) {
                    property1Layout.removeViewAt(1);
                }
            }

        } else if (requestCode == REQUEST_PRO_2) {
            //更新属性详情2

            if (newList.size() > 0) {
                final View view;
                if (property2Layout.getChildCount() == 1) {
                    //创建
                    view = getLayoutInflater().inflate(R.layout.layout_goods_pro, skuListLayout, false);
                    TextView deleteTv = view.findViewById(R.id.delete_tv);
                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            property2Layout.removeView(view);
                        }
                    });
                    property2Layout.addView(view);
                } else {
                    view = property2Layout.getChildAt(1);
                }

                TextView parentProTv = view.findViewById(R.id.parent_pro_tv);
                TextView sonProTv = view.findViewById(R.id.son_pro_tv);

                parentProTv.setText(proName);

                String sonProName = mergePros(newList);
                sonProTv.setText(sonProName);

                view.setTag(proName.concat(":").concat(sonProName));
            } else {
                if (property2Layout.getChildCount() > 1) {
                    property2Layout.removeViewAt(1);
                }
            }

        } else if (requestCode == REQUEST_PRO_3) {
            //更新属性详情3
            if (newList.size() > 0) {
                final View view;
                if (property3Layout.getChildCount() == 1) {
                    //创建
                    view = getLayoutInflater().inflate(R.layout.layout_goods_pro, skuListLayout, false);
                    TextView deleteTv = view.findViewById(R.id.delete_tv);
                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            property3Layout.removeView(view);
                        }
                    });
                    property3Layout.addView(view);
                } else {
                    view = property3Layout.getChildAt(1);
                }

                TextView parentProTv = view.findViewById(R.id.parent_pro_tv);
                TextView sonProTv = view.findViewById(R.id.son_pro_tv);

                parentProTv.setText(proName);

                String sonProName = mergePros(newList);
                sonProTv.setText(sonProName);

                view.setTag(proName.concat(":").concat(sonProName));

            } else {
                if (property3Layout.getChildCount() > 1) {
                    property3Layout.removeViewAt(1);
                }
            }
        }
    }

    /**
     * 自定义属性处理
     * @param requestCode
     * @param proName
     * @param newList
     */
    private void updateAddPro(int requestCode, String proName, final ArrayList<IntentPropertyBean> newList) {
        // Updates the custom row currently picked through addPropertyIndex. The row tag and texts
        // hold the new property, and its delete control hides the detail and clears the texts.
        if (requestCode == REQUEST_PRO_OTHER) {
            //更新属性详情
            if (newList.size() > 0) {
                //更新属性布局
                View childAt = addLayout.getChildAt(addPropertyIndex - 1);
                // Only the row's texts and detail part change; the row itself and its label stay.
                final LinearLayout pro_detail_ll= childAt.findViewById(R.id.pro_detail_ll);
                final LinearLayout parent_ll= childAt.findViewById(R.id.parent_ll);
                TextView parentProTv = childAt.findViewById(R.id.parent_pro_tv);
                TextView sonProTv = childAt.findViewById(R.id.son_pro_tv);
                TextView deleteTv = childAt.findViewById(R.id.delete_tv);
                pro_detail_ll.setVisibility(View.VISIBLE);
                parentProTv.setText(proName);
                String sonProName = mergePros(newList);
                sonProTv.setText(sonProName);
                // Uploading reads the custom row's texts rather than this tag, so clearing the
                // texts below is what drops the property.
                childAt.setTag(proName.concat(":").concat(sonProName));
                // Clearing both texts makes getUploadGoodsBean skip this row, since it needs both
                // to be non-empty.
                deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pro_detail_ll.setVisibility(View.GONE);
                        parentProTv.setText("");
                        sonProTv.setText("");
                    }
                });
            }
        }

    }

    /**
     * Joins the names with commas and no trailing comma: [辣, 不辣] gives "辣,不辣", and an empty list
     * gives "".
     */
    private String mergePros(ArrayList<IntentPropertyBean> beanList) {
        String s = "";
        for (int i = 0; i < beanList.size(); i++) {
            s = s.concat(beanList.get(i).getName()).concat((i == beanList.size() - 1) ? "" : ",");
        }
        return s;
    }

    /**
     * 获取上传的参数bean
     *
     * @param bean 根据上传参数，构造该bean
     * @return 0:正常，没有错误 1:无图片 2:没有typeId 3:没有产品名称 4:没有设置价格 5:没有设置库存 6:Sku名称错误
     * 7:名称首尾有空格 8:描述首尾有空格 9:打包盒价格超过99.99 16:定时上架未选择时间
     */
    private int getUploadGoodsBean(WGoodsUploadBean bean) {
        // The picture tag holds either a local cropped path or a server URL; both pass here, and
        // startUpload decides which one needs uploading.
        Object tag = addGoodPic.getTag(R.id.upload_goods_pic_tag);
        if (tag == null || !(tag instanceof String)) {
            return 1;
        } else {
            bean.setPicture((String) tag);
        }

        Object typeTag = typeNameTv.getTag();
        // The type id comes from the tag set by ChooseTypeAct or setGoodsInfo, not from the shown
        // name.
        if (typeTag == null || !(typeTag instanceof String)) {
            return 2;
        } else {
            bean.setTypeId((String) typeTag);
        }

        // Only an ordinary space at either end is refused; inner spaces are kept.
        String name = goodNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            return 3;
        }
        if(name.startsWith(" ")||name.endsWith(" ")){
            return 7;
        }
        bean.setName(name);

        // Any SKU row makes the goods multi-spec, so price and qty stay unset and the list is
        // sent; otherwise list stays unset.
        if (skuListLayout.getChildCount() > 0) {
            //是多sku产品
            ArrayList<GoodsSkuBean> skuBeanList = new ArrayList<>();
            // The first row error, such as a missing price, is returned as is and stops the whole
            // check.
            int skuCode = sumSkuViews(skuBeanList);
            if (skuCode != 0) {
                return skuCode;
            }
            bean.setList(skuBeanList);
        } else {
            //单sku的情况下用price,qty
            String price = goodPriceEt.getText().toString();
            // Price is checked before stock, so with both empty the code is 4.
            String stock = stockTv.getText().toString();
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(stock)) {
                if (TextUtils.isEmpty(price)) {
                    return 4;
                } else if (TextUtils.isEmpty(stock)) {
                    return 5;
                }
            } else {
                MoneyUtils.getBigDecimal(price);
                bean.setPrice(price);
                bean.setQty(stock);
            }
        }

        //属性
        String proString = "";
        // Only fixed property row 1 and the custom rows feed the string; each entry ends with ";",
        // for example "口味:辣,不辣;温度:冷,热;".
        if (property1Layout.getChildCount() > 1) {
            Object proTag = property1Layout.getChildAt(1).getTag();
            if (proTag != null && proTag instanceof String) {
                proString = proString.concat((String) proTag) + ";";
            }
        }

        int count = addLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = addLayout.getChildAt(i);
            TextView parentTv = view.findViewById(R.id.parent_pro_tv);
            TextView sonTv = view.findViewById(R.id.son_pro_tv);
            String parentStr = parentTv.getText().toString();
            String sonStr = sonTv.getText().toString();
            // Custom rows without both a name and values, such as rows never picked or cleared by
            // delete, are left out.
            if (!TextUtils.isEmpty(parentStr) && !TextUtils.isEmpty(sonStr)) {
                proString = proString.concat(parentStr + ":" + sonStr + ";");
            }
        }

        bean.setPropertys(proString);

        //包装盒
        String boxPrice = boxPriceEt.getText().toString();
        // An empty box price is sent as "0"; otherwise the value must not exceed 99.99, so 99.99
        // passes and 100 gives code 9.
        if (TextUtils.isEmpty(boxPrice)) {
            bean.setBoxPrice("0");
        } else {
            BigDecimal bigDecimal = MoneyUtils.getBigDecimal(boxPrice);
            if(bigDecimal.compareTo(BigDecimal.valueOf(99.99))>0){
                return 9;
            }
            bean.setBoxPrice(boxPrice);
        }

        //商品描述
        String descStr = goodDescEt.getText().toString();
        // The description may be empty, but like the name it may not start or end with a space.
        if(descStr.startsWith(" ")||descStr.endsWith(" ")){
            return 8;
        }
        bean.setDescription(descStr);

        String uploadTime = uploadTimeTv.getText().toString();
        String uploadStyle = uploadStyleTv.getText().toString();
        // Timed listing without a picked time gives code 16; timed listing with a time gives flag
        // "2" plus startSaleTime, and anything else gives flag "1".
        if(TextUtils.equals("定时上架",uploadStyle)&&TextUtils.isEmpty(uploadTime)){
            return 16;
        }else {
            //1立即上架，2定时上架
            String flag="1";
            if(TextUtils.equals("定时上架",uploadStyle) && !TextUtils.isEmpty(uploadTime)){
                flag="2";
                bean.setStartSaleTime(uploadTime);
            }
            bean.setFlag(flag);
        }

        return 0;
    }

    /**
     * sku值求和获取
     *
     * @return 0:正常 4:未填写价格 5:未填写库存 6:sku错误 更为详细的请看后面的非0值判定处理方法
     */
    private int sumSkuViews(ArrayList<GoodsSkuBean> beanList) {
        // Reads every SKU row into beanList, checking price, then stock, then name per row and
        // returning the first failing code; a row's tag holds its server SKU id, which stays null
        // for rows added here.
        int childCount = skuListLayout.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                GoodsSkuBean bean = new GoodsSkuBean();
                View skuItem = skuListLayout.getChildAt(i);
                EditText priceTv = skuItem.findViewById(R.id.goods_price_et);
                String price = priceTv.getText().toString();

                // Also locks each row's price when the shop price is locked; setGoodsInfo reaches
                // this through its snapshot call, which is how loaded SKU rows become read-only.
                if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getIsLock()) && TextUtils.equals("1", goodsInfo.getIsLock())) {
                    priceTv.setFocusable(false);
                    priceTv.setFocusableInTouchMode(false);
                    priceTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toast("店铺价格被锁定，无法修改价格");
                        }
                    });
                }

                if (TextUtils.isEmpty(price)) {
                    return 4;
                }
                EditText stockTv = skuItem.findViewById(R.id.goods_stock_et);
                String stock = stockTv.getText().toString();
                if (TextUtils.isEmpty(stock)) {
                    return 5;
                }
                TextView proNameTv = skuItem.findViewById(R.id.pro_name);
                String proName = proNameTv.getText().toString();
                if (TextUtils.isEmpty(proName)) {
                    return 6;
                }
                // A null id tells the server this SKU is new, while loaded rows keep the id set in
                // setGoodsInfo.
                Object tag = skuItem.getTag();
                String skuId = null;
                if (tag != null && tag instanceof String) {
                    skuId = (String) tag;
                }

                bean.setName(proName);
                bean.setSkuId(skuId);
                bean.setPrice(price);
                bean.setQty(stock);

                beanList.add(bean);

            }
        }

        return 0;
    }

    /**
     * Validates the form, then either saves at once or first uploads a local picture and saves
     * once its URL comes back; isUploadPicSuccess records that the picture tag already holds a
     * server URL.
     */
    private void startUpload() {
        WGoodsUploadBean bean = new WGoodsUploadBean();
        int beanCode = getUploadGoodsBean(bean);
        // Any non-zero code shows its message in evaluateState and stops here.
        if (evaluateState(beanCode)) {
            //上传图片，然后上传其他数据，需要用一个标志判断图片是否上传过
            if (TextUtils.isEmpty(goodsId)) {
                //这是添加商品
                if (isUploadPicSuccess) {
                    // A server picture or an earlier successful upload is sent as is.
                    uploadGoods(true, bean);
                } else {
                    // The loading view is hidden again by InfoHandler on failure, or after
                    // uploadGoods' own request finishes.
                    showLoading();
                    OkHttpUtils.getInstance().doFile("http://comm.shop.example/universal_interface/upload", bean.getPicture(), new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The response body is taken to be the picture URL; an empty body is
                            // reported as a picture upload failure.
                            if (response.isSuccessful()) {
                                String pictureUrl = response.body().string();
                                if (!TextUtils.isEmpty(pictureUrl)) {
                                    // Fields and views are only touched back on the main thread,
                                    // and not after the screen has started finishing.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (!isFinishing()) {
                                                isUploadPicSuccess = true;
                                                bean.setPicture(pictureUrl);
                                                addGoodPic.setTag(R.id.upload_goods_pic_tag,pictureUrl);
                                                uploadGoods(true, bean);
                                            }
                                        }
                                    });
                                } else {
                                    mHandler.sendEmptyMessage(FAIL_UPLOAD_PIC);
                                }
                            } else {
                                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                            }
                        }
                    });
                }

            } else {

                //这是更新商品数据
                if (loadInfoSuccess) {
                    //由于修改商品会多次执行，不能在初次获取信息后就直接给标识，
                    //需要每次检查当前图片是否和初始图片一致，一致则为true
                    if (bean.getPicture().equals(oldUploadBean.getPicture())) {
                        // The picture is unchanged from the loaded one, so it is a server URL and
                        // needs no upload; in edit mode nothing is saved at all until loading has
                        // succeeded.
                        uploadGoods(false, bean);
                    } else {
                        if (isUploadPicSuccess) {
                            uploadGoods(false, bean);
                        } else {
                            // Same upload path as adding, but it ends in an update call.
                            showLoading();
                            OkHttpUtils.getInstance().doFile("http://comm.shop.example/universal_interface/upload", bean.getPicture(), new okhttp3.Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        final String pictureUrl = response.body().string();
                                        if (!TextUtils.isEmpty(pictureUrl)) {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (!isFinishing()) {
                                                        isUploadPicSuccess = true;
                                                        bean.setPicture(pictureUrl);
                                                        addGoodPic.setTag(R.id.upload_goods_pic_tag,pictureUrl);
                                                        uploadGoods(false, bean);
                                                    }
                                                }
                                            });
                                        } else {
                                            mHandler.sendEmptyMessage(FAIL_UPLOAD_PIC);
                                        }
                                    } else {
                                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                                    }

                                }
                            });
                        }
                    }

                }

            }

        }

    }

    /**
     * Builds the request map and posts it as addGoodsInfo or updateGoodsInfo; the reply is parsed
     * on the network thread and handed to InfoHandler as UPLOAD_GOODS.
     */
    private void uploadGoods(boolean add, WGoodsUploadBean bean) {
        HashMap<String, Object> addGoodsParms = new HashMap<>(30);
        String updateMethod = "";
        // Only an update sends goodsId.
        if (!add) {
            updateMethod = "updateGoodsInfo";
            addGoodsParms.put("goodsId", goodsId);
        } else {
            updateMethod = "addGoodsInfo";
        }
        // Empty or null sell, as after setting SKUs, leaves out startSaleNumber.
        if (!TextUtils.isEmpty(sell)) {
            addGoodsParms.put("startSaleNumber", sell);
        }
        if (!TextUtils.isEmpty(ed_Unit.getText().toString())) {
            addGoodsParms.put("unit", ed_Unit.getText().toString());
        }


        addGoodsParms.put("picture", bean.getPicture());
        addGoodsParms.put("shopId", ContactUtils.SHOPID);
        addGoodsParms.put("typeId", bean.getTypeId());
        addGoodsParms.put("name", bean.getName());
        addGoodsParms.put("boxPrice", bean.getBoxPrice());
        addGoodsParms.put("price", bean.getPrice());
        addGoodsParms.put("qty", bean.getQty());
        addGoodsParms.put("propertys", bean.getPropertys());
        addGoodsParms.put("description", bean.getDescription());
        // For single-spec goods list is null and for multi-spec goods price and qty are null,
        // since getUploadGoodsBean fills one side only.
        addGoodsParms.put("list", bean.getList());
        addGoodsParms.put("isFacia", isFacia);
        addGoodsParms.put("isHotword", isHotword);
        addGoodsParms.put("isFulltime", isFulltime);
        // Sale week and hours only matter for custom sale time.
        if ("0".equals(isFulltime)) {
            addGoodsParms.put("saleWeek", saleWeek);
            addGoodsParms.put("salehours", salehours);
        }
        addGoodsParms.put("flag", bean.getFlag());//flag 1立即上架，2定时上架
        // startSaleTime is only sent with flag "2".
        if(TextUtils.equals("2",bean.getFlag())){
            addGoodsParms.put("startSaleTime",bean.getStartSaleTime());
        }
        addGoodsParms.put("imgtxtlist", txtContentList);

        // More than one child means at least one real label, because a row with labels always has
        // two or more children; a row of only the add chip sends no labelList key.
        if (linBq.getChildCount() > 1) {
            lableList.clear();
            for (int i = 0; i < linBq.getChildCount(); i++) {
                QueryGoodsDetailResult.GoodsInfo.Lable lable = new QueryGoodsDetailResult.GoodsInfo.Lable();
                TextView tv = linBq.getChildAt(i).findViewById(R.id.tv);
                if (!"添加".equals(tv.getText().toString())) {
                    lable.labelName = tv.getText().toString();
                    // sort is the chip's position plus one, so [A, B, 添加] gives A sort 1 and B
                    // sort 2.
                    lable.sort = i + 1;//排序
                    lableList.add(lable);
                }
            }
            addGoodsParms.put("labelList", lableList);
        }

        showLoading();


        // The map is posted under module "goods" with the method chosen above.
        OkHttpUtils.getInstance().doPostWithObject("http://write.shop.example/write_interface/cmd/",
                                              "goods", updateMethod, addGoodsParms,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            // Parsing happens on the OkHttp thread; only the result object crosses
                            // to the main thread.
                            ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                            Message message = mHandler.obtainMessage();
                            message.what = UPLOAD_GOODS;
                            message.obj = resultBean;
                            message.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                        }
                    }
                });


    }

    /**
     * 评估上传之前，数据问题
     *
     * @param stateCode
     * @return true:真正上传
     */
    private boolean evaluateState(int stateCode) {
        // Shows the message for a non-zero code and returns false; only 0 lets the save go on, and
        // a code without a case returns false with no message.
        switch (stateCode) {
            case 1:
                toast(R.string.please_upload_pic);
                break;
            case 2:
                toast(R.string.please_choose_type);
                break;
            case 3:
                toast(R.string.please_input_name);
                break;
            case 4:
                toast(R.string.please_input_price);
                break;
            case 5:
                toast(R.string.please_input_stock);
                break;
            case 6:
                toast(R.string.sku_error);
                break;
            case 7:
                toast("商品名称首尾不能输入空格");
                break;
            case 8:
                toast("商品说明的首尾不能输入空格");
                break;
            case 9:
                toast("打包盒价格不能超过99.99");
                break;
            case 10:
                toast("商品价格不能为0");
                break;
            case 17:
                toast("请设置商品详细图文");
                break;
            case 16:
                toast("请选择商品上架时间！");
                break;
            case 0:
                //没有问题，放行
                return true;
        }
        return false;
    }


    /**
     * 修改商品，获取信息部分
     */
    private void getGoodsInfo() {
        // Asks the read service for this goods id and shop; the loading view stays up until
        // InfoHandler handles the reply or the failure.
        showLoading();
        HashMap<String, String> parms = new HashMap<>(5);
        parms.put("shopId", ContactUtils.SHOPID);
        parms.put("goodsId",goodsId);
        OkHttpUtils
                .getInstance()
                .doPost("http://read.shop.example/read_interface/cmd/",
                        "goods", "queryGoodsDetail", parms, new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    String json = response.body().string();
                                    Log.i("test2", json);

                                    // Parsed off the main thread and passed as the message object,
                                    // so setGoodsInfo runs on the main thread.
                                    QueryGoodsDetailResult detailResult = JSON.parseObject(json, QueryGoodsDetailResult.class);

                                    Message message = mHandler.obtainMessage();
                                    message.what = GET_GOODS_INFO;
                                    message.obj = detailResult;
                                    message.sendToTarget();
                                } else {
                                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                                }

                            }
                        });

    }

    /**
     * Loaded goods detail; null in add mode, which skips the discount and must-buy checks and the
     * price lock.
     */
    private QueryGoodsDetailResult.GoodsInfo goodsInfo;
    /**
     * 0 or 1, sent as isHotword; 0 until toggled or loaded.
     */
    private int isHotword;

    /**
     * Fills every field from the loaded detail and finally snapshots the form into oldUploadBean,
     * which later decides whether leaving needs a prompt and whether the picture needs uploading.
     */
    private void setGoodsInfo(QueryGoodsDetailResult.GoodsInfo info) {
        // A null result leaves loadInfoSuccess false, so the form stays empty and save does
        // nothing.
        if (info == null) {
            return;
        }
        setBq(info.getLabelList());
        goodsInfo = info;
        // Set before the fields are filled, so it is already true while the rest of this method
        // runs.
        loadInfoSuccess = true;

        // "0" means custom hours, "1" all day.
        isFulltime = info.getIsFulltime();//0 自定义时间,1全时段
        saleWeek = info.getSaleWeek();
        salehours = info.getSaleHours();
        isFacia = info.getIsFacia();
        isHotword = info.getIsHotword();
        img_zp.setImageResource(isFacia == 1 ? R.drawable.button_click_sel : R.drawable.button_click_nor);
        img_hot.setImageResource(isHotword == 1 ? R.drawable.button_click_sel : R.drawable.button_click_nor);
        // The server list object becomes the working list, so later edits clear and refill that
        // same list.
        if (info.getImgTxtList() != null && info.getImgTxtList().size() > 0) {/*图文详情*/
            imgTxtSetTv.setText("已设置");
            txtContentList = info.getImgTxtList();
        }

        // Lock value "1" makes the single price field read-only and shows a notice on tap; SKU
        // rows get the same lock in sumSkuViews.
        if (!TextUtils.isEmpty(info.getIsLock()) && TextUtils.equals("1", info.getIsLock())) {
            goodPriceEt.setFocusable(false);
            goodPriceEt.setFocusableInTouchMode(false);
            goodPriceEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toast("店铺价格被锁定，无法修改价格");
                }
            });
        }
        if ("1".equals(isFulltime)) {
            tv_sell_time.setText("全时段");
        } else {
            StringBuilder weeks = new StringBuilder();
            if (!TextUtils.isEmpty(saleWeek)) {
                String[] weekStrs = saleWeek.split(",");
                for (int i = 0; i < weekStrs.length; i++) {
                    // Week codes count from Sunday, "1" to "7"; "2,4" gives "周一,周三,", and codes
                    // outside that range are skipped.
                    switch (weekStrs[i]) {
                        case "1":
                            weeks.append("周日,");
                            break;
                        case "2":
                            weeks.append("周一,");
                            break;
                        case "3":
                            weeks.append("周二,");
                            break;
                        case "4":
                            weeks.append("周三,");
                            break;
                        case "5":
                            weeks.append("周四,");
                            break;
                        case "6":
                            weeks.append("周五,");
                            break;
                        case "7":
                            weeks.append("周六,");
                            break;
                    }
                }
            }
            // The trailing comma is cut, so "周一,周三," becomes "周一,周三"; no codes give "".
            setWeeks = weeks.length() > 0 ? weeks.substring(0, weeks.length() - 1) : "";
            tv_sell_time.setText(setWeeks);
        }

        // Same square sizing as when a picture is picked, so loaded and new pictures look alike.
        ViewGroup.LayoutParams layoutParams = photoLayout.getLayoutParams();
        int pSize = getResources().getDimensionPixelSize(R.dimen.dp_345);
        layoutParams.height = pSize;
        layoutParams.width = pSize;
        clickChangeTv.setVisibility(View.VISIBLE);
        photoLayout.setLayoutParams(layoutParams);
        Tools.loadImg(this, info.getPicture(), addGoodPic);
        // The server URL becomes the picture tag, which startUpload compares with the snapshot to
        // skip a new upload.
        addGoodPic.setTag(R.id.upload_goods_pic_tag,info.getPicture());
        typeNameTv.setText(info.getTypeName());
        typeNameTv.setTag(info.getTypeId());
        goodNameEt.setText(info.getName());


        // Owner 1 is a platform discount and 2 a merchant one; either locks the single price and
        // explains why on tap.
        if (1 == info.getDiscountOwner() || 2 == info.getDiscountOwner()) {
            goodPriceEt.setFocusable(false);
            goodPriceEt.setFocusableInTouchMode(false);
            goodPriceEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDialog noticeDialog = new NoticeDialog(UploadGoodsAct.this, R.style.myDialogTheme);
                    noticeDialog.setContentStr("该商品已参加" + (1 == info.getDiscountOwner() ? "平台" : "商家") +
                            "折扣活动,\n商品价格不能修改");
                    noticeDialog.setBtnVisiable(false, true);
                    noticeDialog.setBtnTv(0, 0, R.string.know, R.color.color_333333);
                    noticeDialog.show();
                }
            });
        }

        List<QueryGoodsDetailResult.SkuInfo> skuInfoList = info.getList();
        // Loaded SKUs become rows tagged with their SKU ids; single-spec goods fill price, stock
        // and the minimum order instead.
        if (skuInfoList != null && skuInfoList.size() > 0) {
            //存在sku项目，初始化一堆选项
            defaultSkuLayout.setVisibility(View.GONE);
            skuTitleLayout.setVisibility(View.VISIBLE);
            for (QueryGoodsDetailResult.SkuInfo skuBean : skuInfoList) {
                View skuItemView = generateSkuItem();
                TextView nameTv = skuItemView.findViewById(R.id.pro_name);
                EditText priceTv = skuItemView.findViewById(R.id.goods_price_et);
                EditText stockTv = skuItemView.findViewById(R.id.goods_stock_et);
                nameTv.setText(skuBean.getSkuName());
                priceTv.setText(skuBean.getSkuPrice());
                stockTv.setText(String.valueOf(skuBean.getSkuqty()));
                // The id tag lets sumSkuViews send the existing SKU id on save.
                skuItemView.setTag(skuBean.getSkuId());
                skuListLayout.addView(skuItemView);
            }
            //隐藏起售数量
            startSaleLayout.setVisibility(View.GONE);
        } else {
            goodPriceEt.setText(info.getPrice());
            stockTv.setText(String.valueOf(info.getQty()));

            // The minimum order is only shown when it parses to a number above 0; text that does
            // not parse counts as 0.
            if (!TextUtils.isEmpty(info.getStartSaleNumber())) {
                int startSaleNumber = 0;
                try {
                    startSaleNumber = Integer.valueOf(info.getStartSaleNumber());
                } catch (Exception ignored) {
                }
                if (startSaleNumber > 0) {
                    tv_Sell.setText(String.valueOf(startSaleNumber));
                    sell = String.valueOf(startSaleNumber);
                }
            }
        }


        //属性1显示
        String propertys = info.getPropertys();
        if (propertys != null && propertys.length() > 0) {
            // The properties string splits on ";": "口味:辣,不辣;温度:冷,热" puts 口味 in fixed row 1 and 温度
            // in a custom row labelled "属性2"; a trailing ";" adds no empty entry.
            String[] propertyArray = propertys.split(";");
            final View view = getLayoutInflater().inflate(R.layout.layout_goods_pro, property1Layout, false);
            // The first entry, without its ";", is the tag getUploadGoodsBean adds back with a
            // ";".
            view.setTag(propertyArray[0]);
            String[] firstProperty = propertyArray[0].split(":");

            TextView parentTv = view.findViewById(R.id.parent_pro_tv);
            parentTv.setText(firstProperty[0]);
            TextView sonTv = view.findViewById(R.id.son_pro_tv);
            sonTv.setText(firstProperty[1]);
            view.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    property1Layout.removeView(view);
                }
            });
            property1Layout.addView(view);

            // Every further entry becomes a custom row built like generateEditView's, with its
            // name and values filled in.
            if (propertyArray.length > 1) {
                for (int i = 1; i < propertyArray.length; i++) {

                    String[] propertysIn = propertyArray[i].split(":");

                    final View inView = getLayoutInflater().inflate(R.layout.item_add_property, addLayout, false);
                    TextView propertyName = inView.findViewById(R.id.property_name);
                    TextView addPropertyTv = inView.findViewById(R.id.add_property);
                    LinearLayout detailLl = inView.findViewById(R.id.pro_detail_ll);
                    TextView parentProTv = inView.findViewById(R.id.parent_pro_tv);
                    TextView sonProTv = inView.findViewById(R.id.son_pro_tv);
                    TextView deleteTv = inView.findViewById(R.id.delete_tv);

                    // Numbering follows the rows already added, so the second entry is "属性2".
                    propertyName.setText("属性" + (addLayout.getChildCount() + 2));
                    // Visibility is decided from sonTv, the first property's value text, which is
                    // already filled above.
                    if (!TextUtils.isEmpty(sonTv.getText().toString())) {
                        detailLl.setVisibility(View.VISIBLE);
                    } else {
                        detailLl.setVisibility(View.GONE);
                    }

                    parentProTv.setText(propertysIn[0]);
                    sonProTv.setText(propertysIn[1]);

                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addLayout.removeView(inView);
                            // The rows left are numbered again, as the pick below reads its row from the number.
                            for (int j = 0; j < addLayout.getChildCount(); j++) {
                                ((TextView) addLayout.getChildAt(j).findViewById(R.id.property_name)).setText("属性" + (j + 2));
                            }
                        }
                    });

                    addPropertyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String proName = propertyName.getText().toString();
                            int length = proName.length();
                            // Same row-number parsing as in generateEditView, setting
                            // addPropertyIndex before opening the picker.
                            if (!TextUtils.isEmpty(proName.substring(2, length))) {
                                addPropertyIndex = Integer.valueOf(proName.substring(2, length)) - 1;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt(KEY_SKU_OR_PRO, OPERATE_PRO);
                            bundle.putParcelableArrayList(KEY_PROS, getProList(4));
                            startActivityForResult(GoodsPropertyTypeListActivity.class, bundle, REQUEST_PRO_OTHER);
                        }
                    });

                    addLayout.addView(inView);
                }
            }
        }

        // Box price and description are filled before the snapshot so they are part of it.
        boxPriceEt.setText(info.getBoxPrice());
        goodDescEt.setText(info.getDescription());

        if (!TextUtils.isEmpty(info.getUnit())) {
            ed_Unit.setText(info.getUnit());
        }

        //赋值
        WGoodsUploadBean bean = new WGoodsUploadBean();
        // The snapshot stops at the first validation error, leaving later fields of oldUploadBean
        // unset; its side effect also locks SKU prices when the shop price is locked.
        getUploadGoodsBean(bean);
        oldUploadBean = bean;

    }


    /**
     * 是否替换成功
     */
    private boolean isUploadPicSuccess = false;

    /**
     * Returns true as soon as any add-form field differs from an untouched form: picture, type,
     * name, SKU rows, price, stock, property 1, box price or description.
     */
    private boolean exitWhenAddGoods() {
        Object tag = addGoodPic.getTag(R.id.upload_goods_pic_tag);
        if (tag == null || !(tag instanceof String)) {
        } else {
            return true;
        }
        Object typeTag = typeNameTv.getTag();
        if (typeTag == null || !(typeTag instanceof String)) {
        } else {
            return true;
        }
        String name = goodNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
        } else {
            return true;
        }
        if (skuListLayout.getChildCount() > 0) {
            return true;
        } else {
            String price = goodPriceEt.getText().toString();
            String stock = stockTv.getText().toString();
            if (TextUtils.isEmpty(price)) {
            } else {
                return true;
            }
            if (TextUtils.isEmpty(stock)) {
            } else {
                // A stock of 99999 counts as untouched, like an empty field.
                if ("99999".equals(stock)) {
                } else {
                    return true;
                }
            }
        }

        if (property1Layout.getChildCount() > 1) {
            return true;
        }

        String boxPrice = boxPriceEt.getText().toString();
        if (TextUtils.isEmpty(boxPrice)) {
        } else {
            // A box price of "0" counts as untouched.
            if ("0".equals(boxPrice)) {
            } else {
                return true;
            }
        }

        String descStr = goodDescEt.getText().toString();
        if (TextUtils.isEmpty(descStr)) {
        } else {
            return true;
        }

        // Labels, custom properties, sale time, unit, toggles and listing mode are not checked, so
        // changing only those leaves without a prompt.
        return false;
    }

    /**
     * 用于比较的bean
     */
    private WGoodsUploadBean oldUploadBean;

    /**
     * 更新商品的退出询问
     *
     * @return true为弹出对话框
     */
    private boolean exitWhenUpdateGoods() {
        //新的数据结构
        WGoodsUploadBean bean = new WGoodsUploadBean();
        // Any validation error counts as a change, so an edited form that no longer validates
        // always prompts.
        int code = getUploadGoodsBean(bean);
        //判断是否有数据问题
        if (code != 0) {
            return true;
        } else {
            //如果和老的一致，那么直接关闭
            if (!bean.equals(oldUploadBean)) {
                // Compared with equals of WGoodsUploadBean against the snapshot taken in
                // setGoodsInfo.
                return true;
            }
        }
        return false;
    }


    /**
     * @describe 提示用户是否要放弃此次编辑
     */
    private void showExitAskDialog() {

        // Asks before throwing away edits; only the cancelBtn callback finishes the screen, and
        // sureBtn is empty.
        NoticeDialog noticeDialog = new NoticeDialog(this,
                R.style.myDialogTheme);
        noticeDialog.setTitleContent("", 0, "是否放弃此次编辑？",
                0);
        noticeDialog.setBtnTv(R.string.leave, 0, R.string.stay, 0);
        noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {

            }

            @Override
            public void cancelBtn() {
                finish();
            }
        });
        noticeDialog.show();
    }


    /**
     * Handler message codes must stay distinct: 1 picture upload failed, 2 goods saved, 3 goods
     * info loaded, ContactUtils.ON_FAIL network failure.
     */
    private static final int FAIL_UPLOAD_PIC = 1;
    private static final int GET_GOODS_INFO = 3;

    /**
     * Static with a weak reference, so messages still queued after the screen is gone are dropped
     * instead of touching it.
     */
    private static class InfoHandler extends Handler {

        WeakReference<UploadGoodsAct> mActivity;

        InfoHandler(UploadGoodsAct activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                UploadGoodsAct activity = mActivity.get();
                // Every message hides the loading view first, whichever request it ends.
                activity.hideLoading();

                switch (msg.what) {
                    case ContactUtils.ON_FAIL:
                        activity.toast(R.string.bad_network);
                        break;
                    case GET_GOODS_INFO:
                        QueryGoodsDetailResult detailResult = (QueryGoodsDetailResult) msg.obj;
                        // Result code "0" is success; any other code shows the server's
                        // description and leaves the form empty.
                        if ("0".equals(detailResult.getResultcode())) {
                            activity.setGoodsInfo(detailResult.getResult());
                        } else {
                            activity.toast(detailResult.getResultdesc());
                        }
                        break;

                    case FAIL_UPLOAD_PIC:
                        activity.toast(R.string.upload_img_fail_str);
                        break;
                    case UPLOAD_GOODS:
                        ResultBean resultBean = (ResultBean) msg.obj;
                        if ("0".equals(resultBean.getResultcode())) {
                            // The toast picks add or update by a null goodsId, so an empty id
                            // shows the update message.
                            if (activity.goodsId == null) {
                                activity.toast(R.string.add_goods_success);
                            } else {
                                activity.toast(R.string.update_success);
                            }

                            // The type id is returned so the caller can refresh that type; the
                            // screen closes only when the tag holds a String, which validation has
                            // already required.
                            Object typeIdTag = activity.typeNameTv.getTag();
                            if (typeIdTag != null && typeIdTag instanceof String) {
                                Intent intent = new Intent();
                                intent.putExtra("typeId", (String) typeIdTag);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }

                        } else {
                            activity.toast(resultBean.getResultdesc());
                        }
                        break;
                }

            }

        }
    }

    /**
     * Shows a hint bubble below the tapped row; a new PopupWindow is built each time and the field
     * keeps only the latest one.
     */
    public void ShowPopWindow(LinearLayout view, String text) {
        View contentView = mInflater.inflate(R.layout.view_pop_text, null);
        TextView textView = contentView.findViewById(R.id.text_data);
        textView.setText(text);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();
        int[] location = new int[2];
        // With a background set, outside touches and focus let a tap elsewhere or the back key
        // close the bubble.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        view.getLocationOnScreen(location);
        popupWindow.showAsDropDown(view);
    }


    /**
     * Notice with the text framed by blank lines and a single acknowledge button.
     */
    private void showdailog(String text) {
        NoticeDialog noticeDialog = new NoticeDialog(this, R.style.myDialogTheme);
        noticeDialog.setContentStr("\n" + text + "\n");
        noticeDialog.setBtnVisiable(false, true);
        noticeDialog.setBtnTv(0, 0, R.string.know, R.color.color_333333);
        noticeDialog.show();
    }

}
