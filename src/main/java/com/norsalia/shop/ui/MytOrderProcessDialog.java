/*
 * Shows an order's progress steps as a vertical list in a centered dialog that is 80% of the
 * display width and cannot be closed by touching outside it. init inflates the layout, binds rv
 * and ivClose through ButterKnife, sizes the window and installs an adapter whose single template
 * builds every row. setProcessData later copies the steps into datas, which the adapter and the
 * row binder share. Each row shows a fixed title chosen by the step's flag and the step's time. A
 * flag 5 step that has pictures also gets a link that opens PhotoSlideActNew.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.activitys.activity.PhotoSlideActNew;
import com.norsalia.shop.beans.MytOrderProcessResult;

import java.util.ArrayList;
import java.util.List;

public class MytOrderProcessDialog extends Dialog {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    private Context mContext;
    private LayoutInflater mInflater;
    private OneAdapter oneAdapter;
    /**
     * Given to the adapter by setProcessData. The row binder reads its size to find the last row,
     * so it must hold exactly the items the adapter shows.
     */
    private List<MytOrderProcessResult.ResultBean.ProcessBean> datas = new ArrayList<>();

    public MytOrderProcessDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MytOrderProcessDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View root = mInflater.inflate(R.layout.view_myt_order_process_dialog, null);
        // Binding must come before rv and ivClose are used below, because both fields are null
        // until then.
        ButterKnife.bind(this, root);
        setContentView(root);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);//设置窗口中间显示
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // display.getWidth() is in pixels, so a 1080 px display gives (int)(1080 * 0.8) = 864 px;
        // the height wraps the content.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f5f5f5), 0));
        oneAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    // Returns true for every position and item, so this one template builds every
                    // row.
                    @Override
                    public boolean isMatch(int position, Object data) {
                        return true;
                    }

                    @Override
                    public OneViewHolder<MytOrderProcessResult.ResultBean.ProcessBean> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<MytOrderProcessResult.ResultBean.ProcessBean>(parent, R.layout.item_process) {

                            @Override
                            protected void bindViewCasted(int position, MytOrderProcessResult.ResultBean.ProcessBean data) {
                                ImageView ivTop = itemView.findViewById(R.id.ivTop);
                                TextView tvSeePic = itemView.findViewById(R.id.tvSeePic);
                                ImageView ivBottom = itemView.findViewById(R.id.ivBottom);
                                TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                                TextView tvTime = itemView.findViewById(R.id.tvTime);
                                tvTime.setText(data.getTime());
                                // Reset to GONE on every bind because holders are reused;
                                // otherwise a link shown for a flag 5 row could stay visible on a
                                // reused row with another flag.
                                tvSeePic.setVisibility(View.GONE);
                                // Flags 1 to 6 each set a fixed title; any other flag leaves
                                // whatever text the title view already holds.
                                if (data.getFlag() == 1) {
                                    tvTitle.setText("提交订单");
                                } else if (data.getFlag() == 2) {
                                    tvTitle.setText("平台接单");
                                } else if (data.getFlag() == 3) {
                                    tvTitle.setText("骑手接单");
                                } else if (data.getFlag() == 4) {
                                    tvTitle.setText("骑手取货");
                                } else if (data.getFlag() == 5) {
                                    tvTitle.setText("骑手送达");
                                    // The link appears only when pictures is non-null and has at
                                    // least one entry.
                                    if (data.getPictures() != null && data.getPictures().size() > 0) {
                                        tvSeePic.setVisibility(View.VISIBLE);
                                    }
                                } else if (data.getFlag() == 6) {
                                    tvTitle.setText("交易成功");
                                }

                                // With three steps, row 0 hides ivTop, row 2 hides ivBottom, and
                                // row 1 shows both. INVISIBLE still keeps the space of the hidden
                                // view, so the rows stay aligned.
                                if (position == 0) {
                                    ivTop.setVisibility(View.INVISIBLE);
                                } else {
                                    ivTop.setVisibility(View.VISIBLE);
                                }
                                if (position == datas.size() - 1) {
                                    ivBottom.setVisibility(View.INVISIBLE);
                                } else {
                                    ivBottom.setVisibility(View.VISIBLE);
                                }
                                // Each bind sets a new listener that captures this row's data, so
                                // the viewer opens this step's pictures starting at index 0.
                                tvSeePic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 0);
                                        bundle.putStringArrayList("urls", data.getPictures());
                                        Intent intent = new Intent(mContext, PhotoSlideActNew.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        };
                    }
                });
        rv.setAdapter(oneAdapter);
        // Only dismisses the dialog; no callback runs.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Copies list into datas rather than keeping the caller's list, so later changes the caller
     * makes do not reach the dialog. A null list throws NullPointerException from addAll.
     * notifyDataSetChanged rebinds every row, which also refreshes the last-row check.
     */
    public void setProcessData(List<MytOrderProcessResult.ResultBean.ProcessBean> list) {
        datas.clear();
        datas.addAll(list);
        oneAdapter.setData(datas);
        oneAdapter.notifyDataSetChanged();
    }


    public void onViewClicked(View view) {
    }

    public interface DialogBtnClickListener {
        void sureBtn();
    }
}
