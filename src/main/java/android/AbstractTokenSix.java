/*
 * Abstract class with no declared members, so Java gives it the implicit default constructor.
 */
package android;

public abstract class AbstractTokenSix {
}
