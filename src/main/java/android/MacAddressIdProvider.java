package android;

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
     * DebugFlags2.enabled is set.
     */
    @Override
    public String readCurrentValue() {
        String macAddress = null;
        try {
            macAddress = DeviceIdUtil.getMacAddress(context);
        } catch (Exception e) {
            if (DebugFlags2.enabled) {
                e.printStackTrace();
            }
            ErrorNotifier.report(context, e);
        }
        return macAddress;
    }
}
