/*
 * Runs a shared script inside a fresh QuickJS context for each request and returns what that
 * script produces, while exposing Java networking, key, cache and logging helpers to the script as
 * global functions. createScriptContext builds each context in a fixed order: boot script,
 * bindings, device values, header map and request parameters as globals, then the cached bytecode
 * (or the source text), then the caller's key script. evaluateAndWait then starts an action and
 * polls until a JSON result appears. The public fetch and post helpers wrap executeRequest; the
 * async ones run on networkExecutor and post their callbacks to the main thread. Script text and
 * bytecode are loaded once into volatile statics, and context creation and destruction are
 * serialized on contextLock.
 */
package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.live.bean.LiveChannelBean;
import com.video.utils.DeviceHelper;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsHttpBridge {

    /**
     * Shared Gson instance; in this class only injectMap uses it, to turn the header map into JSON
     * text.
     */
    public static final Gson gson = new Gson();
    /**
     * Guards QuickJSContext.create in createJsContext and destroy in releaseContext, so creating
     * one context never overlaps destroying another.
     */
    public static final Object contextLock = new Object();
    /**
     * Keyed by the string fetchCachedResponse receives, and filled only by that method with
     * results that have a source URL; the capacity comes from ConstEncrypt.a. Android's LruCache
     * synchronizes its own get and put.
     */
    public static final LruCache<String, VideoRule> responseCache = new LruCache<>(ConstEncrypt.a(-270742080, 440762205));

    /**
     * Script text that getScriptSource loads on first use; once it is non-null, later calls return
     * it without reloading.
     */
    public static volatile String cachedScript;
    /**
     * Each of these lazily created services is built under a lock on the class with a double null
     * check; volatile makes the assigned reference visible to threads that skip the lock.
     */
    public static volatile ExecutorService singleThreadExecutor;
    public static volatile ExecutorService networkExecutor;
    public static volatile Handler mainHandler;

    /**
     * Bytecode compiled from the script text by getCompiledScript; it stays null when compilation
     * fails, so the next call tries again.
     */
    public static volatile byte[] compiledScript;

    /**
     * Used when no listener is supplied: installs the core bindings plus three network functions,
     * all sharing one client that DeviceInfo.newClient creates for this context.
     */
    public static void installFallbackBindings(QuickJSContext ctx) {
        installCoreBindings(ctx);
        OkHttpClient client = DeviceInfo.newClient();
        // Takes the first argument, trimmed, and removes it from TimedCache; a missing, null or
        // blank argument does nothing, and the function always returns the constant built from an
        // empty array.
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21395, 7000, 53610, 46649, 28873, 15006, 36047, 52845, 7405, 17390, 35257, 49586, 18347, 33713, 51835, 7594, 24155, 34910, 12995}, 1679591119), args -> {
            String raw = (args != null && args.length > 0 && args[0] != null) ? args[0].toString().trim() : StringEncrypt.r(new int[0], 1679591119);
            if (!raw.isEmpty()) {
                TimedCache.removeCached(raw);
            }
            return StringEncrypt.r(new int[0], 1679591119);
        });
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21384, 6995, 53613, 46637, 28864, 14980, 36063}, 1679591119), args -> {
            // Arguments are positional: url, method, body, headers, connect seconds, TTL in
            // milliseconds, then one more value read at the index ConstEncrypt.a gives. Missing
            // arguments become argAsString's default, and non-numeric numbers fall back through
            // the parse helpers.
            String url = argAsString(args, 0);
            String method = argAsString(args, 1);
            String body = argAsString(args, 2);
            String headers = argAsString(args, 3);
            int connectSeconds = parseIntOrDefault(argAsString(args, 4));
            long ttlMs = parseLongOrDefault(argAsString(args, 5));
            String m2 = argAsString(args, ConstEncrypt.a(1214654877, -1107322042));
            // An empty url returns at once without any network call.
            if (url.isEmpty()) return StringEncrypt.r(new int[0], 1679591119);
            return DeviceInfo.fetch(client, url, method, body, headers, connectSeconds, ttlMs, m2).getValue();
        });
        // Text fetch taking url, key and a connect timeout, passed straight to
        // DeviceInfo.fetchText with the shared client.
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21384, 6995, 53615, 46647, 28873, 14977, 36046}, 1679591119), args -> {
            String url = argAsString(args, 0);
            String key = argAsString(args, 1);
            int ct = parseIntOrDefault(argAsString(args, 2));
            if (url.isEmpty()) return StringEncrypt.r(new int[0], 1679591119);
            return DeviceInfo.fetchText(client, url, key, ct);
        });
    }

    /**
     * Installs the same three functions under the same names as installFallbackBindings, but uses
     * the caller's client and reports each request to cb before it is sent and after it returns.
     */
    public static void installNetworkBindings(QuickJSContext ctx, OkHttpClient client, DeviceInfo.ReportListener cb) {
        installCoreBindings(ctx);
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21395, 7000, 53610, 46649, 28873, 15006, 36047, 52845, 7405, 17390, 35257, 49586, 18347, 33713, 51835, 7594, 24155, 34910, 12995}, 1679591119), args -> {
            String raw = (args != null && args.length > 0 && args[0] != null) ? args[0].toString().trim() : StringEncrypt.r(new int[0], 1679591119);
            if (!raw.isEmpty()) {
                TimedCache.removeCached(raw);
            }
            return StringEncrypt.r(new int[0], 1679591119);
        });
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21384, 6995, 53613, 46637, 28864, 14980, 36063}, 1679591119), args -> {
            String url = argAsString(args, 0);
            String method = argAsString(args, 1);
            String body = argAsString(args, 2);
            String headers = argAsString(args, 3);
            int connectSeconds = parseIntOrDefault(argAsString(args, 4));
            long ttlMs = parseLongOrDefault(argAsString(args, 5));
            String m2 = argAsString(args, ConstEncrypt.a(-909322018, 1012230661));
            if (url.isEmpty()) return StringEncrypt.r(new int[0], 1679591119);
            // A fixed method label stands in for an empty method, but only in the report; fetch
            // still receives the original, empty method.
            String reportedMethod = method.isEmpty() ? StringEncrypt.r(new int[]{6406, 41056, 27462}, 1679591119) : method;
            // When the headers enable the option DeviceInfo.hasEnabledOption checks, the report
            // shows a decoded body and headers with the option keys removed, and onResult also
            // receives a decoded response.
            boolean isEncrypted = DeviceInfo.hasEnabledOption(headers);
            // Decoding is skipped for a null or empty body, so the report gets that body
            // unchanged.
            String processedBody = (isEncrypted && body != null && !body.isEmpty()) ? DeviceInfo.decodeBase64Text(body, true) : body;
            String safeHeaders = isEncrypted ? DeviceInfo.removeOptionKeys(headers) : headers;
            cb.onRequest(reportedMethod, url, processedBody, safeHeaders, ttlMs, m2);
            // The request itself is sent with the original arguments; only the report is decoded.
            DeviceInfo.FetchResult r = DeviceInfo.fetch(client, url, method, body, headers, connectSeconds, ttlMs, m2);
            String raw = r.getValue();
            // The listener sees the FetchResult, the raw text and its decoded form, while the
            // script receives only the raw text.
            cb.onResult(r, raw, DeviceInfo.decodeResponse(raw, isEncrypted));
            return raw;
        });
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27516, 15472, 64770, 44292, 21384, 6995, 53615, 46647, 28873, 14977, 36046}, 1679591119), args -> {
            String url = argAsString(args, 0);
            String key = argAsString(args, 1);
            int ct = parseIntOrDefault(argAsString(args, 2));
            if (url.isEmpty()) return StringEncrypt.r(new int[0], 1679591119);
            // A text fetch is reported with a fixed method label, the constant built from an empty
            // array as body and as last field, the key in the headers slot and a TTL taken from
            // ConstEncrypt.b.
            cb.onRequest(StringEncrypt.r(new int[]{6419, 41056, 27457, 15450, 64826, 44301, 21439}, 1679591119), url, StringEncrypt.r(new int[0], 1679591119), key, ConstEncrypt.b(7459332570612070161L, 7820514039743948L), StringEncrypt.r(new int[0], 1679591119));
            String raw = DeviceInfo.fetchText(client, url, key, ct);
            // Reported with a false flag; when nothing came back, the decoded slot gets a fixed
            // placeholder instead of the empty text.
            cb.onResult(new DeviceInfo.FetchResult(raw, false), raw, raw.isEmpty() ? StringEncrypt.r(new int[]{6505, 50959, 59105, 45945, 40800, 62570, 57055, 6943}, 1679591119) : raw);
            return raw;
        });
    }

    /**
     * Installed first on both binding paths: key-pair generation, a shared secret from two
     * arguments, text normalization, and a cache store that writes the first two arguments with a
     * TTL parsed from the third.
     */
    public static void installCoreBindings(QuickJSContext ctx) {
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27490, 15399, 64835, 44397, 21413, 6993, 53625, 46646, 28864, 14981, 36042, 52856, 7420}, 1679591119), args -> DeviceInfo.generateKeyPairString());
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27490, 15399, 64835, 44397, 21413, 6981, 53620, 46649, 28887, 14994, 36047}, 1679591119), args -> DeviceInfo.ecdhSecret(argAsString(args, 0), argAsString(args, 1)));
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27505, 15476, 64789, 44339, 21407, 7017, 53627, 46653, 28881}, 1679591119), args -> DeviceInfo.normalizeText(argAsString(args, 0)));
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27505, 15476, 64789, 44339, 21407, 7017, 53615, 46653, 28881}, 1679591119), args -> {
            // A missing or non-numeric third argument stores the entry with parseLongOrDefault's
            // fallback TTL rather than failing.
            DeviceInfo.cacheResponse(argAsString(args, 0), argAsString(args, 1), parseLongOrDefault(argAsString(args, 2)));
            return StringEncrypt.r(new int[0], 1679591119);
        });
    }

    /**
     * Defines two values in the script by evaluating a fixed prefix, the value quoted by
     * quoteForJsStrict, and a fixed suffix; the quoting keeps the device value inside a single
     * string literal.
     */
    public static void injectDeviceInfo(QuickJSContext ctx, Context context) {
        String ua = DeviceInfo.getUserAgent(context);
        ctx.evaluate(StringEncrypt.r(new int[]{6455, 41028, 27488, 15413, 64785, 44350, 21390, 7026, 53625, 46638, 28876, 14996, 36046, 52825, 7384, 17323, 35270, 49643, 18318, 33701, 51830, 7585, 24138, 34942, 13000, 63859, 46626, 22339, 4684, 56602, 44483, 28576, 14417, 57607, 43194, 26347, 42220, 57860}, 1679591119) + quoteForJsStrict(ua) + StringEncrypt.r(new int[]{6522, 40965, 27503, 15406}, 1679591119));
        // A null ID still yields valid script, because quoteForJsStrict returns a fixed literal
        // for null.
        String androidId = DeviceHelper.getAndroidId(context);
        ctx.evaluate(StringEncrypt.r(new int[]{6455, 41028, 27488, 15413, 64785, 44350, 21390, 7026, 53625, 46638, 28876, 14996, 36046, 52805, 7421, 17323, 35270, 49643, 18318, 33701, 51830, 7585, 24138, 34942, 13000, 63859, 46626, 22339, 4684, 56602, 44483, 28576, 14417, 57607, 43194, 26347, 42220, 57860}, 1679591119) + quoteForJsStrict(androidId) + StringEncrypt.r(new int[]{6522, 40965, 27503, 15406}, 1679591119));
    }

    /**
     * Publishes the header map as a JSON string, not as an object, so the script has to parse it;
     * a null or empty map becomes a fixed fallback text.
     */
    public static void injectMap(QuickJSContext ctx, Map<String, String> map) {
        String json = (map != null && !map.isEmpty()) ? gson.toJson(map) : StringEncrypt.r(new int[]{6458, 41048}, 1679591119);
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27488, 15456, 64794, 44350, 21438, 6995, 53626, 46649, 28880, 15003, 36063, 52804, 7420, 17386, 35231, 49582, 18330, 33699}, 1679591119), json);
    }

    /**
     * Builds one JSON object from RequestParams and publishes it as a string global. The request's
     * own JSON fields come first, then session id, flags and keys. Any failure, such as toJson
     * producing text that is not a JSON object, publishes the same fallback text injectMap uses.
     */
    public static void injectRequestParams(QuickJSContext ctx, RequestParams params) {
        try {
            JSONObject json = new JSONObject();
            if (params.request != null) {
                JSONObject reqJson = new JSONObject(params.request.toJson());
                Iterator<String> keys = reqJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Request fields are copied before the other entries, so a session id, flags
                    // or keys added afterwards replace request fields with the same name, since
                    // put overwrites.
                    json.put(key, reqJson.opt(key));
                }
            }
            if (params.sessionId != null) json.put(StringEncrypt.r(new int[]{6449, 41028, 27488, 15462, 64787, 44329, 21428, 6999, 53617, 46653}, 1679591119), params.sessionId);
            // The builder's default of -1 means unset: setFlags(0) is written, while a builder
            // that never called setFlags leaves the entry out.
            if (params.flags >= 0) json.put(StringEncrypt.r(new int[]{6439, 41036, 27518, 15457, 64787, 44329, 21427, 7000, 53624, 46653, 28893}, 1679591119), params.flags);
            if (params.keys != null) {
                JSONArray keysArr = new JSONArray();
                for (String k : params.keys) {
                    // Null keys become the constant built from an empty array, so the array keeps
                    // one entry for each key, in the original order.
                    keysArr.put(k != null ? k : StringEncrypt.r(new int[0], 1679591119));
                }
                json.put(StringEncrypt.r(new int[]{6445, 41036, 27516, 15472, 64773}, 1679591119), keysArr);
            }
            ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27505, 15457, 64782, 44292, 21395, 7000, 53612, 46637, 28881}, 1679591119), json.toString());
        } catch (Exception e) {
            ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6430, 41082, 27505, 15457, 64782, 44292, 21395, 7000, 53612, 46637, 28881}, 1679591119), StringEncrypt.r(new int[]{6458, 41048}, 1679591119));
        }
    }

    /**
     * Creates a global object with four functions; each forwards its own name and the joined
     * arguments to cb.onInfo and returns null. The Java handle is released once the object is
     * assigned to the global property.
     */
    public static void installJsCallbacks(QuickJSContext ctx, DeviceInfo.ReportListener cb) {
        JSObject bindings = ctx.createNewJSObject();
        bindings.setProperty(StringEncrypt.r(new int[]{6445, 41034, 27509}, 1679591119), args -> {
            cb.onInfo(StringEncrypt.r(new int[]{6445, 41034, 27509}, 1679591119), joinArgs(args));
            return null;
        });
        bindings.setProperty(StringEncrypt.r(new int[]{6440, 41035, 27508, 15482}, 1679591119), args -> {
            cb.onInfo(StringEncrypt.r(new int[]{6440, 41035, 27508, 15482}, 1679591119), joinArgs(args));
            return null;
        });
        bindings.setProperty(StringEncrypt.r(new int[]{6454, 41028, 27488, 15483}, 1679591119), args -> {
            cb.onInfo(StringEncrypt.r(new int[]{6454, 41028, 27488, 15483}, 1679591119), joinArgs(args));
            return null;
        });
        bindings.setProperty(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119), args -> {
            cb.onInfo(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119), joinArgs(args));
            return null;
        });
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6434, 41034, 27516, 15462, 64793, 44343, 21407}, 1679591119), bindings);
        bindings.release();
    }

    /**
     * Gives the same global object the same four function names as no-ops, so the script can call
     * them when there is no listener.
     */
    public static void installStubBindings(QuickJSContext ctx) {
        JSObject bindings = ctx.createNewJSObject();
        bindings.setProperty(StringEncrypt.r(new int[]{6445, 41034, 27509}, 1679591119), args -> null);
        bindings.setProperty(StringEncrypt.r(new int[]{6440, 41035, 27508, 15482}, 1679591119), args -> null);
        bindings.setProperty(StringEncrypt.r(new int[]{6454, 41028, 27488, 15483}, 1679591119), args -> null);
        bindings.setProperty(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119), args -> null);
        ctx.getGlobalObject().setProperty(StringEncrypt.r(new int[]{6434, 41034, 27516, 15462, 64793, 44343, 21407}, 1679591119), bindings);
        bindings.release();
    }

    /**
     * Null arrays, out-of-range indexes and null elements all produce the constant built from an
     * empty array, which lets callers treat a missing argument like an empty one.
     */
    public static String argAsString(Object[] args, int index) {
        if (args == null || index >= args.length || args[index] == null) return StringEncrypt.r(new int[0], 1679591119);
        return args[index].toString();
    }

    /**
     * Joins the arguments with a separator character from ConstEncrypt.a and writes a fixed word
     * for null elements: for args ["a", null] the result is "a", the separator, then that word.
     */
    public static String joinArgs(Object[] args) {
        if (args == null || args.length == 0) return StringEncrypt.r(new int[0], 1679591119);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append((char) ConstEncrypt.a(-1760587495, 1654006756));
            Object a = args[i];
            sb.append(a == null ? StringEncrypt.r(new int[]{6447, 41040, 27518, 15481}, 1679591119) : a.toString());
        }
        return sb.toString();
    }

    /**
     * The length check runs before trimming, so "  15 " parses to 15, while "   " passes the
     * check, fails in parseInt and returns the second fallback constant rather than the first.
     */
    public static int parseIntOrDefault(String value) {
        if (value == null || value.isEmpty()) return ConstEncrypt.a(1834744048, -1732088515);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return ConstEncrypt.a(-1733712584, 1831874805);
        }
    }

    /**
     * Same rules as parseIntOrDefault for long values, with its own two fallback constants from
     * ConstEncrypt.b.
     */
    public static long parseLongOrDefault(String value) {
        if (value == null || value.isEmpty()) return ConstEncrypt.b(-8271216256924972485L, -1537509334939551514L);
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return ConstEncrypt.b(-1164844951937854820L, -8625883722193838015L);
        }
    }

    /**
     * Null gives a fixed literal; any other value is framed by the same delimiter at both ends
     * after two substitutions. evaluateAndWait uses it to splice the action name into script.
     */
    public static String quoteForJs(String value) {
        if (value == null) return StringEncrypt.r(new int[]{6502, 40962}, 1679591119);
        return StringEncrypt.r(new int[]{6502}, 1679591119) + value.replace(StringEncrypt.r(new int[]{6429}, 1679591119), StringEncrypt.r(new int[]{6429, 41081}, 1679591119))
                .replace(StringEncrypt.r(new int[]{6502}, 1679591119), StringEncrypt.r(new int[]{6429, 40962}, 1679591119)) + StringEncrypt.r(new int[]{6502}, 1679591119);
    }

    /**
     * Applies the same two substitutions as quoteForJs plus two more; injectDeviceInfo uses it for
     * device values.
     */
    public static String quoteForJsStrict(String value) {
        if (value == null) return StringEncrypt.r(new int[]{6502, 40962}, 1679591119);
        return StringEncrypt.r(new int[]{6502}, 1679591119) + value.replace(StringEncrypt.r(new int[]{6429}, 1679591119), StringEncrypt.r(new int[]{6429, 41081}, 1679591119))
                .replace(StringEncrypt.r(new int[]{6502}, 1679591119), StringEncrypt.r(new int[]{6429, 40962}, 1679591119))
                .replace(StringEncrypt.r(new int[]{6475}, 1679591119), StringEncrypt.r(new int[]{6429, 41035}, 1679591119))
                .replace(StringEncrypt.r(new int[]{6476}, 1679591119), StringEncrypt.r(new int[]{6429, 41047}, 1679591119)) + StringEncrypt.r(new int[]{6502}, 1679591119);
    }

    /**
     * Starts the action by evaluating a call built around the quoted key, then keeps evaluating a
     * result expression until it returns non-empty text. A non-null error field throws with that
     * message; otherwise a field of the JSON result is returned, defaulting to the empty-array
     * constant. Text that is not JSON, or running past the deadline, throws as well.
     */
    public static String evaluateAndWait(QuickJSContext ctx, String key) {
        String script = StringEncrypt.r(new int[]{6430, 41082, 27515, 15483, 64768, 44340, 21393, 6995, 53583, 46636, 28868, 14981, 36063, 52772}, 1679591119) + quoteForJs(key) + StringEncrypt.r(new int[]{6504}, 1679591119);
        ctx.evaluate(script);
        // Poll the script's result until it is set or the deadline passes.
        long deadline = System.currentTimeMillis() + ConstEncrypt.b(-6232919111070081288L, -3594102491908343579L);
        while (System.currentTimeMillis() < deadline) {
            Object result = ctx.evaluate(StringEncrypt.r(new int[]{6430, 41082, 27515, 15483, 64768, 44340, 21393, 6995, 53580, 46647, 28873, 15003, 36065, 52863, 7414, 17381, 35283, 49634}, 1679591119));
            String raw = String.valueOf(result);
            if (!raw.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(raw);
                    // Requires both has and not isNull, so an error field holding JSON null counts
                    // as no error and the result is returned.
                    if (json.has(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119)) && !json.isNull(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119))) {
                        String error = json.optString(StringEncrypt.r(new int[]{6436, 41047, 27488, 15482, 64772}, 1679591119), StringEncrypt.r(new int[]{6411, 41078, 27442, 15484, 64792, 44333, 21397, 7005, 53625, 46712, 28864, 14981, 36057, 52835, 7403}, 1679591119));
                        throw new RuntimeException(error);
                    }
                    return json.optString(StringEncrypt.r(new int[]{6443, 41046, 27517, 15483}, 1679591119), StringEncrypt.r(new int[0], 1679591119));
                } catch (JSONException e) {
                    // The raw text is appended to the message so a malformed result can be seen in
                    // the exception.
                    throw new RuntimeException(StringEncrypt.r(new int[]{6411, 41078, 27442, 15484, 64792, 44333, 21397, 7005, 53625, 46712, 28885, 15000, 36039, 52832, 7331, 17323}, 1679591119) + raw, e);
                }
            }
        }
        throw new RuntimeException(StringEncrypt.r(new int[]{6411, 41078, 27442, 15484, 64792, 44333, 21397, 7005, 53625, 46712, 28881, 15006, 36038, 52841, 7414, 17406, 35215, 49649, 18376}, 1679591119) + key);
    }

    /**
     * Runs the request on the background pool without a ClientKey, so the context gets the
     * fallback and stub bindings. Exactly one of listener.onResult or onError is posted to the
     * main thread, on every path including exceptions.
     */
    public static void requestAsync(Context context, String key, String m, String body, String headers, String token, String version, Map<String, String> params, ResultCallback listener) {
        runInBackground(() -> {
            try {
                ScriptResult qu = executeRequest(context, key,
                        StringEncrypt.r(new int[]{6437, 41024, 27494, 15476, 64799, 44343}, 1679591119),
                        RequestParams.newBuilder()
                                .setRequest(ReportInfo.newBuilder()
                                        .setSource(m).setOrigin(body).setDevice(headers == null ? StringEncrypt.r(new int[]{6406, 41056, 27462}, 1679591119) : headers)
                                        .setPlatform(token).setRegion(version).build())
                                .setHeaders(params)
                                .build(),
                        null);
                String value = qu.text;
                // The word compared here is the same constant joinArgs writes for null, so a
                // script result spelled that way counts as no data.
                if (TextUtils.isEmpty(value) || StringEncrypt.r(new int[]{6447, 41040, 27518, 15481}, 1679591119).equals(value)) {
                    runOnMainThread(() -> listener.onError(StringEncrypt.r(new int[]{6411, 41078, 27442, 15473, 64787, 44335, 21403, 7007, 53616, 46712, 65393, 27689, 63185}, 1679591119)));
                    return;
                }
                PlayerConfig md = PlayerConfig.parse(value);
                // Text that parses but leaves the config empty by isEmpty2 is reported as an error
                // rather than passed on.
                if (md.isEmpty2()) {
                    runOnMainThread(() -> listener.onError(StringEncrypt.r(new int[]{6411, 41078, 27442, 15473, 64787, 44335, 21403, 7007, 53616, 46712, 6031, 46371, 55925, 33015, 21452, 15668, 1044}, 1679591119)));
                    return;
                }
                runOnMainThread(() -> listener.onResult(md));
            } catch (Throwable e) {
                // Some throwables carry no message, so toString is used and the listener never
                // receives null.
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                runOnMainThread(() -> listener.onError(message));
            }
        });
    }

    /**
     * Sends key as the request title along with the header map and posts onSuccess with the raw
     * text, or onFail with a message, on the main thread.
     */
    public static void postAsync(Context context, String url, String key, Map<String, String> headers, TextCallback listener) {
        runInBackground(() -> {
            try {
                String qu = executeRaw(context, url,
                        StringEncrypt.r(new int[]{6450, 41024, 27507, 15463, 64789, 44339}, 1679591119),
                        RequestParams.newBuilder()
                                .setRequest(ReportInfo.newBuilder().setTitle(key).build())
                                .setHeaders(headers)
                                .build(),
                        null);
                runOnMainThread(() -> listener.onSuccess(qu));
            } catch (Throwable e) {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                runOnMainThread(() -> listener.onFail(message));
            }
        });
    }

    /**
     * Returns null for an empty url or key, an empty result or any failure. A null headers value
     * becomes the empty-array constant and is stored as the request token, and key travels as the
     * session id.
     */
    public static String fetchText(Context context, String url, String key, String headers) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return null;
        try {
            String device = headers == null ? StringEncrypt.r(new int[0], 1679591119) : headers;
            ReportInfo request = ReportInfo.newBuilder().setToken(device).build();
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6449, 41028, 27488, 15462, 64787, 44329, 21416, 6995, 53613, 46637, 28864, 14980, 36063, 52804, 7420, 17386, 35231, 49582, 18330, 33699}, 1679591119), RequestParams.newBuilder().setRequest(request).setSessionId(key).build(), null);
            if (TextUtils.isEmpty(raw)) return null;
            return raw;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same null-returning contract as fetchText: token, scheme and location fill the request
     * fields and sessionId is sent as the session id.
     */
    public static String postForText(Context context, String url, String sessionId, String token, String scheme, String location) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sessionId)) return null;
        try {
            ReportInfo request = ReportInfo.newBuilder().setAccount(token).setVersion(scheme).setToken(location).build();
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6449, 41028, 27488, 15462, 64787, 44329, 21418, 7002, 53629, 46625, 28912, 14981, 36039}, 1679591119), RequestParams.newBuilder().setRequest(request).setSessionId(sessionId).build(), null);
            if (TextUtils.isEmpty(raw)) return null;
            return raw;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds parameters with no request, so injectRequestParams publishes an object with no
     * fields.
     */
    public static String fetchRawText(Context context, String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6450, 41035, 27515, 15475, 64784, 44313, 21384, 7001, 53611, 46635, 28864, 14981, 36092, 52845, 7403, 17382, 35214, 49595}, 1679591119), RequestParams.newBuilder().build(), null);
            if (TextUtils.isEmpty(raw)) return null;
            return raw;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Failures are logged and turned into an empty list, so callers never see an exception from
     * the script or the parser.
     */
    public static List<LiveChannelBean> fetchChannelList(Context context, String url) {
        if (TextUtils.isEmpty(url)) return Collections.emptyList();
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6445, 41036, 27492, 15472, 64826, 44338, 21385, 6978}, 1679591119), RequestParams.newBuilder().setRequest(ReportInfo.newBuilder().build()).build(), null);
            return LiveChannelBean.parseList(raw);
        } catch (Throwable e) {
            Logger2.log(StringEncrypt.r(new int[]{6419, 41040, 27518, 15472, 64804, 44334, 21396, 6978, 53621, 46645, 28864, 15063, 36039, 52837, 7407, 17390, 35255, 49570, 18331, 33700, 51746, 7650}, 1679591119) + e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Any failure, including unparsable text, gives an empty list, matching what parseGroups
     * itself returns on bad JSON.
     */
    public static List<TagGroup> fetchTagGroups(Context context, String url) {
        if (TextUtils.isEmpty(url)) return Collections.emptyList();
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6444, 40982, 27495, 15405, 64816, 44338, 21398, 6978, 53625, 46634, 28886}, 1679591119), RequestParams.newBuilder().build(), null);
            return TagGroup.parseGroups(raw);
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    /**
     * idx is sent as flags and list as keys. Each array entry becomes a boolean with false as
     * default, so "[true, null]" gives [true, false]; a result that is not an array gives an empty
     * list.
     */
    public static List<Boolean> fetchBooleanList(Context context, String url, int idx, List<String> list) {
        if (TextUtils.isEmpty(url) || idx < 0 || list.isEmpty()) return Collections.emptyList();
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6444, 40982, 27495, 15405, 64816, 44338, 21398, 6978, 53625, 46634}, 1679591119), RequestParams.newBuilder().setFlags(idx).setKeys(list).build(), null);
            if (TextUtils.isEmpty(raw)) return Collections.emptyList();
            JSONArray arr = new JSONArray(raw);
            List<Boolean> results = new ArrayList<>(arr.length());
            for (int i = 0; i < arr.length(); i++) results.add(arr.optBoolean(i, false));
            return results;
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the parsed items with the more-available flag; failures give an empty list paired
     * with FALSE.
     */
    public static Pair<List<MusicTrack>, Boolean> fetchListWithFlag(Context context, String url) {
        if (TextUtils.isEmpty(url)) return new Pair<>(Collections.emptyList(), Boolean.FALSE);
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6449, 41028, 27488, 15462, 64787, 44329, 21385}, 1679591119), RequestParams.newBuilder().build(), null);
            MusicTrack.ParsedTrackList result = MusicTrack.parseList(raw);
            return new Pair<>(result.items(), result.hasMore());
        } catch (Throwable e) {
            return new Pair<>(Collections.emptyList(), Boolean.FALSE);
        }
    }

    /**
     * Runs fetchChannelList in the background and posts the list with an error message to the main
     * thread. The error is null unless something escapes fetchChannelList's own catch.
     */
    public static void fetchChannelsAsync(Context context, String key, ChannelCallback listener) {
        runInBackground(() -> {
            List<LiveChannelBean> channels;
            String error;
            try {
                channels = fetchChannelList(context, key);
                error = null;
            } catch (Throwable e) {
                channels = Collections.emptyList();
                error = e.getMessage();
            }
            // Effectively final copies are needed because the lambda below captures them.
            List<LiveChannelBean> finalChannels = channels;
            String finalError = error;
            runOnMainThread(() -> listener.onResult(finalChannels, finalError));
        });
    }

    /**
     * reason becomes the level and index the code; null path and key become the empty-array
     * constant, and body is set as the locale only when it is non-empty, leaving that field unset
     * otherwise.
     */
    public static void postWithParams(Context context, String url, int reason, int index, String path, String body, String key, Map<String, String> params, TextCallback listener) {
        runInBackground(() -> {
            try {
                ReportInfo.Builder req = ReportInfo.newBuilder().setLevel(reason).setCode(index)
                        .setBody(path == null ? StringEncrypt.r(new int[0], 1679591119) : path)
                        .setTitle(key == null ? StringEncrypt.r(new int[0], 1679591119) : key);
                if (body != null && !body.isEmpty()) req.setLocale(body);
                String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6437, 41047, 27507, 15480, 64791, 44311, 21395, 6981, 53608}, 1679591119), RequestParams.newBuilder().setRequest(req.build()).setHeaders(params).build(), null);
                runOnMainThread(() -> listener.onSuccess(raw));
            } catch (Throwable e) {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                runOnMainThread(() -> listener.onFail(message));
            }
        });
    }

    /**
     * An empty url or key, or any failure, gives a placeholder ChannelInfo built from the
     * empty-array constant, a fixed default and null.
     */
    public static ChannelInfo fetchWithResult(Context context, String url, String key, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return new ChannelInfo(StringEncrypt.r(new int[0], 1679591119), StringEncrypt.r(new int[]{6406, 41056, 27462}, 1679591119), null);
        try {
            String raw = executeRaw(context, url, StringEncrypt.r(new int[]{6437, 41024, 27494, 15476, 64799, 44343, 21416, 6995, 53613, 46637, 28864, 14980, 36063}, 1679591119), RequestParams.newBuilder().setRequest(ReportInfo.newBuilder().setSource(key).build()).setHeaders(params).build(), null);
            return ChannelInfo.parse(raw);
        } catch (Throwable e) {
            return new ChannelInfo(StringEncrypt.r(new int[0], 1679591119), StringEncrypt.r(new int[]{6406, 41056, 27462}, 1679591119), null);
        }
    }

    /**
     * A cache hit returns without running a script. Only results with a source URL are stored, so
     * empty or failed responses are fetched again next time; two concurrent misses both run, and
     * the later put wins.
     */
    public static VideoRule fetchCachedResponse(Context context, String url) {
        if (TextUtils.isEmpty(url)) return VideoRule.empty();
        VideoRule cached = responseCache.get(url);
        if (cached != null) return cached;
        Context app = context.getApplicationContext();
        try {
            String raw = executeRaw(app, url,
                    StringEncrypt.r(new int[]{6444, 41024, 27494, 15476}, 1679591119),
                    RequestParams.newBuilder().build(),
                    null);
            VideoRule result = VideoRule.parse(raw);
            if (result.hasSourceUrl()) responseCache.put(url, result);
            return result;
        } catch (Throwable e) {
            return VideoRule.empty();
        }
    }

    /**
     * Double-checked: the fast path reads the volatile field once, and an empty source returns
     * null without compiling. A compile failure is logged and leaves the field null, so the next
     * call retries. The temporary context used for compiling is destroyed later through
     * releaseContext.
     */
    public static byte[] getCompiledScript(Context context) {
        byte[] cached = compiledScript;
        if (cached != null) return cached;
        String src = getScriptSource(context);
        if (src.isEmpty()) return null;
        synchronized (JsHttpBridge.class) {
            if (compiledScript == null) {
                QuickJSContext ctx = createJsContext();
                try {
                    compiledScript = ctx.compile(src);
                } catch (Throwable e) {
                    Logger2.log(StringEncrypt.r(new int[]{6451, 41040, 27518, 15472, 64809, 44329, 21391, 7000, 53608, 46641, 28872, 14994, 35973, 52838, 7402, 17323, 53932, 17225, 16361, 64710, 16841, 17651, 54043, 34861, 12935}, 1679591119) + e.getMessage());
                } finally {
                    releaseContext(ctx);
                }
            }
            return compiledScript;
        }
    }

    /**
     * Passes the application context, so the background task holds no shorter-lived context while
     * it compiles.
     */
    public static void prewarmScript(Context context) {
        if (compiledScript != null) return;
        Context app = context.getApplicationContext();
        AsyncTaskRunner.executeBackground(() -> getCompiledScript(app));
    }

    /**
     * Returns only the text of executeRequest's result. The second argument becomes the script
     * evaluated in the new context and the third the action name.
     */
    public static String executeRaw(Context context, String method, String url, RequestParams params, ClientKey callback) {
        return executeRequest(context, method, url, params, callback).text;
    }

    /**
     * Null arguments throw with a named message, and an empty key is reported and returns null.
     * Any failure is rethrown as a RuntimeException carrying the message, or toString when there
     * is none.
     */
    public static ScriptResult executeRequest(Context appContext, String key, String action, RequestParams param, ClientKey result) {
        Objects.requireNonNull(appContext, StringEncrypt.r(new int[]{6434, 41034, 27516, 15457, 64787, 44323, 21390}, 1679591119));
        Objects.requireNonNull(key, StringEncrypt.r(new int[]{6443, 41046, 27473, 15482, 64786, 44350}, 1679591119));
        Objects.requireNonNull(action, StringEncrypt.r(new int[]{6432, 41030, 27494, 15484, 64793, 44341}, 1679591119));
        Objects.requireNonNull(param, StringEncrypt.r(new int[]{6440, 41035, 27492, 15482, 64789, 44346, 21390, 7007, 53619, 46646}, 1679591119));
        if (TextUtils.isEmpty(key)) {
            ErrorReporter.report(StringEncrypt.r(new int[]{36997, 62012, 9713, 17428, 45900, 55073}, 1679591119));
            return null;
        }
        Context app = appContext.getApplicationContext();
        QuickJSContext ctx = null;
        try {
            ctx = createScriptContext(app, key, param, result);
            String value = evaluateAndWait(ctx, action);
            return new ScriptResult(value);
        } catch (Throwable e) {
            throw new RuntimeException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        } finally {
            // If createScriptContext threw, ctx is still null here because that method already
            // released its own context, so the context is never released twice.
            releaseContext(ctx);
        }
    }

    /**
     * Order matters: all bindings, device values and globals are in place before the shared script
     * runs, and the key script is evaluated last so it runs against everything set up earlier. A
     * non-null listener in callback selects the reporting bindings for both network and log calls.
     */
    public static QuickJSContext createScriptContext(Context app, String key, RequestParams params, ClientKey callback) {
        QuickJSContext ctx = createJsContext();
        try {
            DeviceInfo.runBootScript(ctx);
            DeviceInfo.evaluateScript(ctx, Session.defaultValue());
            // A listener picks the reporting bindings. A ClientKey without its own client gets a
            // fresh one from DeviceInfo.newClient.
            if (callback != null && ClientKey.getCallback(callback) != null) {
                OkHttpClient client = ClientKey.getClient(callback) != null ? ClientKey.getClient(callback) : DeviceInfo.newClient();
                installNetworkBindings(ctx, client, ClientKey.getCallback(callback));
            } else {
                installFallbackBindings(ctx);
            }
            injectDeviceInfo(ctx, app);
            // The same listener test chooses between forwarding log functions and no-op ones, so
            // the two binding groups always match.
            if (callback != null && ClientKey.getCallback(callback) != null) {
                installJsCallbacks(ctx, ClientKey.getCallback(callback));
            } else {
                installStubBindings(ctx);
            }
            injectMap(ctx, params.headers);
            injectRequestParams(ctx, params);
            byte[] bytecode = getCompiledScript(app);
            if (bytecode != null) {
                try {
                    ctx.execute(bytecode);
                } catch (Throwable e) {
                    Logger2.log(StringEncrypt.r(new int[]{6451, 41040, 27518, 15472, 64809, 44329, 21391, 7000, 53608, 46641, 28872, 14994, 35973, 52838, 7402, 17323, 53932, 17225, 16361, 57783, 16980, 17651, 54043, 30491, 25721, 26909, 58426, 14842, 27245, 56667, 44483}, 1679591119) + e.getMessage());
                    // If the bytecode fails to run, the source text is evaluated instead; an error
                    // there goes to the outer catch and fails the whole setup.
                    String fallback = getScriptSource(app);
                    if (!fallback.isEmpty()) ctx.evaluate(fallback);
                }
            } else {
                String src = getScriptSource(app);
                // Without bytecode or source there is nothing to run, so setup fails instead of
                // returning a context that has no script.
                if (src.isEmpty()) throw new RuntimeException(StringEncrypt.r(new int[]{6451, 41040, 27518, 15472, 64809, 44329, 21391, 7000, 53608, 46641, 28872, 14994, 35973, 52838, 7402, 17323, 61137, 37739, 51349}, 1679591119));
                ctx.evaluate(src);
            }
            ctx.evaluate(key);
            return ctx;
        } catch (Throwable e) {
            // Releases the half-built context before rethrowing and wraps checked throwables,
            // since executeRequest cannot release a context it never received.
            releaseContext(ctx);
            throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Double-checked load: the volatile field is read again inside the lock, so concurrent first
     * calls load the value through Session.loadValue only once.
     */
    public static String getScriptSource(Context context) {
        String local = cachedScript;
        if (local != null) return local;
        synchronized (JsHttpBridge.class) {
            local = cachedScript;
            if (local == null) {
                local = Session.loadValue(context, StringEncrypt.r(new int[]{6451, 41040, 27518, 15472, 64809, 44329, 21391, 7000, 53608, 46641, 28872, 14994, 35973, 52838, 7402}, 1679591119));
                cachedScript = local;
            }
        }
        return local;
    }

    /**
     * Creation holds contextLock so it never runs at the same time as a destroy queued by
     * releaseContext.
     */
    public static QuickJSContext createJsContext() {
        synchronized (contextLock) {
            return QuickJSContext.create();
        }
    }

    /**
     * Ignores null, and queues destroy on the single background thread under contextLock, so
     * callers do not block and destroys run one at a time; any error from destroy is swallowed.
     */
    public static void releaseContext(QuickJSContext ctx) {
        if (ctx == null) return;
        getSingleThreadExecutor().execute(() -> {
            synchronized (contextLock) {
                try {
                    ctx.destroy();
                } catch (Throwable ignored) {}
            }
        });
    }

    /**
     * Its one thread is a daemon, so pending context cleanup does not keep the process alive.
     */
    public static ExecutorService getSingleThreadExecutor() {
        if (singleThreadExecutor == null) {
            synchronized (JsHttpBridge.class) {
                if (singleThreadExecutor == null) {
                    singleThreadExecutor = Executors.newSingleThreadExecutor(r -> {
                        Thread t = new Thread(r, StringEncrypt.r(new int[]{6416, 41040, 27515, 15478, 64797, 44305, 21417, 6939, 53624, 46653, 28886, 14979, 36057, 52835, 7392}, 1679591119));
                        t.setDaemon(true);
                        return t;
                    });
                }
            }
        }
        return singleThreadExecutor;
    }

    /**
     * Starts with no core threads and hands each task directly to a thread through a
     * SynchronousQueue. It adds threads up to the maximum from ConstEncrypt.a, retires idle ones
     * after the keep-alive from ConstEncrypt.b, and rejects tasks once every thread is busy. Its
     * threads are not daemons.
     */
    public static ExecutorService networkExecutor() {
        if (networkExecutor == null) {
            synchronized (JsHttpBridge.class) {
                if (networkExecutor == null) {
                    networkExecutor = new ThreadPoolExecutor(0,
                            ConstEncrypt.a(1253711182, -1088180301),
                            ConstEncrypt.b(6631788911527261746L, 4294128524008965358L), TimeUnit.SECONDS,
                            new SynchronousQueue<>(),
                            r -> {
                                Thread t = new Thread(r, StringEncrypt.r(new int[]{6419, 41040, 27518, 15472, 64804, 44334, 21396, 6978, 53621, 46645, 28864}, 1679591119));
                                t.setDaemon(false);
                                return t;
                            });
                }
            }
        }
        return networkExecutor;
    }

    /**
     * Entry point for every async helper in this class, so a full pool never drops a request.
     */
    public static void runInBackground(Runnable task) {
        try {
            networkExecutor().execute(task);
        } catch (RejectedExecutionException e) {
            // The pool is saturated, so the task runs on its own thread and still delivers its
            // callback.
            new Thread(task).start();
        }
    }

    /**
     * Created on first use and bound to the main looper, so posted tasks run on the UI thread
     * whichever thread asks.
     */
    public static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (JsHttpBridge.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Always posts rather than running inline, so a call from the main thread still runs the task
     * later.
     */
    public static void runOnMainThread(Runnable task) {
        mainHandler().post(task);
    }

    /**
     * Immutable holder of what the builder collected; the map, list and request are stored by
     * reference, not copied. injectMap and injectRequestParams read these fields.
     */
    public static final class RequestParams {
        public final ReportInfo request;
        public final Map<String, String> headers;
        public final String sessionId;
        public final int flags;
        public final List<String> keys;

        public RequestParams(RequestParamsBuilder b) {
            this.request = b.request;
            this.headers = b.headers;
            this.sessionId = b.sessionId;
            this.flags = b.flags;
            this.keys = b.keys;
        }

        public static RequestParamsBuilder newBuilder() {
            return new RequestParamsBuilder();
        }

        public static final class RequestParamsBuilder {
            public ReportInfo request;
            public Map<String, String> headers;
            public String sessionId;
            /**
             * -1 means no flags; injectRequestParams writes flags only when the value is zero or
             * more.
             */
            public int flags = -1;
            public List<String> keys;

            public RequestParamsBuilder setRequest(ReportInfo r) { this.request = r; return this; }
            public RequestParamsBuilder setHeaders(Map<String, String> h) { this.headers = h; return this; }
            public RequestParamsBuilder setSessionId(String s) { this.sessionId = s; return this; }
            public RequestParamsBuilder setFlags(int f) { this.flags = f; return this; }
            public RequestParamsBuilder setKeys(List<String> k) { this.keys = k; return this; }
            public RequestParams build() { return new RequestParams(this); }
        }
    }

    /**
     * Holds the text evaluateAndWait returned for one executeRequest call.
     */
    public static final class ScriptResult {
        public final String text;

        public ScriptResult(String t) {
            this.text = t;
        }
    }

    /**
     * Pairs a listener with an optional HTTP client. A key with a null listener makes
     * createScriptContext use the fallback and stub bindings, and a null client is replaced by a
     * new one.
     */
    public static final class ClientKey extends BaseModel {
        public final DeviceInfo.ReportListener callback;
        public final OkHttpClient client;

        public ClientKey(DeviceInfo.ReportListener cb, OkHttpClient cl) {
            this.callback = cb;
            this.client = cl;
        }

        private boolean isEqualTo(Object o) {
            if (o instanceof ClientKey) {
                ClientKey other = (ClientKey) o;
                if (Objects.equals(callback, other.callback) && Objects.equals(client, other.client)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] components() {
            return new Object[]{callback, client};
        }

        /**
         * Static accessors that createScriptContext uses; they read the fields directly and expect
         * a non-null key, which that method checks first.
         */
        public static DeviceInfo.ReportListener getCallback(ClientKey key) {
            return key.callback;
        }

        public static OkHttpClient getClient(ClientKey key) {
            return key.client;
        }

        @Override
        public final boolean equals(Object o) {
            return isEqualTo(o);
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields equals compares, keeping equal keys at equal hashes.
            return TwoFieldHasher.hash(callback, client);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(components(), ClientKey.class, "du;mp");
        }
    }

    /**
     * A group id with a read-only tag list; a null list becomes an empty one, so tags is never
     * null.
     */
    public static final class TagGroup extends BaseModel {
        public final int groupId;
        public final List<String> tags;

        public TagGroup(int id, List<String> tags) {
            this.groupId = id;
            // unmodifiableList is a view, so later changes to the passed list still show through
            // it.
            this.tags = tags != null ? Collections.unmodifiableList(tags) : Collections.emptyList();
        }

        private boolean isEqualTo(Object o) {
            if (o instanceof TagGroup) {
                TagGroup other = (TagGroup) o;
                if (groupId == other.groupId && Objects.equals(tags, other.tags)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] components() {
            return new Object[]{groupId, tags};
        }

        public int getGroupId() { return groupId; }

        // Null, empty or wildcard tags match any candidate.
        public boolean containsAnyTag(String candidate) {
            // A null or empty candidate, or a group with no tags, never matches; otherwise a tag
            // matches by substring, so tags ["ab"] match candidate "xaby".
            if (candidate == null || candidate.isEmpty() || tags.isEmpty()) {
                return false;
            }
            for (String t : tags) {
                if (t == null || t.isEmpty() || StringEncrypt.r(new int[]{13403}, -810597655).equals(t)) return true;
                if (candidate.contains(t)) return true;
            }
            return false;
        }

        /**
         * Non-object entries are skipped, a missing id field defaults to the entry's array index,
         * and empty tags are dropped. For an array whose first object has no id and whose second
         * entry is a number, the result is one group with id 0. Any parse error gives an empty
         * list.
         */
        public static List<TagGroup> parseGroups(String json) {
            if (TextUtils.isEmpty(json)) return Collections.emptyList();
            try {
                JSONArray arr = new JSONArray(json);
                List<TagGroup> result = new ArrayList<>(arr.length());
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.optJSONObject(i);
                    if (item == null) continue;
                    int gid = item.optInt(StringEncrypt.r(new int[]{13336, 36219, 17990, 4416, 53310}, -810597655), i);
                    JSONArray tagsArr = item.optJSONArray(StringEncrypt.r(new int[]{13333, 36218, 17999, 4420, 53295, 32773, 32441}, -810597655));
                    List<String> tags = new ArrayList<>(tagsArr != null ? tagsArr.length() : 0);
                    if (tagsArr != null) {
                        for (int j = 0; j < tagsArr.length(); j++) {
                            String t = tagsArr.optString(j, StringEncrypt.r(new int[0], -810597655));
                            if (!t.isEmpty()) tags.add(t);
                        }
                    }
                    result.add(new TagGroup(gid, tags));
                }
                return result;
            } catch (Exception e) {
                return Collections.emptyList();
            }
        }

        @Override
        public final boolean equals(Object o) {
            return isEqualTo(o);
        }

        @Override
        public final int hashCode() {
            // Combines the same two fields equals compares, so equal groups hash alike.
            return IntObjHash.combineIntHash(groupId, tags);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(components(), TagGroup.class, "du;mp");
        }
    }

    /**
     * requestAsync calls exactly one of these methods for each request, always on the main thread.
     */
    public interface ResultCallback {
        void onResult(PlayerConfig data);
        void onError(String message);
    }

    /**
     * postAsync and postWithParams call exactly one of these methods for each request, on the main
     * thread.
     */
    public interface TextCallback {
        void onSuccess(String text);
        void onFail(String message);
    }

    /**
     * error is null when the fetch finished without an escaping exception; channels is never null.
     */
    public interface ChannelCallback {
        void onResult(List<LiveChannelBean> channels, String error);
    }
}
