package android;

import java.util.ArrayList;
import java.util.List;

/**
 * A watch-together room as the room API returns it: its id, name, the shared video's JSON and its
 * members in the order the server lists them.
 */
public class VideoInfo {

    public final String roomId;
    public final long createdAt;
    public String title;
    public String json;
    public final List<Participant> participants = new ArrayList<>();

    public VideoInfo(String roomId, long createdAt) {
        this.roomId = roomId;
        this.createdAt = createdAt;
    }

    /** The first member with that id, or null. */
    public Participant findParticipant(String userId) {
        for (Participant participant : participants) {
            if (participant.getUserId() != null && participant.getUserId().equals(userId)) {
                return participant;
            }
        }
        return null;
    }

    /** The first member holding the host role, or null. */
    public Participant getHost() {
        for (Participant participant : participants) {
            if (participant.isHost()) {
                return participant;
            }
        }
        return null;
    }
}
