package android;

import com.umeng.commonsdk.internal.crash.UMCrashManager;

import com.umeng.commonsdk.statistics.AnalyticsConstants;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.content.Context;

public class MacAddressIdProvider extends SessionRecorder {
    public Context context;

    public MacAddressIdProvider(Context context) {
        // "mac" is the name this recorder passes to SessionRecorder.
        super("mac");
        this.context = context;
    }

    /**
     * Returns null when the lookup throws. The exception is always reported, and printed only when
     * AnalyticsConstants.UM_DEBUG is set.
     */
    @Override
    public String readCurrentValue() {
        String macAddress = null;
        try {
            macAddress = DeviceConfig.getMac(context);
        } catch (Exception e) {
            if (AnalyticsConstants.UM_DEBUG) {
                e.printStackTrace();
            }
            UMCrashManager.reportCrash(context, e);
        }
        return macAddress;
    }
}
