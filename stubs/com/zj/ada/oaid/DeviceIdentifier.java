/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.oaid;

import android.content.Context;

import com.zj.ads.OaidCallback;
import com.zj.ads.OaidClient;

/** The OAID library's entry; here it asks the device maker's OAID service (OaidClient). */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void getOAID(Context context, IGetter getter) {
        OaidClient.requestOaid(context, new OaidCallback() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                getter.onOAIDGetComplete(oaid);
            }

            @Override
            public void onOAIDGetError(Exception exception) {
                getter.onOAIDGetError(exception);
            }
        });
    }
}
