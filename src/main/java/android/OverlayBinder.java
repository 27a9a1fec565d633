package android;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The three text overlays a poster cell may carry (overlay_1..3 of a film): tv_overlay_1 and
 * tv_overlay_2 in the top corners, tv_overlay_3 along the bottom. An empty overlay is hidden; a
 * cell layout without these views is left alone.
 */
public abstract class OverlayBinder {
    public static final int[] OVERLAY_IDS = {com.video.R.id.tv_overlay_1, com.video.R.id.tv_overlay_2,
            com.video.R.id.tv_overlay_3};

    public static void bindOverlays(View cell, String overlay1, String overlay2, String overlay3) {
        if (cell == null) return;
        String[] texts = {overlay1, overlay2, overlay3};
        for (int i = 0; i < OVERLAY_IDS.length; i++) {
            View view = cell.findViewById(OVERLAY_IDS[i]);
            if (!(view instanceof TextView)) continue;
            String text = texts[i] == null ? null : texts[i].trim();
            ((TextView) view).setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public static void bind(View cell, String overlay1, String overlay2, String overlay3) {
        bindOverlays(cell, overlay1, overlay2, overlay3);
    }

    /** Keeps the overlays drawn above the poster, which the cell may have added after them. */
    public static void layoutOverlays(View cell) {
        if (cell == null) return;
        for (int id : OVERLAY_IDS) {
            View view = cell.findViewById(id);
            if (view != null) view.bringToFront();
        }
    }
}
