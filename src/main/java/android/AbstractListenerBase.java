/*
 * Empty abstract base class with only a no-argument constructor; subclasses supply everything.
 */
package android;

public abstract class AbstractListenerBase
{

    public AbstractListenerBase()
    {
    }
}
