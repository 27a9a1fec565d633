/*
 * Abstract class with no members, adding no state or behavior.
 */
package android;

public abstract class CacheEntryBase {
}
