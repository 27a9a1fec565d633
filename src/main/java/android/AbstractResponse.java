/*
 * Abstract class with no declared members; a subclass inherits only Object behavior.
 */
package android;

public abstract class AbstractResponse {

}
