package android;

/**
 * Abstract subtype of HolderBase that adds no members.
 */
public abstract class AbstractHolderBase extends HolderBase {
}
