/*
 * Only initParms is replaced: the bean comes from the extras and jumptype stays 0, so the form
 * hides the business switch and opens settlement in edit mode.
 */
package com.norsalia.shop.activitys.join;

import android.os.Bundle;

import com.norsalia.shop.beans.ShopJoinBean;

/**
 * 修改本地保存的入驻申请（NotCommitFragment 的编辑）：传入 shopJoinBean，业务为 JoinFragmentActivity.CURRENT_OPREATE_TYPE，
 * 表单和提交同 JoinFragmentActivity。
 */
public class ShopQualityAct extends JoinFragmentActivity {

    @Override
    public void initParms(Bundle parms) {
        shopJoinBean = (ShopJoinBean) parms.getSerializable("shopJoinBean");
    }
}
