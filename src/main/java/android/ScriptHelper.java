/*
 * Provides static entry points that fetch lists, pages, search results, player configuration and
 * cached rule fields through JsHttpBridge, and turn raw responses into beans or JSON with
 * SearchResultParser. Later calls read shared static state: the application context set by
 * initialize, the cached script source, its compiled bytecode and the lazily built OkHttpClient.
 * Until initialize has installed a context, getKey, getCompiledScript and the cached-rule getters
 * return only their empty, null or false results. prepare loads sessions and compiles the script
 * on a background runner, and getKey, getCompiledScript and getHttpClient each use double-checked
 * locking on the class object. The asynchronous methods answer through the three nested callback
 * interfaces instead of returning values.
 */
package android;

import android.content.Context;
import android.util.Pair;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.whl.quickjs.android.QuickJSLoader;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * Static entry points over the script-backed repositories.
 *
 * <p>Holds a process-wide {@code appContext}, a lazily created
 * {@link OkHttpClient}, and the cached script source with its compiled
 * bytecode. Most methods begin with a native check through
 * {@link JniBridge}; a non-zero result runs the matching guard reaction
 * and aborts the call. Conditions are routed through {@link JniBridge} as well.
 */
public abstract class ScriptHelper {

    /** The first group is kept when {@link #replaceValue} splices in a new value. */
    public static final Pattern urlPattern = Pattern.compile(
            StringEncrypt.r(
                    new int[] {22502,61174,9727,29428,45976,58297,7440,21989,40928,63741,15888,29732,49751,32937,21055,3372,50991,36707,2373,52482,33982,21270,4335,50879,31754,47055,63663,6585,23761},
                    1108526160));

    /**
     * Built once by getHttpClient under the class lock. It is volatile so the unlocked first check
     * in that method sees a fully built client from another thread.
     */
    public static volatile OkHttpClient httpClient;
    /**
     * Written only by initialize. Every cached-rule getter and prepare returns early while this is
     * null, so initialize must run before they do any work.
     */
    public static volatile Context appContext;
    /** Script source cached by {@link #getKey()}. */
    public static String cachedKey;
    /**
     * Compiled bytecode of {@link #getKey()}, filled off the main thread by
     * {@link #prepare()} or lazily by {@link #getCompiledScript()}.
     */
    public static volatile byte[] compiledScript;

    /** Install the application context and clear the cached script. */
    public static void initialize(Context context) {
        // Native check runs before any state changes. Results 1, 2 and 3 run the first, second and
        // third reaction, and any other non-zero value runs the default one. Either way initialize
        // returns and leaves the fields untouched.
        int check = JniBridge.x(237747271);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return;
                    }
                    ThirdGuardReaction.react();
                    return;
                }
                SecondGuardReaction.react();
                return;
            }
            FirstGuardReaction.react();
            return;
        }
        // Only the application context is stored, so this static field never holds an activity. A
        // null context leaves appContext null.
        appContext = JniBridge.jo(context, 1690957671, 1424765581, -977504457) != null ? context.getApplicationContext() : null;
        // Clearing both caches makes getKey reload the source and getCompiledScript recompile it
        // on their next call.
        cachedKey = null;
        compiledScript = null;
    }

    /**
     * Returns the parsed list for {@code contextKey} together with the flag
     * from the same lookup.
     */
    public static Pair loadList(Context context, String contextKey) {
        // Uses the same four-way reaction mapping as initialize, but the caller receives null
        // instead of a pair.
        int check = JniBridge.x2(1604455734);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        // A blank key short-circuits to an empty list and false without any lookup, so the normal
        // path never returns a null pair.
        if (JniBridge.ji(isBlank(contextKey) ? 1 : 0, -209149989, 28447672, 128138942) != 0) {
            return new Pair<>(Collections.EMPTY_LIST, Boolean.FALSE);
        }
        // The bridge's raw list is converted to beans by SearchResultParser, while its flag passes
        // through unchanged as the second element.
        Pair result = JsHttpBridge.fetchListWithFlag(context.getApplicationContext(), contextKey);
        return new Pair<>(
                SearchResultParser.toParseBeans((List) result.first),
                (Boolean) result.second
        );
    }

    /**
     * Schedules session loading and script compilation off the calling thread, so a later
     * getCompiledScript call can return cached bytecode instead of compiling in place.
     */
    public static void prepare() {
        int check = JniBridge.x2(-1592535916);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return;
                    }
                    ThirdGuardReaction.react();
                    return;
                }
                SecondGuardReaction.react();
                return;
            }
            FirstGuardReaction.react();
            return;
        }
        // Reads the volatile field once, so the null check and the background lambda see the same
        // context even if initialize runs in between.
        final Context context = appContext;
        // Without an installed context nothing is scheduled.
        if (JniBridge.jo(context, 2080575580, -549833070, 1453364243) == null) return;
        // Work is skipped only when bytecode already exists and at least one session is loaded. If
        // either is missing, the background task runs again.
        if (JniBridge.jo(compiledScript, -1159999457, -459655189, -1411885783) != null
                && JniBridge.ji(Session.getSessions().isEmpty() ? 1 : 0, -77889082, -132696371, -153811498) == 0) return;

        AsyncTaskRunner.executeBackground(() -> {
            // Sessions are loaded first because getCompiledScript reads the source through getKey,
            // which asks Session for it.
            Session.loadSession(context);
            getCompiledScript();
        });
    }

    /**
     * Loads one page for {@code contextKey} and reports the serialized items
     * together with the notice of the response.
     */
    public static void fetchPage(Context context, String contextKey, ChannelConfig config,
                                 int count, int percent, String segmentId,
                                 String contentId, String partNumber,
                                 String sessionToken, PageCallback callback) {
        // A null context or callback throws NullPointerException before any request is made.
        Objects.requireNonNull(context, StringEncrypt.r(new int[] {22445,61125,9715,29422,45980,58284,7425},1108526160));
        Objects.requireNonNull(callback, StringEncrypt.r(new int[] {22434,61123,9710,29422,45980,58298,7440,21963},1108526160));
        // A blank key is reported through onFail synchronously, on the calling thread, and no
        // request is sent.
        if (JniBridge.ji(isBlank(contextKey) ? 1 : 0, 275605580, 1333317140, -1433660283) != 0) {
            callback.onFail(StringEncrypt.r(new int[] {22404,61177,27518,2715,64963,39342},1108526160));
            return;
        }

        // The anonymous callback captures only the application context, so a pending request does
        // not hold the caller's context.
        final Context appCtx = context.getApplicationContext();
        // The request parameters merge the config's own parameters with the session token through
        // buildParams.
        JsHttpBridge.postWithParams(
                appCtx,
                contextKey,
                count,
                percent,
                segmentId,
                contentId,
                partNumber,
                buildParams(config, sessionToken),
                new JsHttpBridge.TextCallback() {
                    @Override
                    public void onSuccess(String rawText) {
                        // The cached rule for the same key is looked up after the response arrives
                        // and passed to serialization together with the config.
                        VideoRule cachedEntity = JsHttpBridge.fetchCachedResponse(appCtx, contextKey);
                        // Parsing yields two values: the item list, which is serialized, and an
                        // extra value that is handed to the callback as the notice.
                        SearchResultParser.ParsedResult result = SearchResultParser.parseSearchJson(rawText);
                        String items = SearchResultParser.serializeResults(
                                result.items,
                                config,
                                cachedEntity,
                                contextKey
                        );
                        // The ok flag is always true on this path. Failures go through onFail
                        // instead.
                        callback.onSuccess(true, items, result.extra);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // The bridge's message is appended to a fixed prefix, so the caller sees
                        // the underlying cause.
                        callback.onFail(StringEncrypt.r(new int[] {50155,31382,54165,28345,30868,10627,35104,49654},973380445) + errorMessage);
                    }
                }
        );
    }

    /**
     * Looks up the channel metadata for {@code extensionId}, then requests
     * the player configuration and reports its settings, enabled flag and
     * JSON form through {@code callback}.
     */
    public static void requestApp(
            Context context,
            String extensionId,
            String extraJson,
            String channelUrl,
            String priority,
            String adapterId,
            String lookupUrl,
            String channelTitle,
            ItemCallback callback
    ) {
        Objects.requireNonNull(context, StringEncrypt.r(new int[] {22445,61125,9715,29422,45980,58284,7425},1108526160));
        Objects.requireNonNull(callback, StringEncrypt.r(new int[] {22445,61131,9713,29430,45979,58293,7446,21970},1108526160));
        // Each stage reports its own error code: 1 for a blank extension id, 2 for a blank channel
        // URL, 3 for an empty JSON config and 4 for a request error. The first two are reported
        // synchronously.
        if (JniBridge.ji(isBlank(extensionId) ? 1 : 0, 663512163, -1493744568, 1961005814) != 0) {
            callback.onError(1, StringEncrypt.r(new int[] {12516,32743,23283,29370,46003,58247,7509,56445,52618},1108526160));
            return;
        }
        if (JniBridge.ji(isBlank(channelUrl) ? 1 : 0, 523332395, 853910495, -666011095) != 0) {
            callback.onError(2, StringEncrypt.r(new int[] {13155,35732,29357,9690,64963,39342,57977,56910,63315,40754,15882,29745,49738,33015,21107,3434,50944,36708,18281,52607,34035,21288,4293,50937,31809,47102}, 1108526160));
            return;
        }

        final Context appCtx = context.getApplicationContext();
        // A blank title is replaced by a fixed default before it is captured for buildJsonConfig
        // in the result callback.
        final String finalChannelTitle = JniBridge.ji(isBlank(channelTitle) ? 1 : 0, 1882909134, 1078769675, -974134504) != 0
                ? StringEncrypt.r(new int[] {12516,39247},1108526160) : channelTitle;
        // The lookup URL is used when given. Otherwise the channel URL becomes the target for both
        // the metadata fetch and the request.
        final String lookupTarget = JniBridge.ji(isBlank(lookupUrl) ? 1 : 0, 641827427, -1632267923, 1299030483) == 0
                ? lookupUrl : channelUrl;
        // Metadata for the extension; its fields override the plain arguments when valid.
        final ChannelInfo extensionMeta = JsHttpBridge.fetchWithResult(appCtx, extensionId, lookupTarget, null);
        // With valid metadata the extension's name is used. Otherwise the channel URL itself is
        // passed as the name.
        final String effectiveName = JniBridge.ji(extensionMeta.isValid() ? 1 : 0, -60801709, -1347735984, -1504534050) != 0
                ? extensionMeta.getName() : channelUrl;
        // With valid metadata its URL is used. Otherwise priority is compared case-insensitively
        // with one fixed value: a match selects that value, and any other priority, including
        // null, selects a second fixed value.
        final String effectiveUrl = JniBridge.ji(extensionMeta.isValid() ? 1 : 0, 24572324, -50304885, 166669298) != 0
                ? extensionMeta.getUrl()
                : (JniBridge.ji(StringEncrypt.r(new int[] {22430,61157,9678,29390},1108526160).equalsIgnoreCase(priority) ? 1 : 0, 173343294, 821076808, -818146389) != 0
                        ? StringEncrypt.r(new int[] {22430,61157,9678,29390},1108526160)
                        : StringEncrypt.r(new int[] {22409,61167,9673},1108526160));
        // An adapter id is sent only when effectiveUrl equals the first fixed value exactly, case
        // included. In that case a valid metadata type takes precedence over the adapterId
        // argument, and in every other case null is sent.
        final String extAdapterId = JniBridge.ji(StringEncrypt.r(new int[] {22430,61157,9678,29390},1108526160).equals(effectiveUrl) ? 1 : 0, 397624563, -1192850034, 1523350432) != 0
                ? (JniBridge.ji(extensionMeta.isValid() ? 1 : 0, 1434203375, 1336326876, -280806162) != 0
                        && JniBridge.jo(extensionMeta.getType(), 807693704, 1117877074, -2028164089) != null
                        ? extensionMeta.getType() : adapterId)
                : null;
        // The icon comes only from valid metadata. ParamParser merges it into extraJson before the
        // request is sent.
        final String extIcon = JniBridge.ji(extensionMeta.isValid() ? 1 : 0, 1054136164, 1998824949, -1133592500) != 0
                ? extensionMeta.getIcon() : null;
        JsHttpBridge.requestAsync(
                appCtx,
                extensionId,
                lookupTarget,
                effectiveName,
                effectiveUrl,
                extAdapterId,
                ParamParser.mergeJsonObjects(extraJson, extIcon),
                null,
                new JsHttpBridge.ResultCallback() {
                    @Override
                    public void onResult(PlayerConfig result) {
                        // The native check runs again when the result arrives. On a non-zero
                        // result a reaction runs, the result is dropped and no callback method is
                        // invoked.
                        int check = JniBridge.x1(1629802688);
                        if (check != 0) {
                            if (check != 1) {
                                if (check != 2) {
                                    if (check != 3) {
                                        DefaultGuardReaction.react();
                                        return;
                                    }
                                    ThirdGuardReaction.react();
                                    return;
                                }
                                SecondGuardReaction.react();
                                return;
                            }
                            FirstGuardReaction.react();
                            return;
                        }
                        // Settings and the enabled flag are delivered before the JSON is built. A
                        // receiver therefore gets them even when onError with code 3 follows.
                        callback.onSettings(result.settings);
                        callback.onEnabled(result.enabled);
                        // The title passed here is the caller's title or the default captured
                        // above.
                        String jsonConfig = SearchResultParser.buildJsonConfig(result, finalChannelTitle);
                        // An empty JSON string counts as a failure and is reported as code 3, so
                        // onData only ever receives non-empty text.
                        if (JniBridge.ji(jsonConfig.isEmpty() ? 1 : 0, 1776574816, 2045428977, -443082932) != 0) {
                            callback.onError(3, StringEncrypt.r(new int[] {4027,46790,62070,31867,40258,57158,8308,26870,42178,51412,14618,47454,4596}, -1378954688));
                            return;
                        }
                        callback.onData(jsonConfig);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // On a non-zero check the request error is consumed by a reaction, and the
                        // callback hears nothing.
                        int check = JniBridge.x(1771375683);
                        if (check != 0) {
                            if (check != 1) {
                                if (check != 2) {
                                    if (check != 3) {
                                        DefaultGuardReaction.react();
                                        return;
                                    }
                                    ThirdGuardReaction.react();
                                    return;
                                }
                                SecondGuardReaction.react();
                                return;
                            }
                            FirstGuardReaction.react();
                            return;
                        }
                        // Request failures reach the caller as code 4, with the bridge's message
                        // after a fixed prefix.
                        callback.onError(4, StringEncrypt.r(new int[] {4027,46790,8133,41705,46276,58835,17776,3494}, -1378954688) + errorMessage);
                    }
                }
        );
    }

    /**
     * Runs a search for {@code keyword} under {@code extensionId} and
     * reports the parsed result; an empty hit list is reported as a failure.
     */
    public static void searchAsync(
            Context context,
            String extensionId,
            ChannelConfig config,
            String keyword,
            String sessionToken,
            ResultCallback callback
    ) {
        Objects.requireNonNull(context, StringEncrypt.r(new int[] {22445,61125,9715,29422,45980,58284,7425},1108526160));
        Objects.requireNonNull(callback, StringEncrypt.r(new int[] {22434,61123,9710,29422,45980,58298,7440,21963},1108526160));
        // A blank extension id and a blank keyword fail the same way, at once and with one shared
        // message.
        if (JniBridge.ji(isBlank(extensionId) ? 1 : 0, 718080917, 678268732, -147245452) != 0
                || JniBridge.ji(isBlank(keyword) ? 1 : 0, 1199717595, 1643981927, -739859871) != 0) {
            callback.onFail(StringEncrypt.r(new int[] {22404,61177,27518,2715,53743,45735,34907,56948,53673,33453}, 1108526160));
            return;
        }

        final Context appCtx = context.getApplicationContext();
        JsHttpBridge.postAsync(
                appCtx,
                extensionId,
                keyword,
                buildParams(config, sessionToken),
                new JsHttpBridge.TextCallback() {
                    @Override
                    public void onSuccess(String rawText) {
                        // On a non-zero check the response is dropped after the reaction, and
                        // neither callback method runs.
                        int check = JniBridge.x1(-1749144658);
                        if (check != 0) {
                            if (check != 1) {
                                if (check != 2) {
                                    if (check != 3) {
                                        DefaultGuardReaction.react();
                                        return;
                                    }
                                    ThirdGuardReaction.react();
                                    return;
                                }
                                SecondGuardReaction.react();
                                return;
                            }
                            FirstGuardReaction.react();
                            return;
                        }
                        VideoRule cachedEntity = JsHttpBridge.fetchCachedResponse(appCtx, extensionId);
                        // The JSON is built before the emptiness check, so when no data beans are
                        // found this result is discarded.
                        String json = SearchResultParser.parseToJson(
                                rawText,
                                config,
                                cachedEntity,
                                extensionId
                        );
                        // Emptiness is judged by parseDataBeans on the raw text, separately from
                        // parseToJson. An empty bean list is reported through onFail rather than
                        // as an empty success.
                        if (JniBridge.ji(SearchResultParser.parseDataBeans(rawText).isEmpty() ? 1 : 0, -1857334055, -373883042, -1922819750) != 0) {
                            callback.onFail(StringEncrypt.r(new int[] {59387,24198,6710,37947,32085,13367,58160,40892}, 2098645969));
                            return;
                        }
                        // The ok flag is always true here. Every failure above uses onFail.
                        callback.onSuccess(true, json);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        callback.onFail(StringEncrypt.r(new int[] {59387,24198,63365,19113,23684,3475,44336,58854}, 2098645969) + errorMessage);
                    }
                }
        );
    }

    /**
     * Returns the tag list of the cached rule for key. A blank key or a missing context gives an
     * immutable empty list. No native check runs first.
     */
    public static List getTags(String key) {
        if (JniBridge.ji(isBlank(key) ? 1 : 0, 524837743, -110438058, 331024612) != 0) return Collections.emptyList();
        final Context ctx = getAppContext();
        if (JniBridge.jo(ctx, -1973757265, 113532152, 2030515338) == null) return Collections.emptyList();
        return JsHttpBridge.fetchCachedResponse(ctx, key).tags;
    }

    /**
     * Returns the cached rule's sourceUrl field for key. A blank key or a missing context gives
     * the same fallback string that getUrl returns.
     */
    public static String getName(String key) {
        if (JniBridge.ji(isBlank(key) ? 1 : 0, -787457611, 210062933, 671917373) != 0) return StringEncrypt.r(new int[0], 1108526160);
        Context ctx = getAppContext();
        if (JniBridge.jo(ctx, 251433563, 35119991, -109919247) == null) return StringEncrypt.r(new int[0], 1108526160);
        VideoRule rule = JsHttpBridge.fetchCachedResponse(ctx, key);
        return rule.sourceUrl;
    }

    /**
     * Returns the cached rule's {@code title} for {@code key}; empty for
     * blank input or when no context is installed.
     */
    public static String getUrl(String key) {
        // A reaction here returns null, unlike the fallback string returned for blank input, so
        // callers can receive either.
        int check = JniBridge.x1(1252895713);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        if (JniBridge.ji(isBlank(key) ? 1 : 0, 569578491, 1227815564, -1656464470) != 0) return StringEncrypt.r(new int[0], 1108526160);
        Context ctx = getAppContext();
        if (JniBridge.jo(ctx, 1827824162, 164596224, -1868276993) == null) return StringEncrypt.r(new int[0], 1108526160);
        VideoRule rule = JsHttpBridge.fetchCachedResponse(ctx, key);
        return rule.title;
    }

    /**
     * Returns the cached rule's auto-play flag for {@code url}, or
     * {@code null} for blank input, no context or a rule without source URL.
     */
    public static Boolean checkFlag(String url) {
        // A blank url gives null, the same as a missing context or a rule without a source URL.
        if (JniBridge.ji(isBlank(url) ? 1 : 0, 907981113, -1231257992, 1964735900) != 0) return null;
        Context ctx = getAppContext();
        if (JniBridge.jo(ctx, -653514664, -442625815, -921990548) == null) return null;
        VideoRule rule = JsHttpBridge.fetchCachedResponse(ctx, url);
        // A rule without a source URL yields null rather than false, so callers can tell an
        // unknown rule from auto-play being off.
        if (JniBridge.ji(rule.hasSourceUrl() ? 1 : 0, -1401395755, 644638131, 2139992763) == 0) return null;
        return rule.isAutoPlay;
    }

    /** Application context handed to {@link #initialize}, or null. */
    public static Context getAppContext() {
        return appContext;
    }

    /** True when {@code config} has status 1 and a non-blank URL. */
    public static boolean isPlayable(ChannelConfig config) {
        // A non-zero check returns false after its reaction, so a reaction looks the same to
        // callers as an unplayable config.
        int check = JniBridge.x2(-2034435591);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return false;
                    }
                    ThirdGuardReaction.react();
                    return false;
                }
                SecondGuardReaction.react();
                return false;
            }
            FirstGuardReaction.react();
            return false;
        }
        // The null check on config comes first, so isEnabled and getUrl are never called on null.
        // The enabled value is compared with 1 through jeq.
        return JniBridge.jo(config, 1427083588, -2010209250, 683181959) != null
                && JniBridge.jeq(config.isEnabled(), 1, -645258609, -1323666810, -1660296492)
                && JniBridge.ji(isBlank(config.getUrl()) ? 1 : 0, 1420353919, -2060541864, 606073850) == 0;
    }

    /**
     * True only when a context is installed and the cached rule for the non-blank key reports
     * itself visible. Otherwise the result is false.
     */
    public static boolean isAvailable(String key) {
        if (JniBridge.ji(isBlank(key) ? 1 : 0, -36376571, -1697254664, -1835487200) != 0) return false;
        Context ctx = getAppContext();
        if (JniBridge.jo(ctx, 1219474571, -77878435, 1181592843) == null) return false;
        VideoRule rule = JsHttpBridge.fetchCachedResponse(ctx, key);
        return JniBridge.ji(rule.isVisible() ? 1 : 0, -1869333897, 613382554, 1099100464) != 0;
    }

    public static boolean isActive(String key) {
        // Unlike the other methods, all four reactions here fall through to one shared return of
        // false.
        int check = JniBridge.x(1175126814);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                    } else {
                        ThirdGuardReaction.react();
                    }
                } else {
                    SecondGuardReaction.react();
                }
            } else {
                FirstGuardReaction.react();
            }
            return false;
        }
        if (JniBridge.ji(isBlank(key) ? 1 : 0, 409483019, 1420033698, -1185776780) != 0) return false;
        Context ctx = getAppContext();
        // The context check short-circuits, so fetchCachedResponse is never called without a
        // context. The result is the rule's isEnabled field.
        return JniBridge.jo(ctx, -129287680, 86647675, 150514598) != null
                && JniBridge.ji(JsHttpBridge.fetchCachedResponse(ctx, key).isEnabled ? 1 : 0, -1725276224, 1552964088, 807646437) != 0;
    }

    /**
     * True when bean is non-null and its JS code is neither null nor empty. No native check runs
     * here.
     */
    public static boolean hasJsCode(SearchContentBean.DataBean bean) {
        return JniBridge.jo(bean, -2010562851, 334486642, 1851740274) != null
                && JniBridge.ji(isBlank(bean.getJsCode()) ? 1 : 0, 2049296651, -1064742615, 1328884479) == 0;
    }

    /**
     * Replaces the first match of {@link #urlPattern} in {@code script} with
     * its first group followed by the rewritten {@code value} between
     * delimiters. Returns {@code script} unchanged when nothing matches,
     * and an empty string for a null script.
     */
    public static String replaceValue(String script, String value) {
        int check = JniBridge.x(1140411143);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        // Splicing happens only when both script and value are non-blank. A blank value with a
        // non-null script returns the script unchanged.
        if (JniBridge.ji(isBlank(script) ? 1 : 0, -1016789043, -1298030937, -2074268745) == 0
                && JniBridge.ji(isBlank(value) ? 1 : 0, -2053267768, -1705892639, -363460364) == 0) {
            Matcher matcher = urlPattern.matcher(script);
            if (JniBridge.ji(matcher.find() ? 1 : 0, -726687440, 2065447972, 1512714185) != 0) {
                // Two one-character targets are each replaced with a two-character sequence, in
                // this order. The second target is built from the same array and key as the
                // delimiter appended below, so delimiter characters inside the value get
                // rewritten.
                String rewrittenValue = value.replace(StringEncrypt.r(new int[] {22418}, 1108526160),
                                StringEncrypt.r(new int[] {22418, 61174}, 1108526160))
                        .replace(StringEncrypt.r(new int[] {22505}, 1108526160),
                                StringEncrypt.r(new int[] {22418, 61069}, 1108526160));
                // Joins the text before the match, group 1, the rewritten value between two
                // delimiters, and the text after the match. For a script A+M+B where M matches
                // with group G, the result is A+G+d+v'+d+B. find runs once, so later matches are
                // left as they are.
                return new StringBuilder(script.substring(0, matcher.start())).append(matcher.group(1))
                        .append(StringEncrypt.r(new int[] {22505}, 1108526160)).append(rewrittenValue)
                        .append(StringEncrypt.r(new int[] {22505}, 1108526160)).append(script.substring(matcher.end()))
                        .toString();
            }
        } else if (JniBridge.jo(script, 1891806082, -711430615, 1354987382) == null) {
            // Reached only when script or value is blank. A null script yields the fallback
            // string, while an empty script falls through and is returned as is.
            return StringEncrypt.r(new int[0], 1108526160);
        }
        // Also reached when nothing matches, so an unmatched script comes back unchanged.
        return script;
    }

    /**
     * After the native check, returns the raw text the bridge holds for key. The context must be
     * non-null because its application context is taken.
     */
    public static String lookupValue(Context context, String key) {
        int check = JniBridge.x(-2017904010);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        return JsHttpBridge.fetchRawText(context.getApplicationContext(), key);
    }

    /**
     * After the native check, hands key, name and value to the bridge and returns its text, using
     * the application context of the argument.
     */
    public static String query(Context context, String key, String name, String value) {
        int check = JniBridge.x(-2102432362);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        return JsHttpBridge.fetchText(context.getApplicationContext(), key, name, value);
    }

    /** Runs the script with {@code extra} also passed for both trailing arguments. */
    public static String runScriptWithExtras(Context context, String key, String input, String extra) {
        return JsHttpBridge.postForText(context.getApplicationContext(), key, input, extra, extra, extra);
    }

    /**
     * Makes the same bridge call as runScriptWithExtras, but passes null for the two trailing
     * arguments instead of extra. No native check runs first.
     */
    public static String runScript(Context context, String key, String input, String extra) {
        return JsHttpBridge.postForText(context.getApplicationContext(), key, input, extra, null, null);
    }

    /**
     * Looks up the channel metadata for {@code extensionId} and
     * {@code channelUrl}; blank input yields a default {@link ChannelInfo}.
     */
    public static ChannelInfo fetchInfo(Context context, String extensionId, String channelUrl) {
        // A non-zero check returns null after its reaction, so callers can receive null as well as
        // a default info.
        int check = JniBridge.x2(510445402);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        // Both ids must be non-blank for the lookup. Otherwise the default info holds the fallback
        // string, a value built from the same array and key as requestApp's second fixed value,
        // and null.
        if (JniBridge.ji(isBlank(extensionId) ? 1 : 0, 1600640869, -685344021, 2111315795) == 0
                && JniBridge.ji(isBlank(channelUrl) ? 1 : 0, -1656744081, -1564875796, -899660194) == 0) {
            return JsHttpBridge.fetchWithResult(context.getApplicationContext(), extensionId, channelUrl, null);
        }
        return new ChannelInfo(StringEncrypt.r(new int[0], 1108526160),
                StringEncrypt.r(new int[] {22409,61167,9673}, 1108526160), null);
    }

    /**
     * Only null and the zero-length string count as blank. Whitespace-only text, such as a single
     * space, is not blank and passes every check that uses this.
     */
    public static boolean isBlank(String value) {
        return JniBridge.jo(value, 242885063, -700066184, 765871458) == null
                || JniBridge.ji(value.isEmpty() ? 1 : 0, 589565692, -966060640, 282503553) != 0;
    }

    /** Request parameters from {@code config}, plus {@code sessionToken} when not blank. */
    public static Map buildParams(ChannelConfig config, String sessionToken) {
        int check = JniBridge.x1(1530541207);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuardReaction.react();
                        return null;
                    }
                    ThirdGuardReaction.react();
                    return null;
                }
                SecondGuardReaction.react();
                return null;
            }
            FirstGuardReaction.react();
            return null;
        }
        // A null config passes null to parseMap. The returned map is written to below, so parseMap
        // has to return a mutable map.
        Map params = ParamParser.parseMap(JniBridge.jo(config, 1932495856, -1106181193, 950483610) != null ? config.getParams() : null);
        // The token is added only when non-blank, under a fixed key, and it replaces any entry
        // with that key taken from the config.
        if (JniBridge.ji(isBlank(sessionToken) ? 1 : 0, -1403209523, 1331485173, 379180005) == 0) {
            params.put(StringEncrypt.r(new int[] {22427,61145,9720,29416,46036,58261,7442,21980,40957,63651}, 1108526160), sessionToken);
        }
        return params;
    }

    /**
     * Returns the script source, loading it once from {@link Session} under
     * a fixed key. Empty when no context is installed.
     */
    public static String getKey() {
        // Fast path without the lock: a non-null, non-empty cached value is returned immediately.
        String cached = cachedKey;
        if (JniBridge.jo(cached, 1672005769, 1168639987, -744915545) != null
                && JniBridge.ji(cached.isEmpty() ? 1 : 0, 244375633, 1662997078, -1743388454) == 0) return cached;
        Context ctx = getAppContext();
        // Without a context the fallback is returned and nothing is cached, so a call made after
        // initialize still loads the source.
        if (JniBridge.jo(ctx, 2047555370, 765707648, -1573830537) == null) return StringEncrypt.r(new int[0], 1108526160);

        synchronized (ScriptHelper.class) {
            // Re-checked under the class lock, so two threads that both miss the fast path load
            // from Session only once.
            String existing = cachedKey;
            if (JniBridge.jo(existing, -672702827, -2048061996, -1483480676) != null
                    && JniBridge.ji(existing.isEmpty() ? 1 : 0, 1106810186, -427571384, 1390600415) == 0) return existing;
            String loaded = Session.getSession(
                    ctx,
                    StringEncrypt.r(new int[] {22445,61144,9700,29418,45965,58299,7512,21971,40928,63737,15943,29713,49738,32941,21116,3447}, 1108526160)
            );
            // Whatever Session returns is cached. An empty value fails the fast-path checks,
            // though, so it is loaded again on the next call.
            cachedKey = loaded;
            return loaded;
        }
    }

    /**
     * Returns the bytecode of {@link #getKey()}, compiling it once in a
     * scratch {@link QuickJSContext} that is closed afterwards.
     * <p>
     * Returns {@code null} when the script is empty or compilation fails.
     */
    public static byte[] getCompiledScript() {
        byte[] existing = compiledScript;
        // Non-null bytecode is returned immediately. A failed compile leaves the field null, so a
        // later call tries again.
        if (JniBridge.jo(existing, -1558295602, -1058698640, -1771932829) != null) return existing;

        final String key = getKey();
        // An empty source means there is nothing to compile, so null is returned and the lock is
        // never taken.
        if (JniBridge.ji(key.isEmpty() ? 1 : 0, -758048189, 1523764812, 2107270866) != 0) return null;

        synchronized (ScriptHelper.class) {
            // Second check under the same lock getKey uses, so concurrent callers compile the
            // source at most once.
            if (JniBridge.jo(compiledScript, -176454295, -1955681389, -1953719257) != null) return compiledScript;
            // try-with-resources closes the scratch context whether compile returns or throws.
            try (QuickJSContext scratch = QuickJSContext.create()) {
                compiledScript = scratch.compile(key);
            } catch (Throwable t) {
                // Any Throwable, including errors, is logged with its message and swallowed, which
                // leaves compiledScript unchanged.
                Logger2.log(StringEncrypt.r(new int[] {22445,61144,9700,29418,45965,58299,7512,21971,40928,63735,25981,63226,47653,65429,55751,21557,19025,36734,2375}, 1108526160) + t.getMessage());
            }
            // Returns the new bytecode, or null when compilation threw.
            return compiledScript;
        }
    }


    /**
     * @return the shared {@link OkHttpClient}, building it on first call
     * after {@link Loader#load()} has been run.
     */
    public static OkHttpClient getHttpClient() {
        // The volatile field is checked without the lock, and checked again under the class lock,
        // so two threads never build two clients.
        if (JniBridge.jo(httpClient, 583167119, -543327796, 147236766) == null) {
            synchronized (ScriptHelper.class) {
                if (JniBridge.jo(httpClient, -1887938363, -659976891, -1572313251) == null) {
                    try {
                        // QuickJSLoader.init() runs once, before the first client is built. Its failure
                        // is logged and the client is still built.
                        QuickJSLoader.init();
                    } catch (Exception e) {
                        Logger2.log(StringEncrypt.r(new int[] {22429,61177,9681,2843,50897,47845,36944,21891,40883},1108526160) + e.getMessage());
                    }
                    // Connect, read and write timeouts are in seconds, each computed by
                    // ConstEncrypt.b from a pair of constants.
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(ConstEncrypt.b(7000959852587000850L, 483978769210644165L), TimeUnit.SECONDS)
                            .readTimeout(ConstEncrypt.b(1752698586673755945L, 9209229915975386622L), TimeUnit.SECONDS)
                            .writeTimeout(ConstEncrypt.b(-612408378080370957L, -8061621351559828444L), TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Receives requestApp's results: onSettings and onEnabled first, then either onData with the
     * JSON or onError with a code from 3 or 4. Codes 1 and 2 arrive alone, before any request.
     */
    public interface ItemCallback {
        void onSettings(Map settings);

        void onEnabled(boolean enabled);

        void onData(String jsonArr);

        void onError(int code, String msg);
    }

    /**
     * searchAsync calls onSuccess with ok set to true and the parsed JSON, or onFail with a
     * message. Empty results count as a failure.
     */
    public interface ResultCallback {
        void onSuccess(boolean ok, String resultJson);
        void onFail(String errorMessage);
    }

    /**
     * fetchPage passes the serialized items and the parse result's extra value as the notice.
     * Blank keys and request errors go to onFail.
     */
    public interface PageCallback {
        void onSuccess(boolean ok, String itemsJson, String notice);
        void onFail(String errorMessage);
    }
}
