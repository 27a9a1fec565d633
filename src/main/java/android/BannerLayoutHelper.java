package android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The watched-progress bar on history rows and cards: the foreground view inside the container is
 * sized to the share of the item's duration already watched (seconds / duration).
 */
public final class BannerLayoutHelper {

    private BannerLayoutHelper() {
    }

    /** Watched share in 0..1; 0 when the duration or the position is unknown. */
    public static float watchedFraction(PlaybackModels.RankItem item) {
        Long duration = item == null ? null : item.getDuration();
        Long seconds = item == null ? null : item.getSeconds();
        if (duration == null || seconds == null || duration <= 0 || seconds <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) seconds / duration);
    }

    public static void updateProgress(FrameLayout container, View foreground, PlaybackModels.RankItem item) {
        if (container == null || foreground == null) {
            return;
        }
        float fraction = watchedFraction(item);
        container.setVisibility(fraction > 0f ? View.VISIBLE : View.GONE);
        // The width is known only after layout, so the bar is sized from a posted pass.
        container.post(() -> {
            ViewGroup.LayoutParams params = foreground.getLayoutParams();
            params.width = Math.round(container.getWidth() * fraction);
            foreground.setLayoutParams(params);
        });
    }

    public static void bindProgress(FrameLayout container, View foreground, PlaybackModels.RankItem item) {
        updateProgress(container, foreground, item);
    }

    public static void attach(FrameLayout container, View foreground, PlaybackModels.RankItem item) {
        updateProgress(container, foreground, item);
    }
}
