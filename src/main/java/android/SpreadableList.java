/*
 * Gathers items in an ArrayList and appends the contents of arrays, collections, iterables or
 * iterators through a single addAll entry point.
 */
package android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadableList {
    public final ArrayList items;
    public SpreadableList(int initialCapacity) {
        items = new ArrayList(initialCapacity);
    }
    public int size() { return items.size(); }
    public Object[] toArray(Object[] dst) { return items.toArray(dst); }
    public void add(Object item) { items.add(item); }
    /**
     * Null adds nothing, and any type not matched below throws UnsupportedOperationException
     * naming its class.
     */
    public void addAll(Object src) {
        if (src == null) return;
        // Object[] matches any reference-type array but not primitive arrays such as int[], which
        // fall through to the exception.
        if (src instanceof Object[]) {
            Object[] arr = (Object[]) src;
            if (arr.length > 0) {
                // Reserves room once before copying; for example, 10 items plus a 5-element array
                // reserves 15 slots.
                items.ensureCapacity(items.size() + arr.length);
                Collections.addAll(items, arr);
            }
        } else if (src instanceof Collection) {
            // Tested before Iterable because every Collection is also Iterable; this branch uses
            // the bulk ArrayList.addAll.
            Collection c = (Collection) src;
            items.addAll(c);
        } else if (src instanceof Iterable) {
            for (Object o : (Iterable) src) items.add(o);
        } else if (src instanceof Iterator) {
            // Drains the iterator, which is exhausted once this returns.
            Iterator it = (Iterator) src;
            while (it.hasNext()) items.add(it.next());
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + src.getClass());
        }
    }
}
