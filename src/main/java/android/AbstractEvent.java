package android;

/**
 * Has no members and cannot be instantiated; subclasses get no inherited state.
 */
public abstract class AbstractEvent {}
