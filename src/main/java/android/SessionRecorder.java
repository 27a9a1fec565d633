/*
 * Tracks changes to a value that subclasses supply through readCurrentValue, keeping per-key stats
 * and a short list of change records. restore loads the stats and the records that match key from
 * a saved object. recordChange then compares the normalized current value with the last stored
 * one. On a change, it updates the stats and appends a record holding the new and old values.
 */
package android;

import com.umeng.commonsdk.statistics.proto.a;
import com.umeng.commonsdk.statistics.proto.b;
import com.umeng.commonsdk.statistics.proto.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SessionRecorder {

    /**
     * recordChange drops the oldest record once the list grows past this limit. Only one record is
     * removed per call, and restore adds matching records without checking this limit.
     */
    public final int maxSessions = 10;
    /**
     * hasCapacity stays true while the stored change count is at most this value.
     */
    public final int maxCount = 100;

    public List<a> sessions;
    public b stats;

    public final String key;

    public SessionRecorder(String sdk) {
        this.key = sdk;
    }

    public void restore(c data) {
        this.stats = (b) data.c().get(key);
        List<a> sessions = data.h();
        // stats is replaced before this return, so a saved object with no records still sets stats
        // while the existing records stay as they were.
        if (sessions == null || sessions.size() <= 0) {
            return;
        }
        if (this.sessions == null) {
            this.sessions = new ArrayList<a>();
        }
        for (a session : sessions) {
            // 只保留属于当前 key 的记录
            if (key.equals(session.a)) {
                this.sessions.add(session);
            }
        }
    }

    public void setSessions(List<a> sessions) {
        this.sessions = sessions;
    }

    public abstract String readCurrentValue();

    /**
     * Treats null, blank text, "0" and "unknown" in any case as no value; otherwise it returns the
     * trimmed text. For example, " Unknown " gives null and " a1 " gives "a1".
     */
    public String normalize(String value) {
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.length() == 0) {
            return null;
        }
        if ("0".equals(value)) {
            return null;
        }
        if ("unknown".equals(value.toLowerCase(Locale.US))) {
            return null;
        }
        return value;
    }

    public final boolean recordChange() {
        b stats = this.stats;
        String last = stats == null ? null : stats.b();
        int count = stats == null ? 0 : stats.h();
        String current = normalize(readCurrentValue());
        // When there is no usable value or no change, the method returns false and leaves stats
        // and records untouched.
        if (current == null || current.equals(last)) {
            return false;
        }
        if (stats == null) {
            stats = new b();
        }
        stats.a(current);
        stats.a(System.currentTimeMillis());
        // The count rises by one per change; for example, the first change with no stats stores 1.
        stats.a(count + 1);
        a session = new a();
        session.a(key);
        session.c(current);
        // The old value is null on the first recorded change.
        session.b(last);
        session.a(stats.e());
        List<a> sessions = this.sessions;
        if (sessions == null) {
            sessions = new ArrayList<a>(2);
            this.sessions = sessions;
        }
        sessions.add(session);
        if (this.sessions.size() > maxSessions) {
            this.sessions.remove(0);
        }
        this.stats = stats;
        return true;
    }

    public String getKey() {
        return key;
    }

    public boolean hasCapacity() {
        return this.stats == null || this.stats.h() <= this.maxCount;
    }

    public boolean tryRecord() {
        return recordChange();
    }

    public b getStats() {
        return stats;
    }

    public List<a> getSessions() {
        return sessions;
    }

}
