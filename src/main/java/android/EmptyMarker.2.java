package android;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
interface EmptyMarker {
}
