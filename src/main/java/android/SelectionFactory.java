/*
 * Builds an accessibility Selection from two SelectionPosition values, passing them to the
 * constructor in the order given.
 */
package android;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class SelectionFactory {
    public static AccessibilityNodeInfo.Selection createSelection(
        AccessibilityNodeInfo.SelectionPosition selectionPosition,
        AccessibilityNodeInfo.SelectionPosition selectionPosition2
    ) {
        return new AccessibilityNodeInfo.Selection(selectionPosition, selectionPosition2);
    }
}
