package android;

/** A failed start of the ANR monitor, logged with the native side's code. */
public final class InitFailure {

    private InitFailure() {
    }

    public static void report(String what, int code) {
        LogUtils.logError("VerbAnrHandler", what + code, null);
    }
}
