/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package android;

public abstract class AbstractMarkerBase1 {
    public AbstractMarkerBase1() {
    }
}
