/*
 * Abstract class with no members besides a public no-argument constructor.
 */
package android;

public abstract class AbstractTokenFive {
    public AbstractTokenFive() {
    }
}
