/*
 * Models one member of a shared session, keyed by an immutable user id and join time, with mutable
 * display, seat, role and ordering fields. Equality and hashing depend on userId alone, so two
 * objects with the same id are equal whatever their names or roles. Several methods first run a
 * JniBridge check and, on any non-zero result, call one of four handlers and return a neutral
 * value (false, 0 or null) instead of their normal result. The title and display-name getters
 * substitute a fallback when a JniBridge call on the field returns null.
 */
package android;

import com.fennovo.video.player.watchtogether.model.Role;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Objects;

public class Participant {

    /**
     * Sole key for equals and hashCode; being final keeps a participant's hash stable while it
     * sits in a hash-based collection.
     */
    public final String userId;
    public String displayName;
    public String photoUrl;
    public int seatIndex;
    public String title;
    public Role role;
    public boolean muted;

    public final long joinTime;
    /**
     * These ordering ints default to 0 and are set only by callers; nothing here keeps them unique
     * or in range.
     */
    public int position;
    public int joinOrder;

    public Participant(String userId, String displayName, Role role, long joinTime) {
        this.userId = userId;
        this.displayName = displayName;
        // A null result from this call stores GUEST in place of the given role.
        this.role = JniBridge.jo(role, 2134730123, -1829009691, 408900019) == null ? Role.GUEST : role;
        this.joinTime = joinTime;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        // Native runtime check; any non-zero result aborts the call.
        switch (JniBridge.x2(2000312694)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return;
            case 2:
                CheckResultTwoHandler.handle();
                return;
            case 3:
                CheckResultThreeHandler.handle();
                return;
            default:
                CheckResultDefaultHandler.handle();
                return;
        }
        this.muted = muted;
    }

    public void setPosition(int position) {
        this.position = position;

    }

    public String getTitle() {
        // On a null result the method returns the value built by the call below in place of the
        // stored title.
        if (JniBridge.jo(title, 1147992603, -1773929409, 666285305) == null) {
            return StringEncrypt.r(new int[0], -1145604711);
        }
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        // Same check pattern as setMuted: any non-zero result makes equals return false, even when
        // an object is compared with itself.
        switch (JniBridge.x(2103499599)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return false;
            case 2:
                CheckResultTwoHandler.handle();
                return false;
            case 3:
                CheckResultThreeHandler.handle();
                return false;
            default:
                CheckResultDefaultHandler.handle();
                return false;
        }
        if (JniBridge.jac(this, obj, -1842328948, 1347326504, 937912953)) return true;
        if (JniBridge.ji(JniBridge.i(obj, Participant.class) ? 1 : 0, -369663529, -1792444747, -1991793217) == 0) return false;
        Participant that = (Participant) obj;
        // Null-safe comparison of ids only: two participants whose ids are both null compare
        // equal.
        return Objects.equals(userId, that.userId);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public boolean isHost() {
        // A non-zero check result reports the participant as not host whatever its role.
        switch (JniBridge.x(-280519716)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return false;
            case 2:
                CheckResultTwoHandler.handle();
                return false;
            case 3:
                CheckResultThreeHandler.handle();
                return false;
            default:
                CheckResultDefaultHandler.handle();
                return false;
        }
        return JniBridge.jac(role, Role.HOST, 1710007542, 1209898527, -664240076);
    }

    @Override
    public int hashCode() {
        switch (JniBridge.x2(-1353330241)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return 0;
            case 2:
                CheckResultTwoHandler.handle();
                return 0;
            case 3:
                CheckResultThreeHandler.handle();
                return 0;
            default:
                CheckResultDefaultHandler.handle();
                return 0;
        }
        // Hashes only userId, matching equals; for example, two objects with id "u1" hash alike
        // even with different roles or names. A failed check returns 0 instead.
        return Objects.hash(userId);
    }

    public String getDisplayName() {
        // Falls back to userId so callers still get an identifier; the result is null only if
        // userId itself is null.
        if (JniBridge.jo(displayName, -720799010, -1962899833, -1416606076) == null) {
            return userId;
        }
        return displayName;
    }

    /**
     * Accepts null without the GUEST default the constructor applies.
     */
    public void setRole(Role role) {
        this.role = role;
    }

    public void setJoinOrder(int joinOrder) {
        this.joinOrder = joinOrder;
    }

    public Role getRole() {
        // Unlike the constructor's GUEST fallback, a non-zero check here returns null, so callers
        // must handle a null role.
        switch (JniBridge.x1(1772770126)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return null;
            case 2:
                CheckResultTwoHandler.handle();
                return null;
            case 3:
                CheckResultThreeHandler.handle();
                return null;
            default:
                CheckResultDefaultHandler.handle();
                return null;
        }
        return role;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getPosition() {
        return position;
    }

    public int getJoinOrder() {
        return joinOrder;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }
}
