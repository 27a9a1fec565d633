package android;

/**
 * Empty abstract base; declares no fields or methods.
 */
public abstract class BaseParserTag {
}
