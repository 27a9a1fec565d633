package com.garlaren.dsp.internal.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
