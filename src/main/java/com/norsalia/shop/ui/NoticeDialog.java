/*
 * Builds a centered confirmation dialog with a title, a body and up to two buttons. The dialog is
 * 80% of the display width and cannot be closed by touching outside it. Callers set texts and
 * colors through setters, where a resource id of 0 hides the view and a color of 0 keeps the
 * view's current color; several setters return the dialog so calls can be chained. The separator
 * dialogBtnFg is visible only while both buttons are visible, and it is recomputed by show,
 * setBtnTv and setBtnVisiable. A click on either button calls the matching DialogBtnClickListener
 * method, if one is set, and then dismisses the dialog.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xfjy.business.R;

public class NoticeDialog extends Dialog {

    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_contentg_tv)
    TextView dialogContentTv;
    @BindView(R.id.dialog_btn_fg)
    ImageView dialogBtnFg;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private LayoutInflater mInflater;

    public NoticeDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Sets the gravity of the body text only, not of the window.
     */
    public void setGravity(int gravity) {
        dialogContentTv.setGravity(gravity);
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View root = mInflater.inflate(R.layout.view_notice_dialog_view, null);
        // bind fills the @BindView fields and wires onViewClicked, so every setter below depends
        // on init having already run in the constructor.
        ButterKnife.bind(this, root);
        setContentView(root);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);//设置窗口中间显示
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // On a 1080 px display the dialog becomes 864 px wide; the height wraps the content.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private DialogBtnClickListener dialogBtnClick;


    public NoticeDialog(Context context, int theme) {
        super(context, theme);      //传入主题
        init();
    }

    /**
     * Takes resource ids. A title or content id of 0 hides that view, and a color of 0 keeps the
     * view's current color. Any exception, such as Resources.NotFoundException for an unknown id,
     * is caught and printed, and the remaining steps are skipped.
     */
    public void setTitleContent(int titleStr, int titleColor, int contentStr, int contentColor) {
        try {
            if (titleStr != 0) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(titleStr);
                if (titleColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (contentStr != 0) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentStr);
                if (contentColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is parsed as HTML, while the content is set as plain text; an empty string hides
     * the matching view. A null title or content throws on equals inside the try, where it is
     * caught and printed, and the remaining steps are skipped.
     */
    public void setTitleContent(String titleStr, int titleColor, String contentStr, int contentColor) {
        try {
            if (!titleStr.equals("")) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(Html.fromHtml(titleStr));
                if (titleColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (!contentStr.equals("")) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(contentStr);
                if (contentColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The separator is not updated here; it catches up on the next call to show, setBtnTv or
     * setBtnVisiable.
     */
    public NoticeDialog setCancelTxtColor(int noTxt, int color) {
        if (noTxt != 0) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(getContext().getString(noTxt));
            if (color != 0) {
                cancelTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Follows the same rules as setCancelTxtColor, applied to the confirm button.
     */
    public NoticeDialog setSureTxtColor(int yesTxt, int color) {
        if (yesTxt != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(yesTxt));
            if (color != 0) {
                sureTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setTitleStr(int title, int color) {
        if (title != 0) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(getContext().getString(title));
            if (color != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Unlike the int overload, this one checks with TextUtils.isEmpty, so an empty or null title
     * hides the view.
     */
    public NoticeDialog setTitleStr(String title, int color) {
        if (!TextUtils.isEmpty(title)) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(title);
            if (color != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setContentStr(int content, int color) {
        if (content != 0) {
            dialogContentTv.setVisibility(View.VISIBLE);
            dialogContentTv.setText(getContext().getString(content));
            if (color != 0) {
                dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        } else {
            dialogContentTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Always shows the body, even for empty or null text, and leaves its color unchanged.
     */
    public NoticeDialog setContentStr(String content) {
        dialogContentTv.setVisibility(View.VISIBLE);
        dialogContentTv.setText(content);
        return this;
    }

    /**
     * Runs after super.show so the separator matches the visibility the setters left. For example,
     * cancel GONE with confirm VISIBLE hides dialogBtnFg.
     */
    @Override
    public void show() {
        super.show();
        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both buttons and then the separator in one call. For example, noString 0 with a nonzero
     * yesString leaves only the confirm button and hides dialogBtnFg. sureTv.setText takes the id
     * directly, which resolves to the same string that getString would return.
     */
    public void setBtnTv(int noString, int noColor, int yesString, int yesColor) {
        try {
            if (noString != 0) {
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(getContext().getString(noString));
                if (noColor != 0) {
                    cancelTv.setTextColor(ContextCompat.getColor(getContext(), noColor));
                }
            } else {
                cancelTv.setVisibility(View.GONE);
            }
            if (yesString != 0) {
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText(yesString);
                if (yesColor != 0) {
                    sureTv.setTextColor(ContextCompat.getColor(getContext(), yesColor));
                }
            } else {
                sureTv.setVisibility(View.GONE);
            }
            if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
                dialogBtnFg.setVisibility(View.VISIBLE);
            } else {
                dialogBtnFg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * Changes visibility only; the buttons' texts and colors stay as they were.
     */
    public void setBtnVisiable(boolean isNo, boolean isYes) {
        if (isNo) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }

        if (isYes) {
            sureTv.setVisibility(View.VISIBLE);
        } else {
            sureTv.setVisibility(View.GONE);
        }

        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is called before dismiss; with no listener set, either button just closes the
     * dialog.
     */
    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    /**
     * Both methods must be implemented. The matching method is called once per button click, just
     * before the dialog closes.
     */
    public interface DialogBtnClickListener {
        void cancelBtn();

        void sureBtn();
    }
}
