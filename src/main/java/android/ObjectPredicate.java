/*
 * Narrows Guava's raw Predicate to a boolean test on any Object.
 */
package android;

import com.google.common.base.Predicate;

/**
 * 判断对象是否符合某个条件。
 */
public interface ObjectPredicate extends Predicate {
    boolean apply(Object input);

    @Override
    boolean equals(Object object);
}
