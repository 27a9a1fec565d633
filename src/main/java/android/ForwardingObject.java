/*
 * toString reports the delegate's text, so a null delegate throws NullPointerException.
 */
package android;

public abstract class ForwardingObject {
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
