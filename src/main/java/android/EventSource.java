/*
 * Abstract class left empty, with no fields or methods declared.
 */
package android;

public abstract class EventSource {
}
