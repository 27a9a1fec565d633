/*
 * Stand-in for com.whl.quickjs.android.QuickJSLoader (wang.harlon.quickjs:wrapper-android), which
 * no registry serves: on Android it loads the QuickJS native library. The stand-in QuickJSContext
 * runs scripts with Mozilla Rhino, which needs no native library, so init() has nothing to load.
 */
package com.whl.quickjs.android;

public final class QuickJSLoader {

    private QuickJSLoader() {
    }

    public static void init() {
    }
}
