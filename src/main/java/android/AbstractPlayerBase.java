/*
 * Declares an abstract class without members, usable only as a supertype.
 */
package android;

public abstract class AbstractPlayerBase {
}
