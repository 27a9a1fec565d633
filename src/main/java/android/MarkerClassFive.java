/*
 * Declares an empty concrete class with no fields or methods.
 */
package android;

public class MarkerClassFive {
}
