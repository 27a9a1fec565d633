/*
 * Holds the current room, a cached local host flag and the active PlaybackState2, and announces
 * changes to ChatManagerListeners. setRoom and reset recompute the host flag before announcing the
 * room, so the host field is already updated when onRoomChanged fires. assignHost, upsertMember
 * and removeMember edit room.participants in place and then call notifyMembers, which passes that
 * same list to listeners. Each dispatch loops over a copy of the listener set, so listeners can
 * unregister inside a callback.
 */
package com.fennovo.video.player.watchtogether;

import android.aj8;
import android.bj8;
import android.VideoInfo;
import android.Participant;
import android.UrlResolver;
import android.PlaybackState2;
import android.yq7;
import android.zq7;

import com.fennovo.video.player.watchtogether.model.Role;
import com.video.app.utils.JniBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChatManager {

    /**
     * Insertion-ordered set: a listener is stored at most once and is notified in registration
     * order.
     */
    public final Set<ChatManagerListener> listeners = new LinkedHashSet<>();
    /**
     * Set by setRoom and cleared by reset and reportError.
     */
    public VideoInfo room;
    /**
     * Written only by updateHostState; listeners get onHostChanged only when that method stores a
     * new value.
     */
    public boolean host;
    public PlaybackState2 player;
    /**
     * Wall-clock milliseconds from the last markSynced call; 0 until the first call.
     */
    public long lastSyncTime;

    public String getLocalUserId() {
        return UrlResolver.resolvePlayUrlSafe();
    }

    /**
     * Takes the local participant's isHost in the current room, defaulting to false when
     * JniBridge.jo yields null for the room or the participant. When JniBridge.jeq on the new and
     * old flags returns true, it stops without notifying; otherwise it stores the flag and fires
     * onHostChanged.
     */
    public final void updateHostState() {
        boolean nextIsHost = false;
        if (JniBridge.jo(room, -1089749037, -1844190213, -662573323) != null) {
            Participant localMember = room.findParticipant(getLocalUserId());
            nextIsHost = JniBridge.jo(localMember, -1295577800, 1385595532, 365444457) != null
                    && JniBridge.ji(localMember.isHost() ? 1 : 0, -1287704300, 1633007817, 670251776) != 0;
        }
        if (JniBridge.jeq(nextIsHost ? 1 : 0, host ? 1 : 0, 300193816, -1409754528, 1334177957)) {
            return;
        }
        host = nextIsHost;
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onHostChanged(host);
        }
    }

    /**
     * Reaches listeners only when JniBridge.x1 returns 0. The room passed on may be null after
     * reset.
     */
    public final void notifyRoomChanged() {
        int state = JniBridge.x1(1571861668);
        if (state == 0) {
            for (ChatManagerListener listener : new ArrayList<>(listeners)) {
                listener.onRoomChanged(room);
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

    public void addListener(ChatManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChatManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * The room is cleared before the host flag is recomputed, so listeners see the updated flag
     * before onRoomChanged. The player is cleared directly, so no onPlayerChanged is sent.
     */
    public void reset() {
        room = null;
        updateHostState();
        player = null;
        notifyRoomChanged();
    }

    /**
     * Listeners hear, in order, a possible onHostChanged, then onRoomChanged, then
     * onMembersChanged for the new participant list.
     */
    public void setRoom(VideoInfo room) {
        this.room = room;
        updateHostState();
        notifyRoomChanged();
        notifyMembers();
    }

    public VideoInfo getRoom() {
        return room;
    }

    /**
     * Notifies listeners even when the same player, or null, is set again.
     */
    public void setPlayer(PlaybackState2 player) {
        this.player = player;
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerChanged(player);
        }
    }

    public PlaybackState2 getPlayer() {
        return player;
    }

    /**
     * Null when there is no room; ChatController.sendMessage relies on this to refuse sending.
     */
    public String getRoomId() {
        return JniBridge.jo(room, 461361102, 849345797, -596017130) == null ? null : room.roomId;
    }

    public boolean hasRoom() {
        return JniBridge.jo(room, -1959081051, 505379779, 1622934203) != null;
    }

    /**
     * Returns the cached flag only when JniBridge.x1 returns 0. Any other result runs a separate
     * handler and returns false, so callers see "not host".
     */
    public boolean isHost() {
        int state = JniBridge.x1(89542763);
        if (state == 0) {
            return host;
        }
        if (state == 1) {
            bj8.qx();
        } else if (state == 2) {
            zq7.qx();
        } else if (state == 3) {
            aj8.qx();
        } else {
            yq7.qx();
        }
        return false;
    }

    public void notifyStateChanged(boolean playing) {
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(playing);
        }
    }

    public void notifyRoomClosed() {
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onRoomClosed();
        }
    }

    /**
     * Resets first, so listeners get onRoomChanged for the cleared room before onError with the
     * message.
     */
    public void reportError(String message) {
        reset();
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onError(message);
        }
    }

    public void markSynced() {
        lastSyncTime = System.currentTimeMillis();
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Every participant whose user id equals hostId becomes HOST and all others GUEST, so an id
     * not in the room leaves no host. getUserId() is dereferenced for each participant.
     */
    public void assignHost(String hostId) {
        if (JniBridge.jo(room, 106051086, 168181706, -103957735) == null) {
            return;
        }
        Iterator<Participant> iterator = room.participants.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1891810849, 99148633, 2135691355) != 0) {
            Participant member = iterator.next();
            Role role = JniBridge.ji(
                    member.getUserId().equals(hostId) ? 1 : 0,
                    -1586313791,
                    522649994,
                    1271690902
            ) != 0 ? Role.HOST : Role.GUEST;
            member.setRole(role);
        }
        updateHostState();
        notifyMembers();
    }

    /**
     * Matches by user id. A new id is appended to the live participant list, while an existing
     * entry keeps its object and takes the new display name and role. The host flag is not
     * recomputed here, so a role change for the local user fires no onHostChanged.
     */
    public void upsertMember(Participant member) {
        if (JniBridge.jo(room, -1195896077, -812660085, -2102498651) == null) {
            return;
        }
        Participant current = room.findParticipant(member.getUserId());
        if (JniBridge.jo(current, 1784093775, 1652147628, -38311106) == null) {
            room.participants.add(member);
        } else {
            current.setDisplayName(member.getDisplayName());
            current.setRole(member.getRole());
        }
        notifyMembers();
    }

    /**
     * Acts only when JniBridge.x1 returns 0, there is a room, and the user is found. An unknown id
     * notifies nobody.
     */
    public void removeMember(String userId) {
        int state = JniBridge.x1(-1264395741);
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
        if (state != 0) {
            yq7.qx();
            return;
        }
        if (JniBridge.jo(room, -1890499391, -789782090, -1440475222) == null) {
            return;
        }
        Participant member = room.findParticipant(userId);
        if (JniBridge.jo(member, -1024831471, 637859526, 293016586) == null) {
            return;
        }
        room.participants.remove(member);
        notifyMembers();
    }

    /**
     * Hands out room.participants itself, not a copy, so any change a listener makes alters the
     * room.
     */
    public final void notifyMembers() {
        int state = JniBridge.x(1229298484);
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
        if (state != 0) {
            yq7.qx();
            return;
        }
        if (JniBridge.jo(room, 1683412910, -447393144, 1956263931) == null) {
            return;
        }
        List<Participant> members = room.participants;
        for (ChatManagerListener listener : new ArrayList<>(listeners)) {
            listener.onMembersChanged(members);
        }
    }

    /**
     * Only onHostChanged must be implemented; the other callbacks default to doing nothing.
     */
    public interface ChatManagerListener {
        default void onRoomChanged(VideoInfo room) {
        }

        void onHostChanged(boolean isHost);

        default void onStateChanged(boolean playing) {
        }

        default void onMembersChanged(List<Participant> members) {
        }

        default void onRoomClosed() {
        }

        default void onError(String message) {
        }

        default void onPlayerChanged(PlaybackState2 player) {
            // The default does nothing when JniBridge.x2 returns 0 and runs a separate handler for
            // any other result.
            int state = JniBridge.x2(1934115245);
            if (state == 0) {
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
    }
}
