/*
 * Holds a watch-together room's chat history and sends outgoing text. sendMessage reads the room
 * id and local user from ChatManager and appends a pending ChatMessage under a locally generated
 * id. It then hands the text to RemoteRequests, whose callback replaces that pending entry with
 * the returned message or removes it on failure. Additions, replacements and removals notify a
 * copy of the registered MessageListeners; clearMessages empties the list without notifying.
 * lastSendTime is shared between sendMessage and the failure callback to space out sends.
 */
package com.fennovo.video.player.watchtogether;

import android.aj8;
import android.bj8;
import android.Participant;
import android.yq7;
import android.RemoteRequests;
import android.zq7;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps a size-bounded local chat history and sends outgoing text through RemoteRequests. Each
 * send appears at once as a pending entry, which is later replaced or removed using its local id.
 */
public class ChatController {

    /**
     * Application context, used only for toasts, so the controller does not keep whichever Context
     * was passed to the constructor.
     */
    public final Context appContext;
    public final ChatManager roomController;
    public final RemoteRequests messageSender;
    /**
     * Chat history in arrival order. appendMessage trims its oldest entries from the front, and
     * every lookup by id scans it linearly.
     */
    public final List<ChatMessage> messages = new ArrayList<>();
    /**
     * A list rather than a set, so a listener added twice is notified twice. Each dispatch loops
     * over a copy, so a listener may remove itself inside a callback.
     */
    public final List<MessageListener> listeners = new ArrayList<>();
    /**
     * Set from elapsedRealtime when a send is accepted, and overwritten by the failure callback.
     * It starts at 0.
     */
    public long lastSendTime;

    public ChatController(Context context, ChatManager roomController, RemoteRequests messageSender) {
        this.appContext = context.getApplicationContext();
        this.roomController = roomController;
        this.messageSender = messageSender;
    }

    /**
     * The listener is stored only when JniBridge.x2 returns 0. For 1, 2, 3 or any other value, a
     * separate handler runs and nothing is registered.
     */
    public void addListener(MessageListener listener) {
        int state = JniBridge.x2(-1860750037);
        if (state == 0) {
            listeners.add(listener);
            return;
        }
        if (state == 1) {
            bj8.qx();
            return;
        }
        if (state == 2) {
            zq7.qx();
            return;
        }
        if (state == 3) {
            aj8.qx();
            return;
        }
        yq7.qx();
    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice stays registered
     * once.
     */
    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a snapshot copy. Later appends, trims and replacements do not show in it, and edits
     * to it do not reach the history.
     */
    public List<ChatMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Public entry point that shares the trimming and onMessageAdded notification used for local
     * sends.
     */
    public void addMessage(ChatMessage message) {
        appendMessage(message);
    }

    /**
     * The room and empty-text checks come before the throttle, so rejected input does not use up
     * the send window. The pending entry is shown before the request, and the callbacks later find
     * it again by the captured local id.
     */
    public void sendMessage(String content) {
        String roomId = roomController.getRoomId();
        // getRoomId gives null when there is no room; this call returns silently when JniBridge.jo
        // yields null for that id.
        if (JniBridge.jo(roomId, 583205825, -721300563, 39543473) == null) {
            return;
        }
        // trim() is called directly on content, so callers must pass non-null text. Surrounding
        // whitespace is removed before both the empty check and the send.
        String text = content.trim();
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -442648728, -233104451, -501277176) != 0) {
            return;
        }
        // over-long text is cut to the maximum length
        String safeText = !JniBridge.jle(text.length(), ConstEncrypt.a(1217732110, -1123242181), -1850559774, -304151718, -1980497051)
                ? text.substring(0, ConstEncrypt.a(362258033, -535941308))
                : text;
        // elapsedRealtime is monotonic, so changing the wall clock cannot skip or extend the
        // throttle. System.currentTimeMillis is used only for the message timestamp.
        long now = SystemClock.elapsedRealtime();
        if (now - lastSendTime < ConstEncrypt.b(5398307882153710085L, 3275721864465294128L)) {
            Toast.makeText(appContext,
                    StringEncrypt.r(new int[]{18457,12973,58972,28690,26478,53651,44671,37448,43416,57567,9121,45995},-1950965045),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded before the request starts, so a second call inside the interval is refused even
        // while this send is still in flight.
        lastSendTime = now;
        // The random UUID makes the pending entry's id unique; the callbacks below capture it to
        // find that entry later.
        String messageId = StringEncrypt.r(new int[]{7096,41673,27125,16120,65430,44988,20756,6546},-1950965045)
                + UUID.randomUUID();
        // The pending entry carries the trimmed, possibly shortened text and the sender name
        // resolved at this moment.
        ChatMessage pending = ChatMessage.create(
                messageId,
                roomController.getLocalUserId(),
                getSenderName(),
                safeText,
                System.currentTimeMillis()
        );
        // If enough newer messages trim this entry away before the callback, replaceMessageById
        // appends the response as new and removeMessageById finds nothing.
        appendMessage(pending);
        messageSender.requestUpdate(roomId, safeText, new RemoteRequests.Callback2() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to ChatMessage; any other type throws ClassCastException
                // here.
                onSendSuccess((ChatMessage) response);
            }

            public void onSendSuccess(ChatMessage response) {
                int state = JniBridge.x2(1498682070);
                // The pending entry is replaced only when JniBridge.x2 returns 0. Other results
                // run a separate handler and leave the entry as it is.
                if (state == 0) {
                    replaceMessageById(messageId, response);
                    return;
                }
                if (state == 1) {
                    bj8.qx();
                    return;
                }
                if (state == 2) {
                    zq7.qx();
                    return;
                }
                if (state == 3) {
                    aj8.qx();
                    return;
                }
                yq7.qx();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Overwrites the throttle timestamp, so the next attempt is measured from this
                // value rather than from the failed send.
                lastSendTime = ConstEncrypt.b(-685910286110323246L, -7934146281536864497L);
                Toast.makeText(appContext, StringEncrypt.r(new int[]{17784,16332,15819,48856,3460},1399679719) + errMsg, Toast.LENGTH_SHORT).show();
                // Drops the pending entry, and listeners get onMessageRemoved with the local id.
                removeMessageById(messageId);
            }
        });
    }

    /**
     * No listener is notified, so views still holding the old entries must be refreshed by the
     * caller.
     */
    public void clearMessages() {
        messages.clear();
    }

    /**
     * Adds at the end. When JniBridge.jle on the new size against the ConstEncrypt limit comes out
     * false, it clears the front of the list up to the index JniBridge.g returns, so the oldest
     * messages go first. Listeners are told about the added message only after trimming.
     */
    public final void appendMessage(ChatMessage message) {
        messages.add(message);
        if (!JniBridge.jle(
                messages.size(),
                ConstEncrypt.a(1452622057, -1559432452),
                -2087091025,
                -2042632007,
                -264249653
        )) {
            messages.subList(
                    0,
                    JniBridge.g(messages.size(), ConstEncrypt.a(244665173, -83035840))
            ).clear();
        }
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageAdded(message);
        }
    }

    /**
     * The first entry with a matching id is swapped in place, and listeners get the looked-up id
     * with the new message. When nothing matches, for example because the entry was trimmed away,
     * the message is appended as new instead.
     */
    public final void replaceMessageById(String messageId, ChatMessage message) {
        for (int i = 0; !JniBridge.jge(i, messages.size(), 297376147, 1025804413, -654007501); i++) {
            if (JniBridge.ji(
                    messageId.equals(messages.get(i).getId()) ? 1 : 0,
                    -2026689621,
                    -125192397,
                    -1977405883
            ) != 0) {
                messages.set(i, message);
                for (MessageListener listener : new ArrayList<>(listeners)) {
                    listener.onMessageUpdated(messageId, message);
                }
                return;
            }
        }
        appendMessage(message);
    }

    /**
     * Runs only when JniBridge.x2 returns 0, and removes only the first entry with that id. An
     * unknown id leaves the list unchanged and notifies nobody.
     */
    public final void removeMessageById(String messageId) {
        int state = JniBridge.x2(327473906);
        if (state == 0) {
            for (int i = 0; !JniBridge.jge(i, messages.size(), 662163098, 800975840, -44853337); i++) {
                if (JniBridge.ji(
                        messageId.equals(messages.get(i).getId()) ? 1 : 0,
                        342865880,
                        1121883838,
                        -1557621829
                ) != 0) {
                    messages.remove(i);
                    for (MessageListener listener : new ArrayList<>(listeners)) {
                        listener.onMessageRemoved(messageId);
                    }
                    return;
                }
            }
            return;
        }
        if (state == 1) {
            bj8.qx();
            return;
        }
        if (state == 2) {
            zq7.qx();
            return;
        }
        if (state == 3) {
            aj8.qx();
            return;
        }
        yq7.qx();
    }

    /**
     * Same search as replaceMessageById, but gated on JniBridge.x, and when no id matches it
     * returns without adding anything.
     */
    public void updateMessage(String messageId, ChatMessage message) {
        int state = JniBridge.x(696539154);
        if (state == 0) {
            for (int i = 0; !JniBridge.jge(i, messages.size(), -693864679, 292168231, 844621795); i++) {
                if (JniBridge.ji(messageId.equals(messages.get(i).getId()) ? 1 : 0, -1793471468, 563687274, 1092178339) != 0) {
                    messages.set(i, message);
                    for (MessageListener listener : new ArrayList<>(listeners)) {
                        listener.onMessageUpdated(messageId, message);
                    }
                    return;
                }
            }
            return;
        }
        if (state == 1) {
            bj8.qx();
            return;
        }
        if (state == 2) {
            zq7.qx();
            return;
        }
        if (state == 3) {
            aj8.qx();
            return;
        }
        yq7.qx();
    }

    /**
     * Falls back to the local user id when JniBridge.jo yields null for the room or for the local
     * participant.
     */
    public final String getSenderName() {
        if (JniBridge.jo(roomController.getRoom(), -1026415913, 1876090213, 1486441839) == null) {
            return roomController.getLocalUserId();
        }
        Participant member = roomController.getRoom().findParticipant(roomController.getLocalUserId());
        return JniBridge.jo(member, -1866688374, 1764568064, 201852503) == null
                ? roomController.getLocalUserId()
                : member.getDisplayName();
    }

    /**
     * onMessageUpdated carries the id that was looked up. For a confirmed send that is the local
     * pending id, which need not equal message.getId().
     */
    public interface MessageListener {
        void onMessageAdded(ChatMessage message);

        void onMessageUpdated(String messageId, ChatMessage message);

        void onMessageRemoved(String messageId);
    }
}
