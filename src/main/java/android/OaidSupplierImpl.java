/*
 * Supplies an identifier string for a context through OaidSupport: it logs whether support is
 * reported and returns OaidSupport.getOaid only when it is, otherwise null.
 */
package android;

import android.content.Context;

class OaidSupplierImpl implements TitleResolver {
    public OaidSupplierImpl() {
    }

    @Override
    public String resolveTitle(Context context) {
        if (context == null) {
            return null;
        }
        Object[] args = new Object[2];
        args[0] = "isSupported";
        boolean supported = OaidSupport.isSupported();
        args[1] = supported;
        // The flag is logged before the early return, so it is recorded even when null comes back.
        Reporter.log("getOAID", args);
        if (!supported) {
            return null;
        }
        return OaidSupport.getOaid(context);
    }
}
