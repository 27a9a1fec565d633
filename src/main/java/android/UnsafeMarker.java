/*
 * A marker interface that adds nothing to BaseMarker; implementing it only tags a type.
 */
package android;

public interface UnsafeMarker extends BaseMarker {}
