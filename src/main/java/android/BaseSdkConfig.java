/*
 * Declares an abstract class with no members; it cannot be instantiated directly.
 */
package android;

public abstract class BaseSdkConfig {
}
