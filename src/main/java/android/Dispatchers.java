package android;

/**
 * Holder of the shared dispatchers; all members are static.
 */
public final class Dispatchers {

    public static final Dispatchers INSTANCE = new Dispatchers();

    public static final BaseDispatcher Default = DefaultDispatcherSource.dispatcher;

    public static final BaseDispatcher fw = StaticDispatcherSource.dispatcher;

    public static final BaseDispatcher du() {
        return SharedDispatcherSource.dispatcher;
    }

    /**
     * Main-thread dispatcher; FrameDispatch uses it to hop threads and to resume frame waits.
     */
    public static final MainThreadDispatcher getMain() {
        return MainDispatcherSource.dispatcher;
    }

    public static final BaseDispatcher getDefault() {
        return Default;
    }
}
