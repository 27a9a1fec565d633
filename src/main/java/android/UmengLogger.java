package android;

import android.content.Context;

import com.umeng.analytics.pro.q;
import com.umeng.commonsdk.framework.UMLogDataProtocol;
import com.umeng.commonsdk.framework.UMSenderStateNotify;

import org.json.JSONObject;

/**
 * Process-wide singleton. Every call delegates to the object obtained for appContext.
 */
public class UmengLogger implements UMLogDataProtocol, UMSenderStateNotify {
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
    public JSONObject setupReportData(long j) {
        return q.a(appContext).a(j);
    }

    @Override
    public void onConnectionAvailable() {
        q.a(appContext).a();
    }

    @Override
    public void workEvent(Object o, int i) {
        q.a(appContext).a(o, i);
    }

    @Override
    public void removeCacheData(Object o) {
        q.a(appContext).a(o);
    }

    @Override
    public void onSenderIdle() {
        q.a(appContext).b();
    }
}
