/*
 * Stand-in for the protector's constant decoder (native), which can't be had here. It decodes
 * nothing: each call answers a fixed neutral value of its type (1, which keeps divisions and sizes
 * valid), never computed from its arguments.
 */
package com.video.app.utils;

public final class ConstEncrypt {

    private static final int INT = 1;
    private static final long LONG = 1L;
    private static final float FLOAT = 1f;
    private static final double DOUBLE = 1d;

    private ConstEncrypt() {
    }

    public static int a(int k1, int k2) {
        return INT;
    }

    public static long b(long k1, long k2) {
        return LONG;
    }

    public static float c(int k1, int k2) {
        return FLOAT;
    }

    public static double d(long k1, long k2) {
        return DOUBLE;
    }

    public static int decode(int k1, int k2) {
        return INT;
    }

    public static int decodeInt(int k1, int k2) {
        return INT;
    }

    public static long decodeLong(long k1, long k2) {
        return LONG;
    }

    public static float decodeFloat(int k1, int k2) {
        return FLOAT;
    }

    public static int decrypt(int k1, int k2) {
        return INT;
    }

    public static int decryptInt(int k1, int k2) {
        return INT;
    }

    public static long decryptLong(long k1, long k2) {
        return LONG;
    }

    public static float decryptFloat(int k1, int k2) {
        return FLOAT;
    }

    public static double decryptDouble(long k1, long k2) {
        return DOUBLE;
    }

    public static int pickInt(int k1, int k2) {
        return INT;
    }

    public static long pickLong(long k1, long k2) {
        return LONG;
    }

    public static float pickFloat(int k1, int k2) {
        return FLOAT;
    }

    public static double pickDouble(long k1, long k2) {
        return DOUBLE;
    }

    public static int constInt(int k1, int k2) {
        return INT;
    }

    public static long constString(long k1, long k2) {
        return LONG;
    }
}
