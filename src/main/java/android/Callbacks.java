/*
 * Package-private interface that declares no methods and adds no behavior.
 */
package android;

interface Callbacks {
}
