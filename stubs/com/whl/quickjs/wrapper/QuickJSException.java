/*
 * Stand-in for com.whl.quickjs.wrapper.QuickJSException of wang.harlon.quickjs:wrapper-java (its
 * QuickJS native library exists only for Android): a script's compile or run error, raised by the
 * stand-in QuickJSContext from the error Mozilla Rhino reports.
 */
package com.whl.quickjs.wrapper;

public class QuickJSException extends RuntimeException {
    public QuickJSException(String message) {
        super(message);
    }
}
