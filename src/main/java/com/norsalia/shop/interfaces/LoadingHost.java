/*
 * Four host callbacks: show and hide a loading box, and toast either text or a string resource.
 */
package com.norsalia.shop.interfaces;

/**
 * 能显示加载框和提示的界面（BaseActivity、BaseFragment），LoadingListener 用它
 */
public interface LoadingHost {
    void showLoading();

    void hideLoading();

    void toast(String msg);

    void toast(int resId);
}
