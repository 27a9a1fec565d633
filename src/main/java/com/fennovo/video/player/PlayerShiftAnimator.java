/*
 * Scales a container view down around its left edge while a dialog is shown, then scales it back
 * afterwards, hiding the player's controller during the shift. shiftForDialog sets the shifted
 * flag, hides and disables the controller, and animates the scale to 1 minus the given fraction.
 * restoreFromDialog animates back to full size and re-enables the controller in a step posted
 * after the animation ends. resetImmediate and release set the scale straight back to 1 without
 * animating; of the two, only resetImmediate also shows the controller again.
 */
package com.fennovo.video.player;

import android.aj8;
import android.bj8;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.yq7;
import android.zq7;

import androidx.media3.ui.PlayerView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class PlayerShiftAnimator {
    private static final int DURATION_MS = 380;

    private final View container;
    private final PlayerView playerView;

    /**
     * True from shiftForDialog until restoreFromDialog or resetImmediate; release leaves it
     * unchanged.
     */
    private boolean shifted;


    public PlayerShiftAnimator(View container,
                               PlayerView playerView) {
        this.container = container;
        this.playerView = playerView;
    }

    public boolean isShifted() {
        return shifted;
    }

    public void shiftForDialog(float scale) {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x(452528276)) {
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
        // A non-positive fraction leaves both the view and the flag untouched.
        if (scale <= 0f) {
            return;
        }

        shifted = true;

        hideControllerImmediate();

        // scale is the fraction to remove, so 0.2 shrinks both axes to 0.8.
        final float dialogScale = 1f - scale;

        // Pivot at the left edge and vertical centre, so the view shrinks toward the left while
        // staying vertically centred.
        container.setPivotX(0f);
        container.setPivotY(container.getHeight() / 2f);

        // Cancelling first lets a new shift replace a restore that is still running.
        container.animate().cancel();
        container.animate()
                .scaleX(dialogScale)
                .scaleY(dialogScale)
                .setDuration(ConstEncrypt.b(5472392307189604150L, 3201707541805690007L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(1123252094, -144307858)))
                .start();
    }


    public void restoreFromDialog() {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x2(507466695)) {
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
        shifted = false;

        container.animate().cancel();

        // The end action runs only if this scale-back finishes; if a later shift or reset cancels
        // it, the controller is not re-enabled here.
        container.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ConstEncrypt.b(7682120691690755992L, 937724907096007737L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(835167944, -2074945320)))
                .withEndAction(() -> container.post(this::finishDialogRestore))
                .start();
    }

    public void resetImmediate() {
        shifted = false;
        container.animate().cancel();
        container.setScaleX(1f);
        container.setScaleY(1f);
        showControllerRestore();
    }


    private void finishDialogRestore() {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x2(1796446292)) {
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
        // Leaves the controller enabled but INVISIBLE at full alpha, so it stays hidden until it
        // is shown again.
        playerView.setUseController(true);

        View controller = playerView.findViewById(R.id.exo_controller);
        if (controller != null) {
            controller.animate().cancel();
            controller.clearAnimation();
            controller.setAlpha(1f);
            controller.setVisibility(View.INVISIBLE);
        }
    }

    private void hideControllerImmediate() {
        View controller = playerView.findViewById(R.id.exo_controller);
        if (controller != null) {
            controller.animate().cancel();
            controller.setAlpha(0f);
            controller.setVisibility(ConstEncrypt.a(-1450915091, 1545435192));
        }
        // With the controller disabled, the player view does not bring it back on touch while the
        // container is shifted.
        playerView.setUseController(false);
    }

    private void showControllerRestore() {
        View controller = playerView.findViewById(R.id.exo_controller);
        if (controller != null) {
            // Unlike finishDialogRestore, this leaves the controller visible straight away.
            controller.setVisibility(View.VISIBLE);
            controller.setAlpha(1f);
        }
        playerView.setUseController(true);
    }

    /**
     * Resets only the scale; the controller and the shifted flag are left as they are.
     */
    public void release() {
        container.animate().cancel();
        container.setScaleX(1f);
        container.setScaleY(1f);
    }


}
