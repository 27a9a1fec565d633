/*
 * Package-private marker interface; it declares no methods for implementers to supply.
 */
package android;

interface NodeMarker {
}
