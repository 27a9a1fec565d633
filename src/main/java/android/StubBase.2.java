package android;

/**
 * No members at all; it exists only as a supertype.
 */
public abstract class StubBase {
}
