/*
 * Puts a fixed title and the URL from ContactUtils.getXieYiUrl into the launch bundle before
 * XieyiAct reads it, so both puts must come before super.initParms.
 */
package com.norsalia.shop.activitys.group;

import android.os.Bundle;

import com.norsalia.shop.activitys.home.XieyiAct;
import com.norsalia.shop.base.ContactUtils;
import com.xfjy.business.R;

/**
 * “我的”页 xfxy_ll 一行打开的协议页：平台协议（ContactUtils.getXieYiUrl）。
 */
public class WHappyAct extends XieyiAct {

    @Override
    public void initParms(Bundle parms) {
        parms.putString("title", getString(R.string.mine_xfxy));
        parms.putString("url", ContactUtils.getXieYiUrl());
        super.initParms(parms);
    }
}
