package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SwipeActionItem {

    /**
     * @return The primary action swipe mode.
     */
    int getPrimaryActionSwipeMode();

    /**
     * Returns the intrinsic width of the layout of this Item.
     */
    int getIntrinsicWidth();

    /**
     * Sets the maximum revealed width.
     */
    void setRevealedWidth(int width);

    /**
     * SOURCE retention discards these markers at compile time, so reflection cannot see them at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SwipeMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RetainedMarker {
    }
}
