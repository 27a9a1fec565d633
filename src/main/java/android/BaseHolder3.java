/*
 * Empty abstract base; subclasses supply all state and behavior themselves.
 */
package android;

public abstract class BaseHolder3 {

    public BaseHolder3() {
    }
}
