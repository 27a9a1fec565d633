package android;

import android.util.Base64;

import com.whl.quickjs.wrapper.QuickJSContext;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network and crypto helpers that the rule scripts (JsHttpBridge) reach: cached HTTP requests
 * with JSON-object headers, plain text fetches, an EC key pair and ECDH secret, base64 text and
 * header clean-up for the request reports, and the script bootstrap.
 */
public abstract class NetUtils {

    /** Reports what a script asks for and gets back. */
    public interface ReportListener {
        void onInfo(String level, String message);

        void onRequest(String method, String url, String body, String headers, long ttlMs, String contentType);

        void onResult(FetchResult result, String raw, String decoded);
    }

    /** A request's text and whether it came from the cache. */
    public static class FetchResult {
        public final String value;
        public final boolean cached;

        public FetchResult(String value, boolean cached) {
            this.value = value == null ? "" : value;
            this.cached = cached;
        }

        public String getValue() {
            return value;
        }

        public boolean isCached() {
            return cached;
        }
    }

    public static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();
    }

    /**
     * Sends the request (GET when method is empty) with the headers of a JSON object, the body typed
     * contentType (form when empty). With ttlMs above 0 a cached answer under the same method, url
     * and body is used, and a fresh non-empty answer is kept that long. Failures give "".
     */
    public static FetchResult requestCached(OkHttpClient client, String url, String method, String body, String headers,
                                            int connectSeconds, long ttlMs, String contentType) {
        String verb = method == null || method.trim().isEmpty() ? "GET" : method.trim().toUpperCase();
        String key = ttlMs > 0 ? TimedCache.normalizeKey(verb + ' ' + url + ' ' + (body == null ? "" : body)) : null;
        if (key != null) {
            String hit = TimedCache.get(key);
            if (hit != null) {
                return new FetchResult(hit, true);
            }
        }
        String text = "";
        try {
            Request.Builder request = new Request.Builder().url(url);
            addHeaders(request, headers);
            if ("GET".equals(verb) || "HEAD".equals(verb)) {
                request.method(verb, null);
            } else {
                String type = contentType == null || contentType.isEmpty() ? "application/x-www-form-urlencoded" : contentType;
                request.method(verb, RequestBody.create(body == null ? "" : body, MediaType.parse(type)));
            }
            text = execute(withTimeout(client, connectSeconds), request.build());
        } catch (Exception ignored) {
            text = "";
        }
        if (key != null && !text.isEmpty()) {
            TimedCache.put(key, text, ttlMs);
        }
        return new FetchResult(text, false);
    }

    /** A GET with the headers of a JSON object; failures give "". */
    public static String fetchText(OkHttpClient client, String url, String headers, int connectSeconds) {
        try {
            Request.Builder request = new Request.Builder().url(url).get();
            addHeaders(request, headers);
            return execute(withTimeout(client, connectSeconds), request.build());
        } catch (Exception e) {
            return "";
        }
    }

    public static OkHttpClient withTimeout(OkHttpClient client, int connectSeconds) {
        OkHttpClient base = client == null ? newClient() : client;
        return connectSeconds > 0 ? base.newBuilder().connectTimeout(connectSeconds, TimeUnit.SECONDS).build() : base;
    }

    public static String execute(OkHttpClient client, Request request) throws java.io.IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    public static void addHeaders(Request.Builder request, String headers) {
        JSONObject json = parseHeaders(headers);
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            request.header(name, json.optString(name));
        }
    }

    public static JSONObject parseHeaders(String headers) {
        try {
            return headers == null || headers.trim().isEmpty() ? new JSONObject() : new JSONObject(headers);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** True when the headers carry a non-empty Cookie header. */
    public static boolean hasAuthCookie(String headers) {
        JSONObject json = parseHeaders(headers);
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            if ("cookie".equalsIgnoreCase(name) && !json.optString(name).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The headers without Cookie and Authorization. */
    public static String stripSensitiveKeys(String headers) {
        JSONObject json = parseHeaders(headers);
        JSONObject out = new JSONObject();
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (!"cookie".equalsIgnoreCase(name) && !"authorization".equalsIgnoreCase(name)) {
                try {
                    out.put(name, json.opt(name));
                } catch (Exception ignored) {
                }
            }
        }
        return out.toString();
    }

    /** Base64 (URL-safe when asked) to UTF-8 text; text that does not decode is returned as is. */
    public static String decodeBase64Text(String text, boolean urlSafe) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] bytes = Base64.decode(text.trim(), urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static String decodeResponse(String raw, boolean encoded) {
        return encoded ? decodeBase64Text(raw, true) : raw;
    }

    /** A P-256 key pair as JSON {"privateKey": PKCS#8 base64, "publicKey": X.509 base64}. */
    public static String generateKeyPairString() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            JSONObject json = new JSONObject();
            json.put("privateKey", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
            json.put("publicKey", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The ECDH secret (base64) of our PKCS#8 private key and the peer's X.509 public key; "" on bad keys. */
    public static String ecdhSecret(String privateKeyBase64, String peerPublicKeyBase64) {
        try {
            KeyFactory factory = KeyFactory.getInstance("EC");
            PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKeyBase64, Base64.DEFAULT)));
            PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(peerPublicKeyBase64, Base64.DEFAULT)));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(publicKey, true);
            return Base64.encodeToString(agreement.generateSecret(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Compatibility-normalized (NFKC) and trimmed. */
    public static String normalizeText(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFKC).trim();
    }

    public static void cacheResponse(String key, String value, long ttlMs) {
        String normalized = TimedCache.normalizeKey(key);
        if (normalized != null) {
            TimedCache.put(normalized, value, ttlMs);
        }
    }

    /** Gives the script the browser globals that rule scripts expect. */
    public static void runBootScript(QuickJSContext ctx) {
        evaluateScript(ctx, "var window = globalThis; var self = globalThis;");
    }

    public static void evaluateScript(QuickJSContext ctx, String source) {
        if (source != null && !source.trim().isEmpty()) {
            ctx.evaluate(source);
        }
    }
}
