/*
 * Shows toasts from any thread. Calls made off the main looper are posted to a main-thread
 * Handler. showToastNow resolves a usable context, cancels the toast held in the static
 * currentToast, then creates and shows the new one. Failures are logged rather than thrown, and
 * only the latest toast is tracked.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.video.app.YcApp;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class ToastUtils {
    /**
     * Holds the last shown toast so the next call can cancel it. It is written only in
     * showToastNow.
     */
    public static Toast currentToast;
    /**
     * Bound to the main looper when the class loads, so posted work runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context resolveContext(Context context) {
        // Continue only when the native state is 0.
        int state = JniBridge.x1(-624838192);
        // Branches other than state 0 hand off to the throwing helpers and return null.
        // showToastNow then logs and stops.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return null;
                    }
                    UnsupportedHelper.fail();
                    return null;
                }
                StateTwoHandler.throwState();
                return null;
            }
            RuntimeThrower.throwRuntime();
            return null;
        }
        // A null context, or a finishing or destroyed activity, is replaced by YcApp.getInstance() so the
        // toast still gets a usable context.
        if (JniBridge.jo(context, 769904195, 21321025, -650171937) == null) {
            return YcApp.getInstance();
        }
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 1458282307, -151572722, 1434780304) != 0) {
            Activity activity = (Activity) context;
            if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -690259573, -992894892, -409769214) != 0 || JniBridge.ji(activity.isDestroyed() ? 1 : 0, 143966715, -1411104496, 1458123318) != 0) {
                return YcApp.getInstance();
            }
        }
        return context;
    }

    public static void showShortToast(Context context, CharSequence charSequence) {
        // A duration of 0 is Toast.LENGTH_SHORT and 1 is Toast.LENGTH_LONG.
        showToastOnMainThread(context, charSequence, 0);
    }

    public static void showLongToast(Context context, CharSequence charSequence) {
        showToastOnMainThread(context, charSequence, 1);
    }

    public static void showToastOnMainThread(final Context context, final CharSequence charSequence, final int i) {
        // When the bridge check on the current and main loopers passes, the toast is shown at
        // once. Otherwise it is posted to mainHandler, since a toast must be created on a looper
        // thread.
        if (JniBridge.jac(Looper.myLooper(), Looper.getMainLooper(), 94769350, 663270601, -675866926)) {
            showToastNow(context, charSequence, i);
        } else {
            // The context is resolved only when the runnable runs, so an activity that finishes in
            // the meantime falls back to the application instance.
            mainHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ToastUtils.showToastNow(context, charSequence, i);
                }
            });
        }
    }

    public static void showToastDefault(Context context, CharSequence charSequence) {
        showShortToast(context, charSequence);
    }

    public static void showShortToastNoContext(CharSequence charSequence) {
        // A null context makes resolveContext fall back to YcApp.getInstance().
        showShortToast(null, charSequence);
    }

    public static void showToastNow(Context context, CharSequence charSequence, int i) {
        try {
            Context resolvedContext = resolveContext(context);
            // If no context could be resolved, a message is logged and nothing is shown.
            if (JniBridge.jo(resolvedContext, 1680459252, -1026996957, 1400451594) == null) {
                Logger2.log(StringEncrypt.r(new int[]{17605, 62612, 13640, 32075, 50502, 38224, 27647, 8993, 59660, 28966, 18562, 764, 46241, 63004, 9368, 31639, 45547, 40015, 6852}, 193393660));
                return;
            }
            // The previous toast is cancelled so toasts replace each other instead of queueing.
            if (JniBridge.jo(currentToast, -519748174, -1639101898, -1965965991) != null) {
                currentToast.cancel();
            }
            currentToast = Toast.makeText(resolvedContext, charSequence, i);
            currentToast.show();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{18203, 57723, 21282, 1054, 50547, 38220, 27626, 18084, 47785, 64291, 56792, 35196, 46325, 63048}, 193393660) + e.getMessage());
        }
    }
}
