package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract with no members; subclasses must supply the Flow methods.
 */
public abstract class AbstractCallbackBase2
    implements Flow
{

    public AbstractCallbackBase2()
    {
    }
}
