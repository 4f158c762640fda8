/*
 * Reuses the parent's list screen for branches. It reads the bank record from the extras, asks the
 * inherited load for rows filtered by head bank, province and city, and writes the picked row's
 * name into that same record before finishing.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.os.Bundle;

import com.norsalia.shop.beans.BankInfoBean;
import com.norsalia.shop.beans.ProvincesCityAreaResult;
import com.norsalia.shop.fragments.ChooseBankFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择支行：列出传入 bankInfoBean 的总行在它开户城市的支行，选一个以 resultCode 17 返回填好支行的 bankInfoBean。
 */
public class ChooseSubBankAct extends ChooseBankAct {

    @Override
    public void initParms(Bundle parms) {
        // No default is set, so the extras must carry bankInfoBean or doBusiness fails on its
        // first getter.
        bankInfoBean = (BankInfoBean) parms.getSerializable("bankInfoBean");
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("headBankName", bankInfoBean.getHeadBankName());
        map.put("province", bankInfoBean.getProvince());
        map.put("city", bankInfoBean.getCity());
        load("5", map);
    }

    @Override
    protected void onPicked(String flag, ProvincesCityAreaResult.ResultBean.ProvinceCityAreaBean item) {
        bankInfoBean.setSubBankName(item.getBankName());
        finishWith(ChooseBankFragment.CHOOSE_CHILD_BANCK_RESULT);
    }
}
