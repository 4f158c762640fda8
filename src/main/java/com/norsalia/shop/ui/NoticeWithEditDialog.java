/*
 * Centered input dialog. The constructor builds a title, an edit field and cancel/sure buttons,
 * and this class is the click listener for both buttons. Setters configure the title, input type,
 * initial text and maximum length. One optional DialogBtnClickListener receives the typed text on
 * sure, or a plain call on cancel, and either button dismisses the dialog first.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xfjy.business.R;

/**
 * 带输入框的提示框：标题 + 输入框 + 取消/确定，确定时把输入的内容交给监听。
 */
public class NoticeWithEditDialog extends Dialog implements View.OnClickListener {
    private TextView dialogTitleTv;
    private EditText dialogContentEt;
    private DialogBtnClickListener dialogBtnClick;

    public interface DialogBtnClickListener {
        void sureBtn(String content);

        void cancelBtn();
    }

    public NoticeWithEditDialog(Context context, int theme) {
        super(context, theme);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_notice_with_edit, null);
        setContentView(root);
        dialogTitleTv = root.findViewById(R.id.dialog_title_tv);
        dialogContentEt = root.findViewById(R.id.dialog_content_et);
        root.findViewById(R.id.cancel_tv).setOnClickListener(this);
        root.findViewById(R.id.sure_tv).setOnClickListener(this);
        // Tapping outside does not close the dialog. The back key still can, and that path calls
        // neither listener method.
        setCanceledOnTouchOutside(false);

        DialogWindow.center(this);
    }

    public void setDialogTitleTv(int strRes) {
        dialogTitleTv.setText(strRes);
    }

    public void setInputType(int inputType) {
        dialogContentEt.setInputType(inputType);
    }

    public void setDialogContentTv(String content) {
        dialogContentEt.setText(content);
        // Puts the cursor at the end of the pre-filled text, e.g. after "abc" at index 3.
        dialogContentEt.setSelection(dialogContentEt.getText().length());
    }

    public void setLengthFilter(int maxLength) {
        // setFilters replaces any filters already on the field, so only this length limit remains.
        dialogContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                // Read before the field is cleared, since clearing first would leave content
                // empty.
                String content = dialogContentEt.getText().toString();
                // 弹框会复用，下次打开时输入框是空的
                dialogContentEt.setText("");
                dismiss();
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn(content);
                }
                break;
            case R.id.cancel_tv:
                // Cancel leaves the typed text in the field.
                dismiss();
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                break;
        }
    }
}
