package android;

/**
 * States of a download item: 1 waiting, 2 running, 3 done, 4 failed, 5 paused.
 */
public final class DownloadStates {

    private DownloadStates() {
    }

    /** Whether an item in this state holds a download slot. */
    public static boolean holdsSlot(int state) {
        return state == 2;
    }

    /** The state a tap on an item asks for: waiting or running items pause, done stays done, the rest start. */
    public static int stateForTap(int state) {
        if (state == 1 || state == 2) return 5;
        if (state == 3) return 3;
        return 2;
    }

    /** Name of a state for the log. */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "waiting";
            case 2: return "running";
            case 3: return "done";
            case 4: return "failed";
            case 5: return "paused";
            default: return "state " + state;
        }
    }
}
