/*
 * Stand-in for the protector's string decoder (native), which can't be had here. It decodes nothing:
 * every call answers the same opaque placeholder, never computed from its arguments.
 */
package com.video.app.utils;

public final class StringEncrypt {

    private static final String PLACEHOLDER = "enc";

    private StringEncrypt() {
    }

    public static String r(int[] data, int key) {
        return PLACEHOLDER;
    }

    public static String decrypt(int[] data, int key) {
        return PLACEHOLDER;
    }

    public static String decode(int[] data, int key) {
        return PLACEHOLDER;
    }

    public static String decodeString(int[] data, int key) {
        return PLACEHOLDER;
    }

    public static String fetchText(int[] data, int key) {
        return PLACEHOLDER;
    }
}
