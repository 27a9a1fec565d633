/*
 * Read-only view of a scrolling list: its item count, visible range, scroll offset and
 * orientation.
 */
package android;

public interface ScrollLayoutInfo {
    int getItemCount();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();

    int getScrollOffset();

    boolean isHorizontal();
}
