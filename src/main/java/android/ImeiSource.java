/*
 * Supplies the device IMEI from UMeng's DeviceConfig as a SessionRecorder value, passing "imei" to
 * the parent constructor.
 */
package android;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.content.Context;

/**
 * IMEI信息
 *
 */
public class ImeiSource extends SessionRecorder {
    public Context context;

    public ImeiSource(Context context) {
        super("imei");
        this.context = context;
    }

    /**
     * Reads the value again on every call; this class caches nothing.
     */
    @Override
    public String readCurrentValue() {
        return DeviceConfig.getImei(context);
    }

}
