package android;

/**
 * Empty abstract class that declares no members.
 */
public abstract class AbstractBlock {
}
