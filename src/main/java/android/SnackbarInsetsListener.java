package android;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Snackbar系统窗口插入监听器
 * 处理窗口插入变化，把系统窗口插入值交给Snackbar
 */
class SnackbarInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Snackbar实例
     */
    public BaseTransientBottomBar snackbar;

    /**
     * 应用窗口插入
     * 当系统窗口插入变化时把底部、左侧、右侧插入值传给Snackbar
     *
     * @param view 应用插入的视图
     * @param insets 新的窗口插入信息
     * @return 返回原样的窗口插入信息
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the bottom, left and right insets are passed on; the top inset is never read.
        BaseTransientBottomBar.ft(snackbar, insets.getSystemWindowInsetBottom());
        BaseTransientBottomBar.jc(snackbar, insets.getSystemWindowInsetLeft());
        BaseTransientBottomBar.dg(snackbar, insets.getSystemWindowInsetRight());
        // ji is called only after all three values have been handed to the snackbar.
        BaseTransientBottomBar.ji(snackbar);
        // The insets are returned exactly as received, so none of them is consumed here.
        return insets;
    }
}
