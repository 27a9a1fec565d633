/*
 * Bottom sheet dialog that takes its theme from ThemeManager and tolerates some window errors on
 * show and dismiss, so those errors do not reach the caller.
 */
package com.video.view;

import android.content.Context;
import android.DialogViews;
import android.view.WindowManager;
import android.ThemeManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.app.utils.JniBridge;

public class AppBottomSheetDialog extends BottomSheetDialog {
    public AppBottomSheetDialog(Context context) {
        // The skin theme goes to the superclass, then the dialog's own context is themed once it
        // exists.
        super(context, ThemeManager.getSkinThemeRes());
        ThemeManager.applyThemeFromContext(getContext());
    }

    @Override
    public void show() {
        // A WindowManager.BadTokenException thrown during show is swallowed with no other action.
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            // The exception is rethrown unless DialogViews.isIgnoredDismissError accepts it. An accepted one is dropped
            // silently.
            if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0,
                             1195099111, -157689932, 1144759950) == 0) {
                throw e;
            }
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // Same filter as in show, but dismiss does not catch BadTokenException.
            if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0,
                             -994438052, 1826574052, 1576855653) == 0) {
                throw e;
            }
        }
    }
}
