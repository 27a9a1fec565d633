/*
 * Declares an empty interface that defines no methods or constants.
 */
package android;

public interface FlagStoreContract {}
