/*
 * Builds a loading dialog from loadingdialog_layout with the loadingDialogStyle theme. The back
 * key can cancel it, but a touch outside cannot. Callers get the dialog unshown and must show and
 * dismiss it themselves.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;
import com.xfjy.business.R;

public class LoadingUtils {

    /**
     * Filled only by LoadingUtils_ViewBinding when it is bound to a view that holds loading_view;
     * the static LoadingDialog does not bind it.
     */
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;


    public static Dialog LoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        Dialog loadingDialog = new Dialog(context, R.style.loadingDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.loadingdialog_layout, null);

        loadingDialog.setContentView(view);//将自定义的布局文件设置给dialog
        return loadingDialog;
    }
}
