/*
 * Helpers that add and remove an overlay view on a dialog's owner activity and dismiss dialogs.
 * addBlurBackground inflates an overlay into the owner activity's decor view, restyles the dialog
 * window, and sets a dismiss listener. That listener calls removeViewSafely, which hides the view
 * at once and removes it later through the parent's message queue. dismissSafely swallows an
 * IllegalArgumentException from dismiss only when isIgnoredDismissError accepts its message.
 */
package android;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class DialogViews {
    public static void removeViewSafely(ViewGroup parent, View view) {
        // Nothing is hidden or posted unless the JniBridge.jo check on the view gives a non-null
        // result.
        if (JniBridge.jo(view, -1787964949, -675618097, -1219591687) != null) {
            // Hiding now makes the view vanish before the posted removal runs on a later pass of
            // the parent's queue.
            view.setVisibility(ConstEncrypt.a(-1767397374, 1665014487));
            // The posted Runnable reads view.getParent() when it runs, so it removes the view from
            // whatever parent it has then, not necessarily from parent.
            parent.post(() -> {
                // Native guard: a non-zero code runs its handler and skips the rest
                switch (JniBridge.x1(427445136)) {
                    case 0:
                        break;
                    case 1:
                        GuardCodeOne.handle();
                        return;
                    case 2:
                        GuardCodeTwo.handle();
                        return;
                    case 3:
                        GuardCodeThree.handle();
                        return;
                    default:
                        GuardCodeDefault.handle();
                        return;
                }
                // Any Exception from the cast or from removeView is caught here, so none escapes
                // the posted Runnable onto the main loop.
                try {
                    if (JniBridge.jo(view.getParent(), 1707295505, 465654818, -1952733714) != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                } catch (Exception e) {
                    StringEncrypt.r(new int[]{33154, 14539, 62452, 42238, 26014, 13755, 52008, 33733, 18930, 11955, 59473}, -1615691988);
                    StringEncrypt.r(new int[]{33152, 14531, 62460, 42238, 26004, 13752, 52061, 33733, 18932, 12031, 59472, 41493, 5185, 22244, 33896, 56169, 4444, 22830, 57091, 6946, 21229, 34149, 50895, 4345, 43589, 25069, 11959, 53197}, -1615691988);
                    e.getMessage();
                }
            });
        }
    }

    public static void removeViewFromDialog(Dialog dialog, View view) {
        // Both the owner activity and the view must pass the check; the activity's decor view is
        // used as the parent, which is where addBlurBackground adds its overlay.
        if (JniBridge.jo(dialog.getOwnerActivity(), 973503670, 642831334, -372302451) != null
                && JniBridge.jo(view, -987586829, -822473391, -29286017) != null) {
            removeViewSafely((ViewGroup) dialog.getOwnerActivity().getWindow().getDecorView(), view);
        }
    }

    public static void dismissSafely(Dialog dialog) {
        // dismiss is tried only when the dialog passes the check and isShowing is true.
        if (JniBridge.jo(dialog, -749932338, 352493399, 869784900) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, 1997389564, -10970491, 2110559908) != 0) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The exception is rethrown unless isIgnoredDismissError accepts it; exception
                // types other than IllegalArgumentException are not caught and propagate as they
                // are.
                if (JniBridge.ji(isIgnoredDismissError(e) ? 1 : 0, 1340083408, 472236711, -1503888214) == 0) {
                    throw e;
                }
            }
        }
    }

    public static boolean isIgnoredDismissError(Throwable th) {
        // message stays null when the check on th gives null, and the result is then false.
        String message = JniBridge.jo(th, -1176517221, 870492410, 2141511612) == null ? null : th.getMessage();
        // Returns true only when the message contains a fixed text built by StringEncrypt.r.
        return JniBridge.jo(message, -1742154802, -57460428, -1860020185) != null
                && JniBridge.ji(message.contains(StringEncrypt.r(new int[]{33192, 14541, 62433, 42162, 26000, 13736, 51977, 33744, 18936, 11959, 59463, 41492, 5132, 22271, 33905, 56108, 4363, 22821, 57089, 6963, 21232, 34098, 50841, 4349, 43585, 25076, 12012, 53130, 35470, 17812}, -1615691988)) ? 1 : 0, -804248802, -315483075, -927232514) != 0;
    }

    public static View addBlurBackground(Dialog dialog) {
        // Without an owner activity nothing is added and the caller gets null.
        if (JniBridge.jo(dialog.getOwnerActivity(), -1695672162, -225754014, -1644368351) == null) {
            return null;
        }

        ViewGroup decorView = (ViewGroup) dialog.getOwnerActivity().getWindow().getDecorView();
        // With attachToRoot false the decor view only supplies layout params; the view is attached
        // by addView below.
        View blurView = LayoutInflater.from(dialog.getContext()).inflate(com.video.R.layout.blur_background, decorView, false);
        // The tag is a fixed string, so the overlay can be found in the decor view by tag.
        blurView.setTag(StringEncrypt.r(new int[]{33188, 14542, 62432, 42208, 26030, 13758, 51996, 33746, 18928, 11960, 59472, 41503, 5209, 22245, 33914}, -1615691988));

        decorView.addView(blurView);

        // The window is restyled only when it passes the check; the overlay stays added either
        // way.
        if (JniBridge.jo(dialog.getWindow(), -1109091198, -1285711133, -81742660) != null) {
            final GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(ContextCompat.getColor(dialog.getContext(), com.video.R.color.dialog_background));
            // The corner radius is resolved through ThemeManager.resolveDimension.
            background.setCornerRadius(ThemeManager.resolveDimension(dialog.getContext(), com.video.R.dimen.corner_radius_default));
            dialog.getWindow().setBackgroundDrawable(background);
            dialog.getWindow().setDimAmount(ConstEncrypt.c(-2018673215, 1295306524));
        }

        // A Dialog keeps one dismiss listener, so this replaces any listener set earlier, and a
        // later setOnDismissListener would stop the overlay from being removed.
        dialog.setOnDismissListener(dialogInterface -> removeViewSafely(decorView, blurView));

        // Callers can also remove the overlay early with removeViewSafely or removeViewFromDialog.
        return blurView;
    }
}
