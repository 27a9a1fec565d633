/*
 * A range that can be empty and tests containment of a start and end bound.
 */
package android;

public interface ComparableRange extends Emptiable {
    @Override
    boolean isEmpty();
    
    boolean contains(Comparable start, Comparable end);
}
