package android;

public abstract class AbstractEventHandler<S> {
    public abstract void onEvent(Object s);

    /**
     * Does nothing by default; subclasses override it when they hold state.
     */
    public void onReset() {
    }
}
