package com.zj.ada.stu.device;

import android.content.Context;

/** Keeps the device ids the SDK obtained, so a later start need not ask again. */
public final class DeviceIdStore {
    /** The store DeviceInfo reads the ids back from. */
    private static final String STORE = "";

    private DeviceIdStore() {
    }

    public static void saveOaid(Context context, String oaid) {
        if (context != null && oaid != null) {
            context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString("oaid", oaid).apply();
        }
    }
}
