package android;

public abstract class AbstractChannel extends ChannelBase {
    /**
     * Always throws a NullPointerException through throw null; none of the arguments are read.
     */
    public static final void handleValue(AbstractChannel channel, CoroutineScopeBase transform, Object value) {
        throw null;
    }
}
