/*
 * Read-only detail page shared by activity types: doBusiness posts the detail query from the type,
 * the state extra as owner and the shopActId extra, and showDetail fills times, tiers, rules and
 * description from the reply. The end button stays hidden until a reply carries a shopActId and a
 * status other than "3", and shows only when canEnd allows it. Its static helpers for tier
 * splitting, rule display, the detail query and ending an activity are also used by the add pages.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ActDetailResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.NoticeDialog;
import com.xfjy.business.R;

import java.util.HashMap;

/**
 * 活动详情页的共用部分：按 shopActId（为空时按类型和 state）查 queryAppActivityDetail，
 * 显示时间、档位、规则和说明；店铺自己的、未结束的活动可以结束。
 */
public abstract class BaseActivityDetailAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView startDate;
    TextView endDate;
    TextView detailTv;
    TextView activityDescTv;
    TextView activityRuleTv;
    Button cancelBtn;

    /**
     * 2 店铺创建 1 平台创建
     */
    protected String state;
    protected String shopActId;
    /**
     * The id is taken from the reply, not the extras, so ending works even when the page was
     * opened with an empty shopActId.
     */
    private String endActId;

    protected abstract String type();

    protected abstract int title();

    /**
     * 档位里数额前的文字，如"减"
     */
    protected abstract String tierLabel();

    /**
     * 能否结束活动（活动未结束时）
     */
    protected boolean canEnd() {
        // With the default state "2" the shop may end its own activity; platform ones, state "1",
        // cannot be ended here.
        return "2".equals(state);
    }

    @Override
    public void initParms(Bundle parms) {
        state = parms.getString("state", "2");
        shopActId = parms.getString("shopActId", "");
    }

    @Override
    public int getLayout() {
        return R.layout.act_activity_detail;
    }

    @Override
    public void initView(View view) {
        titleTv.setText(title());
        backIv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Hidden until showDetail decides, so endActId is set before the button can be tapped.
        cancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail(type(), state, shopActId, new DetailListener(this) {
            @Override
            void found(ActDetailResultBean.Result result) {
                showDetail(result);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_btn:
                endActivity(this, endActId);
                break;
            default:
                break;
        }
    }

    protected void showDetail(ActDetailResultBean.Result result) {
        startDate.setText(result.getStartTime());
        endDate.setText(result.getEndTime());
        showRulesAndDescription(result, activityRuleTv, activityDescTv);
        endActId = result.getShopActId();
        // A missing id or status "3" means there is nothing to end.
        boolean open = endActId != null && !"3".equals(result.getActivityStatus());
        cancelBtn.setVisibility(open && canEnd() ? View.VISIBLE : View.GONE);
        if (detailTv != null) {
            detailTv.setText(tiersText(result.getDiscountDetail()));
        }
    }

    /**
     * "30,5;60,12;" → "满30元减5\n满60元减12"；没有门槛的 "8.5;" → "折扣8.5"
     */
    protected String tiersText(String discountDetail) {
        StringBuilder text = new StringBuilder();
        for (String tier : tiers(discountDetail)) {
            // Each tier is "threshold,amount" or a lone amount; the part count picks the format
            // below.
            String[] parts = tier.split(",");
            if (text.length() > 0) {
                text.append("\n");
            }
            // With tierLabel "减", "30,5" gives "满30元减5" and "8.5" gives "减8.5".
            text.append(parts.length > 1 ? "满" + parts[0] + "元" + tierLabel() + parts[1] : tierLabel() + parts[0]);
        }
        return text.toString();
    }

    /**
     * "30,5;60,12;" → {"30,5", "60,12"}，空的没有档（RewardDetailAct 也用）
     */
    static String[] tiers(String discountDetail) {
        // A trailing ";" adds no empty tier, since split drops trailing empty strings.
        return TextUtils.isEmpty(discountDetail) ? new String[0] : discountDetail.split(";");
    }

    /**
     * 规则和说明，空的显示"无"（BaseAddActivityAct 也用）
     */
    static void showRulesAndDescription(ActDetailResultBean.Result result, TextView ruleTv, TextView descTv) {
        ruleTv.setText(TextUtils.isEmpty(result.getRules()) ? "无" : result.getRules());
        descTv.setText(TextUtils.isEmpty(result.getDescription()) ? "无" : result.getDescription());
    }

    /**
     * 按类型、owner 和 shopActId 查 queryAppActivityDetail（BaseAddActivityAct 也用）
     */
    static void queryDetail(String type, String owner, String shopActId, DetailListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("owner", owner);
        map.put("shopId", ContactUtils.SHOPID);
        // shopActId is sent even when empty, alongside the type and owner.
        map.put("shopActId", shopActId);
        OkHttpUtils.getInstance().doPost(ActivityListener.READ_URL, ContactUtils.ACTIVITY_MOUDLAR,
                ContactUtils.QUERY_ACTIVITY_DETAIL, map, listener);
    }

    /**
     * queryAppActivityDetail 的回答：查到活动时交给 found
     */
    abstract static class DetailListener extends ActivityListener {
        DetailListener(BaseActivity activity) {
            super(activity);
        }

        abstract void found(ActDetailResultBean.Result result);

        @Override
        public void success(String result) {
            // A reply without a result object is dropped, so the page keeps its blank fields and
            // hidden end button.
            ActDetailResultBean bean = JSON.parseObject(result, ActDetailResultBean.class);
            if (bean.getResult() != null) {
                found(bean.getResult());
            }
        }
    }

    /**
     * 确认后结束活动（wactivity/updateAppActivityStatus，状态 3 已结束），成功后关闭页面
     */
    static void endActivity(final BaseActivity activity, final String shopActId) {
        // Nothing is posted until the user confirms; cancel does nothing.
        activity.exitNoticeDialog("确定结束该活动吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                HashMap<String, String> map = new HashMap<>();
                map.put("shopId", ContactUtils.SHOPID);
                map.put("shopActId", shopActId);
                map.put("status", "3");
                OkHttpUtils.getInstance().doPost(ActivityListener.WRITE_URL, ContactUtils.CANCEL_ACTIVITY_MOUDLAR,
                        ContactUtils.CANCEL_ACTIVITY, map, new ActivityListener(activity) {
                            @Override
                            public void success(String result) {
                                // On success the calling page closes, whether it is a detail page
                                // or a view-mode add page.
                                activity.toast("活动已结束");
                                activity.finish();
                            }
                        });
            }

            @Override
            public void cancelBtn() {

            }
        });
    }
}
