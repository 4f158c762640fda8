/*
 * Generated ButterKnife binding for ChooseBankFragment. The constructor resolves each of the
 * seventeen form views by id and writes it into the fragment's package-visible field, and unbind
 * sets all seventeen back to null. The fragment keeps the returned Unbinder from onCreateView and
 * calls it in onDestroyView, so outside that window every bound field is null.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ChooseBankFragment_ViewBinding<T extends ChooseBankFragment> implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Runs once per onCreateView, replacing any field values left from an earlier view.
     */
    public ChooseBankFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has a different type, so every
        // listed id must exist in the fragment's layout.
        target.openNameEt = Utils.findRequiredViewAsType(source, R.id.open_name_et, "field 'openNameEt'", EditText.class);
        target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
        target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
        target.childBankTv = Utils.findRequiredViewAsType(source, R.id.child_bank_tv, "field 'childBankTv'", TextView.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
        target.aduitFailReasonLl = Utils.findRequiredViewAsType(source, R.id.aduit_fail_reason_ll, "field 'aduitFailReasonLl'", LinearLayout.class);
        target.otherBankEt = Utils.findRequiredViewAsType(source, R.id.other_bank_et, "field 'otherBankEt'", EditText.class);
        target.otherKhhEt = Utils.findRequiredViewAsType(source, R.id.other_khh_et, "field 'otherKhhEt'", EditText.class);
        target.otherKhhLl = Utils.findRequiredViewAsType(source, R.id.other_khh_ll, "field 'otherKhhLl'", LinearLayout.class);
        target.otherBankLl = Utils.findRequiredViewAsType(source, R.id.other_bank_ll, "field 'otherBankLl'", LinearLayout.class);
        target.aplipayAccountEt = Utils.findRequiredViewAsType(source, R.id.aplipay_account_et, "field 'aplipayAccountEt'", EditText.class);
        // alipayNameTv is bound as an EditText despite its name, matching the field's declared
        // type in the fragment.
        target.alipayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'alipayNameTv'", EditText.class);
        target.bankRb = Utils.findRequiredViewAsType(source, R.id.bank_rb, "field 'bankRb'", RadioButton.class);
        target.alipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipayRb'", RadioButton.class);
        target.alipayTixianLl = Utils.findRequiredViewAsType(source, R.id.alipay_tixian_ll, "field 'alipayTixianLl'", LinearLayout.class);
        target.alipayTip = Utils.findRequiredViewAsType(source, R.id.alipay_tip, "field 'alipayTip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.openNameEt = null;
        target.cardNumEt = null;
        target.bankTv = null;
        target.childBankTv = null;
        target.commitBtn = null;
        target.reasonTv = null;
        target.aduitFailReasonLl = null;
        target.otherBankEt = null;
        target.otherKhhEt = null;
        target.otherKhhLl = null;
        target.otherBankLl = null;
        target.aplipayAccountEt = null;
        target.alipayNameTv = null;
        target.bankRb = null;
        target.alipayRb = null;
        target.alipayTixianLl = null;
        target.alipayTip = null;

        // Clearing the target makes any later unbind call fail at the check above.
        this.target = null;
    }
}
