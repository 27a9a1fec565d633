package android;

/**
 * Has no members. Extending it adds no state or behaviour.
 */
public abstract class AbstractProvider {}
