/*
 * Empty abstract base class in the glow package.
 */
package android;

public abstract class GlowSpecBase {}
