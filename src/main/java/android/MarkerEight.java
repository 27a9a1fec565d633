/*
 * Package-private final class that declares no fields, methods or constructors.
 */
package android;

final class MarkerEight {
}
