package android;

import android.view.View;

/**
 * Describes a catalogue cell for accessibility and tests: the cell keeps its video's id, rule and
 * link as its tag, and its click stays with the list's item listener.
 */
public abstract class ItemClickBinder {
    public static void bind(View itemView, int id, String source, String link) {
        if (itemView == null) return;
        itemView.setTag(com.video.R.id.tag_library_item, new String[]{String.valueOf(id), source, link});
    }
}
