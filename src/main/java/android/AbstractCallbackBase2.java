package android;

/**
 * Abstract with no members; subclasses must supply the Disposable methods.
 */
public abstract class AbstractCallbackBase2
    implements Disposable
{

    public AbstractCallbackBase2()
    {
    }
}
