/*
 * Butter Knife binding for YouxuanAppriseFragment: order_list, spring_view and error_layout are
 * found in the inflated view and assigned to appriseList, springView and errorLayout, which
 * initView and getAppriseList use. unbind nulls those fields and the target.
 */
package com.norsalia.shop.fragments.youxuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class YouxuanAppriseFragment_ViewBinding<T extends YouxuanAppriseFragment> implements Unbinder {
    protected T target;

    public YouxuanAppriseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has another type, so the
        // layout must contain all three views.
        target.appriseList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'appriseList'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appriseList = null;
        target.springView = null;
        target.errorLayout = null;

        this.target = null;
    }
}
