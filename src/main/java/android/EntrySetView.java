/*
 * Adapts AbstractSet's Object-typed contains and remove to entry-typed overloads: an argument that
 * is not a Map.Entry yields false, and the entry form of contains rejects null through getClass
 * before delegating to the subclass's containsEntry.
 */
package android;

import java.util.AbstractSet;

import java.util.Map;

public abstract class EntrySetView<K, V> extends AbstractSet<Map.Entry<K, V>> {
  @Override
  public final boolean contains(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return contains((Map.Entry<?, ?>) o);
  }

  @Override
  public final boolean remove(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return remove((Map.Entry<?, ?>) o);
  }

  public final boolean contains(final Map.Entry<?, ?> entry) {
    entry.getClass();
    return containsEntry(entry);
  }

  public abstract boolean remove(final Map.Entry<?, ?> entry);

  public abstract boolean containsEntry(final Map.Entry<?, ?> entry);
}
