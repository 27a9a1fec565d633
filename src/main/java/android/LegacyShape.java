/*
 * Empty deprecated subclass of ShapeAppearanceModel that adds no members.
 */
package android;

@Deprecated
public class LegacyShape extends com.google.android.material.shape.ShapeAppearanceModel {}
