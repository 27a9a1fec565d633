/*
 * Gates app start on two signals: a non-empty server list from YcApp and the main side reporting
 * ready. setup stores the context and both actions. tryStart is called from setup and from
 * onMainReady on the main looper; it runs the start action once the list has entries, or otherwise
 * the fallback once mainReady is set. Nothing clears startAction, so each later tryStart that
 * finds a non-empty list runs it again.
 */
package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.video.app.YcApp;
import com.video.app.utils.JniBridge;

import java.util.List;

public abstract class LaunchGate {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Context appContext;
    public static Runnable fallbackAction;
    public static volatile boolean initialized = false;
    public static volatile boolean mainReady = false;
    public static Runnable startAction;

    /**
     * A null context is ignored, and the initialized flag limits YcApp.fetchServerList to the
     * first call that has a context.
     */
    public static void init(Context context) {
        if (JniBridge.jo(context, -314579506, 753170464, 876752691) != null) {
            Context applicationContext = context.getApplicationContext();
            appContext = applicationContext;
            if (JniBridge.ji(initialized ? 1 : 0, -1649404492, 1876226570, 134042979) == 0) {
                initialized = true;
                YcApp.fetchServerList();
            }
        }
    }

    public static void setup(Context context, Runnable onReady, Runnable onFallback) {
        if (JniBridge.jo(context, -1492816754, -568319473, -1933771684) != null) {
            appContext = context.getApplicationContext();
        }
        startAction = onReady;
        // A null fallback becomes a no-op, so tryStart can call run on it without a check.
        if (JniBridge.jo(onFallback, -1216877791, 1292500908, 266839632) == null) {
            onFallback = new Runnable() {
                @Override
                public final void run() {
                }
            };
        }
        fallbackAction = onFallback;
        tryStart();
    }

    public static void onMainReady() {
        // Posting to the main looper means the flag is set and the start retried on the main
        // thread, whatever thread calls this.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                LaunchGate.mainReady = true;
                LaunchGate.tryStart();
            }
        });
    }

    public static void tryStart() {
        if (JniBridge.jo(appContext, -1136332406, 1846293994, 668038845) != null) {
            if (JniBridge.jo(startAction, 778738974, 1968222966, -1365009099) != null) {
                List serverList = YcApp.getServerList();
                boolean serverReady = JniBridge.jo(serverList, -1680719556, 1138228558, 765202095) != null
                        && JniBridge.ji(serverList.isEmpty() ? 1 : 0, -1172763774, 71451032, 1271068871) == 0;
                if (serverReady) {
                    startAction.run();
                    return;
                }

                boolean fallback = JniBridge.ji(mainReady ? 1 : 0, 315398752, 533435862, -123814549) != 0;
                if (fallback) {
                    fallbackAction.run();
                }
            }
        }
    }
}
