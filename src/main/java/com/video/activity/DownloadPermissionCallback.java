/*
 * Permission callback used by the storage request made from the explanation dialog. It shows
 * feedback toasts and, after a permanent denial, opens the app settings page.
 */
package com.video.activity;

import android.ToastUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.PermissionUtils;

import java.util.List;

public class DownloadPermissionCallback implements PermissionUtils.PermissionCallback {
    /**
     * Held only so onDenied can open settings for this screen.
     */
    public final Activity_Download activity;
    public DownloadPermissionCallback(Activity_Download activity) { this.activity = activity; }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
        // The toast differs for a full grant and a partial one. Neither case loads data.
        if (JniBridge.ji(allGranted ? 1 : 0, 306561703, -1193205377, 1597853957) != 0) {
            ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{40689, 11365, 53433, 30381, 31852, 4667, 49562, 14546, 34307, 58724, 64147, 33458, 13693, 35473, 20924, 64211, 9642, 19672, 54539, 53317}, -1671762688));
        } else {
            ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{40689, 11365, 53433, 30381, 16918, 5872, 59448, 40018, 23708, 2208, 65234}, -1671762688));
        }
    }
    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        // After a do-not-ask-again denial, the app settings page is opened. The denial toast is
        // shown in both cases.
        if (JniBridge.ji(doNotAskAgain ? 1 : 0, 715470778, 1070706322, -521327627) != 0) PermissionUtils.openAppSettings(activity, permissions);
        ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{41603, 8005, 63858, 48037, 28982, 5872, 6466, 14546, 26644, 1637, 57926, 26978, 55685, 35445}, -1671762688));
    }
}
