/*
 * Routes delayed or immediate messages to callbacks on one background HandlerThread. post
 * registers a callback under the key mode / 100, lazily creates the thread and handler, and sends
 * a message carrying msgId, mode and the payload. The handler forwards what 256 to dispatch, which
 * looks up the callback by the same key and calls onResult. All state lives in static fields
 * shared by every caller.
 */
package android;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;

/**
 * 消息分发
 */
public class MessageDispatcher {
    public static HandlerThread thread;
    public static Handler handler;
    /**
     * Created lazily by post; invokeCallback does nothing while it is still null.
     */
    public static HashMap<Object, Callback2> callbacks;


    /**
     * 发送消息
     *
     * @param msgId      消息ID
     * @param mode       预设模式编号
     * @param callback   回调
     * @param delayedTime 延迟时间
     */
    public static void post(Context context, int msgId, int mode, Callback2 callback, Object passObj, long delayedTime) {
        // Nothing is registered or sent when either context or callback is null.
        if (context == null || callback == null){
            return;
        }

        if (callbacks == null) {
            callbacks = new HashMap<Object, Callback2>();
        }
        // Integer division groups modes by hundreds, and only the first callback stored for each
        // group is kept; later callbacks for that group are ignored.
        Object key = mode / 100;
        if (!callbacks.containsKey(key)) {
            callbacks.put(key, callback);
        }
        // Thread and handler are created together by ensureThread, which is synchronized and
        // checks thread first, so concurrent first posts start only one thread.
        if (thread == null || handler == null) {
            ensureThread();
        }
        try {
            // Still null if ensureThread failed silently, in which case the message is dropped.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = msgId;
                msg.arg1 = mode;
                msg.obj = passObj;
                handler.sendMessageDelayed(msg, delayedTime);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 发送消息(立马执行)
     *
     * @param mode       预设模式编号
     * @param callback   回调
     */
    public static void postNow(Context context, int mode, Callback2 callback, Object passObj) {
        // 256 is the only what value the handler's switch dispatches; messages with other ids are
        // received and ignored.
        post(context, 256, mode, callback, passObj, 0);
    }

    /**
     * 延迟发送消息
     *
     * @param mode       预设模式编号
     * @param callback   回调
     * @param delayedTime 延迟时间
     */
    public static void postDelayed(Context context, int mode, Callback2 callback, Object passObj, long delayedTime) {
        post(context, 256, mode, callback, passObj, delayedTime);
    }
    public static synchronized void ensureThread() {
        try {
            if (thread == null) {
                thread = new HandlerThread("ncc_dispatch");
                thread.start();

                // The Handler is bound to the new thread's Looper, so handleMessage and therefore
                // every callback run on that background thread.
                if (handler == null) {
                    handler = new Handler(thread.getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 256: {
                                    dispatch(msg);
                                    break;
                                }
                            }
                        }
                    };
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void dispatch(Message msg) {
        invokeCallback(msg);
    }


    public static void invokeCallback(Message msg) {
        // 取消息参数
        int mode = msg.arg1;
        Object passObj = msg.obj;
        // Recomputes the same key as post; for example, mode 305 gives key 3 and finds the
        // callback registered by a post with any mode from 300 to 399.
        Object key = mode / 100;
        Callback2 callback = null;
        if (callbacks != null){
            if (callbacks.containsKey(key)){
                callback = callbacks.get(key);
            }
            if (callback != null){
                callback.onResult(passObj, mode);
            }
        }
    }




    public interface Callback2 {
        void onResult(Object passObj, int mode);
    }
}
