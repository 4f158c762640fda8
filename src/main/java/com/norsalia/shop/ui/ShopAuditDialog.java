/*
 * Dialog using the myDialogTheme style whose whole content is the fixed shop-audit layout; it has
 * no listeners or setters.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;

import com.xfjy.business.R;

/**
 * 店铺资料审核中的提示框。
 */
public class ShopAuditDialog extends Dialog {

    public ShopAuditDialog(Context context) {
        super(context, R.style.myDialogTheme);
        setContentView(R.layout.fragment_shop_audit);
    }
}
