package android;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class MathInfoCaster {
    /**
     * Casts the given object to {@link AccessibilityNodeInfo.MathInfo}.
     */
    public static AccessibilityNodeInfo.MathInfo castMathInfo(Object o) {
        // Throws ClassCastException for a non-MathInfo object, while null passes through
        // unchanged.
        return (AccessibilityNodeInfo.MathInfo) o;
    }
}
