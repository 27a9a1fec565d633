/*
 * Abstract subclass of AbstractTokenTwentyThree that adds only a public no-argument constructor.
 */
package android;

public abstract class AbstractTokenTwo extends AbstractTokenTwentyThree {
    public AbstractTokenTwo() {
    }
}
