/*
 * Collects settlement details for a shop: account holder, card number, head bank, branch, and
 * whether payouts go to the bank account or to the account in the alipay fields. initParms reads
 * the flags and the ShopRegistBean, initView applies editability, and initData wires the listeners
 * and fills the form from mBankInfoBean. Bank and branch are picked in separate activities, whose
 * results come back through onActivityResult into setHeadBankInfo and setChildBankInfo.
 * initBankInfo parses shopRegistBean into mBankInfoBean when the fragment is shown again.
 * refreshBankInfo writes the form back into a caller's ShopRegistBean in the same
 * "province-city-area-head" format.
 */
package com.norsalia.shop.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xfjy.business.R;
import com.norsalia.shop.activitys.join.ChooseBankAct;
import com.norsalia.shop.activitys.join.ChooseSubBankAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.BankInfoBean;
import com.norsalia.shop.beans.ShopRegistBean;

public class ChooseBankFragment extends BaseFragment {
    Unbinder unbinder;

    EditText openNameEt;
    EditText cardNumEt;
    TextView bankTv;
    TextView childBankTv;

    Button commitBtn;

    TextView reasonTv;
    LinearLayout aduitFailReasonLl;

    EditText otherBankEt;
    EditText otherKhhEt;
    LinearLayout otherKhhLl;
    LinearLayout otherBankLl;

    EditText aplipayAccountEt;
    EditText alipayNameTv;

    RadioButton bankRb;
    RadioButton alipayRb;

    LinearLayout alipayTixianLl;
    TextView alipayTip;

    /**
     * Used both as request codes for the picker activities and as the result codes that
     * onActivityResult matches.
     */
    public static final int CHOOSE_HEAD_BANCK_RESULT = 16;
    public static final int CHOOSE_CHILD_BANCK_RESULT = 17;
    /**
     * Passed to sendClick when the commit button passes its check.
     */
    public static final int SUBMIT_CLICK = 18;
    /**
     * Holds the current bank selection; it is replaced wholesale by the bean a picker returns, and
     * filled from shopRegistBean by initBankInfo.
     */
    private BankInfoBean mBankInfoBean = new BankInfoBean();
    private boolean isEditable;//是否可以编辑
    /**
     * When true, the commit button is relabelled as save; if the arguments omit them, isEditable
     * defaults to true and isEdit to false.
     */
    private boolean isEdit = false;
    private ShopRegistBean shopRegistBean;

    @Override
    public void initParms(Bundle parms) {
        // parms is dereferenced directly, so it must not be null.
        isEdit = parms.getBoolean("isEdit", false);
        isEditable = parms.getBoolean("isEditable", true);
        // A missing registration bean is replaced by an empty one, so shopRegistBean is non-null
        // after this method, which setBankInfo relies on.
        if (parms.getSerializable("shopRegistBean") != null) {
            shopRegistBean = (ShopRegistBean) parms.getSerializable("shopRegistBean");
        } else {
            shopRegistBean = new ShopRegistBean();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (isEdit) {
            commitBtn.setText(R.string.save);
        }

        // applyEditable reads isEditable, so it depends on initParms having set it.
        applyEditable();


    }

    @Override
    protected void initData() {
        bankTv.setOnClickListener(this);
        childBankTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        // Bank settlement is the default; setBankInfo below may switch it based on shopRegistBean.
        bankRb.setChecked(true);
        alipayRb.setChecked(false);

        // Each radio handler checks its own button and clears the other, keeping exactly one
        // selected.
        alipayRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayRb.setChecked(true);
                bankRb.setChecked(false);
            }
        });

        bankRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankRb.setChecked(true);
                alipayRb.setChecked(false);
            }
        });

        setBankInfo();
    }

    private void applyEditable(){
        // In read-only mode the commit button is removed entirely (GONE), so no SUBMIT_CLICK can
        // be sent.
        if (isEditable) {
            openNameEt.setFocusable(true);
            openNameEt.setEnabled(true);
            cardNumEt.setFocusable(true);
            cardNumEt.setEnabled(true);
            bankTv.setEnabled(true);
            bankTv.setClickable(true);
            childBankTv.setEnabled(true);
            childBankTv.setClickable(true);
            otherBankEt.setEnabled(true);
            commitBtn.setVisibility(View.VISIBLE);
            alipayNameTv.setEnabled(true);
            aplipayAccountEt.setEnabled(true);
            alipayRb.setEnabled(true);
            bankRb.setEnabled(true);
            alipayRb.setFocusable(true);
            bankRb.setFocusable(true);

        } else {
            openNameEt.setFocusable(false);
            openNameEt.setEnabled(false);
            cardNumEt.setFocusable(false);
            cardNumEt.setEnabled(false);
            bankTv.setEnabled(false);
            bankTv.setClickable(false);
            childBankTv.setEnabled(false);
            childBankTv.setClickable(false);
            alipayNameTv.setEnabled(false);
            aplipayAccountEt.setEnabled(false);
            otherBankEt.setEnabled(false);
            alipayRb.setEnabled(false);
            bankRb.setEnabled(false);
            alipayRb.setFocusable(false);
            bankRb.setFocusable(false);
            commitBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bank_tv:
                startActivityForResult(ChooseBankAct.class, null, CHOOSE_HEAD_BANCK_RESULT);
                break;
            case R.id.child_bank_tv:
                // A branch can only be picked after a head bank; the whole bean is passed, so the
                // branch picker gets the head bank and region chosen so far.
                if (mBankInfoBean == null || TextUtils.isEmpty(mBankInfoBean.getHeadBankName())) {
                    toast(R.string.choose_sub_bank_error);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankInfoBean", mBankInfoBean);
                    startActivityForResult(ChooseSubBankAct.class, bundle, CHOOSE_CHILD_BANCK_RESULT);
                }

                break;

            case R.id.commit_btn:
                // When the branch is the "其它" entry, the free-text name in otherBankEt must be
                // filled before submitting; any other branch submits directly.
                if ("其它".equals(childBankTv.getText().toString())) {
                    if (TextUtils.isEmpty(otherBankEt.getText().toString())) {
                        toast(R.string.sub_bank_name);
                    } else {
                        sendClick(SUBMIT_CLICK, null);
                    }
                } else {
                    sendClick(SUBMIT_CLICK, null);
                }
                break;
        }
    }

    /**
     * 设置主行
     */
    public void setHeadBankInfo(BankInfoBean bankInfoBean) {
        // The field is assigned even when the picker returned null, in which case the display is
        // left untouched.
        mBankInfoBean = bankInfoBean;
        if (mBankInfoBean != null && !TextUtils.isEmpty(bankInfoBean.getHeadBankName())) {
            bankTv.setText(bankInfoBean.getHeadBankName());
            // Choosing the "其它" head bank fixes the branch to "其它", locks the branch picker and
            // shows the free-text rows. Any other head bank resets the branch, so a branch picked
            // for the previous head bank is never kept.
            if ("其它".equals(bankTv.getText().toString())) {
                otherKhhLl.setVisibility(View.VISIBLE);
                mBankInfoBean.setSubBankName("其它");
                childBankTv.setText("其它");
                childBankTv.setEnabled(false);
                otherBankLl.setVisibility(View.VISIBLE);
            } else {
                otherKhhLl.setVisibility(View.GONE);
                mBankInfoBean.setSubBankName("");
                childBankTv.setEnabled(true);
                childBankTv.setText(R.string.choose_child_bank);
                otherBankEt.setText("");
                otherBankLl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置子行
     */
    public void setChildBankInfo(BankInfoBean bankInfoBean) {
        if (bankInfoBean != null) {
            // The returned bean replaces mBankInfoBean completely rather than only its branch; a
            // null result is ignored.
            mBankInfoBean = bankInfoBean;
            if (!TextUtils.isEmpty(mBankInfoBean.getSubBankName())) {
                childBankTv.setText(mBankInfoBean.getSubBankName());
                // Here the visibility of otherBankEt itself is toggled, not that of its row
                // otherBankLl.
                if ("其它".equals(childBankTv.getText().toString())) {
                    otherBankEt.setVisibility(View.VISIBLE);
                } else {
                    otherBankEt.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on hide/show changes, so each time the fragment is shown again the form is
        // reloaded from shopRegistBean, overwriting the current selection.
        if (!isHidden()) {//fragment由隐藏到显示
            initBankInfo();
        }
    }

    /**
     * 获取银行信息
     */
    public void refreshBankInfo(ShopRegistBean registBean) {
        // Copies the form into registBean. The opening bank is written as "province-city-area-head", for
        // example "P-C-A-H". If any of the four is empty, both the opening bank and the branch
        // become "".
        if (mBankInfoBean == null || registBean == null) {
            return;
        }

        // The typed holder name and card number are stored into mBankInfoBean first, so the card
        // and holder written at the end reflect the current text.
        mBankInfoBean.setOpenName(openNameEt.getText().toString());
        mBankInfoBean.setOpenCardNo(cardNumEt.getText().toString());
        if (TextUtils.isEmpty(mBankInfoBean.getProvince()) || TextUtils.isEmpty(mBankInfoBean.getCity()) || TextUtils.isEmpty(mBankInfoBean.getArea()) || TextUtils.isEmpty(mBankInfoBean.getHeadBankName())) {
            registBean.setOpeningBank("");
            registBean.setBranch("");
        } else {
            registBean.setOpeningBank(mBankInfoBean.getProvince() + "-" + mBankInfoBean.getCity() + "-" + mBankInfoBean.getArea() + "-" + mBankInfoBean.getHeadBankName());
            // A typed branch name in otherBankEt takes precedence over the picked branch, even if
            // the picked branch is not "其它".
            if (!TextUtils.isEmpty(otherBankEt.getText().toString())) {
                registBean.setBranch(TextUtils.isEmpty(otherBankEt.getText().toString()) ? "" : otherBankEt.getText().toString());
            } else {
                registBean.setBranch(TextUtils.isEmpty(mBankInfoBean.getSubBankName()) ? "" : mBankInfoBean.getSubBankName());
            }
        }

        registBean.setAlipayAccount(aplipayAccountEt.getText().toString());
        registBean.setAlipayName(alipayNameTv.getText().toString());
        registBean.setSettlementType(alipayRb.isChecked() ? "2" : "1");//结算方式 1-银行账户 2-支付宝账户

        // Both values were just taken from the EditTexts, so empty text is stored as "".
        registBean.setBankCard(TextUtils.isEmpty(mBankInfoBean.getOpenCardNo()) ? "" : mBankInfoBean.getOpenCardNo());//银行卡号
        registBean.setAccountHolder(TextUtils.isEmpty(mBankInfoBean.getOpenName()) ? "" : mBankInfoBean.getOpenName());
    }

    private void initBankInfo() {
        if (shopRegistBean != null) {
            // A non-empty bAudit text is shown as the rejection reason; otherwise the reason row
            // is hidden.
            if (!TextUtils.isEmpty(shopRegistBean.getbAudit())) {
                aduitFailReasonLl.setVisibility(View.VISIBLE);
                reasonTv.setText(shopRegistBean.getbAudit());
            } else {
                aduitFailReasonLl.setVisibility(View.GONE);
            }

            mBankInfoBean.setOpenCardNo(TextUtils.isEmpty(shopRegistBean.getBankCard()) ? "" : shopRegistBean.getBankCard());
            mBankInfoBean.setOpenName(TextUtils.isEmpty(shopRegistBean.getAccountHolder()) ? "" : shopRegistBean.getAccountHolder());
            if (!TextUtils.isEmpty(shopRegistBean.getOpeningBank())) {
                // The inverse of refreshBankInfo: "P-C-A-H" splits into province P, city C, area A
                // and head bank H. Any other part count, for example from a name containing "-",
                // clears all five bank fields.
                String[] bank = shopRegistBean.getOpeningBank().split("-");
                if (bank.length == 4) {
                    mBankInfoBean.setProvince(bank[0]);
                    mBankInfoBean.setCity(bank[1]);
                    mBankInfoBean.setArea(bank[2]);
                    mBankInfoBean.setHeadBankName(bank[3]);
                    mBankInfoBean.setSubBankName(TextUtils.isEmpty(shopRegistBean.getBranch()) ? "" : shopRegistBean.getBranch());
                } else {
                    mBankInfoBean.setProvince("");
                    mBankInfoBean.setCity("");
                    mBankInfoBean.setArea("");
                    mBankInfoBean.setHeadBankName("");
                    mBankInfoBean.setSubBankName("");
                }
            } else {
                mBankInfoBean.setProvince("");
                mBankInfoBean.setCity("");
                mBankInfoBean.setArea("");
                mBankInfoBean.setHeadBankName("");
                mBankInfoBean.setSubBankName("");
            }
            mBankInfoBean.setSettlementType(shopRegistBean.getSettlementType());
            //alipay 支付宝信息
            mBankInfoBean.setAlipayName(shopRegistBean.getAlipayName());
            mBankInfoBean.setAlipayAccount(shopRegistBean.getAlipayAccount());

            // An isDrawMoney of "1" shows the alipayTixianLl section and hides alipayTip; null or
            // any other value does the reverse.
            if (shopRegistBean.getIsDrawMoney() != null && shopRegistBean.getIsDrawMoney().equals("1")) {
                alipayTixianLl.setVisibility(View.VISIBLE);
                alipayTip.setVisibility(View.GONE);
            } else {
                alipayTixianLl.setVisibility(View.GONE);
                alipayTip.setVisibility(View.VISIBLE);
            }
            // Pushes the freshly parsed values into the views.
            setBankInfo();
        }
    }

    //显示BankInfoBean对应内容
    private void setBankInfo() {
        if (mBankInfoBean != null) {
            // Text fields are only overwritten by non-empty values, so an empty bean value leaves
            // whatever the field already shows.
            if (!TextUtils.isEmpty(mBankInfoBean.getOpenName())) {
                openNameEt.setText(mBankInfoBean.getOpenName());
            }

            if (!TextUtils.isEmpty(mBankInfoBean.getOpenCardNo())) {
                cardNumEt.setText(mBankInfoBean.getOpenCardNo());
            }
            if (!TextUtils.isEmpty(mBankInfoBean.getHeadBankName())) {
                bankTv.setText(mBankInfoBean.getHeadBankName());
            }
            if (!TextUtils.isEmpty(mBankInfoBean.getSubBankName())) {
                otherBankEt.setVisibility(View.GONE);
                childBankTv.setText(mBankInfoBean.getSubBankName());
            }

            // The two alipay fields are set unconditionally, including when the values are empty.
            alipayNameTv.setText(mBankInfoBean.getAlipayName());
            aplipayAccountEt.setText(mBankInfoBean.getAlipayAccount());
            // The settlement type is read from shopRegistBean, not mBankInfoBean: an empty value
            // selects bank, "1" selects bank, and any other value selects alipayRb.
            if (!TextUtils.isEmpty(shopRegistBean.getSettlementType())) {
                if ("1".equals(shopRegistBean.getSettlementType())) {
                    bankRb.setChecked(true);
                    alipayRb.setChecked(false);
                } else {
                    bankRb.setChecked(false);
                    alipayRb.setChecked(true);
                }
            } else {
                bankRb.setChecked(true);
                alipayRb.setChecked(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched on resultCode, not requestCode; a null Intent or any other code is
        // ignored.
        if (data != null) {
            switch (resultCode) {
                case CHOOSE_HEAD_BANCK_RESULT:
                    setHeadBankInfo((BankInfoBean) data.getSerializableExtra("bankInfoBean"));
                    break;
                case CHOOSE_CHILD_BANCK_RESULT:
                    setChildBankInfo((BankInfoBean) data.getSerializableExtra("bankInfoBean"));
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView inflates the layout; every view field stays
        // null until then, and again after onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
