/*
 * Declares an abstract class that contains no members.
 */
package android;

public abstract class ProxyBase {
}
