/*
 * Base for screen fragments. onCreateView inflates getLayoutId, binds views with ButterKnife, then
 * calls initParms with the arguments, initView and initData in that order, so views are bound
 * before subclass setup runs. Visibility callbacks come from two paths that share rootView,
 * isFirstVisible and isFragmentVisible: onViewCreated reports a fragment that is already visible,
 * and setUserVisibleHint reports later changes once a view exists. Clicks sent to onClick go to
 * widgetClick, and the toast, loading-dialog, activity-launch and notice-dialog helpers use the
 * activity cached in onAttach.
 */
package com.norsalia.shop.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.norsalia.shop.interfaces.LoadingHost;
import com.norsalia.shop.ui.LoadingUtils;
import com.norsalia.shop.ui.NoticeDialog;
import com.xfjy.business.R;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：inflate → 绑定 → initParms → initView → initData，
 * 并按 setUserVisibleHint 给出懒加载回调 onFragmentFirstVisible / onFragmentVisibleChange。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, LoadingHost {

    /**
     * mContext, mActivity and _mActivity hold the same host activity, set in onAttach; before that
     * they are null.
     */
    protected Context mContext;
    protected Activity mActivity;
    protected FragmentActivity _mActivity;
    protected LayoutInflater mInflater;
    /**
     * Set only when the host activity implements FragemtsClickListener; otherwise it stays null
     * and sendClick does nothing.
     */
    protected FragemtsClickListener fragemtsClickListener;

    /**
     * Created on the first showLoading and reused after that; it is touched only inside
     * runOnUiThread runnables and in onDestroyView.
     */
    private Dialog loadingDialog;
    /**
     * Non-null from onViewCreated until onDestroyView; setUserVisibleHint uses it to tell whether
     * a view exists yet.
     */
    private View rootView;
    /**
     * Cleared the first time the fragment is visible with a view, so onFragmentFirstVisible runs
     * at most once per instance; onDestroyView does not reset it.
     */
    private boolean isFirstVisible = true;
    /**
     * Last visibility sent to onFragmentVisibleChange, so that a hidden event only follows a
     * visible one.
     */
    private boolean isFragmentVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from getActivity() rather than from the context parameter, and the
        // same reference fills all three activity fields.
        _mActivity = getActivity();
        mActivity = _mActivity;
        mContext = _mActivity;
        mInflater = LayoutInflater.from(_mActivity);
        if (_mActivity instanceof FragemtsClickListener) {
            fragemtsClickListener = (FragemtsClickListener) _mActivity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView so that injected view fields are set when subclasses
        // use them.
        ButterKnife.bind(this, view);
        // getArguments() is null when the fragment was created without arguments, so initParms
        // must accept null.
        initParms(getArguments());
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is null again after onDestroyView, so each newly created view reports
        // visibility once; isFirstVisible limits onFragmentFirstVisible to the first of these.
        if (rootView == null) {
            rootView = view;
            // 不在 ViewPager 里时 getUserVisibleHint() 默认为 true
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    isFirstVisible = false;
                    onFragmentFirstVisible();
                }
                isFragmentVisible = true;
                onFragmentVisibleChange(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that come before a view exists are dropped; onViewCreated then reports the visible
        // state when the view is made.
        if (rootView == null) {
            return;
        }
        // Visible is sent on each true call, even if the fragment is already visible; hidden is
        // sent only when visible was sent before, so a page that was never shown gets no
        // onFragmentVisibleChange(false).
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With rootView cleared, later setUserVisibleHint calls return early until a new view
        // exists, and the next view reports its visibility afresh.
        rootView = null;
        isFragmentVisible = false;
        // The dialog is dismissed directly rather than through hideLoading, because lifecycle
        // callbacks already run on the main thread.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutId();

    /**
     * Receives getArguments(), which may be null, before initView.
     */
    public abstract void initParms(Bundle parms);

    /**
     * savedInstanceState is null on first creation and non-null when the view is rebuilt from
     * saved state.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * Runs last in onCreateView, so it runs again every time the view is recreated.
     */
    protected abstract void initData();

    /**
     * Handles each click passed on by onClick when this fragment is set as a view's
     * OnClickListener.
     */
    public abstract void widgetClick(View v);

    /**
     * 第一次对用户可见时调用一次。
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 可见状态改变时调用。
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Needs mContext, so the fragment must be attached.
     */
    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 可在任意线程调用，在主线程显示同一个加载框。
     */
    public void showLoading() {
        // From the main thread runOnUiThread runs the block at once; from other threads it is
        // queued, so show and hide calls from one thread apply in call order.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = LoadingUtils.LoadingDialog(mActivity);
                }
                // Repeat calls are harmless: two showLoading calls leave one dialog on screen.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * 可在任意线程调用，没显示过也可以调用。
     */
    public void hideLoading() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 经 Fragment.startActivityForResult 启动，结果回到本 Fragment 的 onActivityResult。
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 通用提示框；不显示取消按钮时返回键也关不掉。
     */
    public void showNoticeDialog(String content, boolean showCancel, boolean showSure,
                                 NoticeDialog.DialogBtnClickListener listener) {
        NoticeDialog dialog = BaseActivity.noticeDialog(mActivity, "提示", content, showCancel, showSure, listener);
        // With showCancel false and showSure true, the dialog can be closed only through its
        // confirm button.
        dialog.setCancelable(showCancel);
        dialog.show();
    }

    /**
     * 只有确定按钮的提示框。
     */
    public void activityNoticeDialog(String content, NoticeDialog.DialogBtnClickListener listener) {
        // setCancelable is not called, so cancel-on-back stays as BaseActivity.noticeDialog leaves
        // it.
        BaseActivity.noticeDialog(mActivity, "提示", content, false, true, listener).show();
    }

    /**
     * 拨打电话的确认框，确定时由 listener 去拨号。
     */
    public void showPhoneNoticeDialog(String phone, NoticeDialog.DialogBtnClickListener listener) {
        BaseActivity.noticeDialog(mActivity, "拨打电话", phone, true, true, listener).show();
    }

    /**
     * 交给宿主 Activity 的 FragemtsClickListener.sendOnClick 处理。
     */
    public void sendClick(int type, Bundle bundle) {
        // Without a host listener the click is dropped.
        if (fragemtsClickListener != null) {
            fragemtsClickListener.sendOnClick(type, bundle);
        }
    }

    /**
     * 在子 FragmentManager 的一次事务里隐藏其他 Fragment、显示目标 Fragment。
     */
    public void showOrHideFragment(BaseFragment target, List<BaseFragment> all) {
        // Uses the child manager, so target and every entry of all must be children of this
        // fragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (BaseFragment fragment : all) {
            // Compared by reference; the target is left out of the hide loop and shown after it,
            // all in one transaction.
            if (fragment != target) {
                ft.hide(fragment);
            }
        }
        ft.show(target);
        // commitAllowingStateLoss does not throw after the state is saved, but the change can be
        // lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
