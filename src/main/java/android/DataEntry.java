package android;

/**
 * An entry that DataSource2 hands out; its callers use no member of it.
 */
public interface DataEntry {
}
