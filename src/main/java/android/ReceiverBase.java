/*
 * Empty abstract base class offering only a public no-argument constructor.
 */
package android;

public abstract class ReceiverBase {
    public ReceiverBase() {
    }
}
