package android;

import com.chad.library.adapter4.loadState.LoadState;

/** A list footer's load state as a small code: 0 not loading, 1 loading, 2 failed, -1 none. */
public abstract class LoadStateMapper {
    /** The code of the state, plus base for the three known states. */
    public static int toStateCode(LoadState state, int base) {
        if (state instanceof LoadState.NotLoading) return base;
        if (state instanceof LoadState.Loading) return base + 1;
        if (state instanceof LoadState.Error) return base + 2;
        return -1;
    }
}
