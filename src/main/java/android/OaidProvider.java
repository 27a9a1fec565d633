package android;

import android.content.Context;

public class OaidProvider implements TitleResolver {

    public boolean initialized = false;

    @Override
    public String resolveTitle(Context context) {
        if (context == null) {
            return null;
        }

        if (!initialized) {
            SdkManager.init(context);
            initialized = true;
        }

        boolean isSupported = SdkManager.isInitialized();
        Reporter.log("getOAID", new Object[]{"isSupported", isSupported});

        if (isSupported) {
            String oaid = SdkManager.getOuid(context);
            return oaid;
        }

        return null;
    }
}
