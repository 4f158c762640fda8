/*
 * Bottom action sheet built from a fixed layout. The constructor inflates a title, an item
 * container and a cancel row, then pins the window to the bottom. addSheetItem appends one
 * clickable row per call and returns this, so calls can be chained. Each row keeps its 1-based
 * position from the moment it was added, and a tap closes the sheet before passing that position
 * to the row's listener.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xfjy.business.R;

/**
 * 底部弹出的选择框：标题（可无）、若干选项和一个取消按钮。
 * 点击选项先关闭弹框，再回调 onClick(which)，which 从 1 开始。
 */
public class ActionSheetDialog extends Dialog {

    private TextView titleTv;
    private LinearLayout itemsLl;
    /**
     * Counts the rows added so far and only ever grows, so the first row gets 1, the second 2, and
     * so on.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // Inflated without a parent, so the root's layout params are dropped and the window size
        // set by DialogWindow.bottom decides the width.
        View root = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        titleTv = root.findViewById(R.id.action_sheet_title_tv);
        itemsLl = root.findViewById(R.id.action_sheet_items_ll);
        root.findViewById(R.id.action_sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        DialogWindow.bottom(this);
    }

    /**
     * 空标题时不显示标题栏。
     */
    @Override
    public void setTitle(CharSequence title) {
        // isEmpty covers both null and "".
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    public ActionSheetDialog addSheetItem(String text, int colorRes, final OnSheetItemClickListener listener) {
        itemCount++;
        // A final copy of the counter, so each click handler reports its own position and not the
        // count at click time.
        final int which = itemCount;
        TextView item = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_action_sheet, itemsLl, false);
        item.setText(text);
        // 0 keeps the text colour from the item layout; any other value is read as a colour
        // resource id.
        if (colorRes != 0) {
            item.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss, so the sheet is already closing when the caller reacts.
                listener.onClick(which);
            }
        });
        itemsLl.addView(item);
        return this;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
