/*
 * Returns the string from OpenIDSDK.c for a non-null context, but only when OpenIDSDK.a() is true;
 * otherwise it returns null. Before that check it logs the result through bs.a. The SDK setup call
 * OpenIDSDK.a(context) runs once per instance, tracked by the initialized flag.
 */
package android;

import com.umeng.analytics.pro.bs;

import org.repackage.com.heytap.openid.sdk.OpenIDSDK;

import android.content.Context;

public class OaidProvider implements TitleResolver {

    public boolean initialized = false;

    @Override
    public String resolveTitle(Context context) {
        if (context == null) {
            return null;
        }

        // The flag is set after the setup call, so if that call throws, setup is attempted again
        // on the next request.
        if (!initialized) {
            OpenIDSDK.a(context);
            initialized = true;
        }

        boolean isSupported = OpenIDSDK.a();
        bs.a("getOAID", new Object[]{"isSupported", isSupported});

        if (isSupported) {
            String oaid = OpenIDSDK.c(context);
            return oaid;
        }

        return null;
    }
}
