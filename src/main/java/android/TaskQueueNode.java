/*
 * Abstract class with no fields or methods declared inside.
 */
package android;

public abstract class TaskQueueNode {
}
