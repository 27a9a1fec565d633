/*
 * Empty abstract base class: it declares no fields, methods or constructors.
 */
package android;

public abstract class EmptyBaseSix {
}
