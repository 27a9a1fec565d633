/*
 * Keeps one string key and runs four asynchronous lookups for it: main, secondary, id and primary.
 * Each result goes into static fields guarded by one lock, and callbacks the caller supplied run
 * once the matching ready flag is set. prepare and applyAd start the lookups, and the id and
 * primary slots may instead be marked ready without a network call through queueId and queueUrl.
 * Each result handler compares its generation snapshot and key with the current ones, stores the
 * result, passes a non-empty result to a PosterUtils loader and posts drain to the main thread.
 * reset bumps generation so late results from earlier requests are dropped.
 */
package android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AhailoveBean;
import com.video.utils.PosterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AdStateManager {

    /**
     * drain and the work queued by prepare, restore and load run on the main thread through this
     * handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards every mutable static field below; drain and the result handlers release it before
     * running callbacks or loaders.
     */
    public static final Object lock = new Object();
    public static String mainPath;
    public static String secondaryPath;
    public static String secondaryKey;

    public static String primaryKey;
    public static String primaryPath;

    public static String activeUrl;
    public static String requestedKey;

    public static String sessionKey;

    public static AdInfo currentAd;

    /**
     * Snapshotted before each request and compared in every result handler, so a result that
     * arrives after reset bumped it is ignored.
     */
    public static volatile int generation;
    /**
     * Requested flags mean a slot has a key and was started; Loaded flags are set only by queueId
     * and queueUrl, marking a slot filled without a fetch; Ready flags mean a result, possibly
     * empty, is in place.
     */
    public static boolean urlRequested;
    public static boolean idRequested;
    public static boolean secondaryRequested;
    public static boolean urlLoaded;
    public static boolean idLoaded;
    public static boolean mainReady;
    public static boolean idReady;
    public static boolean primaryReady;
    public static boolean secondaryReady;
    public static boolean keyRequested;


    /**
     * Each callback waits here until its slot's ready flag is set; drain clears the field as it
     * takes the callback, so each stored callback runs at most once.
     */
    public static Runnable readyCallback;
    public static Runnable mainCallback;
    public static Runnable secondaryCallback;
    public static Runnable startCallback;

    /**
     * Key of the id slot, compared by requestById, queueId and onIdFileReady.
     */
    public static String pendingId;

    /**
     * Collects every callback whose slot is ready under the lock, then runs them outside it so
     * callback code never executes while holding lock.
     */
    public static void drain() {
        Runnable start = null;
        Runnable main = null;
        Runnable secondary = null;
        Runnable ready = null;
        synchronized (lock) {
            if (primaryReady && startCallback != null) {
                start = startCallback;
                startCallback = null;
            }
            if (mainReady && mainCallback != null) {
                main = mainCallback;
                mainCallback = null;
            }
            if (secondaryReady && secondaryCallback != null) {
                secondary = secondaryCallback;
                secondaryCallback = null;
            }
            if (idReady && readyCallback != null) {
                ready = readyCallback;
                readyCallback = null;
            }
        }

        // When start runs, the others are posted and execute on a later main-loop pass after start
        // returns; otherwise they run at once. Example: primaryReady and mainReady set gives start
        // now and main posted.
        if (start != null) {
            start.run();
        }
        Runnable combined = combine(main, secondary, ready);
        if (combined != null) {
            if (start != null) {
                mainHandler.post(combined);
            } else {
                combined.run();
            }
        }
    }

    /**
     * Returns null when all three are null so drain can skip running or posting; the combined
     * order is secondary, then ready, then main.
     */
    public static Runnable combine(Runnable m, Runnable s, Runnable r) {
        if (m == null && s == null && r == null) return null;
        return () -> {
            if (s != null) s.run();
            if (r != null) r.run();
            if (m != null) m.run();
        };
    }

    public static String getMainPath() {
        synchronized (lock) {
            return mainPath;
        }
    }

    /**
     * Takes the generation snapshot on the calling thread, so if reset runs before the posted task
     * executes, the task stores no callbacks and starts nothing.
     */
    public static void prepare(String url, boolean startOk, boolean startReady, Runnable main, Runnable start, Runnable secondary, Runnable ready) {
        int seq = generation;
        mainHandler.post(() -> {
            synchronized (lock) {
                if (seq != generation) return;
                mainCallback = main;
                // startOk selects a real primary fetch and keeps start; with it false the slot is
                // only queued and start is dropped. startReady does the same for the id slot and
                // ready.
                startCallback = startOk ? start : null;
                secondaryCallback = secondary;
                readyCallback = startReady ? ready : null;
            }
            // With an empty url no lookup starts, but drain still runs and releases callbacks for
            // slots that were already ready.
            if(!TextUtils.isEmpty(url)) {
                requestByKey(url);
                requestByUuid(url);
                if (startReady) {
                    requestById(url);
                } else {
                    queueId(url);
                }
                if (startOk) {
                    requestByUrl(url);
                } else {
                    queueUrl(url);
                }
            }
            drain();
        });
    }

    public static String getStatus(int seq) {
        return AsyncStringCache.getCachedValue(seq);
    }

    public static void awaitCachedValue(int key, Runnable callback) {
        AsyncStringCache.getAsync(key, callback);
    }

    public static String getSessionKey() {
        synchronized (lock) {
            return sessionKey;
        }
    }

    /**
     * Returns the primary result only for the key it was stored under; an empty uuid or no stored
     * result gives null.
     */
    public static String getCachedPath(String uuid) {
        synchronized (lock) {
            if (TextUtils.isEmpty(uuid) || primaryPath == null) return null;
            return TextUtils.equals(uuid, primaryKey) ? primaryPath : null;
        }
    }

    /**
     * Starts a fetch unless one for the same url is already in flight. A queued slot (urlLoaded)
     * is fetched for real: queueUrl("5") then requestByUrl("5") fetches, while requestByUrl("5")
     * twice fetches once.
     */
    public static void requestByUrl(String url) {
        synchronized (lock) {
            if (!urlRequested || !url.equals(activeUrl) || urlLoaded) {
                urlRequested = true;
                activeUrl = url;
                urlLoaded = false;
                // Clearing the old result here keeps getCachedPath from serving a path for an
                // earlier url while the new fetch runs.
                primaryReady = false;
                primaryKey = null;
                primaryPath = null;
            } else {
                return;
            }
        }
        int seq = generation;
        ApiClient api = new ApiClient();
        api.fetchRedirectAsync(url, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String baseUrl) {
                handleUrlResult(seq, url, body);
            }

            @Override
            public void fail(int code, String msg) {
                handleUrlResult(seq, url, null);
            }
        });
    }

    /**
     * Marks the primary slot ready without fetching and keeps any stored primary path; it leaves a
     * real fetch for the same url in flight untouched.
     */
    public static void queueUrl(String url) {
        synchronized (lock) {
            if (!urlRequested || !url.equals(activeUrl) || urlLoaded) {
                urlRequested = true;
                activeUrl = url;
                urlLoaded = true;
                primaryReady = true;
            }
        }
    }

    public static void handleUrlResult(int seq, String url, String path) {
        onPrimaryFileReady(seq, url, path);
    }

    /**
     * Same rule as requestByUrl for the id slot; switching to a different id also drops the
     * session key stored for the previous one.
     */
    public static void requestById(String id) {
        synchronized (lock) {
            if (!idRequested || !id.equals(pendingId) || idLoaded) {
                if (pendingId != null && !id.equals(pendingId)) {
                    sessionKey = null;
                    idReady = false;
                }
                idRequested = true;
                pendingId = id;
                idLoaded = false;
                idReady = false;
            } else {
                return;
            }
        }
        // A non-numeric or non-positive id completes at once with no session, so idReady still
        // becomes true and waiting callbacks are released. Example: "abc" or "0" takes this path.
        int voucherId;
        try {
            voucherId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            onIdFileReady(generation, id, null);
            return;
        }
        if (voucherId <= 0) {
            onIdFileReady(generation, id, null);
            return;
        }
        int seq = generation;
        ApiClient api = new ApiClient();
        api.requestRangeFromStart(voucherId, 1, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String baseUrl) {
                onIdResult(seq, id, body);
            }

            @Override
            public void fail(int code, String msg) {
                onIdResult(seq, id, null);
            }
        });
    }

    /**
     * Unlike requestById, keeps the stored session key when the id is unchanged and marks the slot
     * ready directly.
     */
    public static void queueId(String id) {
        synchronized (lock) {
            if (!idRequested || !id.equals(pendingId) || idLoaded) {
                if (pendingId != null && !id.equals(pendingId)) {
                    sessionKey = null;
                }
                idRequested = true;
                pendingId = id;
                idLoaded = true;
                idReady = true;
            }
        }
    }

    public static void onIdResult(int seq, String id, String body) {
        onIdFileReady(seq, id, body);
    }

    /**
     * Drops results for an older generation or an id no longer pending; an empty result keeps the
     * existing sessionKey but still marks the slot ready.
     */
    public static void onIdFileReady(int seq, String id, String session) {
        synchronized (lock) {
            if (seq != generation || !id.equals(pendingId)) return;
            if (!TextUtils.isEmpty(session)) {
                sessionKey = session;
            } else session = null;
            idReady = true;
        }
        if (session != null) {
                // Uses the level of currentAd when it was applied for this id, otherwise 1;
                // applyAd sets currentAd before starting requests so it is in place here.
                int level = 1;
                synchronized (lock) {
                    if (currentAd != null && id.equals(currentAd.getUrlText())) {
                        level = currentAd.getLevel();
                    }
                }
                PosterUtils.loadSearchRank(session, level);
        }

        mainHandler.post(AdStateManager::drain);
    }

    /**
     * An empty or failed result clears the stored primary path and key but still sets
     * primaryReady, so callbacks waiting on it still run.
     */
    public static void onPrimaryFileReady(int seq, String url, String path) {
        synchronized (lock) {
            if (seq != generation || !url.equals(activeUrl)) return;
            if (!TextUtils.isEmpty(path)) {
                primaryPath = path;
                primaryKey = url;
            } else {
                path = null;
                primaryKey = null;
                primaryPath = null;
            }
            primaryReady = true;
        }
        if (path != null) {
            PosterUtils.preloadBanner(path);
        }
        mainHandler.post(AdStateManager::drain);
    }

    /**
     * Deduplicates by key alone, so unlike requestByUrl, the same key is not fetched again after
     * its result arrives until reset clears keyRequested. Changing the key discards the previous
     * main result.
     */
    public static void requestByKey(String uuid) {
        synchronized (lock) {
            if (keyRequested && uuid.equals(requestedKey)) return;
            if (requestedKey != null && !uuid.equals(requestedKey)) {
                mainPath = null;
                mainReady = false;
            }
            keyRequested = true;
            requestedKey = uuid;
        }
        int seq = generation;
        ApiClient api = new ApiClient();
        api.fetchWithTokenAsync(null, uuid, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String output, String second) {
                onKeyResult(seq, uuid, output);
            }

            @Override
            public void fail(int code, String msg) {
                onKeyResult(seq, uuid, null);
            }
        });
    }

    public static void onKeyResult(int seq, String uuid, String path) {
        onMainFileReady(seq, uuid, path);
    }

    /**
     * Unlike the other handlers, an empty result keeps the previous mainPath; requestByKey clears
     * it on a key change, so a kept value belongs to this key.
     */
    public static void onMainFileReady(int seq, String uuid, String path) {
        synchronized (lock) {
            if (seq != generation || !uuid.equals(requestedKey)) return;
            if (!TextUtils.isEmpty(path)) {
                mainPath = path;
            } else path = null;
            mainReady = true;
        }
        if (path != null) {
            PosterUtils.loadHomeCategories(path);
        }
        mainHandler.post(AdStateManager::drain);
    }

    /**
     * Same dedup rule as requestByKey, applied to the secondary slot.
     */
    public static void requestByUuid(String uuid) {
        synchronized (lock) {
            if (secondaryRequested && uuid.equals(secondaryKey)) return;
            if (secondaryKey != null && !uuid.equals(secondaryKey)) {
                secondaryPath = null;
                secondaryReady = false;
            }
            secondaryRequested = true;
            secondaryKey = uuid;
        }
        int seq = generation;
        ApiClient api = new ApiClient();
        api.fetchArchiveAsync(uuid, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String path, String output) {
                onUrlResult(seq, uuid, path);
            }

            @Override
            public void fail(int code, String msg) {
                onUrlResult(seq, uuid, null);
            }
        });
    }

    public static void onUrlResult(int seq, String uuid, String path) {
        onSecondaryFileReady(seq, uuid, path);
    }

    /**
     * An empty result clears secondaryPath; the slot becomes ready either way.
     */
    public static void onSecondaryFileReady(int seq, String uuid, String path) {
        synchronized (lock) {
            if (seq != generation || !uuid.equals(secondaryKey)) return;
            if (!TextUtils.isEmpty(path)) {
                secondaryPath = path;
            } else {
                path = null;
                secondaryPath = null;
            }
            secondaryReady = true;
        }
        if (path != null) {
            PosterUtils.loadFilmSchedule(path);
        }
        mainHandler.post(AdStateManager::drain);
    }

    public static void initContext(Context ctx) {
        AsyncStringCache.attachContext(ctx);
    }

    /**
     * Reads the saved JSON from app preferences, schedules its prefetch, and applies the first ad
     * with primary and secure forced true so both the primary and id slots are fetched rather than
     * queued.
     */
    public static void restore(Context ctx) {
        if (ctx == null) return;
        initContext(ctx);
        SharedPreferences sp = PrefsHelper.getPrefs(ctx.getApplicationContext(), AppSettings.spName);
        String json = sp.getString(StringEncrypt.r(new int[]{40450, 10084, 60497, 47965, 31283, 10783, 54437, 40050, 22109, 12556, 63460}, 318242438), null);

        if (!TextUtils.isEmpty(json)) {
            AsyncStringCache.schedulePrefetch(json);
            AdInfo info = parseBean(json);
            if (info != null) {
                AdInfo launch = new AdInfo(
                        info.url, true,true, info.getLevel());
                mainHandler.post(() -> applyAd(launch));
            }
        }
    }

    /**
     * Only schedules the prefetch; no ad is parsed or applied.
     */
    public static void saveBean( String json) {
        AsyncStringCache.schedulePrefetch(json);
    }

    /**
     * Unlike restore, applies the parsed flags as they are.
     */
    public static void load( String json) {
        if (!TextUtils.isEmpty(json)) {
            AsyncStringCache.schedulePrefetch(json);
            AdInfo info = parseBean(json);
            if (info != null) {
                mainHandler.post(()-> applyAd(info));
            }
        }
    }

    /**
     * Sorts a copy of the list by position, keeps enabled entries and picks the first. It returns
     * null for an empty list, no enabled entry, a first entry without an id, or any exception
     * while parsing.
     */
    public static AdInfo parseBean(String json) {
        try {
            AhailoveBean bean = new Gson().fromJson(json, AhailoveBean.class);
            if (bean == null || bean.getList() == null || bean.getList().isEmpty()) return null;
            List<AhailoveBean.ListBean> list = new ArrayList<>(bean.getList());
            EmbedUtils.sortByPosition(list);
            List<AhailoveBean.ListBean> filtered = EmbedUtils.filterEnabled(list);
            if (filtered.isEmpty() || !EmbedUtils.hasIdAt(filtered, 0)) return null;

            AhailoveBean.ListBean selected = filtered.get(0);
            String url = EmbedUtils.idStringAt(filtered, 0);
            // The carousel flag becomes primary, the recent-hot flag becomes secure and the
            // recent-hot layout becomes level.
            boolean idFlag = EmbedUtils.showsCarousel(selected);
            boolean secureFlag = EmbedUtils.isShowRecentHot(selected);
            int level = EmbedUtils.getRecentHotLayout(selected);
            return new AdInfo(url, idFlag, secureFlag, level);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns early when canShow reports this info is already current with matching request state,
     * so repeated calls start no duplicate fetches. All four slots use info.url as their key.
     */
    public static void applyAd(AdInfo info) {
        if (canShow(info)) return;
        synchronized (lock) {
            currentAd = info;
        }
        requestByKey(info.url);
        requestByUuid(info.url);
        if (info.secure){
            requestById(info.url);
        }else {
            queueId(info.url);
        }
        if (info.primary){
            requestByUrl(info.url);
        }else {
            queueUrl(info.url);
        }
    }

    /**
     * True only when the slot's key matches and its result has arrived; isCurrentReady and
     * isCurrent apply the same test to the secondary and main slots.
     */
    public static boolean isPendingReady(String url) {
        synchronized (lock) {
            return url.equals(pendingId) && idReady;
        }
    }

    public static boolean isCurrentReady(String uuid) {
        synchronized (lock) {
            return uuid.equals(secondaryKey) && secondaryReady;
        }
    }

    public static boolean isCurrent(String uuid) {
        synchronized (lock) {
            return uuid.equals(requestedKey) && mainReady;
        }
    }

    public static String getSecondaryPath(String uuid) {
        synchronized (lock) {
            if (TextUtils.isEmpty(uuid) || !TextUtils.equals(uuid, secondaryKey)) return null;
            return secondaryPath;
        }
    }

    // True when the given info is already the current one and its requests are in the matching state.
    public static boolean canShow(AdInfo info) {
        // For secure, a queued id (idLoaded) does not count, so an info that was queued and is now
        // secure returns false and applyAd starts the real fetch. Primary follows the same rule
        // against urlLoaded.
        synchronized (lock) {
            if (currentAd == null || !info.matches(currentAd)) return false;
            if (!keyRequested || !info.url.equals(requestedKey)) return false;
            if (!secondaryRequested || !info.url.equals(secondaryKey)) return false;
            if (info.secure) {
                if (!idRequested || idLoaded || !info.url.equals(pendingId)) return false;
            } else if (!idReady) {
                return false;
            }
            if (info.primary){
                return urlRequested && !urlLoaded && info.url.equals(activeUrl);
            }
            return primaryReady;
        }
    }

    /**
     * Increments generation so every outstanding result fails its snapshot check, clears all slots
     * and callbacks, then clears AsyncStringCache and bumps the PosterUtils generation outside the
     * lock.
     */
    public static void reset() {
        synchronized (lock) {
            generation++;
            primaryKey = null;
            primaryPath = null;
            sessionKey = null;
            mainPath = null;
            secondaryPath = null;
            secondaryKey = null;
            activeUrl = null;
            pendingId = null;
            requestedKey = null;
            currentAd = null;
            mainReady = secondaryReady = primaryReady = idReady = false;
            urlRequested = idRequested = secondaryRequested = keyRequested = false;
            urlLoaded = idLoaded = false;
            readyCallback = startCallback = mainCallback = secondaryCallback = null;
        }
        AsyncStringCache.clearAll();
        PosterUtils.bumpGeneration();
    }

    /**
     * Immutable description of the ad to apply; matches, equals and hashCode all compare the same
     * four fields, with equals using Objects.equals for url.
     */
    public static final class AdInfo {
        public final String url;
        public final boolean primary,secure;
        public final int level;

        public AdInfo(String url, boolean primary, boolean secure, int level){
            this.url = url;
            this.primary = primary;
            this.secure = secure;
            this.level = level;
        }

        public String getUrlText() { return url; }

        public int getLevel() { return level; }

        public boolean matches(AdInfo o) {
            return url.equals(o.url)
                    && primary == o.primary
                    && secure == o.secure
                    && level == o.level;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof AdInfo) {
                AdInfo other = (AdInfo) o;
                return primary == other.primary && secure == other.secure && level == other.level
                        && Objects.equals(url, other.url);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(primary, secure, level, url);
        }

        @Override
        public final String toString() {
            return "AdInfo[url=" + url + ", primary=" + primary + ", secure=" + secure + ", level=" + level + "]";
        }
    }
}
