/*
 * Bottom single-choice picker over a list of strings. The constructor fills a ListView in
 * single-choice mode, checks the preset item, sizes the list to a fixed number of rows and pins
 * the window to the bottom. On sure, the dialog dismisses and passes the checked position to
 * onSelected, which subclasses can override. The base version maps the position back to its string
 * and calls the listener.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xfjy.business.R;

import java.util.ArrayList;

/**
 * 底部单选框：左取消、中标题、右确定，下面是 items 的单选列表，列表高 visibleCount 行。
 * selected 是默认选中的项，不在 items 里（如 ""）时默认选第一项。
 */
public class NumberDialog extends Dialog implements View.OnClickListener {
    private ListView listLv;
    /**
     * The same list the adapter shows, so a checked position indexes straight into it.
     */
    private ArrayList<String> items;
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(String item);
    }

    public NumberDialog(Context context, String cancelText, String title, String okText,
                        ArrayList<String> items, String selected, int visibleCount) {
        super(context, R.style.ActionSheetDialogStyle);
        this.items = items;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_number, null);
        setContentView(root);
        TextView cancelTv = root.findViewById(R.id.cancel_tv);
        TextView titleTv = root.findViewById(R.id.title_tv);
        TextView sureTv = root.findViewById(R.id.sure_tv);
        listLv = root.findViewById(R.id.list_lv);
        cancelTv.setText(cancelText);
        titleTv.setText(title);
        sureTv.setText(okText);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);

        listLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listLv.setAdapter(new ArrayAdapter<>(context, R.layout.item_number_dialog, items));
        int index = items.indexOf(selected);
        // indexOf returns -1 when selected is absent, and then the first row is checked; selected
        // "7" in the list "1".."99" checks index 6.
        listLv.setItemChecked(index < 0 ? 0 : index, true);
        // The row height includes the divider, e.g. a 44 px item and a 1 px divider with 5 visible
        // rows give a 225 px list.
        int rowHeight = context.getResources().getDimensionPixelSize(R.dimen.number_item_height)
                + listLv.getDividerHeight();
        // Set before the dialog is shown, so the first layout uses this height; with more items
        // than visibleCount, the list scrolls.
        listLv.getLayoutParams().height = visibleCount * rowHeight;

        DialogWindow.bottom(this);
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 确认时调用，position 是选中项的下标；默认把选中项交给 listener
     */
    protected void onSelected(int position) {
        if (listener != null) {
            listener.onSelected(items.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                dismiss();
                // Dismisses before reporting. The cancel branch also dismisses but never calls
                // onSelected.
                onSelected(listLv.getCheckedItemPosition());
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
