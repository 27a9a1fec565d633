/*
 * An ItemIterable that can also return a child ItemIterable by position.
 */
package android;

public interface IndexedItemProvider extends ItemIterable {
    ItemIterable getItem(int position);
}
