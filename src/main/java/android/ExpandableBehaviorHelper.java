/*
 * Tracks whether a view is expanded, plus an integer id hint, and can save both into a Bundle and
 * restore them from one. Restoring an expanded state calls dispatchDependentViews, which tells the
 * view's CoordinatorLayout parent, if it has one, that views depending on this view should be
 * updated.
 */
package android;

import com.google.android.material.expandable.ExpandableWidget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableBehaviorHelper {
  public final View view;

  public boolean expanded = false;
  public int expandedComponentIdHint = 0;

  public ExpandableBehaviorHelper(ExpandableWidget component) {
    // The component must itself be a View, or this cast throws ClassCastException.
    view = (View) component;
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public Bundle saveState() {
    Bundle bundle = new Bundle();
    // These keys must match the ones read in restoreState.
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public void setExpandedComponentIdHint(int id) {
    this.expandedComponentIdHint = id;
  }

  public void restoreState(Bundle bundle) {
    // A Bundle missing either key falls back to not expanded and a hint of 0.
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);

    if (expanded) {
      dispatchDependentViews();
    }
  }

  public final void dispatchDependentViews() {
    final ViewParent parent = view.getParent();
    // A parent that is not a CoordinatorLayout, or a missing parent, makes this a no-op.
    if (parent instanceof CoordinatorLayout) {
      final CoordinatorLayout parentCl = (CoordinatorLayout) parent;
      parentCl.dispatchDependentViewsChanged(view);
    }
  }
}
