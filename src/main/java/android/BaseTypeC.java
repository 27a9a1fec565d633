package android;

/**
 * Empty class that declares no members of its own.
 */
public class BaseTypeC {
}
