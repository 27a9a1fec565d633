/*
 * Stand-in for the app protector's native library (JniBridge's JNI side), which can't be had here.
 * Each value wrapper does the plain operation that its callers and comments show (the extra int
 * arguments are the protector's call-site keys and are ignored); the state codes answer 0, the state
 * of an unmodified install; isVip answers "not VIP".
 */
package com.video.app.utils;

public final class JniBridge {

    private JniBridge() {
    }

    /** int (or boolean as 0/1) passed through. */
    public static int ji(int value, int k1, int k2, int k3) {
        return value;
    }

    /** Reference passed through. */
    public static <T> T jo(T value, int k1, int k2, int k3) {
        return value;
    }

    public static boolean jeq(int a, int b, int k1, int k2, int k3) {
        return a == b;
    }

    public static boolean jge(int a, int b, int k1, int k2, int k3) {
        return a >= b;
    }

    public static boolean jgt(int a, int b, int k1, int k2, int k3) {
        return a > b;
    }

    public static boolean jlt(int a, int b, int k1, int k2, int k3) {
        return a < b;
    }

    public static boolean jle(int a, int b, int k1, int k2, int k3) {
        return a <= b;
    }

    /** Reference comparison. */
    public static boolean jac(Object a, Object b, int k1, int k2, int k3) {
        return a == b;
    }

    /** instanceof. */
    public static boolean i(Object value, Class<?> type) {
        return type.isInstance(value);
    }

    public static int f(int a, int b) {
        return a + b;
    }

    public static int g(int a, int b) {
        return a - b;
    }

    public static int h(int a, int b) {
        return a * b;
    }

    public static int j(int a, int b) {
        return a / b;
    }

    public static int k(int a, int b) {
        return a % b;
    }

    public static int l(int a, int b) {
        return a & b;
    }

    public static int m(int a, int b) {
        return a | b;
    }

    public static int p(int a, int b) {
        return a << b;
    }

    public static int q(int a, int b) {
        return a >> b;
    }

    public static int t(int a) {
        return -a;
    }

    public static long u(long a, long b) {
        return a + b;
    }

    public static long v(long a, long b) {
        return a - b;
    }

    public static long w(long a, long b) {
        return a * b;
    }

    public static String verifyValue(String value, int k1, int k2, int k3) {
        return value;
    }

    public static int x(int key) {
        return 0;
    }

    public static int x1(int key) {
        return 0;
    }

    public static int x2(int key) {
        return 0;
    }

    public static int checkState(int key) {
        return 0;
    }

    public static int checkStateAlt(int key) {
        return 0;
    }

    public static int checkStateExtra(int key) {
        return 0;
    }

    public static boolean isVip(boolean loggedIn, String endpoint) {
        return false;
    }

    /** An ad slot runs once the ad flags are loaded and the slot's own flag is on. */
    public static boolean adGate(boolean loggedIn, String realUrl, boolean isFirst, boolean flagsLoaded, boolean enabled) {
        return flagsLoaded && enabled;
    }

    public static boolean isSubProcess() {
        return false;
    }

    public static void ensureRegistered() {
    }
}
