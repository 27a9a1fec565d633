package android;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Removing rows from a list screen: the change runs first, the list's own item animator plays
 * the removal, and the follow-up runs once the list has laid out the change.
 */
public final class ListRowRemoval {

    private ListRowRemoval() {
    }

    /** rowsBefore are the rows shown before the change; change drops rows, then done runs. */
    public static void removeRows(Activity activity, RecyclerView recyclerView, List<?> rowsBefore, Runnable change, Runnable done) {
        if (change != null) change.run();
        if (done == null) return;
        if (recyclerView == null || activity == null || activity.isFinishing()) {
            done.run();
        } else {
            recyclerView.post(done);
        }
    }
}
