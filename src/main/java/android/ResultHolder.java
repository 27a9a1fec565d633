/*
 * Empty abstract class; it holds no data and defines no methods.
 */
package android;

public abstract class ResultHolder {
}
