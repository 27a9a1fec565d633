/*
 * Copies a collection's elements into arrays without trusting size(). Both methods iterate, and
 * when the iterator yields more elements than fit, they grow the array by about half again. When
 * it yields fewer, they trim the array or null-terminate it. toArray reuses the caller's array
 * when the reported size fits and otherwise allocates one of the same component type, while
 * toObjectArray always works on a fresh Object[].
 */
package android;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionArrays {
    /**
     * Shared zero-length result that toObjectArray returns for every empty collection, so callers
     * get the same instance each time.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    // 容量不足时按约 1.5 倍扩容
    public static final Object[] toArray(Collection<?> collection, Object[] array) {
        // These getClass calls only throw NullPointerException early for a null collection or
        // array; their results are unused.
        collection.getClass();
        array.getClass();
        int size = collection.size();
        // The empty case follows the toArray(T[]) convention: the caller's array comes back with
        // slot 0 set to null as an end marker.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Iterator<?> it = collection.iterator();
        // Checked again because size() may report elements that the iterator does not yield, for
        // example after a concurrent removal.
        if (!it.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Object[] result;
        // A new array of exactly size elements is allocated only when the caller's array is too
        // short; Array.newInstance keeps the component type, so a String[] argument gives a
        // String[] result.
        if (size <= array.length) {
            result = array;
        } else {
            Class<?> componentType = array.getClass().getComponentType();
            Object newInstance = Array.newInstance(componentType, size);
            newInstance.getClass();
            result = (Object[]) newInstance;
        }
        int i = 0;
        while (true) {
            // next counts the elements written so far; when it reaches the array length and more
            // elements remain, the new length is ((next*3)+1)>>>1, so next=4 gives 13>>>1=6.
            int next = i + 1;
            result[i] = it.next();
            if (next >= result.length) {
                if (!it.hasNext()) {
                    return result;
                }
                int newSize = ((next * 3) + 1) >>> 1;
                // If next*3+1 overflowed, newSize is not above next, so it is clamped to
                // 2147483645; a count already at that cap cannot grow and throws OutOfMemoryError.
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!it.hasNext()) {
                // With fewer elements than slots, the caller's own array is null-terminated after
                // the last element, while an allocated or grown array is trimmed to exactly next
                // elements.
                if (result == array) {
                    array[next] = null;
                    return array;
                }
                return Arrays.copyOf(result, next);
            } else {
                i = next;
            }
        }
    }

    public static final Object[] toObjectArray(Collection<?> collection) {
        collection.getClass();
        int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator<?> it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_ARRAY;
        }
        // Sized from size(), so the usual case, where the iterator yields exactly that many
        // elements, returns without a copy.
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            int next = i + 1;
            result[i] = it.next();
            if (next >= result.length) {
                if (!it.hasNext()) {
                    return result;
                }
                int newSize = ((next * 3) + 1) >>> 1;
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!it.hasNext()) {
                // This array never belongs to the caller, so a short run is always returned as a
                // trimmed copy.
                return Arrays.copyOf(result, next);
            } else {
                i = next;
            }
        }
    }
}
