package android;

import android.content.Context;

import com.umeng.commonsdk.framework.UMLogDataProtocol;

import org.json.JSONObject;

/**
 * Process-wide singleton. Every call delegates to the object obtained for appContext.
 */
public class UmengLogger implements UMLogDataProtocol, LogSink {
    public static Context appContext;

    public static class SingletonHolder {
        public static final UmengLogger INSTANCE = new UmengLogger();

        public static UmengLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Keeps the application context from the first non-null ctx, so no activity is retained. Later
     * contexts are ignored.
     */
    public static UmengLogger getInstance(Context ctx) {
        if (appContext == null && ctx != null) {
            appContext = ctx.getApplicationContext();
        }
        return SingletonHolder.getInstance();
    }

    /**
     * The public constructor allows instances besides INSTANCE, but all of them share the static
     * appContext.
     */
    public UmengLogger() {
    }

    @Override
    public JSONObject du(long j) {
        return com.umeng.analytics.pro.rl.qx(appContext).du(j);
    }

    @Override
    public void flush() {
        com.umeng.analytics.pro.rl.qx(appContext).mp();
    }

    @Override
    public void ir(Object o, int i) {
        com.umeng.analytics.pro.rl.qx(appContext).mg(o, i);
    }

    @Override
    public void mp(Object o) {
        com.umeng.analytics.pro.rl.qx(appContext).ir(o);
    }

    @Override
    public void clear() {
        com.umeng.analytics.pro.rl.qx(appContext).ft();
    }
}
