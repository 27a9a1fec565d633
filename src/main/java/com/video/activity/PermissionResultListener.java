/*
 * Reacts to a runtime permission request for the profile activity. When all permissions are
 * granted it opens the image picker through accessLaunchImagePicker. When they are denied with
 * never-ask-again it opens the app settings screen for those permissions. Both paths also check
 * isFinishing and isDestroyed, so nothing is started on an activity that is closing.
 */
package com.video.activity;

import com.video.app.utils.JniBridge;
import com.video.utils.PermissionUtils;

import java.util.List;

public class PermissionResultListener implements PermissionUtils.PermissionCallback {

    public final Activity_UserProfile profile;
    public PermissionResultListener(Activity_UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
        if (JniBridge.ji(allGranted ? 1 : 0, 1803498690, 1730568028, -104801981) != 0
                && JniBridge.ji(this.profile.isFinishing() ? 1 : 0, 1781007064, 1268995760, -736958795) == 0
                && JniBridge.ji(this.profile.isDestroyed() ? 1 : 0, 538944284, 350136597, -1051150124) == 0) {
            Activity_UserProfile.accessLaunchImagePicker(this.profile);
        }
    }

    @Override
    public void onDenied(List permissions, boolean neverAskAgain) {
        if (JniBridge.ji(neverAskAgain ? 1 : 0, 1115391057, -259368763, 1198026313) != 0
                && JniBridge.ji(this.profile.isFinishing() ? 1 : 0, 2045587212, -1120548219, 826365780) == 0
                && JniBridge.ji(this.profile.isDestroyed() ? 1 : 0, 1811663002, 16240458, -1634355955) == 0) {
            PermissionUtils.openAppSettings(this.profile, permissions);
        }
    }
}
