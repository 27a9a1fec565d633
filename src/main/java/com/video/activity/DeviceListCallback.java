/*
 * Receives the result of a device-list request and, on the activity's UI thread, shows either a
 * single-choice dialog of devices or a toast. onSuccess parses the body with Gson into a map and
 * hands the value under one key to Activity_UserProfile.accessParseStringList. It then labels each
 * id and marks the one equal to this phone's unique id. Picking another row passes that id to the
 * activity's confirm-change dialog. fail only shows the server message or a fixed fallback text.
 */
package com.video.activity;

import android.ApiClient;
import android.Logger2;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ToastUtils;
import android.UnsupportedHelper;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.DeviceHelper;
import com.video.view.MaterialSingleChoiceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListCallback implements ApiClient.ResultListener {

    /**
     * Owning activity; every toast, the dialog's fragment manager and the thread switch go through
     * it.
     */
    public final Activity_UserProfile profile;
    public DeviceListCallback(Activity_UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onSuccess(String response, String extra) {
        // The listener is not assumed to run on the main thread, so the dialog work is posted
        // there because it touches views.
        this.profile.runOnUiThread(() -> showDeviceChooser(response));
    }

    @Override
    public void fail(int code, String message) {
        this.profile.runOnUiThread(() -> showMessage(message));
    }

    private void showMessage(String message) {
        // non-zero native state is handled before the normal path
        int x = JniBridge.x(-766606871);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // The checks made on message and on message.isEmpty() choose between a fixed text and the
        // message itself.
        ToastUtils.showToastDefault(
                this.profile,
                JniBridge.jo(message, -776835006, 1601946549, 2068840746) == null
                        || JniBridge.ji(message.isEmpty() ? 1 : 0, 826136814, -535833219, 615235406) != 0
                        ? StringEncrypt.r(new int[]{62566, 40291, 36412, 2946, 49649, 19363, 25691, 63619}, 1670664679) : message
        );
    }

    /**
     * Any exception while parsing or labelling is caught below, logged with its message and
     * answered with a fixed toast. Examples are malformed JSON, or a non-string entry failing the
     * String cast in the loop.
     */
    private void showDeviceChooser(String response) {
        try {
            // The type token fixes the target as Map<String, Object>, so the device value can be
            // any JSON type until accessParseStringList turns it into a list.
            Map stringStringMap = new Gson().fromJson(response, new DeviceListTypeToken(this).getType());
            if (JniBridge.jo(stringStringMap, -1907323238, 2047190654, 30186041) != null) {
                Object devicesValue = stringStringMap.get(StringEncrypt.r(new int[]{30645, 52948, 1526, 21220}, 1670664679));
                List deviceIds = Activity_UserProfile.accessParseStringList(profile, devicesValue);
                // Only a list that passes the checks on itself and on its emptiness gets a dialog;
                // otherwise the toast after this block is shown.
                if (JniBridge.jo(deviceIds, -234977697, 864369082, 937561400) != null
                        && JniBridge.ji(deviceIds.isEmpty() ? 1 : 0, 1940386336, -1586044781, 659071086) == 0) {
                    String uniqueDeviceId = DeviceHelper.getUniqueDeviceId(this.profile);
                    List labels = new ArrayList();
                    // Stays -1 when no id matches this device; onDeviceSelected only accepts
                    // positions of 0 or more, so -1 then never equals a chosen row.
                    int currentIndex = -1;
                    int j = 0;
                    // Builds one label per id in list order, so dialog position j refers back to
                    // deviceIds.get(j); the loop runs while the check of j against
                    // deviceIds.size() allows.
                    while (!JniBridge.jge(j, deviceIds.size(), 464046817, 1220505147, -1500637689)) {
                        String deviceId = (String) deviceIds.get(j);
                        String shortId;
                        // Ids that pass the length check are cut with substring to a fixed prefix
                        // length from ConstEncrypt. Ids failing only that check are shown whole,
                        // and a fixed string is used otherwise.
                        if (JniBridge.jo(deviceId, -679318367, -1112673052, -1615451496) != null
                                && !JniBridge.jle(deviceId.length(), ConstEncrypt.a(-541862711, 707421724), 432927485, -1577035020, 1314134740)) {
                            shortId = deviceId.substring(0, ConstEncrypt.a(2130105970, -1955634009));
                        } else if (JniBridge.jo(deviceId, -720269500, -822640456, -293618399) != null) {
                            shortId = deviceId;
                        } else {
                            shortId = StringEncrypt.r(new int[0], 1670664679);
                        }
                        // The entry equal to this device's id gets its own label form and records
                        // its index. Every other entry shows its one-based position j + 1 before
                        // its shortened id, e.g. the third entry shows 3.
                        if (JniBridge.jo(deviceId, 1506702545, -594118165, 1891745767) != null
                                && JniBridge.ji(deviceId.equals(uniqueDeviceId) ? 1 : 0, -1988399466, -2103286279, -29312590) != 0) {
                            labels.add(StringEncrypt.r(new int[]{10370, 40184, 1442, 21165}, 1670664679) + shortId + StringEncrypt.r(new int[]{30712}, 1670664679));
                            currentIndex = j;
                        } else {
                            labels.add(StringEncrypt.r(new int[]{64623, 38834, 1442}, 1670664679) + (j + 1)
                                    + StringEncrypt.r(new int[]{30705, 52893}, 1670664679) + shortId + StringEncrypt.r(new int[]{30712}, 1670664679));
                        }
                        j += 1;
                    }
                    // The listener captures this copy, so the dialog's choices refer to a list of
                    // their own.
                    List selectableIds = new ArrayList<>(deviceIds);

                    // currentIndex is reassigned in the loop, so it is copied to a final local
                    // before the lambda captures it.
                    final int n = currentIndex;
                    // setSelectedIndex(-1) opens the dialog with no row preselected, even when
                    // this device was found.
                    MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{65074, 45156, 36412, 2946}, 1670664679))
                            .setItems((String[]) labels.toArray(new String[0])).setSelectedIndex(-1)
                            .setConfirmText(StringEncrypt.r(new int[]{65074, 45156}, 1670664679)).setCancelText(StringEncrypt.r(new int[]{9223, 41789}, 1670664679))
                            .setOnChoiceListener((position, label) -> onDeviceSelected(selectableIds, n, position, label)).showDialog(this.profile.getSupportFragmentManager());
                    return;
                }
                ToastUtils.showToastDefault(
                        this.profile, StringEncrypt.r(new int[]{4435, 43861, 22640, 11348, 51324, 18549, 25709}, 1670664679)
                );
                return;
            }
            ToastUtils.showToastDefault(
                    this.profile,
                    StringEncrypt.r(new int[]{62566, 40291, 36412, 2946, 49649, 19363, 25691, 63619}, 1670664679)
            );
            return;
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{65074, 43301, 36412, 2946, 49649, 19363, 25691, 63619, 49078, 55528}, 1670664679) + e.getMessage());
            ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{65074, 43301, 36412, 2946, 49649, 19363, 25691, 63619}, 1670664679));
        }
    }

    /**
     * Dialog choice handler, guarded by the same state dispatch as showMessage. A position of at
     * least 0 that passes the size check either only toasts, when it matches currentIndex, or
     * sends that id to accessShowConfirmChangeDialog. Other positions do nothing.
     */
    public final void onDeviceSelected(List deviceIds, int currentIndex, int position, String label) {
        // non-zero native state is handled before the normal path
        int x2 = JniBridge.x2(1704130887);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        if ((position >= 0) && JniBridge.jlt(position, deviceIds.size(), -98803598, -407839538, -399176095)) {
            // When position passes the check against currentIndex, a fixed toast is shown and no
            // change dialog opens.
            if (JniBridge.jeq(position, currentIndex, 794998314, -224563929, 677800400)) {
                ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{10370, 40184, 36412, 2946, 56811, 17206, 46217, 2935}, 1670664679));
                return;
            }
            String deviceId = (String) deviceIds.get(position);
            Activity_UserProfile.accessShowConfirmChangeDialog(this.profile, deviceId);
        }
    }
}
