/*
 * Sets up a native ANR handler from a request: it reuses or creates the handler, picks and creates
 * a dump directory, starts a one-time system-info thread, then initializes native stack dumping
 * followed by verb monitoring. Each native step returns 0 on success; a non-zero code is logged,
 * reported through InitFailure and ends the sequence. The handler it creates is cached on the
 * passed initializer and also published through VerbAnrHandler.fw.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

public final class VerbAnrInitializer {
    public static final Object lock = new Object();
    public static volatile VerbAnrInitializer instance;

    public volatile boolean initialized;
    public volatile boolean stackCollection;
    public VerbAnrHandler handler;

    public static void init2(VerbAnrInitializer initializer, RequestContext request) throws IOException {
        // A handler from an earlier call is reused; only its request and dump directory are
        // replaced below.
        VerbAnrHandler anrHandler = initializer.handler;
        if (anrHandler == null) {
            anrHandler = new VerbAnrHandler();
            initializer.handler = anrHandler;
            VerbAnrHandler.fw = anrHandler;
        }

        anrHandler.qx = request;
        Context context = request.context;
        String dirPath = request.name;

        File dumpDir;
        // A non-empty request.name is taken as the dump directory, and an existing regular file at
        // that path is rejected.
        if (!TextUtils.isEmpty(dirPath)) {
            dumpDir = new File(dirPath);
            if (dumpDir.isFile()) {
                throw new IllegalArgumentException(dumpDir.getCanonicalPath() + " is a file, need a dir.");
            }
        } else {
            dumpDir = null;
        }

        // Without a name the directory defaults to tktp_anr under the app cache dir, so the name
        // or a non-null context must supply a directory.
        if (dumpDir == null && context != null) {
            dumpDir = new File(context.getCacheDir(), "tktp_anr");
        }

        if (!dumpDir.exists()) {
            dumpDir.mkdirs();
        }

        anrHandler.du = dumpDir;
        Context sourceContext = request.context;
        // System info is collected once, on a background thread.
        if (SystemInfoCollector.started.compareAndSet(false, true)) {
            Context applicationContext;
            // The application context is preferred; if it cannot be obtained, the source context,
            // possibly null, is passed on.
            if (sourceContext != null) {
                try {
                    applicationContext = sourceContext.getApplicationContext();
                } catch (Throwable e) {
                    applicationContext = null;
                }
            } else {
                applicationContext = null;
            }
            Context infoContext = applicationContext != null ? applicationContext : sourceContext;
            // A daemon thread at priority 1, the lowest Java priority, does not keep the process
            // alive; if starting it fails the header is set empty so readers still get a value.
            Thread thread = new Thread(new StaticHeaderInitializer(infoContext), "VerbAnr-SysInfo");
            try {
                thread.setDaemon(true);
                thread.setPriority(1);
                thread.start();
            } catch (Throwable e) {
                SystemInfoCollector.logError("initStaticHeader() >>> start thread failed", e);
                SystemInfoCollector.staticHeader = "";
            }
        }
        // Stack dumping must initialize successfully before initVerb runs; canonicalizing the path
        // can throw IOException.
        int dumpResult = VerbAnrHandler.initDumpStack(anrHandler.du.getCanonicalPath(), "");
        if (dumpResult == 0) {
            LogUtils.logDebug("VerbAnrHandler", "init() >>> start verb anr...");
            int verbResult = VerbAnrHandler.initVerb();
            if (verbResult == 0) {
                LogUtils.logInfo("init() >>> verb anr monitoring started. stackCollection=%s", request.enabled ? "ON" : "OFF");
                return;
            }
            // A verb failure is both logged and reported with its code, after stack dumping has
            // already been set up.
            LogUtils.logError("VerbAnrHandler", "init() >>> verb anr fail: %s", null, verbResult);
            InitFailure.report("Init verb fail: ", verbResult);
            return;
        }
        LogUtils.logError("VerbAnrHandler", "init() >>> Init dump stack fail: %d", null, dumpResult);
        InitFailure.report("Init dump stack fail: ", dumpResult);
    }
}
