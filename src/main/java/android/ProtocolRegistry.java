/*
 * Static registry that maps channel names to UMLogDataProtocol handlers, sorts numeric ids into
 * channels by range, and holds the application context. registerProtocol creates the map lazily.
 * getProtocol needs that map to exist, so a lookup before any registration throws
 * NullPointerException.
 */
package android;

import android.content.Context;

import com.umeng.commonsdk.framework.UMLogDataProtocol;

import java.util.HashMap;

public class ProtocolRegistry {
    public static Context appContext = null;
    public static HashMap<String, UMLogDataProtocol> protocols = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static UMLogDataProtocol getProtocol(String str) {
        if (protocols.containsKey(str)) {
            return protocols.get(str);
        }
        return null;
    }

    public static boolean registerProtocol(int i, UMLogDataProtocol uMLogDataProtocol) {
        if (protocols == null) {
            protocols = new HashMap<>();
        }
        String channelFor = channelFor(i);
        // The first handler for a channel is kept; a later one for the same channel is ignored,
        // yet true is still returned.
        if (!protocols.containsKey(channelFor)) {
            protocols.put(channelFor, uMLogDataProtocol);
        }
        return true;
    }

    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static String channelFor(int i) {
        String str = "analytics";
        if (i >= 16385 && i <= 20480) {
            str = "push";
        }
        if (i >= 24577 && i <= 28672) {
            str = "share";
        }
        if (i >= 32769 && i <= 36864) {
            str = "internal";
        }
        if (i >= 36945 && i <= 37120) {
            str = "process";
        }
        // Ids outside every range fall back to analytics, e.g. 20481; 37000 maps to process and
        // 37125 to appstatus.
        return (i < 37121 || i > 37136) ? str : "appstatus";
    }
}
