/*
 * Declares a marker interface that adds nothing to the CompatMarker it extends.
 */
package android;

public interface ChainedMarker extends CompatMarker {}
