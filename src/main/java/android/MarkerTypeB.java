package android;

/**
 * Empty interface, so implementing it adds no methods to a class.
 */
public interface MarkerTypeB {
}
