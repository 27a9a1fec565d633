/*
 * Public final class that declares no fields, methods or constructors.
 */
package android;

public final class MarkerFifteen {
}
