package android;

/**
 * A range that may be empty (ComparableRange narrows it; RangeCoercions reads isEmpty).
 */
public interface Emptiable {
    boolean isEmpty();
}
