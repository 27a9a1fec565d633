/*
 * Keeps page strings keyed by positive int id in static maps, backed by SharedPreferences entries
 * and filled by asynchronous ApiClient fetches. Callers read synchronously with getCachedValue, or
 * hand Runnables to requestAsync or getAsync. Those Runnables are posted to the main looper once a
 * value is known or a fetch completes. requestAsync and fetchIfIdle consult pendingIds before each
 * fetch, and every map access here holds lock. clearAll bumps generation so that completeFetch
 * drops results from fetches started before the clear. Disk access does nothing until
 * attachContext has stored a context.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * 字符串 page 的内存缓存 + 异步拉取 + 落盘。
 */
public abstract class AsyncStringCache {
    /**
     * Values by id; every access in this class holds lock.
     */
    public static final Map<Integer, String> valueCache = new HashMap<>();
    /**
     * Ids with a fetch in flight; completeFetch removes them after both success and failure, while
     * clearAll empties them for stale fetches.
     */
    public static final Set<Integer> pendingIds = new HashSet<>();
    /**
     * Runnables from requestAsync waiting on a fetch; completeFetch posts them whether or not a
     * value arrived.
     */
    public static final Map<Integer, List<Runnable>> pendingCallbacks = new HashMap<>();
    /**
     * Runnables from getAsync; runDeferred posts them only after a successful fetch, and
     * cancelDeferred can withdraw one before that. getAsync never starts a fetch itself, so these
     * wait for one started by requestAsync or fetchIfIdle.
     */
    public static final Map<Integer, CopyOnWriteArrayList<Runnable>> deferredCallbacks = new HashMap<>();
    /**
     * Every callback in this class is posted here, so it runs on the main thread after the posting
     * method returns.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Object lock = new Object();

    public static Context appContext;
    /**
     * Incremented only by clearAll; fetches capture it as a token, and completeFetch ignores
     * results whose token no longer matches. It is volatile so that the unlocked reads in
     * requestAsync and fetchIfIdle see the latest increment.
     */
    public static volatile int generation;

    /**
     * Stores the application context rather than the one passed in. loadPersisted, savePersisted
     * and clearPersisted read it, and they return or do nothing while it is unset.
     */
    public static void attachContext(Context context) {
        if (JniBridge.jo(context, -852394362, -1880075904, -1218929189) != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Tries memory first, then the disk copy, which is promoted into valueCache; otherwise it
     * returns null, as it does at once for a non-positive id. The lock is released around
     * loadPersisted, so two threads may both read disk and both store the same value.
     */
    public static String getCachedValue(int id) {
        if (id <= 0) {
            return null;
        }
        synchronized (lock) {
            String mapped = valueCache.get(id);
            if (JniBridge.ji(TextUtils.isEmpty(mapped) ? 1 : 0, 891649721, 1894606682, -1336825026) == 0) {
                return mapped;
            }
        }
        String disk = loadPersisted(id);
        if (JniBridge.ji(TextUtils.isEmpty(disk) ? 1 : 0, 1516625049, -270118012, 1075461568) != 0) {
            return null;
        }
        synchronized (lock) {
            valueCache.put(id, disk);
        }
        return disk;
    }

    public static void requestAsync(int id, Runnable onReady) {
        if (id <= 0) {
            if (JniBridge.jo(onReady, -609963168, -18392940, -790996695) != null) {
                mainHandler.post(onReady);
            }
            return;
        }
        // Decided under lock but acted on after release, so the fetch call itself is made without
        // holding lock.
        int shouldFetch;
        synchronized (lock) {
            if (JniBridge.ji(TextUtils.isEmpty(valueCache.get(id)) ? 1 : 0, -301942978, 1069504698,
                    606494041) == 0) {
                if (JniBridge.jo(onReady, 73356008, 1434417253, -1531340720) != null) {
                    mainHandler.post(onReady);
                }
                return;
            }
            if (JniBridge.jo(onReady, 162121898, -1828164715, 1865945570) != null) {
                pendingCallbacks.computeIfAbsent(id, key -> new ArrayList<>()).add(onReady);
            }
            if (JniBridge.ji(pendingIds.contains(id) ? 1 : 0, -1927458881, -1157615650, -1014705476) == 0) {
                shouldFetch = 1;
            } else {
                shouldFetch = 0;
            }
            if (JniBridge.ji(shouldFetch, -2060122634, -341248485, -1694219984) != 0) {
                pendingIds.add(id);
            }
        }
        if (JniBridge.ji(shouldFetch, 1175812498, -964149611, 1963259354) != 0) {
            // 记下发起时的 generation，clearAll 之后返回的结果会被丢弃
            int token = generation;
            new ApiClient().fetchPageAsync(id, new ApiClient.ResultListener() {
                @Override
                public void onSuccess(String content, String parse) {
                    // parsePayload turns a response whose code is not 1, or whose field is blank,
                    // into null, so such a response is then handled exactly like a failure.
                    AsyncStringCache.deliverResult(token, id, AsyncStringCache.parsePayload(content));
                }

                @Override
                public void fail(int code, String msg) {
                    AsyncStringCache.deliverResult(token, id, null);
                }
            });
        }
    }

    /**
     * Posts onReady if the value is in memory or can be loaded from disk; otherwise it parks
     * onReady in deferredCallbacks until a successful fetch for this id, without starting one.
     * Unlike requestAsync, a non-positive id drops onReady without running it.
     */
    public static void getAsync(int id, Runnable onReady) {
        if (id <= 0) {
            return;
        }
        synchronized (lock) {
            if (JniBridge.ji(TextUtils.isEmpty(valueCache.get(id)) ? 1 : 0, 1388170776, -798836462,
                    2001126871) != 0) {
                String disk = loadPersisted(id);
                if (JniBridge.ji(TextUtils.isEmpty(disk) ? 1 : 0, -1418313281, 1485528287, 107261885) == 0) {
                    valueCache.put(id, disk);
                    mainHandler.post(onReady);
                    return;
                }
                CopyOnWriteArrayList<Runnable> bucket = deferredCallbacks.computeIfAbsent(
                        id,
                        new Function<Integer, CopyOnWriteArrayList<Runnable>>() {
                            @Override
                            public CopyOnWriteArrayList<Runnable> apply(Integer key) {
                                // A fresh list is created only when JniBridge.x2 yields 0; any
                                // other result calls a trigger method and returns null, which
                                // computeIfAbsent does not store.
                                switch (JniBridge.x2(-1549666279)) {
                                    case 0:
                                        break;
                                    case 1:
                                        FirstTrap.trigger();
                                        return null;
                                    case 2:
                                        SecondTrap.trigger();
                                        return null;
                                    case 3:
                                        ThirdTrap.trigger();
                                        return null;
                                    default:
                                        DefaultTrap.trigger();
                                        return null;
                                }
                                return new CopyOnWriteArrayList<>();
                            }
                        });
                bucket.add(onReady);
                return;
            }
            mainHandler.post(onReady);
        }
    }

    /**
     * Removes one parked getAsync Runnable, matched by equals through CopyOnWriteArrayList.remove,
     * and drops the id's bucket once it is empty. A Runnable instance that was never registered
     * removes nothing.
     */
    public static void cancelDeferred(int id, Runnable onReady) {
        // The method continues only when JniBridge.x returns 0; other results call a trigger
        // method and return early. schedulePrefetch and savePersisted open with the same pattern.
        switch (JniBridge.x(-1866507993)) {
            case 0:
                break;
            case 1:
                FirstTrap.trigger();
                return;
            case 2:
                SecondTrap.trigger();
                return;
            case 3:
                ThirdTrap.trigger();
                return;
            default:
                DefaultTrap.trigger();
                return;
        }
        if (id <= 0) {
            return;
        }
        synchronized (lock) {
            CopyOnWriteArrayList<Runnable> bucket = deferredCallbacks.get(id);
            if (JniBridge.jo(bucket, -77784913, 1729267283, 1775643681) != null) {
                bucket.remove(onReady);
                if (JniBridge.ji(bucket.isEmpty() ? 1 : 0, -638390550, -377846457, -988685968) != 0) {
                    deferredCallbacks.remove(id);
                }
            }
        }
    }

    /**
     * Incrementing generation in the same locked block as the clears means a fetch in flight sees
     * a mismatched token and cannot refill the emptied maps. Queued pendingCallbacks and
     * deferredCallbacks are discarded without running. The HTML cache and disk entries are cleared
     * after the lock is released.
     */
    public static void clearAll() {
        synchronized (lock) {
            generation++;
            valueCache.clear();
            pendingIds.clear();
            pendingCallbacks.clear();
            deferredCallbacks.clear();
        }
        WebViewHelper.clearHtmlCache();
        clearPersisted();
    }

    /**
     * Moves prefetchFromList onto the main looper, so the JSON parsing runs on the main thread.
     * Empty input is dropped before anything is posted.
     */
    public static void schedulePrefetch(String json) {
        switch (JniBridge.x(-1690498128)) {
            case 0:
                break;
            case 1:
                FirstTrap.trigger();
                return;
            case 2:
                SecondTrap.trigger();
                return;
            case 3:
                ThirdTrap.trigger();
                return;
            default:
                DefaultTrap.trigger();
                return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -1659309942, -1766545861, -30022548) != 0) {
            return;
        }
        mainHandler.post(() -> prefetchFromList(json));
    }

    /**
     * Parses the JSON into AhailoveBean, orders a copy of its list with EmbedUtils.sortByPosition
     * and walks the items that filterEnabled returns. It calls fetchIfIdle for each item that
     * passes both isEmbedContent and isEmbedWeb and has a positive itemId. Any exception,
     * including malformed JSON, ends the scan silently, so items after a failing one are skipped.
     */
    public static void prefetchFromList(String json) {
        try {
            AhailoveBean bean = new Gson().fromJson(json, AhailoveBean.class);
            if (JniBridge.jo(bean, -1691052097, -1502469167, -924907853) != null
                    && JniBridge.jo(bean.getList(), -96759740, -1798775787, -1687486836) != null) {
                ArrayList candidates = new ArrayList<>(bean.getList());
                EmbedUtils.sortByPosition(candidates);
                Iterator it = EmbedUtils.filterEnabled(candidates).iterator();
                while (JniBridge.ji(it.hasNext() ? 1 : 0, -566581464, -316339212, -964289023) != 0) {
                    AhailoveBean.ListBean item = (AhailoveBean.ListBean) it.next();
                    if (JniBridge.ji(EmbedUtils.isEmbedContent(item) ? 1 : 0, -1235540208, -1177508686,
                            -99470977) != 0
                            && JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, 1361703347, 1039047065,
                            -1721836809) != 0) {
                        int index = EmbedUtils.itemId(item);
                        if (index > 0) {
                            fetchIfIdle(index);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a fetch for a positive id unless one is already pending, and attaches no callback.
     * The result only fills valueCache and disk, and it wakes any waiters already queued by
     * requestAsync or getAsync.
     */
    public static void fetchIfIdle(int id) {
        if (id <= 0) {
            return;
        }
        synchronized (lock) {
            if (JniBridge.ji(pendingIds.contains(id) ? 1 : 0, -310776721, -107662249, -512398619) != 0) {
                return;
            }
            pendingIds.add(id);
        }
        int token = generation;
        new ApiClient().fetchPageAsync(id, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String parse) {
                AsyncStringCache.deliverResult(token, id, AsyncStringCache.parsePayload(content));
            }

            @Override
            public void fail(int code, String msg) {
                AsyncStringCache.deliverResult(token, id, null);
            }
        });
    }

    /**
     * Both fetch listeners funnel here with their captured token; the call is forwarded unchanged
     * to completeFetch.
     */
    public static void deliverResult(int token, int id, String value) {
        completeFetch(token, id, value);
    }

    /**
     * pendingIds is cleared even on failure, so a later call can retry. A stale token returns at
     * once and leaves the maps, which clearAll already emptied, to any newer fetch. A value
     * is stored only for a matching token and non-empty text. Waiters run either way, but deferred
     * callbacks run only on success.
     */
    public static void completeFetch(int token, int id, String value) {
        int ok;
        List<Runnable> waiters;
        synchronized (lock) {
            if (token != generation) {
                return;
            }
            pendingIds.remove(id);
            if (JniBridge.jeq(token, generation, 532960863, -1654002891, 1999900599)
                    && JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, 417980745, -910515733, 617280127) == 0) {
                ok = 1;
            } else {
                ok = 0;
            }
            if (JniBridge.ji(ok, -94486002, -1130044315, -1285352266) != 0) {
                valueCache.put(id, value);
            }
            // Waiters are taken out under lock but posted only after release, following the disk
            // write, the eviction and the deferred run.
            waiters = pendingCallbacks.remove(id);
        }
        // After a success the order is: disk copy, then WebViewHelper evicts its cached HTML for
        // the id, then deferred callbacks, then pendingCallbacks waiters. Because all callbacks
        // are posted, none of them runs before this method returns.
        if (JniBridge.ji(ok, -2085075682, 893407023, 1130477804) != 0) {
            savePersisted(id, value);
        }
        if (JniBridge.ji(ok, 232535417, -715802466, 756039482) != 0) {
            WebViewHelper.evictHtmlCache(id);
        }
        if (JniBridge.ji(ok, -1685784329, -1625792031, -251319349) != 0) {
            runDeferred(id);
        }
        if (JniBridge.jo(waiters, -1835551058, -1465206217, -811286972) != null) {
            Iterator<Runnable> it = waiters.iterator();
            while (JniBridge.ji(it.hasNext() ? 1 : 0, -1216886070, 1152605810, 106767973) != 0) {
                Runnable callback = it.next();
                mainHandler.post(callback);
            }
        }
    }

    /**
     * Removes the whole bucket under lock before posting, so each deferred Runnable is posted at
     * most once, and a later cancelDeferred finds nothing.
     */
    public static void runDeferred(int id) {
        CopyOnWriteArrayList<Runnable> waiters;
        synchronized (lock) {
            waiters = deferredCallbacks.remove(id);
        }
        if (JniBridge.jo(waiters, -1414637627, -1107954566, -473820830) != null) {
            Iterator<Runnable> it = waiters.iterator();
            while (JniBridge.ji(it.hasNext() ? 1 : 0, 981267304, -772510656, 504442357) != 0) {
                Runnable callback = it.next();
                mainHandler.post(callback);
            }
        }
    }

    /**
     * Reads from the AppSettings.spName preferences the key formed by the StringEncrypt.r prefix
     * followed by the decimal id; for id 42 that is the prefix plus "42". A missing context, a
     * missing or empty entry, or any exception gives null.
     */
    public static String loadPersisted(int id) {
        Context context = appContext;
        if (JniBridge.jo(context, -1206924459, -242362398, -1139036566) == null) {
            return null;
        }
        String data;
        int isEmpty;
        try {
            SharedPreferences sp = PrefsHelper.getPrefs(context, AppSettings.spName);
            String key = StringEncrypt.r(new int[]{60494, 21794, 40474, 51482, 2168, 22606, 42744, 60968, 9243,
                    17246, 34224}, 1056309131) + id;
            data = sp.getString(key, null);
            isEmpty = JniBridge.ji(TextUtils.isEmpty(data) ? 1 : 0, -946611317, -780086538, -477447264);
        } catch (Exception ignored) {
            return null;
        }
        if (isEmpty != 0) {
            return null;
        }
        return data;
    }

    /**
     * Writes under the same key scheme as loadPersisted. It uses apply, so the write is queued
     * asynchronously, and exceptions are swallowed.
     */
    public static void savePersisted(int id, String value) {
        switch (JniBridge.x1(-1661729303)) {
            case 0:
                break;
            case 1:
                FirstTrap.trigger();
                return;
            case 2:
                SecondTrap.trigger();
                return;
            case 3:
                ThirdTrap.trigger();
                return;
            default:
                DefaultTrap.trigger();
                return;
        }
        Context context = appContext;
        if (JniBridge.jo(context, 2030954029, -1329119762, 1012099358) == null) {
            return;
        }
        try {
            String key = StringEncrypt.r(new int[]{60494, 21794, 40474, 51482, 2168, 22606, 42744, 60968,
                    9243, 17246, 34224}, 1056309131) + id;
            PrefsHelper.editPrefs(context, AppSettings.spName).putString(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes every key that starts with the shared prefix; since ids are appended to it, this
     * covers all ids while other keys in the file stay. apply is skipped when nothing matched.
     */
    public static void clearPersisted() {
        Context context = appContext;
        if (JniBridge.jo(context, -547232704, 1352765139, 2052708430) == null) {
            return;
        }
        try {
            SharedPreferences sp = PrefsHelper.getPrefs(context, AppSettings.spName);
            Map<String, ?> all = sp.getAll();
            if (JniBridge.jo(all, -1236607755, 2118857799, 1033394799) == null) {
                return;
            }
            if (JniBridge.ji(all.isEmpty() ? 1 : 0, 1734883440, 939869895, -1426797462) != 0) {
                return;
            }
            SharedPreferences.Editor editor = sp.edit();
            int changed = 0;
            // Removals go to the editor, not to the map from getAll being iterated, so the
            // iteration is unaffected.
            Iterator<String> keys = all.keySet().iterator();
            while (JniBridge.ji(keys.hasNext() ? 1 : 0, -1629359820, 67947727, 1869909798) != 0) {
                String key = keys.next();
                if (JniBridge.jo(key, 879139484, -699570413, 397561682) != null
                        && JniBridge.ji(key.startsWith(StringEncrypt.r(new int[]{60494, 21794, 40474, 51482, 2168,
                        22606, 42744, 60968, 9243, 17246, 34224}, 1056309131)) ? 1 : 0, 1840798222, 48549835,
                        -1698355432) != 0) {
                    editor.remove(key);
                    changed = 1;
                }
            }
            if (JniBridge.ji(changed, -1441137197, 1916975753, 767751559) != 0) {
                editor.apply();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Forwards unchanged to extractPayload; the fetch listeners call this name.
     */
    public static String parsePayload(String raw) {
        return extractPayload(raw);
    }

    /**
     * Parses the trimmed response as a JSON object and returns the trimmed string field named by
     * StringEncrypt.r, but only when readCode gives 1. Blank input, any other code, a missing or
     * blank field, or invalid JSON all yield null.
     */
    public static String extractPayload(String json) {
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -839807924, 1375103403, 1771984698) != 0) {
            return null;
        }
        String payload;
        int empty;
        try {
            JSONObject root = new JSONObject(json.trim());
            if (!JniBridge.jeq(readCode(root), 1, 394720467, -185092388, 384364754)) {
                return null;
            }
            payload = root.optString(StringEncrypt.r(new int[]{60540, 21770, 40506, 51456, 2132, 22629, 42717, 60944},
                    1056309131), StringEncrypt.r(new int[0], 1056309131)).trim();
            empty = JniBridge.ji(TextUtils.isEmpty(payload) ? 1 : 0, 101647567, -469949309, 275485329);
        } catch (Exception ignored) {
            return null;
        }
        if (empty != 0) {
            return null;
        }
        return payload;
    }

    /**
     * When raw is taken as a Number, intValue truncates it, so 1.9 reads as 1 and is accepted.
     * When raw is taken as a String, it is trimmed and parsed, so " 1 " gives 1 while "ok" gives
     * 0. Anything else falls through to optInt with default 0.
     */
    public static int readCode(JSONObject root) {
        Object raw = root.opt(StringEncrypt.r(new int[]{60520, 21760, 40508, 51514}, 1056309131));
        if (JniBridge.ji(JniBridge.i(raw, Number.class) ? 1 : 0, 804318126, 1003245849, -509278102) != 0) {
            return ((Number) raw).intValue();
        }
        if (JniBridge.ji(JniBridge.i(raw, String.class) ? 1 : 0, -187253628, -804718176, -783812615) != 0) {
            try {
                return Integer.parseInt(((String) raw).trim());
            } catch (Exception ignored) {
                return 0;
            }
        }
        return root.optInt(StringEncrypt.r(new int[]{60520, 21760, 40508, 51514}, 1056309131), 0);
    }
}
