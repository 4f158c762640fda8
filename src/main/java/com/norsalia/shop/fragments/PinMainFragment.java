/*
 * Reuses KanMainFragment as it is, only setting orderType to 4 and homeCommand to PIN_MAIN in
 * initParms.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;

import com.norsalia.shop.base.ContactUtils;

/**
 * 拼团工作台：与砍价工作台相同，数据来自 queryPingtHomeInfo。
 */
public class PinMainFragment extends KanMainFragment {

    @Override
    public void initParms(Bundle parms) {
        orderType = 4;
        homeCommand = ContactUtils.PIN_MAIN;
    }
}
