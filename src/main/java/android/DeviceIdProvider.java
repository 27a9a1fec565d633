/*
 * Passes idmd5 to the SessionRecorder constructor and returns DeviceConfig.getDeviceId for the
 * stored context on each readCurrentValue call.
 */
package android;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.content.Context;

/**
 * 提供 idmd5 对应的设备标识值
 */
public class DeviceIdProvider extends SessionRecorder {
    public Context context;

    public DeviceIdProvider(Context context) {
        super("idmd5");
        this.context = context;
    }

    @Override
    public String readCurrentValue() {
        return DeviceConfig.getDeviceId(context);
    }
}
