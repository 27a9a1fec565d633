/*
 * Permission helpers that pick a storage permission by Android version, check grants, request one
 * permission through PermissionRequestFragment and open system settings screens. Which storage
 * name and which check apply depends on JniBridge.jlt comparing Build.VERSION.SDK_INT with
 * ConstEncrypt thresholds. checkPermission sends one storage name to hasStoragePermission and
 * passes every other name to ContextCompat.checkSelfPermission. Request results come back through
 * PermissionCallback.
 */
package com.video.utils;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.Logger2;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtils {

    /*** 按系统版本选择的存储权限 */
    public static final String storagePermission = !JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(781826984, -620754581), 633939344, 149452137, -658972124)
            ? StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18737,11872,59530,41671,5279,22050,33975,56255,4553,23032,57243,7104,20996,34257,50722,4109,43711,24863,11794,53103,35429,17785,13804,63425,41000,31074,12493,65175,15499,31286,46207,59249,10203,29129}, -1703523312)
            : StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18737,11872,59530,41671,5279,22050,33975,56255,4553,23032,57243,7130,21015,34262,50743,4111,43685,24837,11791,53091,35444,17774,13808,63438,40997,31089,12481,65168,15504,31275,46188,59255,10201}, -1703523312);

    /*** 检查存储权限 */
    public static boolean hasStoragePermission(Context context) {
        // When jlt is true, this counts as granted only if the checkSelfPermission result passes
        // the ji test as 0, which is PERMISSION_GRANTED; otherwise the answer comes from
        // Environment.isExternalStorageManager.
        return JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-301987706, 463059525), -1439892892, -1196575178, -417792369)
                ? JniBridge.ji(ContextCompat.checkSelfPermission(context, StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18737,11872,59530,41671,5279,22050,33975,56255,4553,23032,57243,7130,21015,34262,50743,4111,43685,24837,11791,53091,35444,17774,13808,63438,40997,31089,12481,65168,15504,31275,46188,59255,10201}, -1703523312)),
                1370347127, -1727756070, 1026616432) == 0
                : Environment.isExternalStorageManager();
    }

    /**
     * 申请权限
     */
    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        // 根据 JniBridge 返回的状态分发，非 0 时直接结束
        switch (JniBridge.x(-2044340248)) {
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
        // Anything that is not a FragmentActivity is logged and the method returns, so the
        // callback is never called and callers must not rely on it firing.
        if (JniBridge.ji(JniBridge.i(activity, FragmentActivity.class) ? 1 : 0, 1851062193, 1687840732, -11066704) == 0) {
            Logger2.log(StringEncrypt.r(new int[]{33103,14348,62240,42042,25930,13665,52162,33595,18724,11895,59541,41667,5253,22050,33965,56249,4552,23006,57296,7137,21045,34298,50705,4196,43656,24869,11814,53058,35412,17743,13770,63407,40987,31051,12515,65201,15542,31243,46152,59203,10172,29130,35256,53233,3864,27882,41698,58381,54948,39016,16732,6251,57203,40612,7473,53954,38668}, -1703523312));
            return;
        }
        // A one-element list, because PermissionRequestFragment takes a list while this method
        // handles a single permission.
        List<String> list = new ArrayList<>(1);
        list.add(permission);
        PermissionRequestFragment.requestPermissions((FragmentActivity) activity, list, callback);
    }


    /**
     * 引导用户前往设置页面开启存储权限
     */
    public static void openAppSettings(Activity activity, List permissions) {
        // The first screen is tried only when the jlt check is false and the list contains the
        // first storage name; permissions must be non-null for contains() to run.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-1625256051, 1790524750), 1265303329, 1586056170, -528873962)
                && JniBridge.ji(permissions.contains(StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18737,11872,59530,41671,5279,22050,33975,56255,4553,23032,57243,7104,20996,34257,50722,4109,43711,24863,11794,53103,35429,17785,13804,63425,41000,31074,12493,65175,15499,31286,46207,59249,10203,29129}, -1703523312)) ? 1 : 0,
                644467890, 2133529943, -1394906312) != 0) {
            // If that screen cannot be started, the exception is ignored and control falls through
            // to the general settings intent below.
            try {
                Intent intent = new Intent(StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18738,11872,59532,41694,5279,22079,33955,56229,4488,23003,57332,7107,20996,34264,50726,4117,43707,24848,11783,53096,35440,17776,13810,63440,41007,31079,12510,65153,15500,31270,46188,59251,10207,29129,35225,53187,3872,27863,41666,58417,54941,39008,16748,6220,57171,40605,7446}, -1703523312));
                // The data URI is StringEncrypt.r text followed by the app's package name, so the
                // screen opens for this app.
                intent.setData(Uri.parse(StringEncrypt.r(new int[]{33132,14361,62252,42019,25930,13665,52162,33617}, -1703523312) + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            } catch (Exception ignored) {
            }
        }
        // Reached when the condition above fails or when the first startActivity throws; this call
        // has no guard, so its exceptions reach the caller.
        Intent intent = new Intent(StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18738,11872,59532,41694,5279,22079,33955,56229,4488,22999,57317,7133,21001,34262,50720,4107,43694,24841,11800,53113,35438,17784,13819,63451,41000,31079,12510,65175,15488,31274,46184,59236,10184,29125,35204,53207,3884}, -1703523312));
        intent.setData(Uri.parse(StringEncrypt.r(new int[]{33132,14361,62252,42019,25930,13665,52162,33617}, -1703523312) + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * 检查权限
     */
    public static boolean checkPermission(Context context, String permission) {
        // Only an exact, case-sensitive match on that storage name goes to hasStoragePermission;
        // any other name counts as granted when checkSelfPermission returns 0.
        return JniBridge.ji(StringEncrypt.r(new int[]{33149,14358,62251,42042,25924,13679,52163,33605,18737,11872,59530,41671,5279,22050,33975,56255,4553,23032,57243,7104,20996,34257,50722,4109,43711,24863,11794,53103,35429,17785,13804,63425,41000,31074,12493,65175,15499,31286,46207,59249,10203,29129}, -1703523312).equals(permission) ? 1 : 0,
                935348367, -204748, 1034230374) != 0
                ? hasStoragePermission(context)
                : JniBridge.ji(ContextCompat.checkSelfPermission(context, permission), -27464599, -683153683, -595412903) == 0;
    }

    /**
     * onGranted's realGranted and onDenied's forever flags are supplied by the requester; this
     * file only passes the callback on.
     */
    public interface PermissionCallback {
        /** @param list 授权权限列表 */
        void onGranted(List list, boolean realGranted);

        /** @param list 拒绝权限列表 */
        void onDenied(List list, boolean forever);
    }
}
