/*
 * Stand-in for com.whl.quickjs.wrapper.JSCallFunction of wang.harlon.quickjs:wrapper-java, whose
 * QuickJS native library exists only for Android. A Java function the scripts can call; the
 * stand-in QuickJSContext hands it to Mozilla Rhino.
 */
package com.whl.quickjs.wrapper;

public interface JSCallFunction {
    Object call(Object... args);
}
