/*
 * Static screen-metric helpers that read from the SDK's shared context and cache the status bar
 * height, screen width and screen height in static fields after the first successful read. A
 * cached 0 means not yet known, so a lookup that yields 0 or throws is retried on the next call.
 * Errors are logged through LogUtil2 and reported as 0. The unit conversions read the density on
 * every call and round to the nearest pixel.
 */
package com.zj.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zj.ada.core.StarsCoreSdk;

public class ScreenUtil {
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int statusBarHeight = 0;
	public static float density = -1f;

	/**
	 * 获得手机状态栏的高度
	 */
	public static int getStatusBarHeight(Context context) {

		try {
			if (statusBarHeight == 0) {
				// getIdentifier returns 0 when the system dimension is missing, which leaves the
				// cache at 0.
				int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
				if (resourceId > 0) {
					statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
				}
			}
		} catch (Exception e) {
			LogUtil2.logError(e);
			statusBarHeight = 0;
		}
		return statusBarHeight;
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth() {
		try {
			if (screenWidth == 0) {
				Context context = StarsCoreSdk.Holder.INSTANCE.context;
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics outMetrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(outMetrics);
				screenWidth = outMetrics.widthPixels;
			}
			return screenWidth;
		} catch (Exception e) {
			LogUtil2.logError(e);
			screenWidth = 0;
			return 0;
		}
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight() {
		try {
			if (screenHeight == 0) {
				Context context = StarsCoreSdk.Holder.INSTANCE.context;
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics outMetrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(outMetrics);
				screenHeight = outMetrics.heightPixels;
			}
			return screenHeight;
		} catch (Exception e) {
			LogUtil2.logError(e);
			screenHeight = 0;
			return 0;
		}
	}

	public static int spToPx(float spValue) {
		float fontScale;
		try {
			fontScale = StarsCoreSdk.Holder.INSTANCE.context.getResources().getDisplayMetrics().scaledDensity;
		} catch (Exception e) {
			LogUtil2.logError(e);
			return 0;
		}
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10sp at
		// scale 2.75 gives 27.5 + 0.5 = 28.
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * dp转px
	 */
	public static int dpToPx(float dpValue) {
		float scale;
		try {
			scale = StarsCoreSdk.Holder.INSTANCE.context.getResources().getDisplayMetrics().density;
		} catch (Exception e) {
			LogUtil2.logError(e);
			return 0;
		}
		// Same rounding: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
