package android;

import android.app.Dialog;

import com.video.view.DrawerDialogLayoutHelper;

/**
 * Ties a player dialog to its host: a bottom dialog shifts the player by the given share while it
 * is showing, and dismissing it restores the player and runs onDismiss.
 */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static void show(Dialog dialog, BaseHost host, float shift, Runnable onDismiss) {
        boolean bottom = host.getDialogStyle() != DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL;
        dialog.setOnShowListener(d -> {
            if (bottom) host.shiftDialog(shift);
        });
        dialog.setOnDismissListener(d -> {
            if (bottom) host.shiftDialog(0f);
            if (onDismiss != null) onDismiss.run();
        });
    }
}
