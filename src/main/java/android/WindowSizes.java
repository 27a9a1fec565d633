package android;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

/**
 * 窗口尺寸工具类：按系统版本获取窗口边界
 */
public class WindowSizes {

    /**
     * Chooses the window-metrics path on API 30 and up, and the display real-size path below that.
     */
    public static Rect getWindowBounds(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用 WindowMetrics API
            return WindowMetricsApi30.getBounds2(wm);
        } else {
            // 兼容性处理
            return DisplayRealSizeLegacy.getRealBounds(wm);
        }
    }

    /**
     * Uses the full real display size, with system bars included, as a rect anchored at 0,0.
     */
    public static class DisplayRealSizeLegacy {
        public static Rect getRealBounds(WindowManager windowManager) {
            // 通过默认 Display 的 getRealSize() 获取尺寸
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);

            Rect bounds = new Rect();
            bounds.right = realSize.x;
            bounds.bottom = realSize.y;
            return bounds;
        }
    }

    /**
     * Must only be called on API 30 or later; getWindowBounds checks that first.
     */
    public static class WindowMetricsApi30 {
        public static Rect getBounds2(WindowManager windowManager) {
            // 使用 WindowMetrics API（需要 API 30+）
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            return metrics.getBounds();
        }
    }
}
