/*
 * Abstract class with an empty body and no declared members.
 */
package android;

public abstract class ConfigBase4 {
}
