package com.fennovo.video.player.manager;

import android.MediaUrlChecker;
import android.PageSniffer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.video.PlayerActivity;
import com.video.app.utils.StringEncrypt;

import java.util.Locale;

/**
 * Turns an episode address into a playable one for RoutePlayerController. A direct media address
 * plays as it is; any other address is a page, which the activity's PageSniffer loads until it
 * finds the media it requests. The result becomes the activity's source and starts playing.
 */
public class VideoParseManager {

    public interface ParseCallback {
        void onSuccess(String parseUrl);

        void onFailure();
    }

    public final PlayerActivity activity;
    /** The route whose episode was parsed last. */
    public int selectedIndex;
    /** Bumped by every parse, cancel and reset, so a late sniff result of an older parse is dropped. */
    public int generation;
    public boolean parsing;
    public ImageView errorIcon;
    public ImageView placeholderIcon;
    public TextView statusText;

    public VideoParseManager(PlayerActivity activity) {
        this.activity = activity;
    }

    /** A media address that MediaUrlChecker recognises, or a local file, plays directly. */
    public static boolean isDirectUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lower = url.trim().toLowerCase(Locale.ROOT);
        if (lower.startsWith("file:") || lower.startsWith("/")) return true;
        return MediaUrlChecker.isStreamingUrl(url) || MediaUrlChecker.looksLikeMediaUrl(url);
    }

    public void bindViews(ImageView errorIcon, ImageView placeholderIcon, TextView statusText) {
        this.errorIcon = errorIcon;
        this.placeholderIcon = placeholderIcon;
        this.statusText = statusText;
    }

    /**
     * A direct address is delivered and started before this returns (the caller's following
     * startMedia finds it loading). A page is sniffed in the background and plays when its media is
     * found.
     */
    public void parse(String address, boolean parseAll, ParseCallback callback) {
        final int current = ++generation;
        parsing = true;
        String target = address != null ? address.trim() : null;
        if (target != null) {
            // An episode is its label, a separator and its address (RoutePlayerController
            // parseAddressItem shows the part before the separator).
            String[] parts = target.split(StringEncrypt.r(new int[]{7326}, -1445828811));
            target = parts.length > 0 ? parts[parts.length - 1].trim() : target;
        }
        if (isDirectUrl(target)) {
            deliver(current, target, callback, true);
            return;
        }
        activity.sourceUrl = null;
        PageSniffer sniffer = activity.downloadManager;
        if (sniffer == null) {
            fail(current, callback);
            return;
        }
        sniffer.loadPage(target, new PageSniffer.SniffCallback() {
            @Override
            public void onSuccess(String url) {
                activity.runOnUiThread(() -> deliver(current, url, callback, true));
            }

            @Override
            public void onFailed(String msg) {
                activity.runOnUiThread(() -> fail(current, callback));
            }
        });
    }

    public final void deliver(int forGeneration, String url, ParseCallback callback, boolean start) {
        if (forGeneration != generation || activity.isFinishing()) return;
        parsing = false;
        activity.sourceUrl = url;
        activity.lastQuery = url;
        if (errorIcon != null) errorIcon.setVisibility(View.GONE);
        if (start) activity.startMedia();
        if (callback != null) callback.onSuccess(url);
    }

    public final void fail(int forGeneration, ParseCallback callback) {
        if (forGeneration != generation) return;
        parsing = false;
        if (errorIcon != null) errorIcon.setVisibility(View.VISIBLE);
        if (callback != null) callback.onFailure();
    }

    /** Drops the parse in flight: its result, if it still comes, is ignored. */
    public void cancel() {
        generation++;
        parsing = false;
        if (activity.downloadManager != null) activity.downloadManager.stopLoading();
    }

    public void reset() {
        cancel();
        if (errorIcon != null) errorIcon.setVisibility(View.GONE);
    }

    public void release() {
        cancel();
        errorIcon = null;
        placeholderIcon = null;
        statusText = null;
    }
}
