/*
 * Item holds a mutable double, and DescendingOrder sorts items largest first; Double.compare
 * places NaN before every number.
 */
package android;

import java.util.Comparator;

public final class ComparatorHolder {
    public static class Item {
        public double value;
    }

    // 按 value 从大到小排序
    public static class DescendingOrder implements Comparator<Item> {
        @Override
        public int compare(Item first, Item second) {
            return Double.compare(second.value, first.value);
        }
    }
}
