/*
 * Empty marker interface with no members to implement.
 */
package android;

public interface BaseMarker {}
