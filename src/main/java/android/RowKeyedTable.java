/*
 * A Guava Table whose row keys and row map are exposed as sorted collections.
 */
package android;

import java.util.SortedMap;
import java.util.SortedSet;

public interface RowKeyedTable extends com.google.common.collect.Table {
    SortedSet rowKeySet();

    SortedMap rowMap();
}
