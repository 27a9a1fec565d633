package android;

/**
 * Short log calls of the download and start-up code: debug writes a debug line, info an info line.
 */
public abstract class AppLog {
    public static void debug(String msg) {
        Logger2.d(msg);
    }

    public static void info(String msg) {
        Logger2.log(msg);
    }
}
