package android;

import android.content.Context;

/**
 * Recorded under the "android_id" key; each value is read through DeviceIdUtil.
 */
public class AndroidIdProvider extends SessionRecorder {
    public Context appContext;

    public AndroidIdProvider(Context context) {
        super("android_id");
        this.appContext = context;
    }

    @Override
    public String readCurrentValue() {
        return DeviceIdUtil.readAndroidId(appContext);
    }
}
