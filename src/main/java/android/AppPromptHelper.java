/*
 * Shows a one-time confirmation dialog on MainActivity and brackets it with the activity's
 * home-fragment shown and hidden calls. showPrompt returns early at each guard: a null bridge
 * result for the activity, a finishing or destroyed activity, the static dialogShown flag already
 * set, or a zero result for UrlCenter.isDirty(). Once past all guards it sets dialogShown, calls
 * onHomeFragmentShown and shows the dialog through the activity's fragment manager. The dismiss
 * callback later calls onHomeFragmentHidden if the activity is still alive.
 */
package android;

import com.video.app.UrlCenter;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.MainActivity;
import com.video.view.MaterialConfirmDialog;

public abstract class AppPromptHelper {

    /**
     * Static, so it is shared by every activity; this class only ever sets it to true.
     */
    public static boolean dialogShown = false;

    public static void showPrompt(MainActivity activity) {
        if (JniBridge.jo(activity, -1762036360, -1463634050, -878546725) == null) {
            return;
        }

        // Showing through the fragment manager of an activity that is going away is skipped.
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1789091925, 841138986, -1390931550) != 0
                || JniBridge.ji(activity.isDestroyed() ? 1 : 0, 1191313686, 184240785, -1201604262) != 0) {
            return;
        }

        if (JniBridge.ji(dialogShown ? 1 : 0, -754782739, -1559217143, -2054462663) != 0) {
            return;
        }

        if (JniBridge.ji(UrlCenter.isDirty() ? 1 : 0, -135645410, 2095558084, 2123638791) == 0) {
            return;
        }

        // Set before the dialog is built, so a second call made while it is open returns at the
        // flag check.
        dialogShown = true;
        activity.onHomeFragmentShown();

        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{31570, 63386, 2190, 23805, 46693, 64426, 9164}, -1108499276))
                .setMessage(StringEncrypt.r(new int[]{36114, 55893, 2305, 27562, 44544, 52935, 13074, 31688, 47319, 15512, 5662, 49381, 51128, 37987, 19786, 9789, 59270, 39661, 52020, 61893, 65284, 29631, 3080, 53556, 26706, 40033, 59929, 44408, 17565, 41586, 64755, 15169, 46847, 54383}, -1108499276))
                .setPositiveText(StringEncrypt.r(new int[]{32334, 53982, 65119, 30605}, -1108499276))
                .setNegativeText(StringEncrypt.r(new int[0], -1108499276))
                .setDismissCallback(() -> {
                    // Only result 0 falls through to the cleanup below; every other result runs
                    // one handler and returns without calling onHomeFragmentHidden.
                    switch (JniBridge.x(813255209)) {
                        case 0:
                            break;
                        case 1:
                            CheckCodeOneHandler.handle();
                            return;
                        case 2:
                            CheckCodeTwoHandler.handle();
                            return;
                        case 3:
                            CheckCodeThreeHandler.handle();
                            return;
                        default:
                            CheckCodeOtherHandler.handle();
                            return;
                    }
                    // Rechecked because the dialog can be dismissed after the activity has started
                    // finishing.
                    if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -981997273, 1903449292, 1100615478) == 0
                            && JniBridge.ji(activity.isDestroyed() ? 1 : 0, 1737691318, -359527814, 2023270417) == 0) {
                        activity.onHomeFragmentHidden();
                    }
                })
                .show3(activity.getSupportFragmentManager());
    }
}
