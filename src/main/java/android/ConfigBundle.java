package android;

/**
 * The configuration a RequestContext carries; its callers use no member of it.
 */
public class ConfigBundle {
}
