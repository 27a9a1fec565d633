package android;

/**
 * Short log calls of the download and start-up code: du writes a debug line, qx an info line.
 */
public abstract class ls3 {
    public static void du(String msg) {
        Logger2.d(msg);
    }

    public static void qx(String msg) {
        Logger2.log(msg);
    }
}
