/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.logging;

import android.util.Log;

import com.zj.ada.stu.log.LogCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The SDK's log: it writes to logcat and hands each error to the trees planted in it. */
public class TimberImpl extends LogCenter.Tree {
    public final List<LogCenter.Tree> trees = new ArrayList<>();
    public volatile LogCenter.Tree[] treeArray = new LogCenter.Tree[0];
    private boolean flag;

    public static class Holder {
        public static final TimberImpl INSTANCE = new TimberImpl();
    }

    /** Marks the next line as reported by the SDK itself. */
    public TimberImpl withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public void d(String msg) {
        Log.d(tag(), msg);
    }

    public void i(String msg) {
        Log.i(tag(), msg);
    }

    public void w(String msg) {
        Log.w(tag(), msg);
    }

    public void w(Throwable error) {
        Log.w(tag(), error);
    }

    public void e(String msg) {
        Log.e(tag(), msg);
    }

    @Override
    public void e(Throwable error) {
        Log.e(tag(), "", error);
        for (LogCenter.Tree tree : treeArray) {
            tree.e(error);
        }
    }

    public void e(Throwable error, String format, Object... args) {
        Log.e(tag(), String.format(Locale.ROOT, format, args), error);
    }

    public void e(String format, Object... args) {
        Log.e(tag(), String.format(Locale.ROOT, format, args));
    }

    private String tag() {
        String t = getTag() != null ? getTag() : "zjadc";
        return flag ? t + "-sdk" : t;
    }
}
