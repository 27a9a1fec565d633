/*
 * Empty abstract base type with no members, state or behavior.
 */
package android;

public abstract class BaseTask {
}
