/*
 * Empty abstract base class; subclasses inherit no state or behavior from it.
 */
package android;

public abstract class AbstractItemBase {

}
