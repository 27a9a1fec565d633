package android;

import android.view.WindowInsetsAnimationControlListener;

/**
 * Holds only an unchecked cast helper.
 */
public abstract class InsetsControlListenerCast {

    /**
     * 转换为WindowInsetsAnimationControlListener
     */
    public static WindowInsetsAnimationControlListener asInsetsControlListener(Object obj) {
        // Null passes through; any other non-listener object throws ClassCastException.
        return (WindowInsetsAnimationControlListener) obj;
    }
}
