/*
 * Shared add page for activities: doBusiness sets up the title, the clicks and the first tier row,
 * then queries the activity detail so the rules and description, and for view-mode subclasses the
 * activity itself, can be shown. Tier rows are inflated into specialDescLayout one at a time, and
 * refreshTiers lets only the last row add up to maxTiers while the others get a delete link.
 * Submit checks the times, the tier fields and the subclass's putParams in that order, then posts
 * the fields and a "threshold,amount;" string to the add command.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ActDetailResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.xfjy.business.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 新建活动页的共用部分，照 AddUpRewardAct 的样子：活动时间、档位（满 X 元 + 文字 + 数额，
 * 最多 maxTiers 档）、活动规则和说明，提交 wactivity/addActivity。
 * 子类给出活动类型、标题和档位文字。
 */
public abstract class BaseAddActivityAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    Button joinBtn;
    EditText startDate;
    EditText endDate;
    TextView activityDescTv;
    TextView activityRuleTv;
    LinearLayout upRewardLl;
    LinearLayout specialDescLayout;

    /**
     * 2 店铺创建 1 平台创建，查询规则时作为 owner
     */
    protected String state = "2";
    /**
     * 查看已有活动时才有
     */
    protected String shopActId = "";
    /**
     * Held in a field so the custom layout's finish and cancel buttons can reach the picker built
     * around them.
     */
    private TimePickerView pvCustomTime;

    protected abstract String type();

    protected abstract int title();

    /**
     * 每档数额前的文字，如"减"；null 表示没有档位
     */
    protected abstract String tierLabel();

    /**
     * With the default of 1, the single row shows neither add nor delete.
     */
    protected int maxTiers() {
        return 1;
    }

    /**
     * 每档是否有"满多少元"
     */
    protected boolean hasThreshold() {
        return true;
    }

    /**
     * 放入子类自己的参数；返回提示文字表示还不能提交
     */
    protected String putParams(HashMap<String, String> map) {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // shopActId is left empty here; only subclasses that view an existing activity fill it.
        state = parms.getString("state", "2");
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_reward;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(title());
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        joinBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        // A null label means no tier rows at all, so the submitted discountDetail stays empty.
        if (tierLabel() == null) {
            upRewardLl.setVisibility(View.GONE);
        } else {
            addTier();
        }
        // Runs for new activities too, to fetch the rules and description shown on the page.
        getDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.join_btn:
                getInputDetail();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.start_date:
                initOptionPicker(0);
                break;
            case R.id.end_date:
                initOptionPicker(1);
                break;
            default:
                break;
        }
    }

    /**
     * 数额里单独的 "0" 会被清掉（同 AddUpRewardAct）。最后一档可以再加（未满 maxTiers 时），其余各档可以删
     */
    private void addTier() {
        // Inflated with the container as parent for its layout params but not attached; addView
        // attaches it below.
        final View view = getLayoutInflater().inflate(R.layout.view_up_reward, specialDescLayout, false);
        view.findViewById(R.id.up_ll).setVisibility(hasThreshold() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.label_tv)).setText(tierLabel());
        view.findViewById(R.id.add1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTier();
            }
        });
        view.findViewById(R.id.del1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining rows must be refreshed so the new last row regains its add link.
                specialDescLayout.removeView(view);
                refreshTiers();
            }
        });
        clearLeadingZero((EditText) view.findViewById(R.id.up1_et));
        clearLeadingZero((EditText) view.findViewById(R.id.reduce1_et));
        specialDescLayout.addView(view);
        refreshTiers();
    }

    private void refreshTiers() {
        int count = specialDescLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View row = specialDescLayout.getChildAt(i);
            // With maxTiers 5 and two rows, row 1 shows add and row 0 shows delete; at five rows
            // no row shows add and all five show delete.
            boolean canAdd = i == count - 1 && count < maxTiers();
            row.findViewById(R.id.add1_tv).setVisibility(canAdd ? View.VISIBLE : View.GONE);
            // A lone row never gets delete, so at least one tier remains.
            row.findViewById(R.id.del1_tv).setVisibility(!canAdd && count > 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void clearLeadingZero(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing 0 as the first character never sticks, while
                // values such as "10" keep their zero.
                if (s.toString().equals("0")) {
                    s.clear();
                }
            }
        });
    }

    private void initOptionPicker(final int flag) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The pickable range runs from now to the same moment one year later.
        endDate.add(Calendar.YEAR, 1);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked time is formatted as "yyyy-MM-dd HH:mm", the same text that is later
                // compared and submitted.
                updateBusTime(flag, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            }
        }).setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the picked date to onTimeSelect before the
                                // dialog closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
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
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    private void updateBusTime(int flag, String formatTime) {
        String startTime = startDate.getText().toString();
        String endTime = endDate.getText().toString();
        if (flag == 0) {
            // A new start is kept only when no end is set yet or compareTime(start, end) holds;
            // otherwise the existing start stays.
            if (!TextUtils.isEmpty(endTime) && !Tools.compareTime(formatTime, endTime)) {
                activityNoticeDialog("活动开始时间必须小于结束时间！", null);
            } else {
                startDate.setText(formatTime);
            }
        } else if (TextUtils.isEmpty(startTime)) {
            activityNoticeDialog("请先设置活动开始时间！", null);
        } else if (!Tools.compareTime(startTime, formatTime)) {
            activityNoticeDialog("活动结束时间必须大于开始时间！", null);
        } else {
            endDate.setText(formatTime);
        }
    }

    private void getInputDetail() {
        String name = getString(title());
        String discountDetail = "";
        boolean isEmpty = false;
        for (int i = 0; i < specialDescLayout.getChildCount(); i++) {
            View childAt = specialDescLayout.getChildAt(i);
            String upStr = hasThreshold() ? ((EditText) childAt.findViewById(R.id.up1_et)).getText().toString() : "";
            String amountStr = ((EditText) childAt.findViewById(R.id.reduce1_et)).getText().toString();
            // An incomplete row sets the flag, but later rows are still appended; the flag alone
            // blocks submit.
            if ((hasThreshold() && TextUtils.isEmpty(upStr)) || TextUtils.isEmpty(amountStr)) {
                isEmpty = true;
            } else {
                // Threshold 30 and amount 5 give "30,5;"; without a threshold, amount 8.5 gives
                // "8.5;". Two rows give "30,5;60,12;".
                discountDetail += (hasThreshold() ? upStr + "," : "") + amountStr + ";";
            }
        }
        HashMap<String, String> map = new HashMap<>();
        String notice = null;
        // The checks run in the order time, empty tiers, subclass parameters, and only the first
        // failing message is shown.
        if (TextUtils.isEmpty(startDate.getText()) || TextUtils.isEmpty(endDate.getText())) {
            notice = "请设定活动时间！";
        } else if (isEmpty) {
            notice = name + "信息不能为空！";
        } else {
            notice = putParams(map);
        }
        if (notice != null) {
            activityNoticeDialog(notice, null);
            return;
        }
        // Subclass parameters go in first, so these base keys win on any clash.
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", type());
        map.put("startTime", startDate.getText().toString());
        map.put("endTime", endDate.getText().toString());
        map.put("discountDetail", discountDetail);
        OkHttpUtils.getInstance().doPost(ActivityListener.WRITE_URL, ContactUtils.CANCEL_ACTIVITY_MOUDLAR,
                ContactUtils.ADD_ACTIVITY, map, new ActivityListener(this) {
                    @Override
                    public void success(String result) {
                        // The page closes on success without setting a result.
                        finish();
                        toast(R.string.add_act_success);
                    }
                });
    }

    private void getDetail() {
        // Uses the same detail query as the detail pages, with the state extra as owner and
        // shopActId empty unless a subclass filled it.
        BaseActivityDetailAct.queryDetail(type(), state, shopActId, new BaseActivityDetailAct.DetailListener(this) {
            @Override
            void found(ActDetailResultBean.Result result) {
                showDetail(result);
            }
        });
    }

    /**
     * 显示规则和说明；查看已有活动的子类再显示活动本身
     */
    protected void showDetail(ActDetailResultBean.Result result) {
        BaseActivityDetailAct.showRulesAndDescription(result, activityRuleTv, activityDescTv);
    }
}
