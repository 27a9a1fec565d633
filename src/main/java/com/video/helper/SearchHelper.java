package com.video.helper;

import android.ChannelConfig;
import android.ChannelRegistry;
import android.PlaybackModels;
import android.PlayerLauncher;
import android.HotSearchCache;
import android.RuleRepository;
import android.ScriptHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennovo.video.PlayerActivity;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;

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
     * answered with results. For a blank keyword or without rules, error runs at once.
     */
    public void run(String keyword, boolean record, String sessionToken, ItemCallback item, Runnable error,
                    CompleteListener complete) {
        String query = keyword == null ? "" : keyword.trim();
        if (query.isEmpty()) {
            error.run();
            return;
        }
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

    /**
     * Opens a result in the player, with the extras the player's own result list gives it (see
     * PlaybackSession.openDetail). A rule result gets its play data from PlayerLauncher first.
     */
    public static void openResult(Activity activity, SearchContentBean.DataBean bean, boolean finishOnSelect) {
        if (activity == null || bean == null) return;
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28889, 48103, 60661}, 1911692848),
                StringEncrypt.r(new int[]{51639, 28869, 48118, 60642, 11664, 32182}, 1911692848));
        if (!TextUtils.isEmpty(bean.getApiRuleId()) || !TextUtils.isEmpty(bean.getJsCode())) {
            PlayerLauncher.prepareIntent(activity.getApplicationContext(), bean, intent);
        }
        if (!intent.hasExtra(StringEncrypt.r(new int[]{51634, 28873, 48115, 60661, 11676, 32129, 33546, 52161, 501}, 1911692848))) {
            intent.putExtra(StringEncrypt.r(new int[]{51634, 28873, 48115, 60661, 11676, 32129, 33546, 52161, 501}, 1911692848), bean.getHref());
            intent.putExtra(StringEncrypt.r(new int[]{51629, 28883, 48072, 60657, 11651, 32183, 33568, 52160, 502, 26280, 41042, 59921, 23627}, 1911692848), true);
        }
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28869, 48111, 60644}, 1911692848), bean.getText());
        intent.putExtra(StringEncrypt.r(new int[]{51636, 28876, 48118, 60644, 11669, 32177, 33549, 52190}, 1911692848), bean.getPlatform());
        intent.putExtra(StringEncrypt.r(new int[]{51616, 28865, 48099, 60657, 11708, 32172, 33558, 52180, 496, 26291, 41025, 59934}, 1911692848), bean.getDataOriginal());
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28873, 48099, 60668, 11670}, 1911692848), bean.getTitle());
        intent.putExtra(StringEncrypt.r(new int[]{51616, 28865, 48099, 60657, 11697, 32187, 33566, 52189}, 1911692848), bean);
        activity.startActivity(intent);
    }

    /** A hot-search entry carries its result, which opens without a search. */
    public static void openHotSearch(Activity activity, SearchContentBean.DataBean bean) {
        openResult(activity, bean, false);
    }

    /**
     * Opens a catalogue item (a rule id and the item's id on that rule) straight in the player.
     * False when the rule is not among the loaded rules or the item has no id: the caller then
     * searches for the name instead.
     */
    public static boolean openVod(Activity activity, String ruleId, int vodId, String name, String picture, String remarks) {
        if (activity == null || TextUtils.isEmpty(ruleId) || vodId <= 0) return false;
        ChannelConfig rule = RuleRepository.findRuleById(ruleId);
        if (rule == null || TextUtils.isEmpty(rule.getJsCode())) return false;
        SearchContentBean.DataBean bean = new SearchContentBean.DataBean();
        bean.setApiRuleId(ruleId);
        bean.setJsCode(rule.getJsCode());
        bean.setHeader(rule.getHeader());
        bean.setPlayHeader(rule.getPlayHeader());
        bean.setPlatform(rule.getPlatform());
        bean.setHref(String.valueOf(vodId));
        bean.setTitle(name);
        bean.setDataOriginal(picture);
        bean.setText(remarks);
        openResult(activity, bean, false);
        return true;
    }

    public static boolean tryOpen(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean tryOpenPlayback(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean tryOpenBanner(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean openDirect(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean openDetail(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean openVideo(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    public static boolean bb(Activity a, String ruleId, int vodId, String name, String picture, String remarks) {
        return openVod(a, ruleId, vodId, name, picture, remarks);
    }

    /**
     * A watched item from an API rule opens again through its rule and id; any other item is left
     * to the caller (false), which starts the player with the item's own address.
     */
    public static boolean tryOpenDirect(Activity activity, PlaybackModels.RankItem item) {
        if (item == null || !item.isApiSource()) return false;
        return openVod(activity, item.getApiRuleId(), item.getItemId(), item.getVideoName(), item.getPicture(),
                item.getRealNumber());
    }

    public static boolean handleHistoryClick(Context context, PlaybackModels.RankItem item) {
        return context instanceof Activity && tryOpenDirect((Activity) context, item);
    }

    public static boolean interceptPlay(Context context, PlaybackModels.RankItem item) {
        return handleHistoryClick(context, item);
    }

    /**
     * The play data for a watched item: its address, title, poster and platform, plus its rule's
     * script and headers when it came from a rule (then PlayerLauncher adds the rule's extras to
     * the intent). Null without an address.
     */
    public static SearchContentBean.DataBean buildDataBean(Context context, PlaybackModels.RankItem item, Intent intent) {
        if (item == null || TextUtils.isEmpty(item.getAddress())) return null;
        SearchContentBean.DataBean bean = new SearchContentBean.DataBean();
        bean.setHref(item.getAddress());
        bean.setTitle(item.getVideoName());
        bean.setDataOriginal(item.getPicture());
        bean.setPlatform(item.getPlatform());
        String ruleId = item.getApiRuleId();
        if (!TextUtils.isEmpty(ruleId)) {
            bean.setApiRuleId(ruleId);
            ChannelConfig rule = RuleRepository.findRuleById(ruleId);
            if (rule != null) {
                bean.setJsCode(rule.getJsCode());
                bean.setHeader(rule.getHeader());
                bean.setPlayHeader(rule.getPlayHeader());
            }
            PlayerLauncher.prepareIntent(context.getApplicationContext(), bean, intent);
        }
        return bean;
    }

    public static SearchContentBean.DataBean buildPlayBean(Context context, PlaybackModels.RankItem item, Intent intent) {
        return buildDataBean(context, item, intent);
    }

    public static SearchContentBean.DataBean resolvePlayData(Context context, PlaybackModels.RankItem item, Intent intent) {
        return buildDataBean(context, item, intent);
    }

    /** A search asked for from a web page: opens the search screen for the keyword. */
    public static boolean startSearch(Activity activity, String keyword, int highlight, String actorId, String genreId,
                                      String tagId) {
        if (activity == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) return false;
        Intent intent = new Intent(activity, com.video.activity.Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{15006, 33781, 18638, 8129}, -1825077411), keyword.trim());
        activity.startActivity(intent);
        return true;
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
