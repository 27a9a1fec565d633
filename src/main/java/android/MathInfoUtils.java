/*
 * Tests whether an object is an accessibility node's MathInfo instance.
 */
package android;

import android.view.accessibility.AccessibilityNodeInfo.MathInfo;

public abstract class MathInfoUtils {

    public static boolean isMathInfo(Object o) {
        return o instanceof MathInfo;
    }

}
