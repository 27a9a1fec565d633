package com.fennovo.video.player.watchtogether.model;

/**
 * One line of the room chat. TEXT lines come from a member, SYSTEM lines are room notices.
 * CONTROL_REQUEST and VIDEO_SWITCH_REQUEST lines carry a payload (the asking member's id, the
 * shared video's title) while they still await an answer; withText drops it once answered.
 */
public final class ChatMessage {

    public enum Type {
        TEXT,
        SYSTEM,
        CONTROL_REQUEST,
        VIDEO_SWITCH_REQUEST
    }

    private final String id;
    private final Type type;
    private final String senderId;
    private final String senderName;
    private final String text;
    private final String payload;
    private final long timestamp;

    public ChatMessage(String id, Type type, String senderId, String senderName, String text, long timestamp) {
        this(id, type, senderId, senderName, text, null, timestamp);
    }

    private ChatMessage(String id, Type type, String senderId, String senderName, String text, String payload,
                        long timestamp) {
        this.id = id;
        this.type = type;
        this.senderId = senderId;
        this.senderName = senderName;
        this.text = text;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /** A member's own line. */
    public static ChatMessage create(String id, String senderId, String senderName, String text, long timestamp) {
        return new ChatMessage(id, Type.TEXT, senderId, senderName, text, timestamp);
    }

    /** A room notice with no sender. */
    public static ChatMessage ofText(String id, String text, long timestamp) {
        return new ChatMessage(id, Type.SYSTEM, null, null, text, timestamp);
    }

    /** A member asks the host for control; the payload is that member's id. */
    public static ChatMessage ofUserAction(String id, String userId, String userName, String text, long timestamp) {
        return new ChatMessage(id, Type.CONTROL_REQUEST, userId, userName, text, userId, timestamp);
    }

    /** A member shared a video; the payload is its title. */
    public static ChatMessage ofVideo(String id, String userId, String title, String text, long timestamp) {
        return new ChatMessage(id, Type.VIDEO_SWITCH_REQUEST, userId, null, text, title, timestamp);
    }

    /** The same line with new text and no pending payload, as after an answer. */
    public ChatMessage withText(String newText) {
        return new ChatMessage(id, type, senderId, senderName, newText, null, timestamp);
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getText() {
        return text;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
