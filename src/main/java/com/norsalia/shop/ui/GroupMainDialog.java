/*
 * Shows one of eleven tip layouts in a dialog, chosen by the flag passed at construction, and
 * sizes the window to 85% of the screen width. The constructor stores the flag before initView so
 * that initView can read it to pick the layout. Both the close icon and the know text dismiss the
 * dialog. Only the close icon also calls the optional NewUserCancelListener.
 */
package com.norsalia.shop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfjy.business.R;

public class GroupMainDialog extends Dialog implements View.OnClickListener {
    private ImageView cancelBtn;
    private TextView knowTv;
    private Context mContext;
    private LayoutInflater mInflater;
    private View dialogView;
    /**
     * Optional; while it is null, the close icon only dismisses the dialog.
     */
    private  GroupMainDialog.NewUserCancelListener newUserCancelListener;
    /**
     * Read by initView to pick the layout; the values 0 to 10 each map to one layout.
     */
    private int flag;
    public  GroupMainDialog.NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener( GroupMainDialog.NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }

    /**
     * Called after a dismiss through the close icon, never after a dismiss through the know text.
     */
    public interface NewUserCancelListener{
        void newUserDoClose();
    }

    /**
     * flag must be assigned before initView runs, because initView reads it to choose which layout
     * to inflate.
     */
    public GroupMainDialog(Context context, int theme,int flag) {
        super(context, theme);      //传入主题
        mContext = context;
        this.flag = flag;
        initView();
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        //dialog的所有属性都在它的window对象上，获取活动窗口的属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // On a display 1080 px wide the dialog becomes (int)(1080 * 0.85) = 918 px wide; the
        // height is left as the window already has it.
        params.width=(int)(outMetrics.widthPixels*0.85);
        window.setAttributes(params);
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        if (flag==0){
            dialogView = mInflater.inflate(R.layout.dialog_group_main1, null);
        }else if (flag==1){
            dialogView = mInflater.inflate(R.layout.waimai_dialog_tip, null);
        }else if (flag==2){
            dialogView = mInflater.inflate(R.layout.dialog_t_business_tip, null);
        }else if (flag==3){
            dialogView = mInflater.inflate(R.layout.dialog_w_business_tip, null);
        }else if (flag==4){
            dialogView = mInflater.inflate(R.layout.dialog_t_other_tip, null);
        }else if (flag==5){
            dialogView = mInflater.inflate(R.layout.dialog_w_other_tip, null);
        }
        else if(flag==6){
            dialogView = mInflater.inflate(R.layout.dialog_p_settle_tip, null);
        }
        else if(flag==7){
            dialogView = mInflater.inflate(R.layout.dialog_k_settle_tip, null);
        }
        else if(flag==8){
            dialogView = mInflater.inflate(R.layout.dialog_tixian_tip, null);
        }else if(flag==9){
            dialogView = mInflater.inflate(R.layout.dialog_w_settle_tip, null);
        }else if(flag==10){
            dialogView = mInflater.inflate(R.layout.dialog_y_tip, null);
        }
        // The chosen layout must contain close_iv and know_tv, because both lookups are used below
        // without null checks.
        setContentView(dialogView);
        cancelBtn = dialogView.findViewById(R.id.close_iv);
        knowTv = dialogView.findViewById(R.id.know_tv);
        knowTv.setOnClickListener(this);

        //监听事件
        cancelBtn.setClickable(true);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // dismiss is requested before the listener is called, so the callback runs with the
            // dialog already closing.
            case R.id.close_iv:
                dismiss();
                if (newUserCancelListener!=null) {
                    newUserCancelListener.newUserDoClose();
                }
                break;
            // Only closes the dialog; newUserCancelListener is not called on this path.
            case R.id.know_tv:
               dismiss();
               break;
        }
    }

}
