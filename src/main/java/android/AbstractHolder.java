package android;

/**
 * Declares no members, so subclasses inherit only Object behaviour and no state.
 */
public abstract class AbstractHolder {}
