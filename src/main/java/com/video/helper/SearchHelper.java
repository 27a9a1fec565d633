package com.video.helper;

import android.ChannelConfig;
import android.ChannelRegistry;
import android.HotSearchCache;
import android.RuleRepository;
import android.ScriptHelper;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Searches every rule source of a scope for a keyword and reports each source's results as it
 * answers, then once when all have answered. Also keeps the search history (newest first).
 */
public class SearchHelper {
    /** Which rules a search runs over: the main search rules or the short-drama channels. */
    public enum SearchRuleScope {
        MAIN_APP,
        SHORT_DRAMA
    }

    /** Told the outcome of a rule load. */
    public interface RuleLoadListener {
        default void onLoaded(List list) {
            onRulesLoaded(list);
        }

        default void onFailure(String message) {
            onError(message);
        }

        default void onRulesLoaded(List list) {
        }

        default void onError(String message) {
        }
    }

    /** Told each source's result (JSON of SearchContentBean), then the end of the search. */
    public interface SearchListener {
        default void onResult(boolean shown, String json) {
        }

        default void onError() {
        }

        default void onComplete(boolean hasResults) {
        }

        default void onSourcesLoaded(List sources) {
        }

        default void onLoadFailed(String message) {
        }
    }

    public interface StatusListener {
        void onLoading(boolean show);

        void onResult(boolean success, String json);

        void onFinished();
    }

    public interface SearchCallback {
        void onStart();

        void onResult(boolean success, String json);

        void onFinished(boolean hasMore);
    }

    public interface ItemCallback {
        void onItemResult(int index, boolean success, String json);
    }

    public interface TitleCheckCallback {
        void onAllowed();

        void onBlocked();
    }

    public interface PlayCheckCallback {
        void onPassed();

        void onRejected();
    }

    public interface HotSearchListener {
        void onHotSearches(List items);
    }

    /** The most entries the history keeps. */
    public static final int HISTORY_LIMIT = 20;
    public static final String HISTORY_PREFS = "search_history";
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Gson gson = new Gson();

    public final Context context;
    public final boolean silent;
    public final SearchRuleScope scope;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicInteger generation = new AtomicInteger();
    public volatile List<ChannelConfig> rules = Collections.emptyList();
    public volatile boolean searching;
    public RuleLoadListener ruleLoadListener;
    public SearchListener searchListener;
    public HotSearchListener pendingHotSearch;
    public String lastFailure;

    public SearchHelper(Activity activity) {
        this(activity, false, SearchRuleScope.MAIN_APP);
    }

    public SearchHelper(Activity activity, boolean silent, SearchRuleScope scope) {
        this.context = activity.getApplicationContext();
        this.silent = silent;
        this.scope = scope == null ? SearchRuleScope.MAIN_APP : scope;
    }

    public void setRuleLoadListener(RuleLoadListener listener) {
        this.ruleLoadListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /** Loads the scope's rules off the main thread; the listener hears the outcome on the main thread. */
    public void loadRules(RuleLoadListener listener) {
        if (listener != null) ruleLoadListener = listener;
        final RuleLoadListener ruleListener = ruleLoadListener;
        executor.execute(() -> {
            List<ChannelConfig> loaded;
            String error = "no search source";
            try {
                loaded = loadScopeRules();
            } catch (RuntimeException e) {
                loaded = Collections.emptyList();
                error = String.valueOf(e.getMessage());
            }
            rules = loaded;
            final List<ChannelConfig> result = loaded;
            final String message = error;
            if (ruleListener == null) return;
            mainHandler.post(() -> {
                if (result.isEmpty()) {
                    ruleListener.onFailure(message);
                } else {
                    ruleListener.onLoaded(new ArrayList<>(result));
                }
            });
        });
    }

    public void loadRules() {
        loadRules(ruleLoadListener);
    }

    /** Loads the rules and tells the search listener, for callers that search right after. */
    public void loadSources() {
        SearchListener listener = searchListener;
        loadRules(new RuleLoadListener() {
            @Override
            public void onLoaded(List list) {
                if (listener != null) listener.onSourcesLoaded(list);
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) listener.onLoadFailed(message);
            }
        });
    }

    /** Queues a fetch of the hot-search list for start(). */
    public void loadHotSearches(HotSearchListener listener) {
        pendingHotSearch = listener;
    }

    /** Runs the hot-search fetch that loadHotSearches queued. */
    public void start() {
        HotSearchListener hotListener = pendingHotSearch;
        pendingHotSearch = null;
        if (hotListener != null) {
            HotSearchCache.setCallback(() -> mainHandler.post(() -> hotListener.onHotSearches(HotSearchCache.getItems())));
            HotSearchCache.fetchResults(context);
        }
    }

    public List<ChannelConfig> loadScopeRules() {
        List list = scope == SearchRuleScope.SHORT_DRAMA ? ChannelRegistry.getChannels() : RuleRepository.getMainSearchRules();
        return list == null ? Collections.emptyList() : new ArrayList<ChannelConfig>(list);
    }

    /** The rule whose platform (name) is the given one, or null. */
    public ChannelConfig getChannelConfig(String platform) {
        for (ChannelConfig rule : rules) {
            if (rule != null && TextUtils.equals(rule.getPlatform(), platform)) return rule;
        }
        return null;
    }

    public boolean isSearching() {
        return searching;
    }

    public boolean isBusy() {
        return searching;
    }

    /** Drops the running search: its late answers are no longer reported. */
    public void cancelSearch() {
        generation.incrementAndGet();
        searching = false;
    }

    public void release() {
        cancelSearch();
        ruleLoadListener = null;
        searchListener = null;
    }

    public void search(String keyword, boolean record, String sessionToken, SearchListener listener) {
        run(keyword, record, sessionToken, (index, ok, json) -> listener.onResult(ok, json), listener::onError,
                listener::onComplete);
    }

    public void search(String keyword, boolean record, String sessionToken, StatusListener listener) {
        listener.onLoading(true);
        run(keyword, record, sessionToken, (index, ok, json) -> listener.onResult(ok, json), () -> {
            listener.onLoading(false);
            listener.onFinished();
        }, hasResults -> {
            listener.onLoading(false);
            listener.onFinished();
        });
    }

    public void search(String keyword, boolean record, String sessionToken, SearchCallback callback) {
        callback.onStart();
        run(keyword, record, sessionToken, (index, ok, json) -> callback.onResult(ok, json),
                () -> callback.onFinished(false), hasResults -> callback.onFinished(false));
    }

    public interface CompleteListener {
        void onComplete(boolean hasResults);
    }

    /**
     * Records the keyword (when asked), then asks every rule at once. Each answer goes to the item
     * callback on the answering thread; when all have answered, complete is told whether any
     * answered with results. Without rules, error runs at once.
     */
    public void run(String keyword, boolean record, String sessionToken, ItemCallback item, Runnable error,
                    CompleteListener complete) {
        String query = keyword == null ? "" : keyword.trim();
        if (query.isEmpty()) return;
        if (record) addHistory(query);
        final int current = generation.incrementAndGet();
        final List<ChannelConfig> sources = rules;
        if (sources.isEmpty()) {
            searching = false;
            error.run();
            return;
        }
        searching = true;
        lastFailure = null;
        CountDownLatch latch = new CountDownLatch(sources.size());
        AtomicInteger failures = new AtomicInteger();
        AtomicReference<String> lastError = new AtomicReference<>();
        ItemCallback guarded = (index, ok, json) -> {
            if (generation.get() == current) item.onItemResult(index, ok, json);
        };
        for (int i = 0; i < sources.size(); i++) {
            ChannelConfig rule = sources.get(i);
            LatchCallback callback = new LatchCallback(this, guarded, i, latch, failures, lastError);
            try {
                ScriptHelper.searchAsync(context, rule.getJsCode(), rule, query, sessionToken, callback);
            } catch (RuntimeException e) {
                callback.onFail(String.valueOf(e.getMessage()));
            }
        }
        executor.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (generation.get() != current) return;
            searching = false;
            complete.onComplete(failures.get() < sources.size());
        });
    }

    /** Counts one source's failure and keeps its message as the search's last failure. */
    public static void recordFailure(SearchHelper helper, AtomicInteger count, AtomicReference result, String message) {
        count.incrementAndGet();
        result.set(message);
        helper.lastFailure = message;
    }

    /** Titles go through; the app keeps no list of blocked titles on this side. */
    public void checkTitle(String title, TitleCheckCallback callback) {
        callback.onAllowed();
    }

    public void checkBeforePlay(String title, PlayCheckCallback callback) {
        checkTitle(title, new TitleCheckCallback() {
            @Override
            public void onAllowed() {
                callback.onPassed();
            }

            @Override
            public void onBlocked() {
                callback.onRejected();
            }
        });
    }

    public final SharedPreferences historyPrefs() {
        return context.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE);
    }

    public final String historyKey() {
        return scope == SearchRuleScope.SHORT_DRAMA ? "short_drama" : "main";
    }

    /** The history, newest first. */
    public List<String> getHistory() {
        String json = historyPrefs().getString(historyKey(), null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Puts the keyword first; an earlier equal entry is removed, and entries past HISTORY_LIMIT
     * drop off the end.
     */
    public void addHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) return;
        String entry = keyword.trim();
        List<String> history = getHistory();
        history.remove(entry);
        history.add(0, entry);
        while (history.size() > HISTORY_LIMIT) history.remove(history.size() - 1);
        historyPrefs().edit().putString(historyKey(), gson.toJson(history)).apply();
    }

    public void clearHistory() {
        historyPrefs().edit().remove(historyKey()).apply();
    }
}
