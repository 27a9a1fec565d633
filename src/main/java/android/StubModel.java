/*
 * Declares an empty concrete class with only the implicit default constructor.
 */
package android;

public class StubModel {}
