/*
 * Listener interface told the start position and count of a removed or inserted range.
 */
package android;

public interface RangeListener {

    void onRangeRemoved(int start, int count);

    void onRangeInserted(int start, int count);
}
