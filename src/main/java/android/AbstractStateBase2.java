/*
 * Empty abstract base class with only a no-argument constructor; subclasses supply everything.
 */
package android;

public abstract class AbstractStateBase2
{

    public AbstractStateBase2()
    {
    }
}
