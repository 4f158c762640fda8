package com.norsalia.shop.interfaces;

/**
 * 运行时权限申请结果，见 Tools.requestPermission
 */
public interface PermissionListener {
    /** 全部权限已授予 */
    void onGranted();

    /** 至少一个权限被拒绝 */
    void onDenied();
}
