/*
 * Dialog base class that guards how it is dismissed and shown. dismiss first asks JniBridge.x for
 * a state; when the state is nonzero it hands off to one of four trigger helpers and returns
 * without dismissing. Both dismiss and showInMode swallow an IllegalArgumentException only when
 * JniBridge.ji, given DialogViews.isIgnoredDismissError's verdict, returns nonzero. showInMode
 * also ignores BadTokenException. For RIGHT_FULL it sets a window flag around the show and the
 * layout step done by DrawerDialogLayoutHelper.
 */
package com.video.view;

import android.DialogViews;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * Base class for drawer-style dialogs.
 */
public abstract class DrawerDialog extends Dialog {

    public DrawerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        int state = JniBridge.x(400981169);
        // States 1, 2 and 3 each pick their own trigger helper, and any other nonzero state picks
        // UnsupportedHelper.
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // A zero result from JniBridge.ji rethrows the exception, and any other result drops
            // it.
            if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0, 24524538, 54246404, -137086941) == 0) {
                throw e;
            }
        }
    }

    /** 按给定显示模式展示；RIGHT_FULL 时先加窗口标志，展示后应用布局再清除。 */
    public final void showInMode(DrawerDialogLayoutHelper.DisplayMode mode) {
        Window window = getWindow();
        // A missing window or a mode that JniBridge.jac does not match with RIGHT_FULL takes the
        // plain show path, because the layout step needs a window.
        if (JniBridge.jo(window, 2110991652, 702895855, -1582315242) == null
                || !JniBridge.jac(mode, DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, -983830362, 528269896, 801013811)) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException ignored) {
            } catch (IllegalArgumentException e) {
                if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0, 696580739, 2035449158, -1521535720) == 0) {
                    throw e;
                }
            }
            return;
        }
        try {
            // The flag is added before show so that the window is created with it, and it is
            // cleared only after the layout has been applied.
            window.addFlags(ConstEncrypt.a(-1548000150, 1445123775));
            super.show();
            // The layout is applied only when JniBridge.ji, given the showing state after show,
            // returns nonzero.
            if (JniBridge.ji(isShowing() ? 1 : 0, -2075635715, -203501342, -2112934462) != 0) {
                DrawerDialogLayoutHelper.applyDisplayMode(window, mode);
                window.clearFlags(ConstEncrypt.a(392927807, -487446294));
            }
        } catch (WindowManager.BadTokenException ignored) {
        } catch (IllegalArgumentException e) {
            if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0, 832592125, 152488259, -852548765) == 0) {
                throw e;
            }
        }
    }
}
