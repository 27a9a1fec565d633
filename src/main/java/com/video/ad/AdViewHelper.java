/*
 * Shows two kinds of custom ad views: a full-size overlay placed over a parent with a seconds
 * countdown on its close button, and a single image placed inside a container frame. The overlay's
 * view, its main-thread Handler and its listener live in static fields, so one overlay is tracked
 * at a time. removeOverlay clears that state before a new overlay is built, and the overlay's
 * dismiss runnable clears it only after checking adView against its own overlay. Both paths load
 * through loadImageInto, which keeps the image invisible until Glide delivers a resource, and
 * route taps through bindClickListener to openUrl.
 */
package com.video.ad;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.ScreenImageSize;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.R;
import com.video.activity.Activity_WebView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class AdViewHelper {

    /**
     * Set to the overlay last built by showPlayScreenAd; cleared by removeOverlay or by that
     * overlay's own dismiss.
     */
    public static View adView;

    /**
     * Handler running the current overlay's countdown ticks; removeOverlay removes all its
     * callbacks before dropping it.
     */
    public static Handler countdownHandler;

    /**
     * Listener of the current overlay. removeOverlay drops it without calling it, so replacing an
     * overlay does not report the old one as dismissed.
     */
    public static DismissListener dismissListener;

    /**
     * Called once the overlay goes away, or at once when showPlayScreenAd has nothing to show.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Builds the overlay, starts its countdown and attaches it to parent; the listener fires when
     * the close button is tapped or the count reaches zero.
     */
    public static void showPlayScreenAd(Activity activity, ViewGroup parent,
                                        CustomAdConfig.AdItem ad,
                                        int intervalSeconds, DismissListener listener) {
        // Any native state other than 0 is handed to its handler and ends the call.
        switch (JniBridge.x2(-1423466631)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // If jo returns null for the activity or the parent, no view is built but the listener is
        // still called at once.
        if (JniBridge.jo(activity, 580780543, -164508494, 557219728) == null
                || JniBridge.jo(parent, 691920058, 1241613558, -1767511407) == null) {
            if (JniBridge.jo(listener, -774456702, 1384950095, 1992532240) != null) listener.onDismissed();
            return;
        }
        // An ad with an empty image URL is handled the same way: the listener is called and
        // nothing is shown.
        if (JniBridge.ji(TextUtils.isEmpty(ad.imageUrl) ? 1 : 0, -1484204859, 1634124456, 863478960) != 0) {
            if (JniBridge.jo(listener, -774456702, 1384950095, 1992532240) != null) listener.onDismissed();
            return;
        }

        // Clears any earlier overlay, its pending ticks and its listener first, so the static
        // fields set below refer only to this overlay.
        removeOverlay(parent);

        View overlay = LayoutInflater.from(activity)
                .inflate(R.layout.layout_custom_play_screen_ad, parent, false);
        ImageView image = overlay.findViewById(R.id.custom_play_screen_image);
        TextView closeButton = overlay.findViewById(R.id.custom_play_screen_close);

        applyCornerBackground(activity, closeButton);
        loadImageInto(image, ad.imageUrl);
        bindClickListener(image, activity, ad.linkUrl);

        // Seconds are clamped between 1 and the ConstEncrypt.a cap, and kept in a one-element
        // array so the tick runnable can lower them. Example: intervalSeconds 0 gives min(0, cap)
        // ≤ 0, then max(1, …) = 1.
        final int[] remaining = new int[]{
                Math.max(1, Math.min(intervalSeconds, ConstEncrypt.a(1524131840, -1354638683)))};
        final Handler h = new Handler(Looper.getMainLooper());
        adView = overlay;
        countdownHandler = h;
        dismissListener = listener;
        // Shared flag so the close click and the timed tick, which both end in dismissFn, tear
        // down only once.
        final boolean[] dismissed = {false};

        // Teardown: stops ticks, detaches the overlay from whatever parent it has now, and only
        // when the jac check of adView against this overlay passes does it clear the static state;
        // the listener is read and nulled before being called.
        Runnable dismissFn = () -> {
            if (JniBridge.ji(dismissed[0] ? 1 : 0, 697164424, -689942165, 183763262) != 0) return;
            dismissed[0] = true;
            // Removes every pending callback on this handler, including the next tick.
            h.removeCallbacksAndMessages(null);
            ViewGroup p = (ViewGroup) overlay.getParent();
            if (JniBridge.jo(p, -1889397786, -6555556, -2057283225) != null) {
                p.removeView(overlay);
            }
            if (JniBridge.jac(adView, overlay, 472346805, -1723212118, 1895242946)) {
                adView = null;
                countdownHandler = null;
                DismissListener cb = dismissListener;
                dismissListener = null;
                if (JniBridge.jo(cb, -790998969, 1091808769, 1682984091) != null) {
                    cb.onDismissed();
                }
            }
        };

        // The label places the remaining count between two StringEncrypt.r pieces; each tick
        // rebuilds it the same way.
        closeButton.setText(StringEncrypt.r(new int[]{64967, 32829, 57031}, -1060620357) + remaining[0]
                + StringEncrypt.r(new int[]{44231}, -1060620357));
        closeButton.setOnClickListener(v -> dismissFn.run());

        // Each tick lowers the count by one and reposts itself until the count reaches zero, then
        // dismisses. Example: a count of 3 shows 2, then 1, and dismisses on the third tick.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tick that runs after dismissal does nothing.
                if (JniBridge.ji(dismissed[0] ? 1 : 0, -1858918946, -363244513, -1896627428) != 0) return;
                remaining[0]--;
                if (remaining[0] <= 0) {
                    dismissFn.run();
                } else {
                    closeButton.setText(StringEncrypt.r(new int[]{6879, 26405, 14815}, 1495963067) + remaining[0]
                            + StringEncrypt.r(new int[]{19423}, 1495963067));
                    h.postDelayed(this, ConstEncrypt.b(-7045613929112629296L, -457145388174197019L));
                }
            }
        }, ConstEncrypt.b(6499154993992716169L, 4444688672687521468L));

        // The overlay is sized to fill the parent.
        ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(overlay, flp);
    }

    /**
     * Replaces the view's background with a GradientDrawable holding a ConstEncrypt.a fill color
     * and the theme's default corner radius.
     */
    public static void applyCornerBackground(Activity activity, View view) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ConstEncrypt.a(619669849, 1215748996));
        bg.setCornerRadius(ThemeManager.resolveDimension(activity, R.dimen.corner_radius_default));
        view.setBackground(bg);
    }

    /**
     * Puts one ImageView for the slot's ad into container and shows container and containerParent.
     * If jo yields null for any view, or the slot is not enabled, both are hidden instead.
     */
    public static void showImageAd(Activity activity, View containerParent,
                                   FrameLayout container,
                                   CustomAdConfig.Slot slot,
                                   int marginH, int marginB, float cornerRadiusPx) {
        if (JniBridge.jo(activity, -1606562701, -843381814, -1742766748) == null
                || JniBridge.jo(containerParent, 529123896, 404819397, -231639776) == null
                || JniBridge.jo(container, 1607176758, 1714716857, -865689518) == null) {
            hideCustomAd(containerParent, container);
            return;
        }
        if (JniBridge.ji(CustomAdConfig.isEnabled(slot) ? 1 : 0, 570516542, 1948492611, -1547995744) == 0) {
            hideCustomAd(containerParent, container);
            return;
        }
        CustomAdConfig.AdItem ad = CustomAdConfig.getAd(slot);

        // Margins on containerParent are zeroed here; the horizontal and bottom spacing goes on
        // the image's own layout params instead.
        resetMargins(containerParent);

        // Earlier ad views are removed so the container holds only this image.
        container.removeAllViews();

        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the container; height is taken from ConstEncrypt.a.
        int heightPx = ConstEncrypt.a(1929135969, 2023361090);

        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPx, heightPx);
        lp.setMarginStart(marginH);
        lp.setMarginEnd(marginH);
        lp.bottomMargin = marginB;
        imageView.setLayoutParams(lp);

        // A radius of 0 or less leaves the image unclipped.
        setRoundedCorners(imageView, cornerRadiusPx);

        loadImageInto(imageView, ad.imageUrl);

        bindClickListener(imageView, activity, ad.linkUrl);

        container.addView(imageView);
        // Both levels are made visible, since hideCustomAd hides both.
        container.setVisibility(View.VISIBLE);
        containerParent.setVisibility(View.VISIBLE);
    }

    /**
     * Empties and hides container, then hides containerParent; each view is handled on its own,
     * using ConstEncrypt.a values for the visibility.
     */
    public static void hideCustomAd(View containerParent, FrameLayout container) {
        if (JniBridge.jo(container, 1648891105, -1256363352, 583847060) != null) {
            container.removeAllViews();
            container.setVisibility(ConstEncrypt.a(-1471784322, 1574955179));
        }
        if (JniBridge.jo(containerParent, 344353606, 1026625385, -600910094) != null) {
            containerParent.setVisibility(ConstEncrypt.a(-949869257, 855349218));
        }
    }

    /**
     * Zeroes left, right, start and end margins when the params are MarginLayoutParams; top and
     * bottom are kept. Setting the params again makes the view lay out anew.
     */
    public static void resetMargins(View containerParent) {
        ViewGroup.LayoutParams rawLp = containerParent.getLayoutParams();
        if (JniBridge.ji(JniBridge.i(rawLp, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 1891729720, 863168364,
                -1238707063) != 0) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) rawLp;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
            mlp.setMarginStart(0);
            mlp.setMarginEnd(0);
            containerParent.setLayoutParams(mlp);
        }
    }

    /**
     * With an empty URL, or when jo yields null for the activity, the view is made non-clickable
     * and any earlier listener is removed, so a reused view stops opening an old link.
     */
    public static void bindClickListener(View imageView, Activity activity, String targetUrl) {
        if (JniBridge.ji(TextUtils.isEmpty(targetUrl) ? 1 : 0, -1989675759, 713692125, 1450464273) != 0
                || JniBridge.jo(activity, -1945764562, 1706830481, 471885154) == null) {
            imageView.setOnClickListener(null);
            imageView.setClickable(false);
            return;
        }
        imageView.setClickable(true);
        imageView.setOnClickListener(v -> openUrl(activity, targetUrl));
    }

    /**
     * Opens url in Activity_WebView with three string extras, one holding the URL. If starting it
     * throws, a second Intent built from a StringEncrypt action and the parsed URI is tried, and a
     * failure there is swallowed. An empty url does nothing.
     */
    public static void openUrl(Activity activity, String url) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -785408005, -1687908024, -1076708242) != 0) return;
        try {
            Intent intent = new Intent(activity, Activity_WebView.class);

            intent.putExtra(StringEncrypt.r(new int[]{44224, 5545, 56983, 35205}, -1060620357),
                    StringEncrypt.r(new int[]{44246, 5538, 56968, 35223, 18672, 6347, 59005}, -1060620357));

            intent.putExtra(StringEncrypt.r(new int[]{44231, 5519, 56978, 35218, 18671}, -1060620357), url);

            intent.putExtra(StringEncrypt.r(new int[]{44224, 5561, 56979, 35212, 18662}, -1060620357),
                    StringEncrypt.r(new int[0], -1060620357));

            activity.startActivity(intent);
        } catch (Exception ignored) {

            try {
                activity.startActivity(
                        new Intent(StringEncrypt.r(new int[]{44245, 5566, 56963, 35218, 18668, 6343, 58987, 44781, 25728, 963, 50468, 36711, 14640, 31629, 43330, 63007, 15469, 29770, 62068, 13898, 32643, 43033, 60317, 15787, 34583, 19647}, -1060620357), Uri.parse(url)));
            } catch (Exception ignored2) {
            }
        }
    }

    /**
     * Clips view to a rounded rectangle of radiusPx; the outline reads the view's width and height
     * each time it is asked, so it follows size changes.
     */
    public static void setRoundedCorners(View view, float radiusPx) {
        // Any native state other than 0 is handed to its handler and ends the call.
        switch (JniBridge.x1(-626590697)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // A zero or negative radius turns clipping off without replacing the outline provider.
        if (radiusPx <= 0) {
            view.setClipToOutline(false);
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Hides the view and clears its drawable first, so no stale image shows while a new one loads
     * or after a failed load; only onResourceReady makes it visible.
     */
    public static void loadImageInto(ImageView imageView, String url) {

        imageView.setVisibility(View.INVISIBLE);
        imageView.setImageDrawable(null);

        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 531250707, -1159696877, 1356063453) != 0) {
            return;
        }

        Context context = imageView.getContext();
        // The decode size is capped to the two values returned by ScreenImageSize.forScreenFraction.
        int[] size = ScreenImageSize.forScreenFraction(context, 1f, ConstEncrypt.c(578223114, -387743206));

        Glide.with(imageView)
                .load(url)
                .override(size[0], size[1])
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        imageView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the drawable on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        imageView.setVisibility(View.INVISIBLE);
                        // Returning true marks the failure as handled, so Glide skips the target's
                        // own failure handling and the view stays invisible.
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * Cancels the current countdown, drops the listener without calling it, and detaches the
     * tracked overlay; then removes any view with the custom_play_screen_root id found under
     * parent.
     */
    public static void removeOverlay(ViewGroup parent) {
        if (JniBridge.jo(countdownHandler, -1182449849, 293240096, 1567027386) != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }

        dismissListener = null;
        if (JniBridge.jo(adView, -1547422917, 141203577, 1580669343) != null) {
            ViewGroup p = (ViewGroup) adView.getParent();
            if (JniBridge.jo(p, 1984849994, -629245323, 1504288994) != null) p.removeView(adView);
            adView = null;
        }

        if (JniBridge.jo(parent, -1470520824, -322459964, -1324894703) != null) {
            View existing = parent.findViewById(R.id.custom_play_screen_root);
            if (JniBridge.jo(existing, -76860320, 1114236714, 1285251479) != null) {
                parent.removeView(existing);
            }
        }
    }
}
