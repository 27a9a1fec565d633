/*
 * Abstract class whose body is empty, so it holds no state.
 */
package android;

public abstract class AbstractStateHolder {

}
