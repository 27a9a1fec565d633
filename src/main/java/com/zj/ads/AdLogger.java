/*
 * Static logging entry points gated by AdSdkFlags.debug; in debug mode they only test their
 * message or tag, build values locally or increment a counter.
 */
package com.zj.ads;

import android.text.TextUtils;

/**
 * Every method returns at once unless AdSdkFlags.debug is set. None writes any output here.
 */
public class AdLogger {

	public static void logException(final String tag, final String msg, final Throwable tr) {
		if (!AdSdkFlags.debug) {
			return;
		}
		if (!TextUtils.isEmpty(msg)) {
			StringBuffer sb = new StringBuffer();
			// With debug on and a non-empty msg, tr must be non-null or getMessage throws
			// NullPointerException; the built text stays local to this method.
			sb.append(tr.getMessage());
			StackTraceElement[] trace = tr.getStackTrace();
			for (int i = 0; i < trace.length; i++) {
				sb.append("\tat " + trace[i]);
			}
		}
	}

	public static void logWarn(final String tag, final String msg) {
		if (!AdSdkFlags.debug) {
			return;
		}
		if (!TextUtils.isEmpty(msg)) {
		}
	}

	public static void logInfo(final String tag, final String msg) {
		if (!AdSdkFlags.debug) {
			return;
		}
		if (!TextUtils.isEmpty(msg)) {
		}
	}

	public static void logDebug(final String tag, final String msg) {
		if (!AdSdkFlags.debug) {
			return;
		}
		if (!TextUtils.isEmpty(msg)) {
		}
	}

	/**
	 * Incremented by each recordTiming call made in debug mode with a non-empty tag.
	 */
	public static int count;

	public static void recordTiming(final String tag, final long time) {
		if (!AdSdkFlags.debug) {
			return;
		}
		if (!TextUtils.isEmpty(tag)) {
			count++;
			long recordTime = System.currentTimeMillis();
		}
	}

}
