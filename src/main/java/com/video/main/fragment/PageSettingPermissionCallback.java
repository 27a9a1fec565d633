/*
 * Handles a settings-page permission result. When the native check on the all-granted flag returns
 * nonzero, it calls the fragment's showRules. On denial, when the native check on the never-ask
 * flag returns nonzero, it opens the app settings using the stored activity.
 */
package com.video.main.fragment;

import android.app.Activity;

import com.video.app.utils.JniBridge;
import com.video.utils.PermissionUtils;

import java.util.List;

/**
 * 设置页权限请求回调
 */
public class PageSettingPermissionCallback implements PermissionUtils.PermissionCallback {
    public final Fm_Page_Setting fragment;
    public final Activity activity;

    public PageSettingPermissionCallback(Fm_Page_Setting fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onGranted(List permissions, boolean all) {//已授权通过继续操作
        if (JniBridge.ji(all ? 1 : 0, 76895477, 1391605796, -1543578100) == 0) return;
        fragment.showRules();
    }

    @Override
    public void onDenied(List permissions, boolean never) {//永久拒绝，跳转系统设置
        if (JniBridge.ji(never ? 1 : 0, -1251486415, -1701728548, -630208208) == 0) return;
        PermissionUtils.openAppSettings(activity, permissions);
    }
}
