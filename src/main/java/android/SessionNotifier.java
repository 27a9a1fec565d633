package android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Announces a change of the signed-in session (login, refreshed user info, logout) to the screens
 * that registered for it, on the main thread.
 */
public abstract class SessionNotifier {
    public static final CopyOnWriteArrayList<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void addListener(Consumer<Object> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    /** Hands the payload (may be null) to every listener. */
    public static void dispatch(Object payload) {
        mainHandler.post(() -> {
            for (Consumer<Object> listener : listeners) {
                listener.accept(payload);
            }
        });
    }
}
