/*
 * A Runnable that, under VerbAnrInitializer's shared lock, loads the verbanr native library once
 * per host, tracked by the host's stackCollection flag, and then calls VerbAnrInitializer.init2.
 * Any failure is logged and sets the host's initialized flag to false.
 */
package android;

/**
 * Loads libverbanr once and initializes the verb ANR reporter.
 */
public final class VerbAnrInitTask implements Runnable {
    public final VerbAnrInitializer host;
    public final RequestContext request;

    public VerbAnrInitTask(VerbAnrInitializer host, RequestContext request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // Holding the shared lock stops concurrent tasks from racing on the flag and loading
            // the library twice.
            synchronized (VerbAnrInitializer.lock) {
                if (!this.host.stackCollection) {
                    System.loadLibrary("verbanr");
                    this.host.stackCollection = true;
                }
                VerbAnrInitializer.init2(this.host, this.request);
            }
        } catch (Throwable th2) {
            LogUtils.logError("VerbAnrHandler", "startVerb() >>> init verb anr failed. ", th2);
            this.host.initialized = false;
            th2.toString();
            th2.getMessage();
        }
    }
}
