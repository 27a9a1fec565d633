package android;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rule engine's scripts, read by name from the app's assets and kept once read (ScriptHelper
 * compiles them, JsHttpBridge runs them). A script the assets lack reads as empty.
 */
public final class Session {
    /** Evaluated in every script context after the boot script. */
    static final String DEFAULT_SCRIPT = "default.js";

    static final Map<String, String> scripts = new ConcurrentHashMap<>();
    static volatile Context appContext;

    private Session() {
    }

    public static Map<String, String> getSessions() {
        return Collections.unmodifiableMap(scripts);
    }

    /** Remembers the context the scripts are read with and reads the default one. */
    public static void loadSession(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        loadValue(appContext, DEFAULT_SCRIPT);
    }

    public static String getSession(Context context, String name) {
        return loadValue(context, name);
    }

    public static String loadValue(Context context, String name) {
        if (name == null) return "";
        String cached = scripts.get(name);
        if (cached != null) return cached;
        Context ctx = context != null ? context : appContext;
        if (ctx == null) return "";
        String text = readAsset(ctx, name);
        scripts.put(name, text);
        return text;
    }

    public static String defaultValue() {
        return loadValue(appContext, DEFAULT_SCRIPT);
    }

    static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
