/*
 * Interface with two methods: getValue returns an Object, and isInitialized returns a boolean.
 */
package android;

public interface LazyValue {

    Object getValue();

    boolean isInitialized();
}
