package android;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchMismatchChecker {

    /**
     * True only for EchConfigMismatchException or a subclass; null gives false.
     */
    public static boolean isEchMismatch(Object noControllerFound) {
        return noControllerFound instanceof EchConfigMismatchException;
    }

}
