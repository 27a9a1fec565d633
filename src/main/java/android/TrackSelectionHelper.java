package android;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Audio track overrides on the player's track selector, and their state in the current tracks. */
public final class TrackSelectionHelper {

    private TrackSelectionHelper() {
    }

    public static void applyOverride(DefaultTrackSelector selector, Tracks.Group group, int trackIndex) {
        if (selector == null || group == null) return;
        selector.setParameters(selector.getParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex))
                .build());
    }

    public static void clearOverrides(DefaultTrackSelector selector) {
        if (selector == null) return;
        selector.setParameters(selector.getParameters().buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                .build());
    }

    /** Whether the current tracks play this track of the group as the chosen one. */
    public static boolean isOverrideApplied(Tracks tracks, Tracks.Group group, int trackIndex) {
        Tracks.Group current = find(tracks, group);
        return current != null && current.isSelected() && current.isTrackSelected(trackIndex);
    }

    public static boolean isTrackSelected(Tracks tracks, Tracks.Group group, int trackIndex) {
        Tracks.Group current = find(tracks, group);
        return current != null && current.isTrackSelected(trackIndex);
    }

    static Tracks.Group find(Tracks tracks, Tracks.Group group) {
        if (tracks == null || group == null) return null;
        for (Tracks.Group g : tracks.getGroups()) {
            if (g.getMediaTrackGroup().equals(group.getMediaTrackGroup())) return g;
        }
        return null;
    }
}
