/*
 * Requests Android runtime permissions for a FragmentActivity through a fragment without a view
 * and reports the outcome to a PermissionUtils.PermissionCallback. The static requestPermissions
 * filters out permissions already held, stores the callback and the full permission list in static
 * fields, and adds a new fragment whose arguments carry the mode flag and the permissions still to
 * ask for. When the fragment is first resumed it launches either the multiple-permission request
 * or a settings-page intent. The result handlers end in notifyGranted or notifyCallback, which
 * clear the static fields, remove the fragment and invoke the callback. Because the pending state
 * is static, a second requestPermissions call before a result arrives replaces the stored callback
 * and list.
 */
package com.video.utils;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.yq7;
import android.zq7;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 权限请求Fragment
 * 以无界面Fragment的形式发起权限请求并回调结果
 */
public class PermissionRequestFragment extends Fragment {
    /**
     * Holds the full list given to requestPermissions, not only the missing entries; it is handed
     * back to the callback and set to null once a result is delivered.
     */
    public static List<String> pendingPermissions;   // 等待请求的权限列表
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; the result map goes to onPermissionsResult.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;// 权限请求结果处理程序
    /**
     * The settings page result is handled by onSettingsResult, which does not read the returned
     * ActivityResult itself.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;// 设置页面结果处理程序
    /**
     * Static so that the static requestPermissions and the fragment instance created later share
     * it.
     */
    public static PermissionUtils.PermissionCallback pendingCallback;   // 待处理的回调
    /**
     * Filled from the fragment arguments in onCreate; when true, onResume opens a settings page
     * instead of the permission dialog.
     */
    public boolean useSettingsIntent;// 是否使用系统设置页面
    /**
     * Set just before launching so that later resumes, such as returning from the dialog or
     * settings page, do not launch again; it is also kept across recreation through the saved
     * state.
     */
    public boolean launched;    // 是否已经启动过权限请求

    /**
     * 构造函数，初始化权限请求结果处理程序
     */
    public PermissionRequestFragment() {
        // 初始化权限请求结果处理程序
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult
        );

        // 注册设置页面返回结果处理程序
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onSettingsResult
        );
    }

    /**
     * 请求权限的静态方法
     * 1. 检查是否已经有所有权限
     * 2. 如果需要请求权限，创建Fragment并添加到Activity
     * 3. 设置回调处理权限请求结果
     */
    public static void requestPermissions(
            FragmentActivity activity,
            List<String> permissions,
            PermissionUtils.PermissionCallback callback) {

        // 如果没有权限需要请求，直接返回成功
        if (JniBridge.ji(permissions.isEmpty() ? 1 : 0, -623644565, 2014316570, 1465535148) != 0) {
            // An empty request is reported as granted at once, and no fragment is added.
            callback.onGranted(permissions, true);
            return;
        }

        // 过滤出需要请求的权限
        List<String> permissionsToRequest = new ArrayList<>();
        // Each permission is checked against the activity, and only those not yet held are
        // collected, keeping the input order.
        Iterator<String> iterator = permissions.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1345803613, -71609729, -1578481151) != 0) {
            String permission = iterator.next();
            if (JniBridge.ji(PermissionUtils.checkPermission(activity, permission) ? 1 : 0, -1450640209, -1182084088, -442787206) == 0) {
                permissionsToRequest.add(permission);
            }
        }

        // 如果没有需要请求的权限，返回成功
        if (JniBridge.ji(permissionsToRequest.isEmpty() ? 1 : 0, -1497289621, -947501936, -1797334490) != 0) {
            // When every permission is already held, the callback receives the full input list and
            // no dialog is shown.
            callback.onGranted(permissions, true);
            return;
        }

        // 设置回调
        pendingCallback = callback;
        // The copy is of the full input, so for a request of [A, B] with A already held, only [B]
        // is asked for but the callback later receives [A, B].
        pendingPermissions = new ArrayList<>(permissions);

        // 创建Fragment实例
        boolean useSettingsIntent = !JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(1668364805, -1763145530), -544502444, -1544326284, -1981723395) &&
                JniBridge.ji(permissionsToRequest.contains(StringEncrypt.r(new int[]{2177, 45546, 31447, 11718, 60600, 48275, 16959, 2745, 49357, 42908, 24950, 11067, 40291, 57310, 3403, 21059, 38965, 53252, 22119, 37436, 56312, 3117, 20446, 39409, 9027, 59619, 42990, 18067, 921, 52357, 48144, 32317, 10708, 61598, 47409, 30571, 46455, 62410, 15747, 28301, 44583, 63541}, 467910715)) ? 1 : 0, -1061455534, 1803623025, 1587794430) != 0;

        // The settings mode is chosen only when the SDK level check passes and one specific
        // permission is among those still missing; it is passed in the arguments because a
        // recreated fragment gets its state back only from them.
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringEncrypt.r(new int[]{2185, 45559, 31468, 11737, 60598, 48276, 16954, 2800, 49368, 42918, 24951, 11042, 40293, 57311, 3417, 21069, 38975}, 467910715), useSettingsIntent);
        args.putStringArrayList(StringEncrypt.r(new int[]{2192, 45537, 31425, 11737, 60606, 48265, 16936, 2814, 49362, 42903, 24951}, 467910715), new ArrayList<>(permissions));
        // The missing-permission array is stored only for the standard request path; in settings
        // mode onResume never reads it.
        if (JniBridge.ji(useSettingsIntent ? 1 : 0, -1404390396, 232754753, 1410107544) == 0) {
            args.putStringArray(StringEncrypt.r(new int[]{2196, 45547, 31468, 11718, 60594, 48267, 16942, 2802, 49358, 42893}, 467910715), permissionsToRequest.toArray(new String[0]));
        }
        // The add below uses commitAllowingStateLoss so it still goes through after the activity
        // has saved its state, and the fragment is registered by tag because it has no view.
        fragment.setArguments(args);

        // 添加到Activity
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, StringEncrypt.r(new int[]{2224, 45537, 31425, 11737, 60606, 48265, 16936, 2814, 49362, 42903, 24918, 11059, 40315, 57304, 3421, 21081, 38958, 53292, 22075, 37392, 56286, 3086, 20474, 39384, 9074}, 467910715))
                .commitAllowingStateLoss();
    }

    /**
     * 处理设置页面返回结果
     */
    private void onSettingsResult(ActivityResult result) {
        switch (JniBridge.x1(-1086910001)) {
            case 0:
                // 检查是否已获得所有文件访问权限
                checkManageStorage();
                break;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
    }

    /**
     * 处理权限请求结果
     * 1. 检查所有权限是否都已授予
     * 2. 如果被拒绝，检查是否还有权限需要显示说明
     */
    public final void onPermissionsResult(Map<String, Boolean> results) {
        // 检查是否所有权限都已授予
        boolean allGranted = true;
        // Any value that is not Boolean.TRUE, including null, counts as a denial; an empty map
        // leaves allGranted true and is reported as granted.
        Iterator<Boolean> grantIterator = results.values().iterator();
        while (JniBridge.ji(grantIterator.hasNext() ? 1 : 0, -1881688090, 1336281884, 904400423) != 0) {
            Boolean isGranted = grantIterator.next();
            if (JniBridge.ji(Boolean.TRUE.equals(isGranted) ? 1 : 0, 2124992974, -1209303374, 1020927393) == 0) {
                allGranted = false;
                break;
            }
        }

        // 如果所有权限都已授予，返回成功
        if (JniBridge.ji(allGranted ? 1 : 0, 1898194785, 723602652, -1348675232) != 0) {
            // notifyGranted passes the full original list, not only the keys of this result map.
            notifyGranted();
            return;
        }

        // 没有任何权限需要显示说明时视为永久拒绝
        boolean permanentlyDenied = true;
        if (JniBridge.jo(getActivity(), -7544395, -26845267, -193786683) != null) {
            Iterator<String> permissionIterator = results.keySet().iterator();
            while (JniBridge.ji(permissionIterator.hasNext() ? 1 : 0, 1449810549, -1778916015, 906235385) != 0) {
                String permission = permissionIterator.next();
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so one true result means the dialog can still appear; for
                // example, results {A: false, B: true} where A has no rationale are reported as a
                // permanent denial.
                if (JniBridge.ji(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission) ? 1 : 0, -1855704954, 538494873, 1155876290) != 0) {
                    permanentlyDenied = false;
                    break;
                }
            }
        }

        // 通知回调
        notifyCallback(permanentlyDenied);
    }

    /**
     * Fragment创建时的处理
     * 检查是否需要使用系统设置页面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从参数中获取是否使用设置Intent
        Bundle args = getArguments();
        if (JniBridge.jo(args, -980476361, -973074038, -166281888) != null) {
            // A missing key falls back to false, which selects the standard permission dialog.
            useSettingsIntent = args.getBoolean(StringEncrypt.r(new int[]{2185, 45559, 31468, 11737, 60598, 48276, 16954, 2800, 49368, 42918, 24951, 11042, 40293, 57311, 3417, 21069, 38975}, 467910715), false);
        }
        // 恢复是否已经启动过权限请求
        if (savedInstanceState != null) {
            // Restoring this flag stops a second launch after a configuration change while the
            // earlier request is still open.
            launched = savedInstanceState.getBoolean("launched", false);
        }
    }

    /**
     * 保存是否已经启动过权限请求
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("launched", launched);
    }

    /**
     * Fragment恢复时的处理
     * 启动权限请求或系统设置页面
     */
    @Override
    public void onResume() {
        switch (JniBridge.x1(1060447612)) {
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
        super.onResume();
        // Launching waits for the fragment to be resumed so it is attached to its activity, and
        // happens at most once per instance because launched is set before either launch.
        if (JniBridge.ji(launched ? 1 : 0, 529137542, -929610263, 579274930) == 0) {
            launched = true;
            if (JniBridge.ji(useSettingsIntent ? 1 : 0, 275912306, -1056754941, 619222956) != 0) {
                // 使用系统设置页面
                Intent intent = new Intent(StringEncrypt.r(new int[]{2177, 45546, 31447, 11718, 60600, 48275, 16959, 2745, 49358, 42908, 24944, 11042, 40291, 57283, 3423, 21081, 39028, 53287, 22024, 37439, 56312, 3108, 20442, 39401, 9031, 59628, 43003, 18068, 908, 52364, 48142, 32300, 10707, 61595, 47394, 30589, 46448, 62426, 15760, 28303, 44579, 63541, 101, 17983, 34524, 58667, 11070, 28109, 24417, 4508, 51344, 37296, 22191, 5985, 38122}, 467910715));
                Context context = getContext();
                if (JniBridge.jo(context, 317979299, -264396841, 391632809) != null) {
                    // The data URI joins a fixed prefix to this app's package name, so the
                    // settings page opens for this app.
                    intent.setData(Uri.parse(StringEncrypt.r(new int[]{2192, 45541, 31440, 11743, 60598, 48285, 16958, 2733}, 467910715) + context.getPackageName()));
                    settingsLauncher.launch(intent);
                }
            } else {
                // 使用标准权限请求
                Bundle args = getArguments();
                String[] requestPermissions = null;
                if (JniBridge.jo(args, 523638420, -1803190277, 2116737970) != null) {
                    requestPermissions = args.getStringArray(StringEncrypt.r(new int[]{2196, 45547, 31468, 11718, 60594, 48267, 16942, 2802, 49358, 42893}, 467910715));
                }
                // requestPermissions always stores a non-empty array in this mode, so a missing or
                // empty array is reported as a denial that is not permanent.
                if (JniBridge.jo(requestPermissions, 130403231, 918491178, -991729304) != null &&
                        requestPermissions.length > 0) {
                    permissionLauncher.launch(requestPermissions);
                } else {
                    notifyCallback(false);
                }
            }
        }
    }

    /**
     * 通知回调权限被拒绝
     * 清理资源并移除Fragment
     */
    public final void notifyCallback(boolean permanentlyDenied) {
        // Both static fields are read into locals and cleared before the callback runs, so a new
        // request started from inside the callback is not wiped out, and a later notify call finds
        // nothing to deliver.
        PermissionUtils.PermissionCallback callback = pendingCallback;
        List<String> permissions = pendingPermissions;

        // 清理资源
        pendingCallback = null;
        pendingPermissions = null;
        // The fragment is removed before the callback runs, so the callback never sees this
        // fragment still attached.
        removeFragment();

        // 安全调用回调
        if (JniBridge.jo(callback, -1453806329, 2127597492, 571576430) != null &&
                JniBridge.jo(permissions, 1524202124, 1175683197, -380418004) != null) {
            callback.onDenied(permissions, permanentlyDenied);
        }
    }

    /**
     * 检查所有文件访问权限
     * SDK版本低于阈值或未获得授权时视为被拒绝
     */
    public final void checkManageStorage() {
        // All-files access is granted only when the SDK level passes the threshold and
        // Environment.isExternalStorageManager returns true; every other case is reported as a
        // denial that is not permanent.
        switch (JniBridge.x(-1508906611)) {
            case 0:
                if (JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-1412218564, 1581970431), -1030347061, 1792288110, 1574678904)) {
                    notifyCallback(false);
                } else if (JniBridge.ji(Environment.isExternalStorageManager() ? 1 : 0, 538594132, 755206891, -125799582) != 0) {
                    notifyGranted();
                } else {
                    notifyCallback(false);
                }
                break;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
    }

    /**
     * 通知回调权限已授予
     * 清理资源并移除Fragment
     */
    public final void notifyGranted() {
        PermissionUtils.PermissionCallback callback = pendingCallback;
        List<String> permissions = pendingPermissions;

        // 清理资源
        pendingCallback = null;
        pendingPermissions = null;
        removeFragment();

        // 安全调用回调
        if (JniBridge.jo(callback, -1773255147, 630269425, 1179046201) != null &&
                JniBridge.jo(permissions, 845469670, 1418817781, -1821633074) != null) {
            // The granted flag is always true here, and the list includes permissions that were
            // already held before the request.
            callback.onGranted(permissions, true);
        }
    }

    /**
     * 移除Fragment
     * 安全地从FragmentManager中移除Fragment
     */
    public final void removeFragment() {
        // Removal is skipped when the fragment is not added or its manager has already saved
        // state, since a commit then could be lost; the launched flag still keeps a restored
        // fragment from asking again.
        if (JniBridge.ji(isAdded() ? 1 : 0, -1497317188, -780762273, -2110787266) != 0 && JniBridge.ji(getParentFragmentManager().isStateSaved() ? 1 : 0, 1641344053, -87574250, 1854597118) == 0) {
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }
}
