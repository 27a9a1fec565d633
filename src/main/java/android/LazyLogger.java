/*
 * Creates the java.util.logging Logger for a class name on first use and then reuses it.
 */
package android;

import java.util.logging.Logger;

public final class LazyLogger {
    public volatile Logger logger;
    public final Object lock = new Object();
    public final String className;

    public LazyLogger(Class cls) {
        this.className = cls.getName();
    }

    public Logger getLogger() {
        Logger logger;
        // The volatile read skips the lock once the logger is set; the second check inside the
        // lock stops two threads from both creating it.
        Logger logger2 = this.logger;
        if (logger2 != null) {
            return logger2;
        }
        synchronized (this.lock) {
            logger = this.logger;
            if (logger == null) {
                logger = Logger.getLogger(this.className);
                this.logger = logger;
            }
        }
        return logger;
    }
}
