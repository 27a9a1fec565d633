package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Adds nothing to Flow; subclasses supply the whole implementation.
 */
public abstract class BaseFlow implements Flow {}
