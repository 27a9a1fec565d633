package com.fennovo.video.player;

import android.DrawerDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.video.view.DrawerDialogLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * The player's subtitles: the embedded text tracks, one external subtitle loaded from an address
 * (source 1) or a picked file (source 2), and the subtitle look (size, height, background). The
 * settings panel is SubtitleSettingsView, opened from the label bound with bindLabel.
 */
public final class PlayerController {
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_URL = 1;
    public static final int SOURCE_FILE = 2;
    /** Request code of the file picker; the activity hands the result to VideoPlayer.loadSubtitle. */
    public static final int REQUEST_PICK_SUBTITLE = 0x5ab;

    static final float FONT_STEP = 0.1f;
    static final float MIN_FONT_SCALE = 0.5f;
    static final float MAX_FONT_SCALE = 2.5f;
    static final float POSITION_STEP = 0.02f;
    static final float MAX_POSITION = 0.5f;

    public interface Host {
        void shiftDialog(float delta);

        Context getContext();

        PlayerView getPlayerView();

        DrawerDialogLayoutHelper.DisplayMode getDisplayMode();

        ExecutorService getIoExecutor();

        Handler getMainHandler();

        DefaultTrackSelector getTrackSelector();

        String getCurrentUrl();

        Activity getActivity();

        /** The subtitle language chosen last, kept per title. */
        String getOrigin();

        OkHttpClient getHttpClient();

        void openMenu();

        void setOrigin(String value);

        ExoPlayer getPlayer();

        boolean isOverlayEnabled();

        Map getRequestHeaders();
    }

    public interface Listener {
        void onSubtitleChanged();
    }

    /** One embedded text track. */
    public static final class SubtitleTrack {
        public final Tracks.Group group;
        public final int trackIndex;
        public final String label;

        public SubtitleTrack(Tracks.Group group, int trackIndex, String label) {
            this.group = group;
            this.trackIndex = trackIndex;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public final Host host;
    public final List<SubtitleTrack> embeddedTracks = new ArrayList<>();
    public Listener listener;
    public ExoPlayer player;
    public PlayerView playerView;
    public TextView labelView;
    public DrawerDialog dialog;
    public SubtitleSettingsView settingsView;
    public boolean subtitleEnabled = true;
    public int selectedTrackIndex = -1;
    public int externalSource = SOURCE_NONE;
    public String subtitleUrl;
    public String subtitleFileName;
    public Uri externalUri;
    public String source;
    public float fontScale = 1f;
    public float positionOffset;
    public int backgroundStyle = 1;

    public PlayerController(Host host) {
        this.host = host;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attach(ExoPlayer player, PlayerView playerView) {
        this.player = player;
        this.playerView = playerView;
        applyStyle();
    }

    public void bindLabel(TextView label) {
        labelView = label;
        if (label != null) {
            label.setOnClickListener(v -> showDialog());
            updateLabel();
        }
    }

    public void showDialog() {
        Activity activity = host.getActivity();
        if (activity == null || activity.isFinishing()) return;
        dismissDialog();
        settingsView = new SubtitleSettingsView(activity, this);
        settingsView.refreshUi();
        dialog = new DrawerDialog(activity, host.getDisplayMode());
        dialog.setContentView(settingsView);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            settingsView = null;
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /** Values read back from the preferences by the settings panel. */
    public void applySettings(float offset, int background, float scale) {
        positionOffset = Math.max(0f, Math.min(MAX_POSITION, offset));
        backgroundStyle = background;
        fontScale = Math.max(MIN_FONT_SCALE, Math.min(MAX_FONT_SCALE, scale > 0f ? scale : 1f));
        applyStyle();
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled;
    }

    public void setSubtitleEnabled(boolean enabled) {
        subtitleEnabled = enabled;
        DefaultTrackSelector selector = host.getTrackSelector();
        if (selector != null) {
            selector.setParameters(selector.getParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled).build());
        }
        SubtitleView view = subtitleView();
        if (view != null) view.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
        notifyChanged();
    }

    public void setBackgroundStyle(int style) {
        backgroundStyle = style;
        applyStyle();
    }

    public void adjustFontSize(boolean bigger) {
        float next = fontScale + (bigger ? FONT_STEP : -FONT_STEP);
        fontScale = Math.max(MIN_FONT_SCALE, Math.min(MAX_FONT_SCALE, Math.round(next * 10f) / 10f));
        applyStyle();
        SubtitleSettingsView.saveSubtitleFontScale(host.getContext(), fontScale);
    }

    /** Moves the subtitles up (or down) by one step above the bottom edge. */
    public void adjustPosition(boolean up) {
        float next = positionOffset + (up ? POSITION_STEP : -POSITION_STEP);
        positionOffset = Math.max(0f, Math.min(MAX_POSITION, Math.round(next * 100f) / 100f));
        applyStyle();
        SubtitleSettingsView.saveSubtitleOffset(host.getContext(), positionOffset);
    }

    public void resetPosition() {
        positionOffset = 0f;
        applyStyle();
        SubtitleSettingsView.saveSubtitleOffset(host.getContext(), positionOffset);
    }

    public final void applyStyle() {
        SubtitleView view = subtitleView();
        if (view == null) return;
        int background = backgroundStyle == 1 ? 0x99000000 : 0;
        view.setStyle(new CaptionStyleCompat(0xFFFFFFFF, background, 0,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE, 0xFF000000, null));
        view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * fontScale);
        view.setBottomPaddingFraction(SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION + positionOffset);
    }

    public final SubtitleView subtitleView() {
        return playerView != null ? playerView.getSubtitleView() : null;
    }

    public List<SubtitleTrack> getEmbeddedTracks() {
        return Collections.unmodifiableList(embeddedTracks);
    }

    public int getSelectedTrackIndex() {
        return selectedTrackIndex;
    }

    /** An external subtitle replaces the embedded ones, so they can't be chosen while it is on. */
    public boolean isTrackSelectionLocked() {
        return externalSource != SOURCE_NONE || !subtitleEnabled;
    }

    public void onTracksChanged(Tracks tracks) {
        embeddedTracks.clear();
        selectedTrackIndex = -1;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_TEXT) continue;
            for (int i = 0; i < group.length; i++) {
                if (!group.isTrackSupported(i)) continue;
                String label = trackLabel(group, i, embeddedTracks.size());
                if (group.isTrackSelected(i)) selectedTrackIndex = embeddedTracks.size();
                embeddedTracks.add(new SubtitleTrack(group, i, label));
            }
        }
        String preferred = host.getOrigin();
        if (!TextUtils.isEmpty(preferred) && !isTrackSelectionLocked()) {
            for (int i = 0; i < embeddedTracks.size(); i++) {
                if (preferred.equals(embeddedTracks.get(i).label) && i != selectedTrackIndex) {
                    applyTrack(embeddedTracks.get(i));
                    selectedTrackIndex = i;
                    break;
                }
            }
        }
        updateLabel();
        if (settingsView != null) settingsView.refreshUi();
    }

    static String trackLabel(Tracks.Group group, int index, int position) {
        androidx.media3.common.Format format = group.getTrackFormat(index);
        if (!TextUtils.isEmpty(format.label)) return format.label;
        if (!TextUtils.isEmpty(format.language)) {
            return new Locale(format.language).getDisplayLanguage();
        }
        return String.valueOf(position + 1);
    }

    public void selectTrack(int index) {
        if (index < 0 || index >= embeddedTracks.size() || isTrackSelectionLocked()) return;
        SubtitleTrack track = embeddedTracks.get(index);
        applyTrack(track);
        selectedTrackIndex = index;
        host.setOrigin(track.label);
        updateLabel();
        notifyChanged();
    }

    public final void applyTrack(SubtitleTrack track) {
        DefaultTrackSelector selector = host.getTrackSelector();
        if (selector == null) return;
        selector.setParameters(selector.getParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(new TrackSelectionOverride(track.group.getMediaTrackGroup(), track.trackIndex))
                .build());
    }

    public boolean hasExternalSubtitle() {
        return externalSource != SOURCE_NONE && externalUri != null;
    }

    public int getExternalSubtitleSource() {
        return externalSource;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getSubtitleFileName() {
        return subtitleFileName;
    }

    public void loadSubtitleUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        subtitleUrl = url;
        attachExternal(Uri.parse(url), SOURCE_URL);
    }

    /** The file chosen in the picker that pickSubtitleFile opened. */
    public void loadSubtitle(Uri uri) {
        if (uri == null) return;
        subtitleFileName = displayName(uri);
        attachExternal(uri, SOURCE_FILE);
    }

    public void pickSubtitleFile() {
        Activity activity = host.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK_SUBTITLE);
        } catch (RuntimeException ignored) {
        }
    }

    public void removeExternalSubtitle(int fromSource) {
        if (externalSource != fromSource) return;
        externalSource = SOURCE_NONE;
        externalUri = null;
        if (fromSource == SOURCE_URL) subtitleUrl = null;
        if (fromSource == SOURCE_FILE) subtitleFileName = null;
        replaceSubtitles(Collections.emptyList());
        notifyChanged();
    }

    public final void attachExternal(Uri uri, int fromSource) {
        externalSource = fromSource;
        externalUri = uri;
        MediaItem.SubtitleConfiguration config = new MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(subtitleMimeType(fromSource == SOURCE_FILE && subtitleFileName != null ? subtitleFileName : uri.toString()))
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
        replaceSubtitles(Collections.singletonList(config));
        notifyChanged();
    }

    /** Re-prepares the current item with the given side-loaded subtitles, keeping the position. */
    public final void replaceSubtitles(List<MediaItem.SubtitleConfiguration> configs) {
        if (player == null) return;
        MediaItem current = player.getCurrentMediaItem();
        if (current == null) return;
        long position = player.getCurrentPosition();
        boolean playWhenReady = player.getPlayWhenReady();
        player.setMediaItem(current.buildUpon().setSubtitleConfigurations(configs).build(), position);
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
    }

    static String subtitleMimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) lower = lower.substring(0, query);
        if (lower.endsWith(".vtt")) return MimeTypes.TEXT_VTT;
        if (lower.endsWith(".ass") || lower.endsWith(".ssa")) return MimeTypes.TEXT_SSA;
        if (lower.endsWith(".ttml") || lower.endsWith(".xml")) return MimeTypes.APPLICATION_TTML;
        return MimeTypes.APPLICATION_SUBRIP;
    }

    public final String displayName(Uri uri) {
        try (Cursor cursor = host.getContext().getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getLastPathSegment();
    }

    /** The address of the subtitle source the next item starts with; null clears it. */
    public void setSource(String source) {
        this.source = source;
        if (source == null && externalSource != SOURCE_NONE) {
            externalSource = SOURCE_NONE;
            externalUri = null;
        }
    }

    /** The danmaku overlay and the subtitles share the bottom of the picture. */
    public void onOverlayChanged() {
        applyStyle();
    }

    public final void updateLabel() {
        if (labelView == null) return;
        labelView.setSelected(subtitleEnabled && (hasExternalSubtitle() || selectedTrackIndex >= 0));
    }

    public final void notifyChanged() {
        if (listener != null) listener.onSubtitleChanged();
    }

    /** A new item starts without the previous one's tracks or external subtitle. */
    public void reset() {
        embeddedTracks.clear();
        selectedTrackIndex = -1;
        externalSource = SOURCE_NONE;
        externalUri = null;
        subtitleUrl = null;
        subtitleFileName = null;
        updateLabel();
    }

    public void release() {
        dismissDialog();
        player = null;
        playerView = null;
        labelView = null;
    }
}
