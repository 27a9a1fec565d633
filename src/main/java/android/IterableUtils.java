package android;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Iterable相关工具
 *
 */
public abstract class IterableUtils {




    /**
     * Uses Collection.isEmpty where possible so no iterator is created. A null argument throws
     * NullPointerException.
     */
    public static boolean isEmptyIterable(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).isEmpty();
        }
        return !iterable.iterator().hasNext();
    }

    /**
     * Walks backwards so each remove shifts only indices already visited. Indices above to are
     * filtered by the predicate. Index to is kept without a test. Every index in [from, to) is
     * removed.
     */
    public static void removeIfInRange(List list,
                                       ObjectPredicate predicate, int from, int to) {
        for (int i = list.size()-1; i > to; i--) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i = to-1; i >= from; i--) {
            list.remove(i);
        }
    }

    /**
     * Moves survivors to the front in place, then clears the tail with one subList call instead of
     * shifting on each removal. Example: in [a, X, b] with X matching, b moves to index 1 and
     * index 2 is cleared.
     */
    public static boolean removeIfList(
            List list, ObjectPredicate predicate) {
        int from = 0;
        int to = 0;

        for (; from < list.size(); from++) {
            Object element = list.get(from);
            if (!predicate.apply(element)) {
                if (from > to) {
                    try {
                        // If the list rejects set, switch to plain removal. Slots from to through
                        // from-1 hold stale elements at that point.
                        list.set(to, element);
                    } catch (UnsupportedOperationException e) {
                        removeIfInRange(list, predicate, to, from);
                        return true;
                    } catch (IllegalArgumentException e) {
                        removeIfInRange(list, predicate, to, from);
                        return true;
                    }
                }
                to++;
            }
        }

        list.subList(to, list.size()).clear();
        // from equals the list's original size here, so any difference means elements were
        // removed.
        return from != to;
    }



    /**
     * A Collection is returned as is, so callers see later changes to it. Any other iterable is
     * copied into a new list.
     */
    public static Collection asCollection(Iterable iterable) {
        if ((iterable instanceof Collection)) {
            return (Collection)iterable;
        } else {
            return Lists.newArrayList(iterable.iterator());
        }
    }





    public static String joinToString(
            Iterable<?> iterable) {
        return Iterators.toString(iterable.iterator());
    }

    public static boolean matches(Iterable iterable, ObjectPredicate predicate) {
        return Iterators.any(iterable.iterator(), predicate);
    }

    public static Object[] toObjectArray(Iterable iterable) {
        return asCollection(iterable).toArray();
    }

    public static Object[] toArray(Iterable iterable, Object[] array) {
        return asCollection(iterable).toArray(array);
    }

    /**
     * Null arguments fail here rather than at iteration. The source is reread on every iterator
     * call, so its later changes show through.
     */
    public static Iterable filter(
            final Iterable iterable, final ObjectPredicate predicate) {
        Preconditions.checkNotNull(iterable);
        Preconditions.checkNotNull(predicate);
        return new FluentIterable() {
            @Override
            public Iterator iterator() {
                return Iterators.filter(iterable.iterator(), predicate);
            }
        };
    }

    public static Iterable transform(
            final Iterable iterable, final Function function) {
        Preconditions.checkNotNull(iterable);
        Preconditions.checkNotNull(function);
        return new FluentIterable() {
            @Override
            public Iterator iterator() {
                return Iterators.transform(iterable.iterator(), function);
            }
        };
    }



    /**
     * A Collection goes through one bulk addAll; any other iterable is added element by element.
     */
    public static boolean addAll(Collection collection, Iterable iterable) {
        if ((iterable instanceof Collection)) {
            return collection.addAll((Collection)iterable);
        } else {
            return Iterators.addAll(collection, ((Iterable)Preconditions.checkNotNull(iterable)).iterator());
        }
    }



    public static Object getFirstElement(Iterable iterable) {
        return Iterators.getOnlyElement(iterable.iterator());
    }

    public static Object getNextOr(Iterable iterable, Object defaultValue) {
        return Iterators.getNext(iterable.iterator(), defaultValue);
    }

    /**
     * An empty List goes to Errors.fail; the null return is reached only if that call returns.
     */
    public static  Object getLastElement(Iterable iterable) {
        if ((iterable instanceof List)) {
            List list = (List)iterable;
            if (!list.isEmpty()) {
                return lastOf(list);
            } else {
                Errors.fail();
                return null;
            }
        } else {
            return Iterators.getLast(iterable.iterator());
        }
    }

    public static Object lastOf(List list) {
        return list.get(list.size() - 1);
    }

    /**
     * An empty collection returns defaultValue at once, without creating an iterator.
     */
    public static Object getLastOrDefault(Iterable iterable, final Object defaultValue) {
        if ((iterable instanceof Collection)) {
            Collection collection = (Collection)iterable;
            if (collection.isEmpty()) {
                return defaultValue;
            }
            if ((iterable instanceof List)) {
                return lastOf((List) iterable);
            }
        }
        return Iterators.getLast(iterable.iterator(), defaultValue);
    }

    public static boolean removeIf(Iterable iterable, ObjectPredicate predicate) {
        // Only random-access lists use index-based compaction, where get and set are cheap. Other
        // iterables go through their iterator.
        if (iterable instanceof RandomAccess && iterable instanceof List) {
            return removeIfList((List) iterable, (ObjectPredicate) Preconditions.checkNotNull(predicate));
        }
        return Iterators.removeIf(iterable.iterator(), predicate);
    }



    public static Iterable concat(Iterable first, Iterable second) {
        return  FluentIterable.concat(first, second);
    }

    public static Iterable skip(final Iterable iterable, final int numberToSkip) {
        Preconditions.checkNotNull(iterable);
        // A negative count is rejected when skip is called, not at iteration.
        Preconditions.checkArgument(numberToSkip >= 0, "number to skip cannot be negative");

        return new FluentIterable() {
            @Override
            public Iterator iterator() {
                Iterable source = iterable;
                if ((source instanceof List)) {
                    final List list = (List)source;
                    // min clamps the start, so skipping past the end gives an empty view. Example:
                    // size 3 and skip 5 give subList(3, 3).
                    return list.subList(Math.min(list.size(), numberToSkip), list.size()).iterator();
                } else {
                    final Iterator iterator = source.iterator();
                    Iterators.advance(iterator, numberToSkip);
                    return new Iterator() {
                        public boolean first = true;

                        @Override
                        public boolean hasNext() {
                            return iterator.hasNext();
                        }

                        @Override
                        public Object next() {
                            Object result = iterator.next();
                            first = false;
                            return result;
                        }

                        @Override
                        public void remove() {
                            // remove is rejected until next has returned once, so a skipped
                            // element cannot be removed.
                            Preconditions.checkState(!first, "no calls to next() since the last call to remove()");
                            iterator.remove();
                        }
                    };
                }
            }
        };
    }


}
