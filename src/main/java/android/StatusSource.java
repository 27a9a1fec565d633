/*
 * Declares a string-keyed lookup returning a RegexPattern, and an enabled flag.
 */
package android;

public interface StatusSource {

    RegexPattern lookup(String key);

    boolean isEnabled();
}
