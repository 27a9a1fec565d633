package android;

/**
 * Adds no members of its own and inherits only what BaseInvoker declares.
 */
public interface MarkerInterface2 extends BaseInvoker {
}
