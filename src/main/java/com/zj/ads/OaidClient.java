package com.zj.ads;

import android.content.Context;

/** Asks the device maker's OAID service for the OAID; a device without one reports an error. */
public final class OaidClient {
    private OaidClient() {
    }

    public static void requestOaid(Context context, OaidCallback callback) {
        OaidProvider provider = new MeizuOaidProvider(context);
        if (provider.isSupported()) {
            provider.requestOaid(callback);
        } else if (callback != null) {
            callback.onOAIDGetError(new OaidException("no OAID service on this device"));
        }
    }
}
