package android;

/**
 * The default HeldInstance of DefaultInstanceHolder; it carries no state.
 */
public class DefaultHeldInstance implements HeldInstance {
}
