/*
 * Installs itself as the process-wide default uncaught exception handler. Each uncaught throwable
 * goes first to the reporter given to setCrashReporter, then on to whichever handler was the
 * default before this one.
 */
package android;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.pro.v;

public class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    public v crashReporter;

    public CrashReportingHandler() {
        // When already installed, defaultHandler stays unset instead of pointing at this handler,
        // so uncaughtException cannot forward to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * setCrashReporter must have been called first. When AnalyticsConfig.CATCH_EXCEPTION is false, the reporter
     * gets null instead of the throwable.
     */
    public final void reportCrash(Throwable th) {
        boolean attach = AnalyticsConfig.CATCH_EXCEPTION;
        v reporter = this.crashReporter;
        if (attach) {
            reporter.a(th);
        } else {
            reporter.a(null);
        }
    }

    public void setCrashReporter(v reporter) {
        this.crashReporter = reporter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        reportCrash(th);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // Forwarding stops when nothing was saved, or when the saved handler has become the
        // current default again.
        if (uncaughtExceptionHandler == null || uncaughtExceptionHandler == Thread.getDefaultUncaughtExceptionHandler()) {
            return;
        }
        this.defaultHandler.uncaughtException(thread, th);
    }
}
