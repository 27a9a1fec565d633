package android;

/**
 * What DefaultProvider.getDefault returns (always null there); no member of it is used.
 */
public interface DefaultValue {
}
