package android;

import com.google.android.material.internal.MaterialCheckable;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to maintain a set of {@link MaterialCheckable} views.
 */
public class gp0<T extends MaterialCheckable<T>> {

    /**
     * Used to notify the selection listener when the checked state changes.
     */
    public interface SelectionListener {
        /**
         * Called when checked ids have changed.
         */
        void onCheckedIdsChanged(Set<Integer> checkedIds);
    }

    /**
     * Holds the added views that are managed in the group, keyed by id.
     */
    public final Map<Integer, T> checkedViews = new HashMap<>();

    /**
     * Ids of the currently checked views.
     */
    public final Set<Integer> checkedIds = new HashSet<>();

    /**
     * If {@code true}, at most one view stays checked.
     */
    public boolean singleSelect;

    /**
     * The listener that will be notified of the checked status change.
     */
    public SelectionListener listener;

    /**
     * If {@code true}, the last checked view cannot be unchecked by the user.
     */
    public boolean updating;

    /**
     * Returns the id of the first checked item.
     */
    public int getFirstCheckedId() {
        // Gives NO_ID whenever multi-select is on, even with ids checked. Single-select holds at
        // most one id, so HashSet order does not matter.
        return singleSelect && !checkedIds.isEmpty() ? checkedIds.iterator().next() : View.NO_ID;
    }

    /**
     * Sets the selection listener.
     *
     * @param listener The listener to send the notifications when a checked state change
     *                 occurs.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only when the id is newly added to checkedIds.
     */
    public final boolean checkView(final T checkable) {
        final boolean result;
        final int id = checkable.getId();
        if (checkedIds.contains(id)) {
            result = false;
        } else {
            // In multi-select this looks up NO_ID, so normally no other view is unchecked.
            final T checkedView = checkedViews.get(getFirstCheckedId());
            if (checkedView != null) {
                // keepSingle is false so the keep-one rule cannot block swapping the selection.
                uncheckView(checkedView, false);
            }

            // The id is added before setChecked, so if that call re-enters through the internal
            // listener, checkView finds the id and returns false.
            result = checkedIds.add(id);
            if (!checkable.isChecked()) {
                checkable.setChecked(true);
            }
        }

        return result;
    }

    public final boolean uncheckView(final T checkable, final boolean keepSingle) {
        final boolean result;
        final int id = checkable.getId();
        // An id that is not checked returns false with no side effects.
        if (!checkedIds.contains(id)) {
            result = false;
        } else if (keepSingle && checkedIds.size() == 1 && checkedIds.contains(id)) {
            // Ensure that we keep one selection always.
            checkable.setChecked(true);
            // Forcing the view back to checked keeps the group from ever being left empty.
            result = false;
        } else {
            // The id is removed before setChecked(false), so a re-entrant uncheck finds it absent
            // and does nothing.
            result = checkedIds.remove(id);
            if (checkable.isChecked()) {
                checkable.setChecked(false);
            }
        }

        return result;
    }

    /**
     * Adds the view to the group and updates the checked state.
     *
     * @param view The view to add to the group and managed by the group.
     */
    public void addView(final T view) {
        // Views are keyed by id, so a view sharing an id replaces the earlier one.
        checkedViews.put(view.getId(), view);
        if (view.isChecked()) {
            // A view that is already checked joins the set without notifying the listener. In
            // single-select it unchecks the previous view.
            checkView(view);
        }

        // Keep the group in sync with checked state changes of the view.
        view.setInternalOnCheckedChangeListener(
                new MaterialCheckable.OnCheckedChangeListener<T>() {
                    @Override
                    public void onCheckedChanged(T view, boolean newState) {
                        // The listener is notified only when the checked set actually changed.
                        if (newState) {
                            if (checkViewFor(gp0.this, view)) {
                                notifyListenerFor(gp0.this);
                            }
                        } else {
                            if (uncheckViewFor(
                                    gp0.this, view, isUpdatingFor(gp0.this))) {
                                notifyListenerFor(gp0.this);
                            }
                        }
                    }
                });
    }

    /**
     * Removes the view from the group.
     *
     * @param view The view to remove from the group.
     */
    public void removeView(final T view) {
        // Detaching first means later state changes on the removed view no longer touch the group.
        // Removing a checked id does not notify.
        view.setInternalOnCheckedChangeListener(null);
        checkedViews.remove(view.getId());
        checkedIds.remove(view.getId());
    }

    /**
     * Specify if only one item may stay checked.
     *
     * @param singleSelection Allow only one selection.
     */
    public void setSingleSelection(final boolean singleSelection) {
        if (this.singleSelect != singleSelection) {
            this.singleSelect = singleSelection;
            // Switching mode clears everything, since multi-select may hold several ids.
            clearCheckedViews();
        }
    }

    /**
     * Clears all checked items and updates the selection listener.
     */
    public void clearCheckedViews() {
        // The flag is captured before the loop empties the set. The listener then fires once, not
        // once per view.
        final boolean shouldNotify = !checkedIds.isEmpty();
        for (final T checkable : checkedViews.values()) {
            uncheckView(checkable, /* keep single selection */ false);
        }

        if (shouldNotify) {
            notifySelectionListener();
        }
    }

    /**
     * Sets the checked state of the view with the id.
     *
     * @param checkedId The id of the view that will remain checked.
     */
    public void checkById(final int checkedId) {
        final T checkable = checkedViews.get(checkedId);
        if (checkable != null && checkView(checkable)) {
            notifySelectionListener();
        }
    }

    /**
     * Returns all checked ids.
     */
    public Set<Integer> getCheckedIds() {
        // A copy is returned, so callers and listeners cannot change the group's state.
        return new HashSet<>(checkedIds);
    }

    /**
     * Returns all checked ids of the child views.
     */
    public List<Integer> getCheckedChildIds(final ViewGroup parent) {
        final Set<Integer> checkedIds = getCheckedIds();
        final List<Integer> checkedChildIds = new ArrayList<>();
        // The result follows the parent's child order. Children that are not MaterialCheckable or not checked
        // are skipped.
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View v = parent.getChildAt(i);
            if (v instanceof MaterialCheckable && checkedIds.contains(v.getId())) {
                checkedChildIds.add(v.getId());
            }
        }

        return checkedChildIds;
    }

    /**
     * Returns whether the last checked view is kept checked when it is unchecked.
     */
    public static <T extends MaterialCheckable<T>> boolean isUpdatingFor(gp0<T> self) {
        return self.updating;
    }

    /**
     * Updates the checked state of a view that caused the notification.
     *
     * @param view The view to check or un-check.
     */
    public static <T extends MaterialCheckable<T>> boolean checkViewFor(gp0<T> self, T view) {
        return self.checkView(view);
    }

    /**
     * Updates the checked state of a view that caused the notification.
     *
     * @param view         The view to check or uncheck.
     * @param keepSingle   Specifies if the last selection should be kept selected; if there is
     *                     only one item selected and there should be no selection keep this
     *                     item checked.
     */
    public static <T extends MaterialCheckable<T>> boolean uncheckViewFor(
            gp0<T> self, T view, boolean keepSingle) {
        return self.uncheckView(view, keepSingle);
    }

    /**
     * Notifies the selection listener.
     */
    public static <T extends MaterialCheckable<T>> void notifyListenerFor(gp0<T> self) {
        self.notifySelectionListener();
    }

    public final void notifySelectionListener() {
        // With no listener set, changes are silently dropped.
        if (listener != null) {
            listener.onCheckedIdsChanged(getCheckedIds());
        }
    }

    /**
     * If set, the last checked view stays checked when it is unchecked.
     */
    public void setUpdating(final boolean value) {
        this.updating = value;
    }

    public boolean isSingleSelection() {
        return singleSelect;
    }
}
