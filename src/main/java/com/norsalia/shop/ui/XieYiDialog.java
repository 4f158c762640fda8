/*
 * Centered agreement dialog that neither the back key nor an outside touch can dismiss. Text set
 * through setShowText can carry clickable spans. Both buttons dismiss before calling the matching
 * method of the optional listener, and setBtnText replaces their labels.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xfjy.business.R;

/**
 * 用户协议/隐私政策弹框：正文可带 ClickableSpan（点链接打开协议页），两个按钮，不能取消。
 */
public class XieYiDialog extends Dialog implements View.OnClickListener {
    private TextView contentTv;
    private TextView sureTv;
    private TextView cancelTv;
    private DialogBtnClickListener dialogBtnClick;

    public interface DialogBtnClickListener {
        void sureBtn();

        void cancelBtn();
    }

    public XieYiDialog(Context context, int theme) {
        super(context, theme);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        setContentView(root);
        contentTv = root.findViewById(R.id.content_tv);
        sureTv = root.findViewById(R.id.sure_tv);
        cancelTv = root.findViewById(R.id.cancel_tv);
        // 让正文里的 ClickableSpan 能点
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // Back presses and outside touches do nothing, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        DialogWindow.center(this);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    public void setBtnText(String sure, String cancel) {
        sureTv.setText(sure);
        cancelTv.setText(cancel);
    }

    /**
     * A CharSequence keeps its spans; passing a plain String gives text without links.
     */
    public void setShowText(CharSequence text) {
        contentTv.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first for both buttons, so the listener runs while the dialog is already
        // closing.
        dismiss();
        switch (v.getId()) {
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                break;
            case R.id.cancel_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                break;
        }
    }
}
