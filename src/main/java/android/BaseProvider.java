package android;

/**
 * Declares ContentProvider but adds no members of its own.
 */
public abstract class BaseProvider extends android.content.ContentProvider {
}
