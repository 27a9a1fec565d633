/*
 * Pulls two remote lists through ApiClient, writes them into local collection and history tables,
 * and answers whether a video is stored in the collection table. Each sync first checks that
 * AppSettings.deviceModel is non-empty and that its busy flag is clear, sets the flag, schedules a
 * delayed reset on the main looper, then hands parsing and database writes to
 * AppDatabase.DB_EXECUTOR. Results return to callers on the main thread through RefreshCallback,
 * FinishCallback and ResultCallback. The listener fields and the two history flags are static, so
 * every instance shares them, and setFinishListener both registers a one-shot callback and starts
 * a history sync.
 */
package android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.db.AppDatabase;
import com.video.db.VideoCollectionDB;
import com.video.db.VideoHistoryDB;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

public class VideoSyncManager {
    /**
     * Busy flag for syncHistory, not for collections: it is set when a history sync starts and
     * cleared by the delayed main-looper task, or at once when the history DAO is missing; while
     * it is true, further syncHistory calls start nothing.
     */
    private static boolean collectionSyncing;
    /**
     * True from the start of a history request until finishSync runs on the main thread; the idle
     * branch at the end of syncHistory delivers a pending finish callback only while this is
     * false.
     */
    private static boolean historySyncing;
    /**
     * Per-instance busy flag for syncCollections; only the delayed clearLoadingFlag task resets
     * it, so a failed or empty fetch still blocks repeat calls on this instance until that delay
     * ends.
     */
    private boolean collectionLoading;
    /**
     * Static, so setRefreshListener on any instance replaces the one listener notified after
     * collection imports and at the end of history syncs.
     */
    private static RefreshCallback refreshListener;
    /**
     * One-shot listener: it is nulled right after it is invoked, whether by finishSync or by the
     * idle branch of syncHistory.
     */
    private static FinishCallback finishListener;

    /**
     * Runs on the database executor: it queries the table on that thread, then posts the boolean
     * back to the main looper so the callback runs on the main thread.
     */
    private void dispatchResult(String videoId, ResultCallback callback) {
        // Computed before posting so the main-thread runnable does no database work.
        boolean exists = isInCollection(videoId);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (JniBridge.jo(callback, 5768276, -280763639, 444749184) != null) {
                    callback.onResult(exists);
                }
            }
        });
    }

    /**
     * Converts an ISO local date-time string in yyyy-MM-ddTHH:mm:ss form to epoch milliseconds
     * using the device's default time zone, so the same string maps to different instants in
     * different zones. A malformed string throws DateTimeParseException, which both import methods
     * catch.
     */
    private long parseDateMillis(String dateStr) {
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.decryptInt(-2040864936, 1942187423), 1961594345,
                241010392, -1892697620)) {
            return LocalDateTime.parse(dateStr,
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli();
        }
        // Fallback for the branch where JniBridge.jlt returns true; every item parsed on that
        // branch gets this same timestamp.
        return ConstEncrypt.decryptLong(-1658888213677263808L, -8113966790847592803L);
    }

    /**
     * Ends a history sync; all work is posted to the main looper, so the flag change and callbacks
     * happen there after the executor has finished its writes.
     */
    private void finishSync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Cleared before the callbacks run, so a syncHistory call made from inside them
                // sees history as idle.
                historySyncing = false;
                if (JniBridge.jo(refreshListener, 1530817, -1924548807, 2026331685) != null) {
                    refreshListener.onRefresh();
                }
                // The finish listener runs after the refresh listener has run.
                if (JniBridge.jo(finishListener, -930631988, 1148159260, 2037487885) != null) {
                    finishListener.onFinish();
                    // Nulled after the call so a later finishSync or the idle branch of
                    // syncHistory cannot run it again.
                    finishListener = null;
                }
            }
        });
    }

    /**
     * Target of the delayed post in syncCollections; it reopens collection sync on this instance.
     */
    private void clearLoadingFlag() {
        collectionLoading = false;
    }

    /**
     * Lets the anonymous listener in syncCollections read the current static listener at post time
     * rather than the one present when the request started.
     */
    public static RefreshCallback getRefreshListener() {
        return refreshListener;
    }

    /**
     * Linear scan comparing each row's trimmed cover field with videoId; importCollections stores
     * the video name in cover, so the match is by name. It is only called from dispatchResult,
     * which runs on the executor.
     */
    private boolean isInCollection(String videoId) {
        VideoCollectionDao dao = YcApp.getInstance().getDefaultDao();
        // With no DAO the answer is false rather than an error.
        if (JniBridge.jo(dao, 992976499, -1533569061, 1780595573) == null) {
            return false;
        }

        // Loads every row, so the cost grows with the collection size.
        List<VideoCollectionDB> collections = dao.getAll();
        for (int i = 0; !JniBridge.jge(i, collections.size(), 1068548166, 1205292094, -1912717659); i++) {
            VideoCollectionDB item = collections.get(i);
            // Only the stored value is trimmed; a videoId with surrounding spaces never matches.
            if (JniBridge.ji(item.getCover().trim().equals(videoId) ? 1 : 0, -1717843555, 1779171312,
                    101287088) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns at once and delivers the answer later on the main thread through callback.
     */
    public void checkInCollectionAsync(String videoId, ResultCallback callback) {
        AppDatabase.DB_EXECUTOR.execute(() -> dispatchResult(videoId, callback));
    }

    /**
     * If a history sync is already running, that run's finishSync delivers this listener; if none
     * can start but history is idle, the end of syncHistory delivers it at once. With an empty
     * deviceModel it stays pending.
     */
    public void setFinishListener(FinishCallback callback) {
        finishListener = callback;
        syncHistory();
    }

    public void setRefreshListener(RefreshCallback callback) {
        // A non-zero native state diverts to a guard handler instead of the normal path.
        int state = JniBridge.x(-1301514909);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardDefault.trigger();
                        return;
                    }
                    GuardThree.trigger();
                    return;
                }
                GuardTwo.trigger();
                return;
            }
            GuardOne.trigger();
            return;
        }
        // Reached only when the state is zero; because the field is static, the last caller wins.
        refreshListener = callback;
    }

    /**
     * Fetches collection items and replaces local rows that share a video name; it returns early
     * when deviceModel is empty or collectionLoading is set.
     */
    public void syncCollections() {
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -110956062, -694278473,
                -630889080) != 0
            || JniBridge.ji(collectionLoading ? 1 : 0, 150736472, 1549599574, -1590116397) != 0) {
            return;
        }

        // Set before the DAO check, so a missing DAO still blocks retries until the delayed reset.
        collectionLoading = true;
        // The reset is timed, not tied to completion: the flag clears after the ConstEncrypt delay
        // whether or not the request has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clearLoadingFlag(),
            ConstEncrypt.decryptLong(-1977329321900729873L, -9002683896806167866L));

        VideoCollectionDao dao = YcApp.getInstance().getDefaultDao();
        if (JniBridge.jo(dao, 1539791897, 66181689, -1381026563) == null) {
            return;
        }

        // On success the JSON goes to the executor for import; on failure nothing happens.
        new ApiClient().fetchHistoryAsync(new ApiClient.ResultListener() {
            // For each item, removes every row whose title matches the item's video name and
            // inserts one fresh row, so repeated syncs leave one row per name. Any exception,
            // including a null item list or a bad date, is logged and stops the loop, leaving
            // earlier items already written.
            private void importCollections(String json, VideoCollectionDao dao) {
                try {
                    ResponseData responseData = new Gson().fromJson(json,
                        ResponseData.class);
                    // An empty list returns without notifying the refresh listener.
                    if (JniBridge.ji(responseData.getItems().isEmpty() ? 1 : 0, 252880241, 1011568170,
                            -960472698) != 0) {
                        return;
                    }

                    List<ResponseData.Item> items = responseData.getItems();
                    for (int i = 0; !JniBridge.jge(i, items.size(), 1428716311, -673715486, 2003182376); i++) {
                        ResponseData.Item item = items.get(i);
                        // Read before the deletes; the in-memory list still supplies the old
                        // timestamp afterwards.
                        List<VideoCollectionDB> existing = dao.findByTitle(item.getVideoName())
                            ;

                        Iterator<VideoCollectionDB> iterator = existing.iterator();
                        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 786999365, 931536885, -319355539) != 0) {
                            dao.delete(iterator.next());
                        }

                        // Maps fields: video name into cover, picture into url, item id into
                        // position.
                        VideoCollectionDB collection = new VideoCollectionDB();
                        collection.setCover(item.getVideoName());
                        collection.setUrl(item.getPicture());
                        collection.setPosition(item.getItemId());
                        // Keep the newer timestamp when the entry already existed.
                        if (JniBridge.ji(existing.isEmpty() ? 1 : 0, 748808304, -1295890724, 1811553393) == 0) {
                            // Only the first matching row is consulted. Example: an old updatedAt
                            // of 5000 and a parsed time of 3000 give 5000; a parsed time of 7000
                            // gives 7000.
                            collection.setUpdatedAt(Math.max(existing.get(0).getUpdatedAt(),
                                parseDateMillis(item.getTime())));
                        } else {
                            collection.setUpdatedAt(parseDateMillis(item.getTime()));
                        }
                        // Duplicate names in one response collapse: a later item with the same
                        // name deletes this row and keeps the larger of the two timestamps.
                        dao.insert(collection);
                    }

                    // One refresh is sent after the whole batch, not one per item.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (JniBridge.jo(VideoSyncManager.getRefreshListener(), 1024653425, -1521255711,
                                    1842884685) != null) {
                                VideoSyncManager.getRefreshListener().onRefresh();
                            }
                        }
                    });
                } catch (Exception e) {
                    // The exception message follows a fixed prefix; no refresh is sent after a
                    // failure.
                    Logger2.log(StringEncrypt.decrypt(new int[]{47487, 16242, 64022, 19944, 33524, 1596, 65273,
                            25121, 9492, 16970}, 728896964) + e.getMessage());
                }
            }

            // Failure leaves local rows unchanged, and collectionLoading still waits for its timed
            // reset.
            @Override
            public void fail(int code, String message) {
            }

            @Override
            public void onSuccess(String json, String message) {
                // Same state dispatch as setRefreshListener; only state zero schedules the import.
                int state = JniBridge.x2(-1973986561);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                GuardDefault.trigger();
                                return;
                            }
                            GuardThree.trigger();
                            return;
                        }
                        GuardTwo.trigger();
                        return;
                    }
                    GuardOne.trigger();
                    return;
                }
                // Parsing and writes move to the executor, so the callback thread does no database
                // work.
                AppDatabase.DB_EXECUTOR.execute(() -> importCollections(json,
                    dao));
            }
        });
    }

    /**
     * Starts a history sync when deviceModel is non-empty and collectionSyncing is clear;
     * otherwise it can only hand over a pending finish listener. Once the import or the fail
     * handler's state-zero path runs, the run ends in finishSync on empty data, success, parse
     * error or failure.
     */
    public void syncHistory() {
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 1999331572, 11094664,
                -2112120671) == 0
            && JniBridge.ji(collectionSyncing ? 1 : 0, 215925537, 1720203655, -1613805445) == 0) {
            collectionSyncing = true;
            // The reset happens only when the native state is zero; other states run a guard and
            // leave collectionSyncing set.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                int state = JniBridge.x1(-974731553);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                GuardDefault.trigger();
                                return;
                            }
                            GuardThree.trigger();
                            return;
                        }
                        GuardTwo.trigger();
                        return;
                    }
                    GuardOne.trigger();
                    return;
                }
                collectionSyncing = false;
            }, ConstEncrypt.decryptLong(4192509507672401853L, 6751422420656805012L));

            // A missing history DAO undoes the busy flag at once so the next call can retry;
            // historySyncing is not set yet, so a pending finish listener stays pending.
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, 760074193, 393816440, -810724236) == null) {
                collectionSyncing = false;
                return;
            }

            // Set only after the DAO check, and it keeps the idle branch blocked for the whole
            // request.
            historySyncing = true;
            new ApiClient().fetchMembershipAsync(new ApiClient.ResultListener() {
                // Inserts only items whose video name has no local history row; existing rows are
                // left as they are, so server-side changes to them are not applied.
                private void importHistory(String json, VideoHistoryDao dao) {
                    try {
                        PlaybackModels playbackModels = new Gson().fromJson(json,
                            PlaybackModels.class);
                        // An empty list still ends the run through finishSync, so listeners are
                        // released.
                        if (JniBridge.ji(playbackModels.getItems().isEmpty() ? 1 : 0, 1921363695, -1410493681,
                                754028349) != 0) {
                            finishSync();
                            return;
                        }

                        List<PlaybackModels.RankItem> items = playbackModels.getItems();
                        // Each item is looked up separately: one query per item plus one insert
                        // per new item.
                        for (int i = 0; !JniBridge.jge(i, items.size(), -1140810715, -858977894, -2058082462); i++) {
                            PlaybackModels.RankItem item = items.get(i);

                            // Only entries not yet stored locally are inserted.
                            List<VideoHistoryDB> existing = dao.searchHistory(items.get(i).getVideoName())
                                ;
                            if (JniBridge.ji(existing.isEmpty() ? 1 : 0, 440904730, 768387655, -1038961536) == 0) {
                                continue;
                            }

                            VideoHistoryDB history = new VideoHistoryDB();
                            history.setCover(item.getVideoName());
                            history.setUrl(item.getAddress());
                            history.setEpisodeCount(item.getEpisodes());
                            history.setSource(item.getPicture());
                            history.setPosition(item.getItemId());
                            history.setRemark(item.getRealNumber());
                            history.setEpisodeIndex(item.getSourceIndex());
                            history.setFinished(item.isApiSource());
                            history.setImageUrl(item.getPlatform());
                            history.setPlayUrl(item.getApiRuleId());
                            // Seconds are stored only when the JniBridge.jo check passes and the
                            // value exceeds the ConstEncrypt threshold; otherwise the ConstEncrypt
                            // fallback is stored. Duration below follows the same rule.
                            history.setLastPlayedAt(JniBridge.jo(item.getSeconds(), 1475161448, -124879536,
                                    1526391525) != null
                                && item.getSeconds() > ConstEncrypt.decryptLong(-7015981018941557211L,
                                    -487182969899629320L)
                                ? item.getSeconds()
                                : ConstEncrypt.decryptLong(440200609548216049L, 7027022637747508268L));
                            history.setDuration(JniBridge.jo(item.getDuration(), 1031701284, 447135323,
                                    -767455326) != null
                                && item.getDuration() > ConstEncrypt.decryptLong(-8814886927980713492L,
                                    -2147041858405000399L)
                                ? item.getDuration()
                                : ConstEncrypt.decryptLong(6341042258729955197L, 3486067116209036704L));
                            // A malformed update time throws here, and the catch block ends the
                            // run with earlier inserts kept.
                            history.setWatchTime(parseDateMillis(item.getUpdateTime()));
                            dao.insert(history);
                        }

                        // Called once after the loop, not per item.
                        finishSync();
                    } catch (Exception e) {
                        Logger2.log(StringEncrypt.decrypt(new int[]{1173, 33432, 29004, 9791, 16158, 48086, 17171,
                                57291, 39166, 65440}, -1943740104) + e.getMessage());
                        // The run is closed even on error, so historySyncing is cleared and the
                        // finish listener fires.
                        finishSync();
                    }
                }

                // Only state zero closes the run; other states leave historySyncing true, which
                // stops the idle branch from delivering a pending finish listener.
                @Override
                public void fail(int code, String message) {
                    int state = JniBridge.x1(-338130521);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    GuardDefault.trigger();
                                    return;
                                }
                                GuardThree.trigger();
                                return;
                            }
                            GuardTwo.trigger();
                            return;
                        }
                        GuardOne.trigger();
                        return;
                    }
                    finishSync();
                }

                @Override
                public void onSuccess(String json, String message) {
                    // A non-zero state skips both the logging and the import.
                    int state = JniBridge.x(-1998777360);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    GuardDefault.trigger();
                                    return;
                                }
                                GuardThree.trigger();
                                return;
                            }
                            GuardTwo.trigger();
                            return;
                        }
                        GuardOne.trigger();
                        return;
                    }
                    // Logs the raw response body after a fixed prefix.
                    Logger2.log(StringEncrypt.decrypt(new int[]{799, 47631, 43386, 10904, 46282, 58594, 6742,
                            21135, 39161}, -1943740104) + json);
                    AppDatabase.DB_EXECUTOR.execute(() -> importHistory(json, dao));
                }
            });
            // Returning here means the idle branch below never runs on a call that started a sync.
            return;
        }

        // No new sync was started: hand a pending finish callback over once idle.
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 1492496565, 588598987,
                -1904653149) == 0
            && JniBridge.ji(historySyncing ? 1 : 0, -350062434, -955989027, -641791586) == 0
            && JniBridge.jo(finishListener, 528049522, -1153320196, 1369533779) != null) {
            // Copied and cleared before posting, so another syncHistory call before the post runs
            // cannot deliver the same listener twice.
            FinishCallback callback = finishListener;
            finishListener = null;
            new Handler(Looper.getMainLooper()).post(callback::onFinish);
        }
    }

    /**
     * Invoked once per registration, on the main thread.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Receives true when some collection row's trimmed cover equals the queried id; delivered on
     * the main thread.
     */
    public interface ResultCallback {
        void onResult(boolean isInCollection);
    }

    /**
     * Fired on the main thread after a collection import batch and in finishSync.
     */
    public interface RefreshCallback {
        void onRefresh();
    }

}
