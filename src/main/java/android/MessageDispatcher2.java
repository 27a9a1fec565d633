/*
 * Routes Android Messages to callbacks registered in the static handlers map, keyed by arg1
 * divided by 100; handleMessage simply forwards to dispatchMessage.
 */
package android;

import android.os.Message;

import java.util.HashMap;

public class MessageDispatcher2 {
    public static HashMap handlers;

    public interface Callback2 {
    void onMessage(Object data, int what);}

    public static void dispatchMessage(Message message) {
        int what = message.arg1;
        // Integer division groups codes by hundreds; e.g. arg1 305 gives slot 3, and that callback
        // receives obj and 305. The slot is boxed to Integer for the lookup, and a null map or
        // missing slot drops the message silently.
        int slot = what / 100;
        Object data = message.obj;
        Callback2 handler = null;
        if (handlers != null && handlers.containsKey(slot)) {
            handler = (Callback2) handlers.get(slot);
        }
        if (handler != null) {
            handler.onMessage(data, what);
        }
    }

    public static void handleMessage(Message message) {
        dispatchMessage(message);
    }
}
