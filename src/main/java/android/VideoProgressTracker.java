/*
 * Keeps each video's playback position in the history database and restores it when playback
 * starts. start reads the episode index from the controller and queues a history lookup on
 * AppDatabase.DB_EXECUTOR, whose seek is posted back to the main looper. It also registers a
 * Player.Listener whose onEvents writes position and duration at most once per throttle interval.
 * Writes go through saveProgress, which updates a record only when its episode count equals the
 * tracked index; the static helpers update title, next URL or thumbnail on the record found by the
 * normalized tag. Most entry points first run a JniBridge check and return early on a non-zero
 * result.
 */
package android;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.db.AppDatabase;
import com.video.db.VideoHistoryDB;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

public class VideoProgressTracker {
    /**
     * Held weakly so the tracker does not keep the activity alive; call sites re-read it with
     * get() and pass the result through a JniBridge guard before touching the activity.
     */
    public final WeakReference<PlayerActivity> activityRef;
    public RoutePlayerController playerManager;
    /**
     * Read by onEvents on each player event; when false, no progress is saved. volatile so a write
     * from setActive on any thread is seen by the listener callback.
     */
    public volatile boolean active = true;
    /**
     * Wall-clock millis of the last scheduled save, compared with System.currentTimeMillis() in
     * onEvents to space out writes; start resets it to a ConstEncrypt.b value.
     */
    public long lastSaveTime = ConstEncrypt.b(-5589259323067341973L,-3030393105537936970L);
    /**
     * Episode index taken in start, -1 until then; savePosition snapshots it, and records are
     * updated only when their episode count matches it.
     */
    public int trackIndex = -1;
    /**
     * The player and listener currently attached; detachPlayerListener clears both, so a repeated
     * attach does not leave the old listener registered.
     */
    private Player listenedPlayer;
    private Player.Listener playerListener;

    public VideoProgressTracker(PlayerActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void start(String videoTag, PlayerView playerView, RoutePlayerController playerManager) {
        // Native integrity check; a non-zero result runs the matching response and aborts.
        int check = JniBridge.x1(924073608);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        // Proceeds only when the JniBridge guards pass on playerView and on videoTag being
        // non-empty; otherwise start does nothing at all.
        if (JniBridge.jo(playerView, -810084902, 1366027202, 1799703749) != null
                && JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, 2124882057, -296787414, 1701965950) == 0) {
            PlayerActivity activity = activityRef.get();
            // If the activity reports playback blocked, start returns before storing playerManager
            // or attaching a listener.
            if (JniBridge.jo(activity, 1811914915, -2041103923, 405875635) != null
                    && JniBridge.ji(activity.isPlaybackBlocked() ? 1 : 0, -749563544, 536052663, 960012290) != 0) {
                return;
            }
            this.playerManager = playerManager;
            // Falls back to index 0 when the guard on the controller trips.
            this.trackIndex = (JniBridge.jo(playerManager, 214439360, -1220450953, 1309721194) != null)
                    ? playerManager.getSelectedIndex() : 0;
            this.active = true;
            this.lastSaveTime = ConstEncrypt.b(-8727103845302677601L,-2198866512812409534L);
            // restorePosition only queues the database read, so the listener below is attached
            // before any saved position is applied.
            restorePosition(videoTag, this.trackIndex);
            attachPlayerListener(videoTag, this.trackIndex);
        }
    }

    /**
     * Same native check as start; on a non-zero result, active is left unchanged.
     */
    public void setActive(boolean active) {
        int check = JniBridge.x(-2072158714);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        this.active = active;
    }
    /**
     * Drops the controller and clears the weak reference, so later code that re-reads activityRef
     * gets null.
     */
    public void release() {
        playerManager = null;
        activityRef.clear();
    }

    /**
     * Moves the history read to DB_EXECUTOR so the database is not touched on the caller's thread.
     */
    public final void restorePosition(final String videoTag, final int episodeIdx) {
        int check = JniBridge.x2(-515742013);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        AppDatabase.DB_EXECUTOR.execute(() -> seekFromHistory(videoTag, episodeIdx));
    }

    public final void seekFromHistory(final String videoTag, final int episodeIdx) {
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, -1285291523, 51508171, 1173111019) == null) return;
            VideoHistoryDB history = dao.getByTitle(videoTag);
            if (JniBridge.jo(history, 1818111664, -464054331, 2106624936) == null) return;
            long savedPos = history.getLastPlayedAt();
            // Seeks only when the record's episode count equals episodeIdx and the saved position
            // exceeds the ConstEncrypt.b threshold; e.g. a record stored for episode 3 is ignored
            // when episodeIdx is 4.
            if (JniBridge.jeq(history.getEpisodeCount(), episodeIdx, 1891123551, -357298552, 1872100618)
                    && savedPos > ConstEncrypt.b(5608765050426792318L,3047039037094833059L)) {
                // The seek touches the player, so it is posted to the main looper rather than run
                // on the database executor thread.
                new Handler(Looper.getMainLooper()).post(() -> seekPlayerTo(savedPos, videoTag, episodeIdx));
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{45418, 54739, 62772, 41888, 34854, 2422, 63627, 29860, 11181, 19699},
                    1117832020) + e.getMessage());
        }
    }

    public final void seekPlayerTo(long pos, String videoTag, int episodeIdx) {
        PlayerActivity activity = activityRef.get();
        // Runs when the posted task executes, so the activity may be gone by then; the seek is
        // skipped if any guard on the activity, its player or isTransitioning() trips.
        if (JniBridge.jo(activity, -1737676347, -732270206, -1179719014) == null
                || JniBridge.jo(activity.player, -1488808514, -18213864, -1406061701) == null
                || JniBridge.ji(activity.isTransitioning() ? 1 : 0, -1746134336, -1855400909, -216171474) != 0) return;
        activity.player.seekTo((int) pos);
        Logger2.log(StringEncrypt.r(new int[]{33704, 931, 7746, 38968, 1991, 22512}, 1117832020) + videoTag
                + StringEncrypt.r(new int[]{58346, 8578}, 1117832020) + episodeIdx
                + StringEncrypt.r(new int[]{29964, 23182, 45067, 50878}, 1117832020) + pos
                + StringEncrypt.r(new int[]{58279, 23261}, 1117832020));
    }

    /**
     * Returns false on a non-zero native check, otherwise true only for positions above the
     * ConstEncrypt.b threshold; onEvents uses it to decide whether to save.
     */
    public final boolean isPositionValid(long pos) {
        int check = JniBridge.x2(1266705959);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return false;
        }
        return pos > ConstEncrypt.b(-2434082325412012524L,-5068958879164199975L);
    }

    /**
     * Calls queryPosition on the calling thread, so this is a blocking database read;
     * getSavedPositionAsync does the same read on DB_EXECUTOR. Returns 0L on a non-zero check.
     */
    public long getSavedPosition(String videoTag) {
        int check = JniBridge.x2(658752018);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return 0L;
        }
        return queryPosition(videoTag);
    }

    public void getSavedPositionAsync(String videoTag, Consumer<Long> callback) {
        int check = JniBridge.x1(-447676141);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        // With a non-empty tag and a callback, the query runs on DB_EXECUTOR. With an empty tag
        // but a callback, a ConstEncrypt.b value is delivered without reading the database. In
        // both cases the callback runs through AsyncTaskRunner.postToMain.
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, -2067913700, -1760254814, -432852381) == 0
                && JniBridge.jo(callback, -326165722, -1938073438, -1787956903) != null) {
            AppDatabase.DB_EXECUTOR.execute(() -> loadPositionAndNotify(videoTag, callback));
        } else if (JniBridge.jo(callback, -860236509, -1217716630, -1907656300) != null) {
            AsyncTaskRunner.postToMain(() -> callback.accept(ConstEncrypt.b(-6344190339849511446L,-4581287016215892169L)));
        }
    }

    /**
     * Runs on DB_EXECUTOR and hands the result to the callback through postToMain; on a non-zero
     * check the callback is never called.
     */
    public final void loadPositionAndNotify(String videoTag, Consumer<Long> callback) {
        int check = JniBridge.x2(-1892731038);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        long pos = queryPosition(videoTag);
        AsyncTaskRunner.postToMain(() -> callback.accept(pos));
    }

    /**
     * Returns the record's lastPlayedAt when a record exists for the tag. An empty tag, a tripped
     * DAO guard, a missing record or an exception each return a ConstEncrypt.b value instead, and
     * a non-zero check returns 0L. Unlike seekFromHistory, it does not compare episode indexes.
     */
    public final long queryPosition(String videoTag) {
        int check = JniBridge.x2(18461090);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return 0L;
        }
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, 830337748, -979398777, 24891278) != 0) {
            return ConstEncrypt.b(7625852168476502175L,1030039948691413570L);
        }
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, -799165612, 720310183, 254479918) == null) {
                return ConstEncrypt.b(-1090584153417033760L,-7547363676014910147L);
            }
            VideoHistoryDB history = dao.getByTitle(videoTag);
            if (JniBridge.jo(history, -1745662119, -1506284135, -1000533987) != null) return history.getLastPlayedAt();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{24701, 2424, 62772, 41888, 34854, 2422, 63627, 29860, 11181, 19699},
                    1117832020) + e.getMessage());
        }
        return ConstEncrypt.b(-2334204998198585141L,-5186973389206115818L);
    }

    /**
     * Static accessors that expose the tracker's fields and isPositionValid to callers holding an
     * instance.
     */
    public static long getLastSaveTime(VideoProgressTracker t){ return t.lastSaveTime; }
    public static void setLastSaveTime(VideoProgressTracker t,long v){ t.lastSaveTime = v; }
    public static boolean isActive(VideoProgressTracker t){ return t.active; }
    public static boolean checkPositionValid(VideoProgressTracker t,long p) { return t.isPositionValid(p); }
    public static RoutePlayerController getPlayerManager(VideoProgressTracker t) { return t.playerManager; }
    public static WeakReference<PlayerActivity> getActivityRef(VideoProgressTracker t) { return t.activityRef; }

    /**
     * Wraps saveProgress with the native check; savePosition schedules this on DB_EXECUTOR.
     */
    public final void saveProgressChecked(String key, int idx, long pos, long dur) {
        int check = JniBridge.x2(594546468);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        saveProgress(key, idx, pos, dur);
    }

    /**
     * Runs on a database thread: it looks up the record by tag and updates it only when its
     * episode count equals episodeIdx, so progress from another episode does not overwrite it.
     */
    public final void saveProgress(String videoTag, int episodeIdx, long position, long duration) {
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, -394754463, 1325089032, 1394242996) != 0) return;
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, 1409236575, 987634623, -1665624259) == null) return;
            VideoHistoryDB history = dao.getByTitle(videoTag);
            if (JniBridge.jo(history, -2022499262, -1950463822, -111876563) == null
                    || !JniBridge.jeq(history.getEpisodeCount(), episodeIdx, -428268145, -1733420439, -1957786309)) return;
            history.setLastPlayedAt(position);
            // The position is always written once the record matches; the duration is written only
            // when it is above the threshold.
            if (duration > ConstEncrypt.b(4177857240880158215L,6802032763742266586L)) {
                history.setDuration(duration);
            }
            // Persists both changes in one update call.
            dao.update(history);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{44055, 502, 62772, 41888, 34854, 2422, 63627, 29860, 11181, 19699},
                    1117832020) + e.getMessage());
        }
    }

    public void resetPosition(String videoTag) {
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, 923532996, 761563092, -269038643) != 0) return;
        AppDatabase.DB_EXECUTOR.execute(() -> {
            try {
                VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
                if (JniBridge.jo(dao, 610221061, 202876749, -573494891) == null) return;
                VideoHistoryDB history = dao.getByTitle(videoTag);
                if (JniBridge.jo(history, 1201224123, -1255370565, 120331229) != null) {
                    // Overwrites lastPlayedAt with a fixed ConstEncrypt.b value, with no episode
                    // match required.
                    history.setLastPlayedAt(ConstEncrypt.b(2487496828553795985L,4979374712670235468L));
                    dao.update(history);
                    Logger2.log(StringEncrypt.r(new int[]{29191, 9664, 6235, 45461, 34854, 2422, 22123}, 1117832020)
                            + videoTag);
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{29191, 9664, 6235, 45461, 34854, 2422, 63627, 29860, 11181, 19699},
                        1117832020) + e.getMessage());
            }
        });
    }

    public void savePosition(String videoTag, long tmp) {
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, -133881606, -462390588, -370349853) != 0
                || tmp <= ConstEncrypt.b(1538524601264808894L,8270570709895296627L)) return;
        // Normalizes the tag with trim() and a replaceAll before it is used as the lookup key, the
        // same way the static update helpers do.
        String dramaIdClean = videoTag.trim()
                .replaceAll(StringEncrypt.r(new int[]{50113}, 1117832020), StringEncrypt.r(new int[0], 1117832020));
        // Snapshots trackIndex and the duration now, so the queued write uses the values current
        // at call time.
        int currentIdx = trackIndex;
        long currentDur = getPlayerDuration();
        AppDatabase.DB_EXECUTOR.execute(() -> saveProgressChecked(dramaIdClean, currentIdx, tmp, currentDur));
    }

    /**
     * Returns a ConstEncrypt.b fallback when the activity, its playerView or the player fails its
     * guard, or when the player's duration is not above the threshold; otherwise it returns the
     * player's duration.
     */
    public final long getPlayerDuration() {
        PlayerActivity activity = activityRef.get();
        if (JniBridge.jo(activity, -1691026748, 714947266, 1144025819) == null
                || JniBridge.jo(activity.playerView, 1299172349, -2021420709, 1064691835) == null) {
            return ConstEncrypt.b(-4558064349485979593L,-6403670776903525654L);
        }
        Player player = activity.playerView.getPlayer();
        if (JniBridge.jo(player, 1876424280, -813266433, 1439223162) == null) {
            return ConstEncrypt.b(-4982682195340620543L,-2502062723440394276L);
        }
        long duration = player.getDuration();
        return (duration > ConstEncrypt.b(5823192330045869247L,3985462841526222434L)) ? duration : ConstEncrypt.b(-8727006844674144837L,-2198770059255335066L);
    }

    /**
     * Static form of savePosition for callers without a tracker. The caller supplies trackIndex
     * and duration, and the native check runs inside the queued task instead of before it.
     */
    public static void savePlayback(String videoTag, int trackIndex, long tmp, long duration) {
        if (JniBridge.ji(TextUtils.isEmpty(videoTag) ? 1 : 0, -1496768678, -507391976, -1299087969) != 0
                || tmp <= ConstEncrypt.b(1276494219160793130L,8514076529032078823L)) return;
        String dramaIdClean = videoTag.trim()
                .replaceAll(StringEncrypt.r(new int[]{50113}, 1117832020), StringEncrypt.r(new int[0], 1117832020));
        AppDatabase.DB_EXECUTOR.execute(() -> {
            int check = JniBridge.x1(-1774968848);
            if (check != 0) {
                if (check == 1) {
                    IntegrityResponseOne.trigger();
                } else if (check == 2) {
                    IntegrityResponseTwo.trigger();
                } else if (check == 3) {
                    IntegrityResponseThree.trigger();
                } else {
                    IntegrityResponseDefault.trigger();
                }
                return;
            }
            try {
                VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
                if (JniBridge.jo(dao, 752530354, 1347409063, -1995647544) == null) return;
                VideoHistoryDB history = dao.getByTitle(dramaIdClean);
                if (JniBridge.jo(history, -1575377403, 715855542, 2099970670) == null) return;
                // Same episode match as saveProgress; a record for another episode is left
                // untouched.
                if (!JniBridge.jeq(history.getEpisodeCount(), trackIndex, 1683277954, 2112679893, -333343350)) return;

                history.setLastPlayedAt(tmp);
                if (duration > ConstEncrypt.b(-594648473841143304L,-8061314029179518171L)) {
                    history.setDuration(duration);
                }
                dao.update(history);
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{44055, 502, 62772, 41888, 34854, 2422, 63627, 29860, 11181, 19699},
                        1117832020) + e.getMessage());
            }
        });
    }

    /**
     * Skips an empty title; videoTag must be non-null, since it is trimmed on the caller's thread
     * before anything is queued.
     */
    public static void updateVideoTitle(String videoTag, String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1854149322, 2125370397, -441240566) != 0) return;
        String dramaIdClean = videoTag.trim()
                .replaceAll(StringEncrypt.r(new int[]{50113}, 1117832020), StringEncrypt.r(new int[0], 1117832020));
        AppDatabase.DB_EXECUTOR.execute(() -> {
            try {
                VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
                if (JniBridge.jo(dao, 109678846, 624339968, -702116317) == null) return;
                VideoHistoryDB history = dao.getByTitle(dramaIdClean);
                if (JniBridge.jo(history, -739456903, -1653893337, -1155601021) != null) {
                    // Unlike the progress writers, no episode match is required; any record found
                    // for the tag gets the new title.
                    history.setEpisodeTitle(title);
                    dao.update(history);
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{44055, 502, 65436, 41198, 22875, 16307, 58940, 45127, 48782, 19689,
                        35342}, 1117832020) + e.getMessage());
            }
        });
    }

    /**
     * Runs the native check twice, once on the caller's thread and again inside the queued task;
     * either one failing stops the write.
     */
    public static void updateVideoCover(String videoTag, String nextUrl) {
        int check = JniBridge.x1(542561584);
        if (check != 0) {
            if (check == 1) {
                IntegrityResponseOne.trigger();
            } else if (check == 2) {
                IntegrityResponseTwo.trigger();
            } else if (check == 3) {
                IntegrityResponseThree.trigger();
            } else {
                IntegrityResponseDefault.trigger();
            }
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(nextUrl) ? 1 : 0, -1355356320, 1749382315, 854204694) != 0) return;
        String dramaIdClean = videoTag.trim()
                .replaceAll(StringEncrypt.r(new int[]{50113}, 1117832020), StringEncrypt.r(new int[0], 1117832020));
        AppDatabase.DB_EXECUTOR.execute(() -> {
            int innerCheck = JniBridge.x2(-1636727902);
            if (innerCheck != 0) {
                if (innerCheck == 1) {
                    IntegrityResponseOne.trigger();
                } else if (innerCheck == 2) {
                    IntegrityResponseTwo.trigger();
                } else if (innerCheck == 3) {
                    IntegrityResponseThree.trigger();
                } else {
                    IntegrityResponseDefault.trigger();
                }
                return;
            }
            try {
                VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
                if (JniBridge.jo(dao, 104710767, -401410814, 464946608) == null) return;
                VideoHistoryDB history = dao.getByTitle(dramaIdClean);
                if (JniBridge.jo(history, -128594545, 1266356801, 1186426131) != null) {
                    // Stores nextUrl on the record found for the tag, with no episode match.
                    history.setNextUrl(nextUrl);
                    dao.update(history);
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{44055, 502, 51918, 39115, 22450, 3757, 63627, 29860, 11181, 19699},
                        1117832020) + e.getMessage());
            }
        });
    }

    /**
     * Stores the given value via setThumbnail on the record found for the tag; an empty value is
     * skipped.
     */
    public static void updateVideoUrl(String videoTag, String thumbnailUrl) {
        if (JniBridge.ji(TextUtils.isEmpty(thumbnailUrl) ? 1 : 0, -221926610, 1593279452, 1504418351) != 0) return;
        String dramaIdClean = videoTag.trim()
                .replaceAll(StringEncrypt.r(new int[]{50113}, 1117832020), StringEncrypt.r(new int[0], 1117832020));
        AppDatabase.DB_EXECUTOR.execute(() -> {
            try {
                VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
                if (JniBridge.jo(dao, -1972817226, 1843574176, 303183307) == null) return;
                VideoHistoryDB history = dao.getByTitle(dramaIdClean);
                if (JniBridge.jo(history, -33120306, 1459377961, 1566800442) != null) {
                    history.setThumbnail(thumbnailUrl);
                    dao.update(history);
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{44055, 502, 1642, 18934, 22450, 3757, 63627, 29860, 11181, 19699},
                        1117832020) + e.getMessage());
            }
        });
    }

    /**
     * Removes the previous listener only if both fields are set, then clears both.
     */
    private void detachPlayerListener() {
        if (listenedPlayer != null && playerListener != null) {
            listenedPlayer.removeListener(playerListener);
        }
        listenedPlayer = null;
        playerListener = null;
    }

    public final void attachPlayerListener(final String dramaId, final int folderIdx) {
        // Detaching first keeps at most one listener from this tracker registered, so repeated
        // start calls do not stack save callbacks.
        detachPlayerListener();
        PlayerActivity activity = activityRef.get();
        if (JniBridge.jo(activity, 2038219278, 2009545052, -81639025) == null
                || JniBridge.jo(activity.player, -522718968, 375058093, 51686776) == null) return;
        // The listener is added to the player returned by playerView.getPlayer(), and
        // listenedPlayer records that same player for later removal.
        Player player = activity.playerView.getPlayer();
        if (JniBridge.jo(player, 343578763, -1484866908, 1184731378) == null) return;

        playerListener = new Player.Listener() {
            // Runs on DB_EXECUTOR, queued by onEvents; after the native check it reaches
            // saveProgress on the outer tracker through saveProgressFromEvent.
            public final void persistProgress(String videoTag, int episodeIdx, long position, long duration) {
                int check = JniBridge.x2(1928641217);
                if (check != 0) {
                    if (check == 1) {
                        IntegrityResponseOne.trigger();
                    } else if (check == 2) {
                        IntegrityResponseTwo.trigger();
                    } else if (check == 3) {
                        IntegrityResponseThree.trigger();
                    } else {
                        IntegrityResponseDefault.trigger();
                    }
                    return;
                }
                saveProgressFromEvent(VideoProgressTracker.this, videoTag, episodeIdx, position, duration);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) { }

            @Override
            public void onEvents(Player p, Player.Events events) {
                // The position is read on the callback thread before any queueing, so the write
                // stores the position at event time.
                long current = p.getCurrentPosition();
                PlayerActivity a = activityRef.get();
                if (JniBridge.jo(a, -757258301, -662032681, -3228727) == null) return;
                // The controller's parsing is stopped on each event that gets past the activity
                // guard.
                if (JniBridge.jo(playerManager, -2072288690, -1923104454, -54718039) != null) {
                    playerManager.stopParse();
                }
                // When tracking is inactive or the position fails isPositionValid, nothing is
                // saved; each exit path ends with the same isPlaying test before returning.
                if (JniBridge.ji(active ? 1 : 0, 261634966, 1292581417, -1224035486) == 0
                        || JniBridge.ji(isPositionValid(current) ? 1 : 0, 811883804, 1664712524, -1497067379) == 0) {
                    if (JniBridge.ji(p.isPlaying() ? 1 : 0, -359391159, 1049070246, 562698290) != 0) a.releasePlayer2();
                    return;
                }

                long now = System.currentTimeMillis();
                // Throttle: with interval T from ConstEncrypt.b, an event at lastSaveTime + T/2 is
                // dropped and the first event at or after lastSaveTime + T is saved. lastSaveTime
                // moves only when a save is scheduled.
                if (now - lastSaveTime < ConstEncrypt.b(5080290989151592548L,2386844546335379793L)) {
                    if (JniBridge.ji(p.isPlaying() ? 1 : 0, -359391159, 1049070246, 562698290) != 0) a.releasePlayer2();
                    return;
                }
                lastSaveTime = now;
                // The tag is normalized with trim() and a replaceAll before it is used as the
                // record key.
                String dramaIdClean = dramaId.trim()
                        .replaceAll(StringEncrypt.r(new int[]{37566}, 988003470), StringEncrypt.r(new int[0], 988003470));
                long duration = p.getDuration();
                // A duration at or below the threshold is replaced by a fixed ConstEncrypt.b
                // value, and saveProgress's own threshold test then decides whether it is written.
                if (duration <= ConstEncrypt.b(8490834074937380719L,1318032271595634098L)) {
                    duration = ConstEncrypt.b(5830765259799180547L,3995851585528596446L);
                }
                final long finalDuration = duration;

                AppDatabase.DB_EXECUTOR.execute(() ->
                        persistProgress(dramaIdClean, folderIdx, current, finalDuration));
                if (JniBridge.ji(p.isPlaying() ? 1 : 0, -359391159, 1049070246, 562698290) != 0) a.releasePlayer2();
            }
        };
        // Recorded so detachPlayerListener can remove the listener from the same player it was
        // added to.
        listenedPlayer = player;
        player.addListener(playerListener);
    }

    /**
     * Static bridge used by the anonymous listener to call saveProgress on the outer tracker.
     */
    public static void saveProgressFromEvent(VideoProgressTracker t, String key, int index, long pos, long duration) {
        t.saveProgress(key, index, pos, duration);
    }

}
