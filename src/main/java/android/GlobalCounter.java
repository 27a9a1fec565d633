/*
 * One public static int, starting at zero, that any code reads and writes without locking.
 */
package android;

public class GlobalCounter {
    public static int counter;
}
