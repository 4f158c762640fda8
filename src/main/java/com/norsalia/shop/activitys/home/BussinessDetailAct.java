/*
 * Shows a shop's business lines (W, T, P, K, Y and M) with each line's open or review state, rates
 * and chosen categories, and lets the merchant pick categories and ask to open a line that is not
 * open yet. doBusiness fetches the shop's business info over OkHttp. Each network callback runs
 * off the main thread and passes its parsed bean to mHandler, which hides the loading indicator
 * and updates views on the main thread. Category choices come back from ChooseTypeAct through
 * onActivityResult (W, T, Y) or from a TypeListDialog fed by queryPKType (P, K). They are held in
 * fields until an open button calls openShop, and a successful open triggers a fresh query so the
 * screen redraws from server data.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.suke.widget.SwitchButton;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.join.ChooseTypeAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.beans.TypeBean;
import com.norsalia.shop.beans.TypeResult;
import com.norsalia.shop.beans.TypeResultBean;
import com.norsalia.shop.beans.WorkDetailResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.EmptyUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.TypeListDialog;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BussinessDetailAct extends BaseActivity {
    /**
     * The w, t, p, k, y and myt prefixes group views by business section: a state badge, an open
     * row with its button, a category row with a chooser and arrow, and for some sections a
     * not-open panel.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.w_img)
    ImageView wImg;
    @BindView(R.id.w_dispatch_style)
    TextView wDispatchStyle;
    @BindView(R.id.w_open_state)
    TextView wOpenState;
    @BindView(R.id.w_dispatch_arrow)
    AppCompatTextView wDispatchArrow;
    @BindView(R.id.w_open_ll)
    LinearLayout wOpenLl;
    @BindView(R.id.w_line)
    View wLine;
    @BindView(R.id.w_type_ll)
    LinearLayout wTypeLl;
    @BindView(R.id.choose_w_business_type)
    TextView chooseWBusinessType;
    @BindView(R.id.w_business_type_arrow)
    AppCompatTextView wBusinessTypeArrow;
    @BindView(R.id.w_open)
    TextView wOpen;
    @BindView(R.id.w_good_ll)
    LinearLayout wGoodLl;
    @BindView(R.id.w_comm_good_price)
    TextView wCommGoodPrice;
    @BindView(R.id.w_box_ll)
    LinearLayout wBoxLl;
    @BindView(R.id.w_comm_box_price)
    TextView wCommBoxPrice;
    @BindView(R.id.t_img)
    ImageView tImg;
    @BindView(R.id.s_img)
    ImageView sImg;
    @BindView(R.id.t_open_state)
    TextView tOpenState;
    @BindView(R.id.t_open_ll)
    LinearLayout tOpenLl;
    @BindView(R.id.t_type_ll)
    LinearLayout tTypeLl;
    @BindView(R.id.choose_t_business_type)
    TextView chooseTBusinessType;
    @BindView(R.id.t_business_type_arrow)
    AppCompatTextView tBusinessTypeArrow;
    @BindView(R.id.t_open)
    TextView tOpen;
    @BindView(R.id.p_open_state)
    TextView pOpenState;
    @BindView(R.id.p_open_ll)
    LinearLayout pOpenLl;
    @BindView(R.id.p_type_ll)
    LinearLayout pTypeLl;
    @BindView(R.id.choose_p_business_type)
    TextView choosePBusinessType;
    @BindView(R.id.p_business_type_arrow)
    AppCompatTextView pBusinessTypeArrow;
    @BindView(R.id.p_open)
    TextView pOpen;
    @BindView(R.id.you_tag)
    TextView youTag;
    @BindView(R.id.t_good_ll)
    LinearLayout tGoodLl;
    @BindView(R.id.t_comm_rate)
    TextView tCommRate;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.p_tag)
    TextView pTag;
    @BindView(R.id.not_open_pll)
    LinearLayout notOpenPll;
    @BindView(R.id.good_text)
    TextView goodText;
    @BindView(R.id.box_text)
    TextView boxText;
    /**
     * Handler message codes. ContactUtils.ON_FAIL is also sent to mHandler and is handled only by
     * the hideLoading call that runs before the switch.
     */
    private static final int SEARCH_DETAIL_SUCCESS = 1;
    private static final int ADD_SHOP_SUCCESS = 2;
    private static final int ADD_SHOP_FAIL = 3;
    /**
     * This has the same value, 7, as Y_CHOOSE_PINPEI_RESULT. One is a Handler message code and the
     * other an activity request code, so they are never compared in the same switch.
     */
    private static final int PK_TYPE_SUCCESS = 7;

    /**
     * Parent category returned with the latest ChooseTypeAct result. Its name prefixes each shown
     * child name, giving for example "Parent>Child".
     */
    private TypeResult.ResultBean.TypeBean mFatherTypeBeen;
    /**
     * Checked child categories as ChooseTypeAct returns them. Each result replaces the whole map,
     * so W, T and Y share it and only the most recent selection is held.
     */
    private Map<String, TypeResult.ResultBean.TypeBean> mCheckedBeanMap = new HashMap<>(2);
    /**
     * Delivery mode sent with a W open request: 1 is platform and 2 is self. Only the action sheet
     * changes it. setWorkInfo changes the label but not this value, so it stays 1 unless the
     * merchant uses the sheet.
     */
    private int dispatchType = 1;
    /**
     * Comma-terminated category id lists for W, T and Y, for example "12,15,". Each is rebuilt
     * from scratch when its picker returns and is sent unchanged as businessTypeId.
     */
    private StringBuffer wTypeIds = new StringBuffer();
    private StringBuffer tTypeIds = new StringBuffer();
    private StringBuffer yTypeIds = new StringBuffer();
    /**
     * Bubble popup built on first use and reused after that. noticeView and noticeTextView are its
     * content.
     */
    private BubbleDialog bubbleDialog;
    private View noticeView;
    private TextView noticeTextView;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int W_CHOOSE_PINPEI_RESULT = 5;
    private static final int T_CHOOSE_PINPEI_RESULT = 6;
    private static final int Y_CHOOSE_PINPEI_RESULT = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One call fills every @BindView field in the class, including those declared after
        // widgetClick, so where a field sits in the source does not matter.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_business_detail;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Registers the activity as click listener on the back arrow, open buttons, category rows,
        // choosers, dispatch style and pickup hint. widgetClick routes these clicks by view id.
        backIv.setOnClickListener(this);
        // Sets the screen title to the business-details heading.
        titleTv.setText("业务详情");
        wOpen.setOnClickListener(this);
        tOpen.setOnClickListener(this);
        pOpen.setOnClickListener(this);
        kOpen.setOnClickListener(this);
        yOpen.setOnClickListener(this);
        mytOpen.setOnClickListener(this);
        wTypeLl.setOnClickListener(this);
        tTypeLl.setOnClickListener(this);
        wDispatchStyle.setOnClickListener(this);
        chooseWBusinessType.setOnClickListener(this);
        chooseTBusinessType.setOnClickListener(this);
        choosePBusinessType.setOnClickListener(this);
        chooseKBusinessType.setOnClickListener(this);
        chooseYBusinessType.setOnClickListener(this);
        getSelf.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Every section's state below is driven by the response to this single query.
        queryShopBusinessInfo();
    }

    /**
     * Posts the shop id to the read endpoint. A parsed reply goes to SEARCH_DETAIL_SUCCESS. A
     * transport failure or a non-2xx reply both end as ON_FAIL, which only clears the loading
     * indicator.
     */
    private void queryShopBusinessInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://read.api.example/read_interface/cmd/", "readShop", "queryShopBusinessInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // ON_FAIL：请求失败，仅关闭加载框
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read and parsed on the OkHttp thread, so only the finished bean
                    // crosses to the main thread.
                    WorkDetailResultBean resultBean = JSON.parseObject(response.body().string(), WorkDetailResultBean.class);
                    Message msg = new Message();
                    msg.what = SEARCH_DETAIL_SUCCESS;
                    msg.obj = resultBean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                }
            }
        });
    }

    /**
     * Created during field initialization on the main thread, so it is bound to the main looper.
     * This is where results from the callbacks are allowed to touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Runs before the switch for every message, so ON_FAIL, which has no case, still
            // clears the loading indicator.
            hideLoading();
            switch (msg.what) {
                case SEARCH_DETAIL_SUCCESS:
                    WorkDetailResultBean resultBean = (WorkDetailResultBean) msg.obj;
                    // Resultcode "0" means success. Any other code leaves the screen unchanged and
                    // shows no message.
                    if ("0".equals(resultBean.getResultcode())) {
                        setWorkInfo(resultBean.getResult());
                    }
                    break;
                case ADD_SHOP_FAIL:
                    toast(R.string.bad_network_tip);
                    break;
                case PK_TYPE_SUCCESS:
                    TypeResultBean result = (TypeResultBean) msg.obj;
                    // On success the category list goes to chooseType. Otherwise the server's
                    // description is shown as a toast.
                    if (TextUtils.equals("0", result.getResultcode())) {
                        List<TypeBean> list = result.getResult().getList();
                        chooseType(list);
                    } else {
                        toast(result.getResultdesc());
                    }
                    break;
                case ADD_SHOP_SUCCESS:
                    ResultBean addResult = (ResultBean) msg.obj;
                    // After a successful open the screen refetches, so badges and buttons show the
                    // new state. The server's message is shown in both outcomes.
                    if ("0".equals(addResult.getResultcode())) {
                        queryShopBusinessInfo();
                    }
                    toast(addResult.getResultdesc());
                    break;
            }
        }
    };
    /**
     * Which category list is being requested: "1" for P and "2" for K. widgetClick sets it and
     * chooseType reads it again when the response arrives, so the value from the latest tap
     * decides which chooser is filled.
     */
    private String type;

    /**
     * Shows the P or K categories in a TypeListDialog. A null or empty list shows nothing. Picking
     * a row writes its name into the chooser, darkens the text and stores the id in pType or kType
     * for the open button.
     */
    private void chooseType(List<TypeBean> list) {
        if (list != null && list.size() != 0) {
            // Any type other than "1" is routed to the K chooser.
            if (TextUtils.equals("1", type)) {
                TypeListDialog dialog = new TypeListDialog(this, list);
                dialog.setListener(new TypeListDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        // position indexes the same list the dialog was built with, so the picked
                        // bean matches the row shown.
                        TypeBean mTypeBean = list.get(position);
                        choosePBusinessType.setText(mTypeBean.getSupTypeName());
                        choosePBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        pType = mTypeBean.getSupTypeId();
                    }
                });
                dialog.show();
            } else {
                TypeListDialog dialog = new TypeListDialog(this, list);
                dialog.setListener(new TypeListDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        TypeBean mTypeBean = list.get(position);
                        chooseKBusinessType.setText(mTypeBean.getSupTypeName());
                        chooseKBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        kType = mTypeBean.getSupTypeId();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Maps the server bean onto every section, each handled on its own. Where a field is null or
     * empty the view keeps its current text, so layout defaults or values from an earlier load
     * remain.
     */
    private void setWorkInfo(WorkDetailResultBean.ResultBean bean) {
        // A null basis leaves both rate labels as laid out.
        if (bean.getCommBasis() != null) {
            // 1 按原价抽佣，其他按实收金额抽佣
            if (bean.getCommBasis().equals("1")) {
                goodText.setText("商品（原价）抽佣比例");
                boxText.setText("餐盒费（原价）抽佣比例");
            } else {
                goodText.setText("商品（实收金额）抽佣比例");
                boxText.setText("餐盒费（实收金额）抽佣比例");
            }
        }

        // 配送方式,1-平台配送;其他-自配送;
        if (bean.getDeliveryType() != null && !TextUtils.isEmpty(bean.getDeliveryType())) {
            if (bean.getDeliveryType().equals("1")) {
                wDispatchStyle.setText(R.string.platform_dispatch);
                // Rates get a percent sign appended, so "8" shows as "8%". The pt pair fills these
                // two views when delivery is "1", and the sj pair fills the same views otherwise.
                if (bean.getPtGoodsRate() != null && !TextUtils.isEmpty(bean.getPtGoodsRate())) {
                    wCommGoodPrice.setText(bean.getPtGoodsRate() + "%");
                }
                if (bean.getPtBoxRate() != null && !TextUtils.isEmpty(bean.getPtBoxRate())) {
                    wCommBoxPrice.setText(bean.getPtBoxRate() + "%");
                }
            } else {
                wDispatchStyle.setText(R.string.self_dispatch);
                if (bean.getSjGoodsRate() != null && !TextUtils.isEmpty(bean.getSjGoodsRate())) {
                    wCommGoodPrice.setText(bean.getSjGoodsRate() + "%");
                }
                if (bean.getSjBoxRate() != null && !TextUtils.isEmpty(bean.getSjBoxRate())) {
                    wCommBoxPrice.setText(bean.getSjBoxRate() + "%");
                }
            }
        }

        // W 业务经营品类
        List<String> wTypeNames = new ArrayList<>();
        // Collects up to two category names and skips empty ones. For example, type1 "A" with an
        // empty type2 gives a single row "A".
        if (!TextUtils.isEmpty(bean.getWshopType1())) {
            wTypeNames.add(bean.getWshopType1());
        }
        if (!TextUtils.isEmpty(bean.getWshopType2())) {
            wTypeNames.add(bean.getWshopType2());
        }
        // Clears old rows first so repeated loads don't stack them. This also drops rows added by
        // setWCheckedTypeBeen, so a reload replaces a local, unsent selection with the server's
        // categories.
        wTypeLl.removeAllViews();
        for (int i = 0; i < wTypeNames.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_business_type, wTypeLl, false);
            TextView wlItem = view.findViewById(R.id.type_name);
            wlItem.setText(wTypeNames.get(i));
            wTypeLl.addView(view);
        }

        // T 业务经营品类
        List<String> tTypeNames = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getTshopType1())) {
            tTypeNames.add(bean.getTshopType1());
        }
        if (!TextUtils.isEmpty(bean.getTshopType2())) {
            tTypeNames.add(bean.getTshopType2());
        }
        tTypeLl.removeAllViews();
        for (int i = 0; i < tTypeNames.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_business_type, tTypeLl, false);
            TextView wlItem = view.findViewById(R.id.type_name);
            wlItem.setText(tTypeNames.get(i));
            tTypeLl.addView(view);
        }

        // The P and K choosers are made visible only when the server sends a name. Otherwise they
        // keep their layout visibility.
        if (!TextUtils.isEmpty(bean.getpTypeName())) {
            choosePBusinessType.setVisibility(View.VISIBLE);
            choosePBusinessType.setText(bean.getpTypeName());
        }
        if (!TextUtils.isEmpty(bean.getkTypeName())) {
            chooseKBusinessType.setVisibility(View.VISIBLE);
            chooseKBusinessType.setText(bean.getkTypeName());
        }
        // The T commission rate is shown with a percent sign, for example "5%".
        if (bean.getCommRate1() != null && !TextUtils.isEmpty(bean.getCommRate1())) {
            tCommRate.setText(bean.getCommRate1() + "%");
        }
        // isPickup "1" turns the switch on and any other non-empty value turns it off. An empty
        // value leaves the switch untouched.
        if (!TextUtils.isEmpty(bean.getIsPickup())) {
            switchBtn.setChecked(TextUtils.equals("1", bean.getIsPickup()));
        }

        // W 业务：1 已开通 0 未开通
        if (TextUtils.equals("1", bean.getIsOpenW())) {
            // Open W shows the rate rows and locks dispatch, categories and the pickup switch. The
            // platform status below then refines the badge. A status other than 0, 1 or 2 leaves
            // the badge as it was.
            wGoodLl.setVisibility(View.VISIBLE);
            wBoxLl.setVisibility(View.VISIBLE);
            wLine.setVisibility(View.VISIBLE);
            wTypeLl.setEnabled(false);
            switchBtn.setEnabled(false);
            wDispatchStyle.setEnabled(false);
            wDispatchArrow.setVisibility(View.GONE);
            chooseWBusinessType.setVisibility(View.GONE);
            wBusinessTypeArrow.setVisibility(View.GONE);

            if (bean.getWPlatformStatus() != null && !TextUtils.isEmpty(bean.getWPlatformStatus())) {
                // 0 审核中 1 已开启 2 冻结
                if (TextUtils.equals("1", bean.getWPlatformStatus())) {
                    // Active: neither the badge nor the open row is shown.
                    wOpenState.setVisibility(View.GONE);
                    wDispatchArrow.setVisibility(View.GONE);
                    wOpenLl.setVisibility(View.GONE);
                    wBusinessTypeArrow.setVisibility(View.GONE);
                }
                if (TextUtils.equals("2", bean.getWPlatformStatus())) {
                    // Frozen: red badge, and the open row stays hidden.
                    wOpenState.setVisibility(View.VISIBLE);
                    wOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    wOpenState.setBackgroundResource(R.drawable.shape_round_ff2422_bg);
                    wOpenState.setText(R.string.froze);
                    wOpenLl.setVisibility(View.GONE);
                    wBusinessTypeArrow.setVisibility(View.GONE);
                }
                if (TextUtils.equals("0", bean.getWPlatformStatus())) {
                    // Under review: the rate rows made visible above are hidden again, and a
                    // review badge is shown.
                    wGoodLl.setVisibility(View.GONE);
                    wBoxLl.setVisibility(View.GONE);
                    wLine.setVisibility(View.GONE);
                    wOpenState.setVisibility(View.VISIBLE);
                    wOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    wOpenState.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                    wOpenState.setText(R.string.checking);
                    wOpenLl.setVisibility(View.GONE);
                    wBusinessTypeArrow.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals("0", bean.getIsOpenW())) {
            wGoodLl.setVisibility(View.GONE);
            wBoxLl.setVisibility(View.GONE);
            wLine.setVisibility(View.GONE);
            wTypeLl.setEnabled(true);
            wDispatchStyle.setEnabled(true);
            switchBtn.setEnabled(true);
            wDispatchArrow.setVisibility(View.VISIBLE);
            wOpenState.setVisibility(View.VISIBLE);
            chooseWBusinessType.setVisibility(View.VISIBLE);
            wBusinessTypeArrow.setVisibility(View.VISIBLE);
            wOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            wOpenState.setBackgroundResource(R.drawable.shape_round_dadada_bg);
            wOpenState.setText(R.string.not_open);
            wDispatchArrow.setVisibility(View.VISIBLE);
            wOpenLl.setVisibility(View.VISIBLE);
            wBusinessTypeArrow.setVisibility(View.VISIBLE);
        }

        // T 业务：1 已开通 0 未开通
        if (TextUtils.equals("1", bean.getIsOpenT())) {
            // Follows the W handling without the dispatch and box-rate views. The category row
            // stays visible but cannot be clicked.
            tGoodLl.setVisibility(View.VISIBLE);
            chooseTBusinessType.setVisibility(View.GONE);
            tBusinessTypeArrow.setVisibility(View.GONE);
            tTypeLl.setEnabled(false);
            tTypeLl.setVisibility(View.VISIBLE);
            if (bean.getTPlatformStatus() != null && !TextUtils.isEmpty(bean.getTPlatformStatus())) {
                // 0 审核中 1 已开启 2 冻结
                if (TextUtils.equals("1", bean.getTPlatformStatus())) {
                    tBusinessTypeArrow.setVisibility(View.GONE);
                    tOpenLl.setVisibility(View.GONE);
                    tOpenState.setVisibility(View.GONE);
                }
                if (TextUtils.equals("2", bean.getTPlatformStatus())) {
                    tOpenState.setVisibility(View.VISIBLE);
                    tOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    tOpenState.setBackgroundResource(R.drawable.shape_round_ff2422_bg);
                    tOpenState.setText(R.string.froze);
                    tOpenLl.setVisibility(View.GONE);
                    tBusinessTypeArrow.setVisibility(View.GONE);
                }
                if (TextUtils.equals("0", bean.getTPlatformStatus())) {
                    tGoodLl.setVisibility(View.GONE);
                    tOpenState.setVisibility(View.VISIBLE);
                    tOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    tOpenState.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                    tOpenState.setText(R.string.checking);
                    tOpenLl.setVisibility(View.GONE);
                    tBusinessTypeArrow.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals("0", bean.getIsOpenT())) {
            // Not open: the T categories can be chosen and the open row is shown.
            tGoodLl.setVisibility(View.GONE);
            tOpenState.setVisibility(View.VISIBLE);
            tTypeLl.setEnabled(true);
            chooseTBusinessType.setVisibility(View.VISIBLE);
            tBusinessTypeArrow.setVisibility(View.VISIBLE);
            tOpenState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            tOpenState.setBackgroundResource(R.drawable.shape_round_dadada_bg);
            tOpenState.setText(R.string.not_open);
            tOpenLl.setVisibility(View.VISIBLE);
            tBusinessTypeArrow.setVisibility(View.VISIBLE);
        }

        // P 业务
        if (!TextUtils.equals("", bean.getpStatus())) {
            // 0 审核中 1 已开启 2 冻结中
            if (TextUtils.equals("0", bean.getpStatus())) {
                // Under review: the badge shows the checking text and the chooser is locked.
                pOpenState.setText(R.string.checking);
                pOpenState.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                pOpenLl.setVisibility(View.GONE);
                pBusinessTypeArrow.setVisibility(View.GONE);
                choosePBusinessType.setEnabled(false);
            }
            if (TextUtils.equals("1", bean.getpStatus())) {
                // Active: the badge is hidden and the chooser is greyed and locked.
                pOpenState.setVisibility(View.GONE);
                choosePBusinessType.setEnabled(false);
                pOpenLl.setVisibility(View.GONE);
                choosePBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                pBusinessTypeArrow.setVisibility(View.GONE);
            }
            if (TextUtils.equals("2", bean.getpStatus())) {
                // Frozen: red badge, and both the category row and the chooser are disabled.
                pOpenState.setText(R.string.froze_ing);
                pOpenState.setBackgroundResource(R.drawable.shape_ff2422_bg);
                pOpenLl.setVisibility(View.GONE);
                pTypeLl.setEnabled(false);
                choosePBusinessType.setEnabled(false);
                choosePBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                pBusinessTypeArrow.setVisibility(View.GONE);
            }
            // pTag is hidden for every status that takes this branch.
            pTag.setVisibility(View.GONE);
        } else {
            // Not open: the not-open panel appears, and the category row and the open row are
            // hidden.
            pOpenState.setText(R.string.not_open);
            notOpenPll.setVisibility(View.VISIBLE);
            pTypeLl.setVisibility(View.GONE);
            pOpenLl.setVisibility(View.GONE);
        }

        // K 业务
        if (!TextUtils.equals("", bean.getkStatus())) {
            // 0 审核中 1 已开启 2 冻结中
            if (TextUtils.equals("0", bean.getkStatus())) {
                kOpenState.setText(R.string.checking);
                kOpenState.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                kOpenLl.setVisibility(View.GONE);
                chooseKBusinessType.setEnabled(false);
                kBusinessTypeArrow.setVisibility(View.GONE);
            }
            if (TextUtils.equals("1", bean.getkStatus())) {
                kOpenState.setVisibility(View.GONE);
                chooseKBusinessType.setEnabled(false);
                kOpenLl.setVisibility(View.GONE);
                chooseKBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                kBusinessTypeArrow.setVisibility(View.GONE);
            }
            if (TextUtils.equals("2", bean.getkStatus())) {
                kOpenState.setText(R.string.froze_ing);
                kOpenState.setBackgroundResource(R.drawable.shape_ff2422_bg);
                kOpenLl.setVisibility(View.GONE);
                kTypeLl.setEnabled(false);
                chooseKBusinessType.setEnabled(false);
                chooseKBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                kBusinessTypeArrow.setVisibility(View.GONE);
            }
            kTag.setVisibility(View.GONE);
        } else {
            kOpenState.setText(R.string.not_open);
            notOpenKll.setVisibility(View.VISIBLE);
            kTypeLl.setVisibility(View.GONE);
            kOpenLl.setVisibility(View.GONE);
        }


        // Y 业务
        if (TextUtils.equals("1", bean.getIsOpenY())) {
            // Y combines an open flag with a platform status, unlike P and K. An open flag with a
            // status other than 0, 1 or 2 changes nothing.
            if (TextUtils.equals("0", bean.getyPlatformStatus())) {
                //审核中
                yOpenState.setText(R.string.checking);
                yOpenState.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                yOpenLl.setVisibility(View.GONE);
                chooseYBusinessType.setEnabled(false);
                yBusinessTypeArrow.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", bean.getyPlatformStatus())) {
                //审核通过 开启
                yOpenState.setVisibility(View.GONE);
                chooseYBusinessType.setEnabled(false);
                yOpenLl.setVisibility(View.GONE);
                chooseYBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                yBusinessTypeArrow.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", bean.getyPlatformStatus())) {
                //冻结中
                yOpenState.setText(R.string.froze_ing);
                yOpenState.setBackgroundResource(R.drawable.shape_ff2422_bg);
                yOpenLl.setVisibility(View.GONE);
                yTypeLl.setEnabled(false);
                chooseYBusinessType.setEnabled(false);
                chooseYBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                yBusinessTypeArrow.setVisibility(View.GONE);
            }
        } else {
            //未开通
            yOpenState.setText(R.string.not_open);
            // When Y is not open, its open row is the visible control and notOpenYll is hidden.
            notOpenYll.setVisibility(View.GONE);
            yTypeLl.setVisibility(View.GONE);
            yOpenLl.setVisibility(View.VISIBLE);
        }

        // M 业务
        if (TextUtils.equals("1", bean.getIsOpenM())) {
            // M has no status code. Open hides the badge and the open row, and anything else shows
            // the open row.
            mytOpenState.setVisibility(View.GONE);
            mytOpenLl.setVisibility(View.GONE);
        } else {
            mytOpenState.setText(R.string.not_open);
            notOpenMyt.setVisibility(View.GONE);
            mytOpenLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        // P and K choosers fetch their list from the server. W, T and Y open ChooseTypeAct with
        // type code "1", "2" or "6" and receive the result in onActivityResult. Open buttons check
        // the stored selection before calling openShop.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choose_p_business_type:
                // Set before the request because the response handler reads it to decide which
                // chooser to fill.
                type = "1";
                queryPKType();
                break;
            case R.id.choose_k_business_type:
                type = "2";
                queryPKType();
                break;
            case R.id.choose_w_business_type:
            // Both the chooser text and the whole category row start the W picker.
            case R.id.w_type_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivityForResult(ChooseTypeAct.class, bundle, W_CHOOSE_PINPEI_RESULT);
            }
            break;
            case R.id.choose_t_business_type:
            case R.id.t_type_ll: {
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "2");
                startActivityForResult(ChooseTypeAct.class, bundle2, T_CHOOSE_PINPEI_RESULT);
            }
            break;
            case R.id.choose_y_business_type:
            case R.id.y_type_ll: {
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "6");
                startActivityForResult(ChooseTypeAct.class, bundle2, Y_CHOOSE_PINPEI_RESULT);
            }
            break;
            case R.id.get_self:
                //到店自取 提示
                showNoticePopwindow(getSelf, "指顾客下单时可选择到店自取，无需配送服务。");
                break;
            case R.id.w_dispatch_style:
                // The sheet updates dispatchType and the label together.
                showDispatchActionSheet();
                break;
            case R.id.w_open:
                // Needs at least one id from the picker. dispatchType is sent along as the
                // delivery type.
                if (wTypeIds != null && wTypeIds.length() > 0) {
                    openShop(1, wTypeIds.toString(), String.valueOf(dispatchType));
                } else {
                    toast("请选择经营品类");
                }
                break;
            case R.id.t_open:
                if (tTypeIds != null && tTypeIds.length() > 0) {
                    // T sends an empty delivery type, so openShop leaves that key out.
                    openShop(2, tTypeIds.toString(), "");
                } else {
                    toast("请选择经营品类");
                }
                break;
            case R.id.myt_open:
                // M needs no category, so openShop omits businessTypeId.
                openShop(7, "", "");
                break;
            case R.id.y_open:
                // With no Y selection yTypeIds is empty, and openShop then omits businessTypeId.
                openShop(6, yTypeIds.toString(), "");
                break;
            case R.id.p_open:
                // pType is set only by picking a row in the P dialog.
                if (!TextUtils.isEmpty(pType)) {
                    openShop(4, pType, "");
                } else {
                    toast("请选择业务经营品类！");
                }
                break;
            case R.id.k_open:
                if (!TextUtils.isEmpty(kType)) {
                    openShop(5, kType, "");
                } else {
                    toast("请选择业务经营品类！");
                }
                break;
        }
    }

    /**
     * Filled by the same ButterKnife.bind call in onCreate as the fields above.
     */
    @BindView(R.id.k_open)
    TextView kOpen;
    @BindView(R.id.k_type_ll)
    LinearLayout kTypeLl;
    @BindView(R.id.choose_k_business_type)
    TextView chooseKBusinessType;
    @BindView(R.id.k_business_type_arrow)
    AppCompatTextView kBusinessTypeArrow;
    @BindView(R.id.get_self)
    TextView getSelf;
    @BindView(R.id.k_open_state)
    TextView kOpenState;
    @BindView(R.id.k_open_ll)
    LinearLayout kOpenLl;
    @BindView(R.id.k_tag)
    TextView kTag;
    @BindView(R.id.not_open_kll)
    LinearLayout notOpenKll;
    @BindView(R.id.y_type_ll)
    LinearLayout yTypeLl;
    @BindView(R.id.choose_y_business_type)
    TextView chooseYBusinessType;
    @BindView(R.id.y_business_type_arrow)
    AppCompatTextView yBusinessTypeArrow;
    @BindView(R.id.y_open)
    TextView yOpen;
    @BindView(R.id.y_open_state)
    TextView yOpenState;
    @BindView(R.id.y_open_ll)
    LinearLayout yOpenLl;
    @BindView(R.id.not_open_yll)
    LinearLayout notOpenYll;
    @BindView(R.id.myt_open_state)
    TextView mytOpenState;
    @BindView(R.id.myt_open_ll)
    LinearLayout mytOpenLl;
    @BindView(R.id.myt_open)
    TextView mytOpen;
    @BindView(R.id.not_open_myt)
    LinearLayout notOpenMyt;

    /**
     * 弹出气泡提示
     */
    private void showNoticePopwindow(View anchorView, String msg) {
        // Built once. Later calls only swap the text and the anchor view.
        if (bubbleDialog == null) {
            BubbleLayout bubbleLayout = new BubbleLayout(mContext);
            // The pointer size is converted from 8 dp to pixels. The radius and padding are raw
            // pixel values.
            bubbleLayout.setLookWidth(Tools.dip2px(mContext, 8));
            bubbleLayout.setLookLength(Tools.dip2px(mContext, 8));
            bubbleLayout.setBubbleRadius(3);
            bubbleLayout.setPadding(5, 5, 5, 5);
            noticeView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_view, null);
            noticeTextView = noticeView.findViewById(R.id.notice_tv);
            bubbleDialog = new BubbleDialog(this)
                    .setOffsetY(Tools.dip2px(mContext, 2))
                    .setBubbleLayout(bubbleLayout)
                    .addContentView(noticeView)
                    .calBar(true);
        }
        noticeTextView.setText(msg);
        // Anchors the bubble to the tapped view, here the pickup hint.
        bubbleDialog.setClickedView(anchorView).show();
    }

    private void showDispatchActionSheet() {
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // 1 selects platform delivery and 2 selects self delivery. Any other value changes
                // nothing.
                switch (which) {
                    case 1:
                        dispatchType = 1;
                        wDispatchStyle.setText(R.string.platform_dispatch);
                        break;
                    case 2:
                        dispatchType = 2;
                        wDispatchStyle.setText(R.string.self_dispatch);
                        break;

                }
            }
        }, new SheetItemBean(getString(R.string.platform_dispatch)),
                new SheetItemBean(getString(R.string.self_dispatch)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data is checked, not resultCode. Each branch replaces the shared
        // map and parent, then redraws its own section. Unknown request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case W_CHOOSE_PINPEI_RESULT:
                    // Unchecked casts: the extras must hold a Map of TypeBean under
                    // "checkTypeBeen" and a TypeBean under "fatherTypeBean".
                    mCheckedBeanMap = (Map<String, TypeResult.ResultBean.TypeBean>) data.getExtras().getSerializable("checkTypeBeen");
                    mFatherTypeBeen = (TypeResult.ResultBean.TypeBean) data.getExtras().getSerializable("fatherTypeBean");
                    setWCheckedTypeBeen();
                    break;
                case T_CHOOSE_PINPEI_RESULT:
                    mCheckedBeanMap = (Map<String, TypeResult.ResultBean.TypeBean>) data.getExtras().getSerializable("checkTypeBeen");
                    mFatherTypeBeen = (TypeResult.ResultBean.TypeBean) data.getExtras().getSerializable("fatherTypeBean");
                    setTCheckedTypeBeen();
                    break;
                case Y_CHOOSE_PINPEI_RESULT:
                    mCheckedBeanMap = (Map<String, TypeResult.ResultBean.TypeBean>) data.getExtras().getSerializable("checkTypeBeen");
                    mFatherTypeBeen = (TypeResult.ResultBean.TypeBean) data.getExtras().getSerializable("fatherTypeBean");
                    setYCheckedTypeBeen();
                    break;
            }
        }
    }

    /**
     * Rebuilds wTypeIds and the W category rows from mCheckedBeanMap, and leaves both untouched
     * when the map is null or empty. For example, entries A (id 3) and B (id 5) give names "A,B,"
     * trimmed to "A,B", rows "Parent>A" and "Parent>B", and wTypeIds "3,5,". Order follows map
     * iteration.
     */
    private void setWCheckedTypeBeen() {
        StringBuffer names = new StringBuffer();
        if (mCheckedBeanMap != null && mCheckedBeanMap.size() > 0) {
            Iterator iter = mCheckedBeanMap.entrySet().iterator();
            // Reset here so only the new selection's ids are sent.
            wTypeIds = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                TypeResult.ResultBean.TypeBean mTypeBeen = (TypeResult.ResultBean.TypeBean) entry.getValue();
                names.append(mTypeBeen.getSupTypeName());
                names.append(",");
                wTypeIds.append(mTypeBeen.getSupTypeId());
                wTypeIds.append(",");
            }
            String split = "";
            if (names.toString().length() > 0) {
                // Drops the trailing comma before splitting on commas. Once names exist, the
                // chooser text is hidden and the rows take its place.
                split = names.toString().substring(0, names.length() - 1);
                chooseWBusinessType.setVisibility(View.GONE);
            }
            List<String> stringList = Arrays.asList(split.split(","));
            wTypeLl.removeAllViews();
            for (int i = 0; i < stringList.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_business_type, wTypeLl, false);
                TextView wlItem = view.findViewById(R.id.type_name);
                // mFatherTypeBeen must be non-null whenever the map has entries.
                wlItem.setText(mFatherTypeBeen.getSupTypeName() + ">" + stringList.get(i));
                wTypeLl.addView(view);
            }
        }
    }

    /**
     * Same steps as setWCheckedTypeBeen, writing tTypeIds and the T rows instead.
     */
    private void setTCheckedTypeBeen() {
        StringBuffer names = new StringBuffer();
        if (mCheckedBeanMap != null && mCheckedBeanMap.size() > 0) {
            Iterator iter = mCheckedBeanMap.entrySet().iterator();
            tTypeIds = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                TypeResult.ResultBean.TypeBean mTypeBeen = (TypeResult.ResultBean.TypeBean) entry.getValue();
                names.append(mTypeBeen.getSupTypeName());
                names.append(",");
                tTypeIds.append(mTypeBeen.getSupTypeId());
                tTypeIds.append(",");
            }
            String split = "";
            if (names.toString().length() > 0) {
                split = names.toString().substring(0, names.length() - 1);
                chooseTBusinessType.setVisibility(View.GONE);
            }
            List<String> stringList = Arrays.asList(split.split(","));
            tTypeLl.removeAllViews();
            for (int i = 0; i < stringList.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_business_type, tTypeLl, false);
                TextView wlItem = view.findViewById(R.id.type_name);
                wlItem.setText(mFatherTypeBeen.getSupTypeName() + ">" + stringList.get(i));
                tTypeLl.addView(view);
            }
        }
    }

    // 优选品类：选中的名称显示在选择框里，id 由 y_open 提交
    private void setYCheckedTypeBeen() {
        // Puts the separator only between names, so "A,B" needs no trimming. The ids keep their
        // trailing comma, for example "3,5,". The joined text replaces the chooser label instead
        // of adding rows.
        if (mCheckedBeanMap != null && mCheckedBeanMap.size() > 0) {
            StringBuffer names = new StringBuffer();
            yTypeIds = new StringBuffer();
            for (TypeResult.ResultBean.TypeBean mTypeBeen : mCheckedBeanMap.values()) {
                names.append(names.length() > 0 ? "," : "").append(mTypeBeen.getSupTypeName());
                yTypeIds.append(mTypeBeen.getSupTypeId()).append(",");
            }
            chooseYBusinessType.setText(mFatherTypeBeen.getSupTypeName() + ">" + names);
            chooseYBusinessType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Sends an open request for one business. The callers in widgetClick use type 1 for W, 2 for
     * T, 4 for P, 5 for K, 6 for Y and 7 for M. For example, W with ids "3,5,", platform delivery
     * and pickup on sends businessTypeId "3,5,", shopId, type "1", deliveryType "1" and isPickup
     * "1".
     */
    private void openShop(int type, String pType, String deliveryType) {
        // mHandler hides this again whatever the outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Empty category ids and an empty delivery type are left out of the request entirely.
        if (EmptyUtils.isNotEmpty(pType)) {
            params.put("businessTypeId", pType);
        }
        params.put("shopId", ContactUtils.SHOPID);
        params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(deliveryType)) {
            params.put("deliveryType", deliveryType);
        }

        if (type == 1) {
            // The pickup switch applies only to W.
            params.put("isPickup", switchBtn.isChecked() ? "1" : "0");
        }

        OkHttpUtils.getInstance().doPost("http://write.api.example/write_interface/cmd/", "writeShop", "addShopByType", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure shows the bad-network toast.
                mHandler.sendEmptyMessage(ADD_SHOP_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                    // obtainMessage binds the message to mHandler, so sendToTarget delivers it
                    // there.
                    Message msg = mHandler.obtainMessage();
                    msg.what = ADD_SHOP_SUCCESS;
                    msg.obj = resultBean;
                    msg.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(ADD_SHOP_FAIL);
                }
            }
        });
    }

    //查询 P/K 业务经营品类
    private void queryPKType() {
        Map<String, String> map = new HashMap<>();
        // Sends the current type field, "1" or "2". The parsed response arrives as
        // PK_TYPE_SUCCESS.
        map.put("type", type);
        OkHttpUtils.getInstance().doPost("http://read.api.example/read_interface/cmd/", "readShop", "queryPkTypeName", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only clears the loading indicator and shows no message.
                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    TypeResultBean result = JSON.parseObject(response.body().string(), TypeResultBean.class);
                    Message msg = new Message();
                    msg.what = PK_TYPE_SUCCESS;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                }
            }
        });
    }

    /**
     * Category ids picked in the P and K dialogs. They stay null until a pick, and the open
     * buttons test them with isEmpty.
     */
    private String kType;
    private String pType;
}
