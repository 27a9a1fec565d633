package com.zj.ads;

import com.google.gson.Gson;

/** One shared Gson for the SDK. */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
