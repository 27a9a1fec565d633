/*
 * Empty abstract base with no members; subclasses inherit nothing beyond Object.
 */
package android;

public abstract class BaseModel3 {
}
