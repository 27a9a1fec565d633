package android;

/**
 * The extra argument that FlowSource.collect takes; its callers use no member of it.
 */
public interface FlowArgument {
}
