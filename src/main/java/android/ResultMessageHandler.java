/*
 * Handler that forwards only messages whose what is 256 to MessageDispatcher2 and ignores all
 * others.
 */
package android;

import android.os.Handler;
import android.os.Message;

final class ResultMessageHandler extends Handler {
    ResultMessageHandler() {
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 256) {
            return;
        }
        MessageDispatcher2.handleMessage(message);
    }
}
