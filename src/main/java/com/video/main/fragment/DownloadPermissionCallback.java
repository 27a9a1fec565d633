/*
 * Handles the result of a download permission request made from the settings fragment. On grant, a
 * native status code and two native checks decide whether Activity_Download opens from the
 * fragment. On denial, two native checks decide whether the user is sent to the app settings. The
 * fragment's activity is read when the callback fires.
 */
package com.video.main.fragment;

import android.aj8;
import android.bj8;
import android.content.Intent;
import android.yq7;
import android.zq7;

import androidx.fragment.app.FragmentActivity;

import com.video.activity.Activity_Download;
import com.video.app.utils.JniBridge;
import com.video.utils.PermissionUtils;

import java.util.List;

/**
 * 设置页“下载”权限请求回调
 */
public class DownloadPermissionCallback implements PermissionUtils.PermissionCallback {
    public final Fm_Page_Setting fragment;

    public DownloadPermissionCallback(Fm_Page_Setting fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List permissions, boolean all) {//已授权通过继续操作
        // 由原生层决定是否继续执行
        switch (JniBridge.x1(-1025981689)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The all-granted flag is passed as 1 or 0. A zero result stops here, so nothing opens.
        if (JniBridge.ji(all ? 1 : 0, -1328553407, 1840803020, 686701648) == 0) return;
        // A null result for the activity ends the method before the Intent is built with it as
        // context.
        if (JniBridge.jo(fragment.getActivity(), 295902764, 1489873518, -1124661601) == null) return;
        Intent intent = new Intent(fragment.getActivity(), Activity_Download.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onDenied(List permissions, boolean never) {//永久拒绝，跳转系统设置
        FragmentActivity activity = fragment.getActivity();
        if (JniBridge.ji(never ? 1 : 0, -76349718, -1297339210, -1136172927) == 0) return;
        if (JniBridge.jo(activity, 1013764536, -318251639, 619888364) == null) return;
        PermissionUtils.openAppSettings(activity, permissions);
    }
}
