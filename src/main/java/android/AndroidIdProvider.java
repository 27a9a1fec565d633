package android;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.content.Context;

/**
 * Recorded under the "android_id" key; each value is read through DeviceConfig.
 */
public class AndroidIdProvider extends SessionRecorder {
    public Context appContext;

    public AndroidIdProvider(Context context) {
        super("android_id");
        this.appContext = context;
    }

    @Override
    public String readCurrentValue() {
        return DeviceConfig.getAndroidId(appContext);
    }
}
