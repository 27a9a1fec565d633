/*
 * Gives the snackbar view an accessibility dismiss action. The node info advertises ACTION_DISMISS
 * and marks the node dismissable, and performing that action dismisses the held snackbar.
 */
package android;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** An {@link AccessibilityDelegateCompat} used on the snackbar view. */
class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
  /**
   * Must be set before a dismiss action arrives, because performAccessibilityAction calls it
   * without a null check.
   */
  public BaseTransientBottomBar snackbar;

  @Override
  public void onInitializeAccessibilityNodeInfo(
      View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
    info.setDismissable(true);
  }

  @Override
  public boolean performAccessibilityAction(
      View host, int action, Bundle args) {
    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
      snackbar.dismiss();
      return true;
    }
    // Every other action falls through to the default delegate handling and its result.
    return super.performAccessibilityAction(host, action, args);
  }
}
