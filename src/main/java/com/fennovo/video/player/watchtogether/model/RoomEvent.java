package com.fennovo.video.player.watchtogether.model;

/**
 * One event of a room's event stream. The payload's type depends on the event type: a Participant
 * for MEMBER_JOINED, a PlaybackState2 for PLAYBACK_SYNC, a ChatMessage for CHAT_RECEIVED, a
 * ThreeStringKey for SWITCH_VIDEO_REQUEST, and a user id or reason string for the others.
 */
public final class RoomEvent {

    public enum Type {
        MEMBER_JOINED,
        MEMBER_LEFT,
        HOST_TRANSFERRED,
        PLAYBACK_SYNC,
        CHAT_RECEIVED,
        CONTROL_REQUEST,
        CONTROL_REQUEST_DENIED,
        ROOM_DISMISSED,
        SWITCH_VIDEO_REQUEST
    }

    private final Type type;
    private final Object payload;

    public RoomEvent(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Type getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }
}
