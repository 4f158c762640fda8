/*
 * Builds a cumulative-reward activity from a start time, an end time and up to five rows of two
 * numbers each, and submits it to the server. doBusiness requests the activity's rules and
 * description, adds the first input row and registers the click listeners. The date fields open a
 * minute-precision picker, and updateBusTime checks each choice against the other date. On submit,
 * getInputDetail joins every row into one semicolon-separated string, validates times and rows,
 * and only then calls createActivity. Both network calls post their parsed results to mHandler,
 * which updates the screen on the main thread.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.xfjy.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ActDetailResultBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddUpRewardAct extends BaseActivity {
    /**
     * Bound by AddUpRewardAct_ViewBinding during ButterKnife.bind; every view field here stays
     * null until then and again after unbind.
     */
    ImageView backIv;
    TextView titleTv;
    Button joinBtn;

    /**
     * Message.what codes for mHandler: ADD_ACTIVITY carries a ResultBean, ACTIVITY_DETAIL an
     * ActDetailResultBean.
     */
    public static final int ADD_ACTIVITY = 0x02;
    public static final int ACTIVITY_DETAIL = 0x03;
    /**
     * Snapshots of the two date fields, taken by getInputDetail and sent by createActivity.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * Validation flags recomputed on each submit: isEmpty when a row has a blank field, isZero
     * when a row's first field is exactly "0".
     */
    private boolean isEmpty = false;
    private boolean isZero = false;
    /**
     * Row values joined as "first,second;" per row, rebuilt from empty on each submit.
     */
    private String discountDetailStr = "";
    /**
     * Current time as yyyy-MM-dd HH:mm, refreshed each time the picker opens so its lower bound is
     * the present minute.
     */
    private String currentDate = "";

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_add_reward;
    }

    /**
     * Created on the main thread together with the activity, so messages sent from the OkHttp
     * callbacks are handled there and may touch views. A resultcode of "0" counts as success; any
     * other code shows the server's resultdesc.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_ACTIVITY:
                    ResultBean result = (ResultBean) msg.obj;
                    if ("0".equals(result.getResultcode())) {
                        finish();
                        toast(R.string.add_act_success);
                    } else {
                        toast(result.getResultdesc());
                    }
                    break;
                case ACTIVITY_DETAIL:
                    ActDetailResultBean detailResultBean = (ActDetailResultBean) msg.obj;
                    if ("0".equals(detailResultBean.getResultcode())) {
                        setRuleAndDesc(detailResultBean);
                    } else {
                        toast(detailResultBean.getResultdesc());
                    }
                    break;
                // Sent by both requests on a transport failure or a non-successful HTTP status.
                case ContactUtils.ON_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
    /**
     * Fills the rule and description texts from the detail response; a response without a result
     * object shows a placeholder in both instead of leaving them blank.
     */
    private void setRuleAndDesc(ActDetailResultBean resultBean) {
        if (resultBean.getResult() != null) {
            // 初始化赋值
            activityRuleTv.setText(resultBean.getResult().getRules());
            activityDescTv.setText(resultBean.getResult().getDescription());
        } else {
            activityRuleTv.setText("无");
            activityDescTv.setText("无");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs AddUpRewardAct_ViewBinding, which looks up and assigns every view field; it throws
        // if the layout lacks one of the bound ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {
        // Routes the clicks registered in doBusiness; picker flag 0 stands for the start field and
        // 1 for the end field, which updateBusTime uses to decide which text to set.
        switch (v.getId()) {
            case R.id.join_btn:
                getInputDetail();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.start_date:
                //时间选择器
                initOptionPicker(0);
                break;
            case R.id.end_date:
                //时间选择器结束时间
                initOptionPicker(1);
                break;
            default:
        break;
        }
    }

    /**
     * Also filled by the view binding; startDate and endDate here are EditText fields, distinct
     * from the Calendar locals of the same names inside initOptionPicker.
     */
    EditText startDate;
    EditText endDate;
    TextView activityDescTv;
    TextView activityRuleTv;
    LinearLayout upRewardLl;
    LinearLayout specialDescLayout;

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.reward);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        joinBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        // The detail request runs asynchronously; its rules and description arrive later through
        // mHandler.
        getDetail();
        // 添加第一个控件
        View view = generateSpecialDescView(true);
        // Starts the row list with a single row that shows only its add button.
        specialDescLayout.addView(view);

        currentDate = getDate();
    }

    /**
     * Inflates one input row using specialDescLayout's layout parameters without attaching it, so
     * callers add it themselves. isFirst true shows the add button and hides delete; false does
     * the opposite. Each row gets its own add and delete listeners plus watchers that clear a lone
     * "0".
     */
    private View generateSpecialDescView(boolean isFirst) {
        final View view = getLayoutInflater().inflate(R.layout.view_up_reward, specialDescLayout, false);
        final ImageView addTv = view.findViewById(R.id.add1_tv);
        final ImageView delTv = view.findViewById(R.id.del1_tv);
        final EditText upEt = view.findViewById(R.id.up1_et);
        final EditText rewardEt = view.findViewById(R.id.reduce1_et);

        if (isFirst) {
            addTv.setVisibility(View.VISIBLE);
            delTv.setVisibility(View.GONE);
        } else {
            addTv.setVisibility(View.GONE);
            delTv.setVisibility(View.VISIBLE);
        }

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add is pressed on the last row. With 1 to 3 rows, a new row with an add button
                // is appended and the previous last row switches to delete. Example: with 2 rows,
                // pressing add on index 1 appends a third row, and index 1 now shows delete.
                int childCount = specialDescLayout.getChildCount();
                if (childCount == 1) {
                    View view = generateSpecialDescView(true);
                    specialDescLayout.addView(view);

                    View childAt = specialDescLayout.getChildAt(0);
                    ImageView addTv = childAt.findViewById(R.id.add1_tv);
                    ImageView delTv = childAt.findViewById(R.id.del1_tv);
                    addTv.setVisibility(View.GONE);
                    delTv.setVisibility(View.VISIBLE);
                } else if (childCount == 2) {
                    View view = generateSpecialDescView(true);
                    specialDescLayout.addView(view);

                    View childAt = specialDescLayout.getChildAt(1);
                    ImageView addTv = childAt.findViewById(R.id.add1_tv);
                    ImageView delTv = childAt.findViewById(R.id.del1_tv);
                    addTv.setVisibility(View.GONE);
                    delTv.setVisibility(View.VISIBLE);
                } else if (childCount == 3) {
                    View view = generateSpecialDescView(true);
                    specialDescLayout.addView(view);

                    View childAt = specialDescLayout.getChildAt(2);
                    ImageView addTv = childAt.findViewById(R.id.add1_tv);
                    ImageView delTv = childAt.findViewById(R.id.del1_tv);
                    addTv.setVisibility(View.GONE);
                    delTv.setVisibility(View.VISIBLE);
                } else if (childCount == 4) {
                    // The fifth row is built with isFirst false, so no row shows an add button,
                    // which caps the list at five rows.
                    View view = generateSpecialDescView(false);
                    specialDescLayout.addView(view);

                    View childAt = specialDescLayout.getChildAt(3);
                    ImageView addTv = childAt.findViewById(R.id.add1_tv);
                    ImageView delTv = childAt.findViewById(R.id.del1_tv);
                    addTv.setVisibility(View.GONE);
                    delTv.setVisibility(View.VISIBLE);
                } else {
                    // Reached when 5 or more rows exist; the message says at most five can be
                    // added.
                    toast("最多添加5个");
                }
            }
        });
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this row, then gives the new last row the add button and hides its
                // delete, so rows can be added again. Example: with five rows, deleting the fifth
                // makes index 3 show add.
                specialDescLayout.removeView(view);

                int childCount = specialDescLayout.getChildCount();
                View childAt = specialDescLayout.getChildAt(childCount - 1);
                ImageView addTv = childAt.findViewById(R.id.add1_tv);
                ImageView delTv = childAt.findViewById(R.id.del1_tv);
                addTv.setVisibility(View.VISIBLE);
                delTv.setVisibility(View.GONE);
            }
        });

        upEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Clears the field when its entire text is "0", so a value cannot start with a
                // typed zero; a longer text such as "10" is left alone.
                if (s.toString().length() == 1) {
                    if (text.equals("0")) {
                        s.clear();
                    }
                }
            }
        });
        rewardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Same rule for the row's second field.
                if (s.toString().length() == 1) {
                    if (text.equals("0")) {
                        s.clear();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Formats the current local time to the minute; initOptionPicker parses this string back into
     * numbers.
     */
    public static String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        return format.format(date);
    }

    private TimePickerView pvCustomTime;
    /**
     * Builds and shows a new time picker on each call; the selection is formatted as yyyy-MM-dd
     * HH:mm and passed with flag to updateBusTime. The allowed range runs from the current minute
     * to one year from now.
     */
    private void initOptionPicker(final int flag) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        currentDate = getDate();
        String[] split = currentDate.split(" ");
        String[] dateParts = split[0].split("-");
        String[] timeParts = split[1].split(":");
        // Rebuilds the lower bound from the formatted time. The month is decremented because
        // Calendar months start at 0, so a month part of "03" becomes 2. Seconds and milliseconds
        // keep the values from getInstance.
        startDate.set(Integer.valueOf(dateParts[0]), (Integer.valueOf(dateParts[1])-1), Integer.valueOf(dateParts[2]), Integer.valueOf(timeParts[0]), Integer.valueOf(timeParts[1]));
        Calendar endDate = Calendar.getInstance();
        // Upper bound of the range: the same moment one year ahead.
        endDate.add(Calendar.YEAR, 1);

        // pvCustomTime is assigned as soon as build returns, before any button in the custom
        // layout can be tapped, so the listeners below can use it.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String formatTime = sdf.format(date);
                updateBusTime(flag, formatTime);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current value to onTimeSelect,
                                // and dismiss then closes the dialog.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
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

    /**
     * flag 0 sets the start field and flag 1 the end field. A new value is written only if
     * Tools.compareTime accepts it in the order (start, end) against the other field; otherwise a
     * notice is shown and the field keeps its old text. Start may be set alone, but end needs a
     * start first.
     */
    private void updateBusTime(int flag, String formatTime) {
        if (flag == 0) {
            String endTime = endDate.getText().toString();
            if (!TextUtils.isEmpty(endTime)) {
                if (!Tools.compareTime(formatTime, endTime)) {
                    activityNoticeDialog("活动开始时间必须小于结束时间！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {

                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                } else {
                    startDate.setText(formatTime);
                }
            } else {
                startDate.setText(formatTime);
            }
        }
        if (flag == 1) {
            String startTime = startDate.getText().toString();
            if (!TextUtils.isEmpty(startTime)) {
                if (!Tools.compareTime(startTime, formatTime)) {
                    activityNoticeDialog("活动结束时间必须大于开始时间！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {

                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                } else {
                    endDate.setText(formatTime);
                }
            } else {
                // With no start time yet, the end time is refused and the user is asked to set the
                // start first.
                activityNoticeDialog("请先设置活动开始时间！", new NoticeDialog.DialogBtnClickListener() {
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
     * Collects and validates the form when the submit button is pressed, then calls createActivity
     * only if every check passes. The checks run in order: both times present, no blank row field,
     * no row whose first value is "0". The first check that fails shows its notice and stops.
     */
    private void getInputDetail() {
        startTimeStr = startDate.getText().toString();
        endTimeStr = endDate.getText().toString();
        // 遍历所有输入框的值
        int childCount = specialDescLayout.getChildCount();
        // Reset so that values and flags from an earlier submit do not carry over.
        discountDetailStr = "";
        isEmpty = false;
        isZero = false;
        for (int i = 0; i < childCount; i++) {
            View childAt = specialDescLayout.getChildAt(i);
            EditText upEt = childAt.findViewById(R.id.up1_et);
            EditText rewardEt = childAt.findViewById(R.id.reduce1_et);
            String upStr = upEt.getText().toString();
            String rewardStr = rewardEt.getText().toString();
            // A row with either field blank sets isEmpty and adds nothing to discountDetailStr.
            if (TextUtils.isEmpty(upEt.getText()) || TextUtils.isEmpty(rewardEt.getText())) {
                isEmpty = true;
            } else if (upStr.equals("0")) {
                isZero = true;
            } else if (!upStr.equals("0") && !TextUtils.isEmpty(rewardStr)){
                // Example: rows (100, 10) and (200, 30) give "100,10;200,30;", in row order with a
                // trailing semicolon.
                discountDetailStr += upEt.getText().toString() + "," + rewardEt.getText().toString() + ";";
            }
        }

        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            activityNoticeDialog("请设定活动时间！", new NoticeDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn() {

                }

                @Override
                public void cancelBtn() {

                }
            });
        } else {
            if (isEmpty) {
                activityNoticeDialog("满赠信息不能为空！", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {

                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
            } else {
                if (isZero) {
                    activityNoticeDialog("满赠金额必须为正整数！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {

                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                } else {
                    createActivity();
                }
            }
        }

    }

    /**
     * Posts the form with the shop id from ContactUtils, a fixed type "4", the two times and
     * discountDetailStr. The server reply reaches mHandler as ADD_ACTIVITY; a transport failure or
     * non-successful status arrives as ContactUtils.ON_FAIL.
     */
    private void createActivity() {
        // 创建活动
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", "4");
        map.put("startTime", startTimeStr);
        map.put("endTime", endTimeStr);
        map.put("discountDetail", discountDetailStr);
        showLoading();
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "wactivity"
                , "addActivity", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                // Parses the body with fastjson; the message is built here on the
                                // OkHttp thread and handled later on the main thread.
                                ResultBean resultBean = JSON.parseObject(response.body().string(), ResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = ADD_ACTIVITY;
                                msg.obj = resultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                hideLoading();
                                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                            }
                        } catch (IOException e) {
                            // If reading the body throws, only the loading indicator is hidden,
                            // and no message is sent to mHandler.
                            hideLoading();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the activity detail for this shop with a fixed type "4" and owner "2". A successful
     * reply is posted as ACTIVITY_DETAIL and fills the rules and description through
     * setRuleAndDesc.
     */
    private void getDetail() {
        // 查询活动详情
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("owner", "2");
        map.put("shopId", ContactUtils.SHOPID);

        showLoading();
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "ractivity"
                , "queryAppActivityDetail", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                ActDetailResultBean resultBean = JSON.parseObject(response.body().string(), ActDetailResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = ACTIVITY_DETAIL;
                                msg.obj = resultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                hideLoading();
                                mHandler.sendEmptyMessage(ContactUtils.ON_FAIL);
                            }
                        } catch (IOException e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }
                });
    }
}
