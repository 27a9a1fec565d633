package android;

import kotlin.Function;

/**
 * Adds no members of its own and inherits only what Function declares.
 */
public interface MarkerInterface2 extends Function {
}
