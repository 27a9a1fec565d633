/*
 * Abstract class with an empty body that declares nothing itself.
 */
package android;

public abstract class AbstractController {
}
