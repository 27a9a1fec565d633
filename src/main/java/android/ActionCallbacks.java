package android;

/** Completion callbacks of a screen's background action (RegularCallback forwards them to Activity_Regular). */
public abstract class ActionCallbacks {

    public interface Listener {
        /** The action finished on the thread that ran it. */
        void onDone();

        /** The action finished and was handed on from another thread's callback. */
        void onDoneAsync();
    }
}
