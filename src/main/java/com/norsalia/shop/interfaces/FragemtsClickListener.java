package com.norsalia.shop.interfaces;

import android.os.Bundle;

/**
 * Fragment 通知宿主 Activity 的点击事件，type 为事件编号
 */
public interface FragemtsClickListener {
    void sendOnClick(int type, Bundle bundle);
}
