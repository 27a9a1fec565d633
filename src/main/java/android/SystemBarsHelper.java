/*
 * Chained setters collect status-bar and navigation-bar settings, and nothing reaches the Window
 * until apply runs, so every setter must be called before apply. Each *Set flag records an
 * explicit choice. apply first branches on edgeToEdge (hide the bars). It then branches on the
 * four flags: with none set, applyLegacyBars runs; otherwise colors, flags and icon appearance are
 * written and the bars are shown. The content view found in the constructor is shared by the
 * padding listener, the navigation-bar scrim and the posted color call.
 */
package android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Lightweight status-bar/navigation-bar configuration builder. Handles:
 * <ul>
 *     <li>Edge-to-edge layout expansion</li>
 *     <li>Appearance of system bars (light/dark text)</li>
 *     <li>Inset-aware padding for Activity content</li>
 * </ul>
 */
public final class SystemBarsHelper {
    /**
     * Receives IME visibility and height from applyInsets, and only while IME tracking is on.
     */
    public InsetsListener insetsListener;
    public int statusBarColor = 0;
    public int navigationBarColor = ConstEncrypt.a(766845505, 657232028);
    public boolean lightStatusBars = false;
    public boolean lightNavBars = false;
    public boolean extendIntoStatusBar = false;
    /**
     * The four *Set flags separate an explicit choice from the default. apply routes to
     * applyLegacyBars when none is set. It derives icon appearance from luminance when the
     * matching light flag is unset.
     */
    public boolean statusColorSet = false;
    public boolean lightStatusSet = false;
    public boolean navColorSet = false;
    public boolean lightNavSet = false;
    public boolean edgeToEdge = false;
    public boolean adjustForIme = false;
    /**
     * Mode given to setSoftInputMode whenever adjustForIme is true, in the edge-to-edge path, the
     * main path and applyLegacyBars.
     */
    public int softInputMode = ConstEncrypt.a(859446450, -962351491);
    /**
     * Context used for color resolution.
     */
    public final Context context;
    /**
     * Target window for bar configuration.
     */
    public final Window window;
    /**
     * True for Activity hosts and false for dialogs; outside the edge-to-edge path, only a true
     * value makes apply and applyLegacyBars install the content padding listener.
     */
    public final boolean activityHost;
    /**
     * Content container looked up inside the decor view, or null when the decor is not a
     * ViewGroup; it receives padding and hosts the scrim.
     */
    public final ViewGroup decorContent;

    public SystemBarsHelper(Activity activity) {
        this(activity, activity.getWindow(), true);
    }

    public SystemBarsHelper(Context context, Window window, boolean activityHost) {
        this.context = context;
        this.window = window;
        this.activityHost = activityHost;
        View decor = window.getDecorView();
        if (JniBridge.ji(JniBridge.i(decor, ViewGroup.class) ? 1 : 0, 515979827, -227793313, 422882993) != 0) {
            decorContent = (ViewGroup) ((ViewGroup) decor).findViewById(ConstEncrypt.a(-1296841357, 1177057196));
        } else {
            decorContent = null;
        }
    }

    // --- 静态入口 ---------------------------------------------------------------------------

    public static boolean isLightColor(int color) {
        switch (JniBridge.x2(-1565455824)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return false;
            case 2:
                GuardBranchTwo.trip();
                return false;
            case 3:
                GuardBranchThree.trip();
                return false;
            default:
                GuardBranchDefault.trip();
                return false;
        }
        // calculateLuminance yields 0 to 1; colors above the threshold count as light, and a light
        // bar asks the controller for dark icons.
        return ColorUtils.calculateLuminance(color) > ConstEncrypt.d(5267894221398810595L, 1253203728313789758L);
    }

    public static SystemBarsHelper forActivity(Activity activity) {
        return new SystemBarsHelper(activity);
    }

    public static SystemBarsHelper forFragment(Fragment fragment) {
        switch (JniBridge.x(-373419929)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        // getActivity returns null when the fragment is not attached; the error is then reported
        // and null returned, so callers must check before chaining.
        FragmentActivity host = fragment.getActivity();
        if (JniBridge.jo(host, 1904385276, -622159183, 1592898704) != null) {
            return new SystemBarsHelper(host);
        }
        ErrorReporter.report(StringEncrypt.r(new int[]{19391, 62191, 14795, 28362, 44963, 65414, 300, 18938, 33668, 58504, 8828, 26684, 56883, 40154, 20046, 4371, 56066, 37648, 5412, 53505, 39126, 20243, 3314, 56022}, 1795176780));
        return null;
    }

    /**
     * True when the view itself or one of its direct children fits system windows.
     */
    public static boolean needsTopInset(View view) {
        // Only the view itself and its direct children are examined; deeper descendants that fit
        // system windows are not found.
        if (JniBridge.jo(view, -179780062, -380340490, -377159159) == null) {
            return false;
        }
        if (JniBridge.ji(view.getFitsSystemWindows() ? 1 : 0, -1512124230, 1584011956, 237861075) != 0) {
            return true;
        }
        if (JniBridge.ji(JniBridge.i(view, ViewGroup.class) ? 1 : 0, -1445737766, 83232264, 1488748047) != 0) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            // Stops at the first child that fits system windows.
            for (int i = 0; !JniBridge.jge(i, childCount, 533857372, -1433168954, 1087907143); i++) {
                if (JniBridge.ji(group.getChildAt(i).getFitsSystemWindows() ? 1 : 0, -77826788, 1867810445, 1636909388) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static SystemBarsHelper forDialog(Dialog dialog) {
        switch (JniBridge.x1(-1554431248)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        Window window = dialog.getWindow();
        if (JniBridge.jo(window, -1473109748, -1739091622, -973340021) != null) {
            // Passes activityHost false, so outside the edge-to-edge IME case, apply does not pad
            // dialog content.
            return new SystemBarsHelper(dialog.getContext(), window, false);
        }
        // Without a window, an error is reported and null returned instead of a helper.
        ErrorReporter.report(StringEncrypt.r(new int[]{19389, 62196, 14795, 28353, 44961, 65412, 354, 18918, 33733, 58515, 8765, 26657, 56956, 40084, 20086, 4442, 56109, 37655, 5439, 53535}, 1795176780));
        return null;
    }

    /**
     * Hide the system bars and lay content out behind them.
     */
    public SystemBarsHelper edgeToEdge() {
        // Only sets the flag; in apply, this path returns before any color or appearance setting
        // is used.
        edgeToEdge = true;
        return this;
    }

    public SystemBarsHelper setStatusBarColor(@ColorRes int colorRes) {
        // The color is resolved now through ContextCompat, so later theme or configuration changes
        // are not picked up.
        this.statusBarColor = ContextCompat.getColor(context, colorRes);
        statusColorSet = true;
        return this;
    }

    public SystemBarsHelper resetStatusBarColor() {
        // Transparent is still marked as chosen, so apply writes transparent instead of keeping
        // the window's current color.
        this.statusBarColor = Color.TRANSPARENT;
        statusColorSet = true;
        return this;
    }

    public SystemBarsHelper setNavigationBarColor(@ColorRes int colorRes) {
        // Non-zero switch cases call a trip method and return null instead of this, ending a
        // chain.
        switch (JniBridge.x1(-576409433)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        this.navigationBarColor = ContextCompat.getColor(context, colorRes);
        navColorSet = true;
        return this;
    }

    /**
     * When true, content gets top padding for the status bar; without custom bar
     * settings the decor also fits system windows again and the bars are shown.
     */
    public SystemBarsHelper setExtendIntoStatusBar(boolean extend) {
        switch (JniBridge.x2(-1903652982)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        // applyInsets reads this flag for top padding, and applyLegacyBars reads it to turn decor
        // fitting back on and show the bars.
        this.extendIntoStatusBar = extend;
        return this;
    }

    public SystemBarsHelper setLightStatusBars(boolean light) {
        this.lightStatusBars = light;
        this.lightStatusSet = true;
        return this;
    }

    /**
     * Auto-set status-bar icon appearance by background color luminance.
     */
    public SystemBarsHelper autoLightStatusBars(boolean enable) {
        // The condition reads statusBarColor itself rather than statusColorSet, and lightStatusSet
        // is not checked. An earlier setLightStatusBars choice can therefore be overwritten here.
        // Call this after setStatusBarColor so the luminance uses the chosen color.
        if (JniBridge.ji(enable ? 1 : 0, -2078950752, 1592535043, 794828926) != 0
                && JniBridge.ji(statusBarColor, 568009707, -134946822, 599150284) != 0) {
            this.lightStatusBars = isLightColor(statusBarColor);
            lightStatusSet = true;
        }
        return this;
    }

    /**
     * Auto-set navigation-bar icon appearance by background color luminance.
     */
    public SystemBarsHelper autoLightNavBars(boolean enable) {
        // The condition includes navColorSet and lightNavSet, so calling this before
        // setNavigationBarColor evaluates the default color, not the chosen one.
        if (JniBridge.ji(enable ? 1 : 0, -946895211, 494852497, 795405785) != 0
                && JniBridge.ji(navColorSet ? 1 : 0, -234235621, 963503013, 1056802915) != 0
                && JniBridge.ji(lightNavSet ? 1 : 0, 978152984, -1828779818, 1563153427) == 0) {
            this.lightNavBars = isLightColor(navigationBarColor);
            lightNavSet = true;
        }
        return this;
    }

    public SystemBarsHelper setSoftInputAdjust(boolean adjust) {
        this.adjustForIme = adjust;
        return this;
    }

    public void apply() {
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        // Lays content under the bars, hides both bars and lets a swipe show them transiently;
        // this path returns before any color or appearance is applied.
        if (JniBridge.ji(edgeToEdge ? 1 : 0, 226657454, 1299018092, -1250539745) != 0) {
            window.clearFlags(ConstEncrypt.a(-1609978211, 1435505728));
            window.addFlags(ConstEncrypt.a(1793567074, -1619124289));
            WindowCompat.setDecorFitsSystemWindows(window, false);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            // Here padding is installed only when IME adjustment is requested, whatever the value
            // of activityHost.
            if (JniBridge.ji(adjustForIme ? 1 : 0, -1740771171, 2029291653, 357616325) != 0) {
                window.setSoftInputMode(softInputMode);
                applyContentInsets();
            }
            return;
        }
        // Built from the four explicit-choice flags; when none of them is set, applyLegacyBars
        // takes over and the rest of apply is skipped.
        boolean needsFullImmersion = !(JniBridge.ji(statusColorSet ? 1 : 0, -1388206892, 866151437, 1803057668) == 0
                && JniBridge.ji(lightStatusSet ? 1 : 0, 870901567, -554434696, 411216538) == 0
                && JniBridge.ji(navColorSet ? 1 : 0, 1663121670, 1803640641, -46541670) == 0
                && JniBridge.ji(lightNavSet ? 1 : 0, -710037921, 221806794, 755801160) == 0);
        if (JniBridge.ji(needsFullImmersion ? 1 : 0, 1016112157, 305986509, -617222899) == 0) {
            applyLegacyBars(controller);
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Cutout mode is only set at or above an SDK threshold, and any Throwable is swallowed so
        // that bar colors are still applied.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-835749859, 1001835228), -1815160921, -735135848, -1300639006)) {
            try {
                WindowManager.LayoutParams attrs = window.getAttributes();
                WindowCutoutHelper.setCutoutMode(attrs, 1);
                window.setAttributes(attrs);
            } catch (Throwable ignored) {
            }
        }
        window.clearFlags(ConstEncrypt.a(-747784086, 653528759));
        window.clearFlags(ConstEncrypt.a(409593795, -370125538));
        window.clearFlags(ConstEncrypt.a(850160387, -818554402));
        window.addFlags(ConstEncrypt.a(1261969913, 1050776356));
        // Contrast enforcement is turned off only at or above an SDK threshold; each call is
        // wrapped on its own so one failure does not skip the other.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-301787467, 463119477), -1071239018, -1760315134, -1565770935)) {
            try {
                window.setStatusBarContrastEnforced(false);
            } catch (Throwable ignored) {
            }
            try {
                window.setNavigationBarContrastEnforced(false);
            } catch (Throwable ignored) {
            }
        }
        // An unset color falls back to the window's current bar color, so colors set elsewhere are
        // written back unchanged.
        int statusColor = JniBridge.ji(statusColorSet ? 1 : 0, 435029814, 359462243, -115654520) != 0 ? statusBarColor : window.getStatusBarColor();
        window.setStatusBarColor(statusColor);
        int navColor = JniBridge.ji(navColorSet ? 1 : 0, -575927025, 808848244, 402896038) != 0 ? navigationBarColor : window.getNavigationBarColor();
        window.setNavigationBarColor(navColor);
        int sdkInt = Build.VERSION.SDK_INT;
        if (!JniBridge.jge(sdkInt, ConstEncrypt.a(-1091975144, 1265662694), 1440561147, -1309697190, 296427132)
                && JniBridge.jo(decorContent, -1258722277, -1549697991, -490626305) != null) {
            // Below an SDK threshold, the same navigation color is written again later through a
            // post on the content view's message queue.
            decorContent.post(() -> setNavBarColorSafe(navColor));
        }
        // The scrim is added only for an explicitly chosen navigation color and only at or above
        // an SDK threshold.
        if (JniBridge.ji(navColorSet ? 1 : 0, 509593556, -304796841, 101932638) != 0
                && !JniBridge.jlt(sdkInt, ConstEncrypt.a(-875228846, 1045210028), 1158701051, 1239153832, -112062066)) {
            addNavigationBarScrim(navColor);
        }
        // With no explicit light flag, appearance follows isLightColor of the stored color field,
        // not of the window fallback color used above.
        controller.setAppearanceLightStatusBars(JniBridge.ji(lightStatusSet ? 1 : 0, -1005506299, 1177761136, 2008790696) != 0 ? lightStatusBars : isLightColor(statusBarColor));
        controller.setAppearanceLightNavigationBars(JniBridge.ji(lightNavSet ? 1 : 0, -2035925495, 1006376176, 1220778020) != 0 ? lightNavBars : isLightColor(navigationBarColor));
        controller.show(WindowInsetsCompat.Type.systemBars());
        // Activity hosts get content padding; dialogs skip it here.
        if (JniBridge.ji(activityHost ? 1 : 0, 968383182, -1871960262, 1548603177) != 0) {
            applyContentInsets();
        }
        if (JniBridge.ji(adjustForIme ? 1 : 0, -97381080, 554231257, 782451244) != 0) {
            window.setSoftInputMode(softInputMode);
        }
    }

    @SuppressWarnings("deprecation")
    public final void setNavBarColorSafe(int color) {
        try {
            window.setNavigationBarColor(color);
        } catch (Throwable ignored) {
        }
    }

    public SystemBarsHelper setInsetsListener(InsetsListener listener) {
        this.insetsListener = listener;
        return this;
    }

    /**
     * Recompute padding for Activity content including IME handling.
     */
    public final WindowInsetsCompat applyInsets(boolean trackIme, View v, WindowInsetsCompat insets) {
        // Top padding is the status-bar inset or 0, chosen from extendIntoStatusBar and
        // needsTopInset(decorContent); a 24px status bar gives top padding 24 when selected.
        // Bottom padding is the IME height when tracking, otherwise 0, and left and right padding
        // are kept. The insets are returned unconsumed.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        int topInset = JniBridge.ji(extendIntoStatusBar ? 1 : 0, -1700527191, 1878126050, 13393046) != 0
                && JniBridge.ji(needsTopInset(decorContent) ? 1 : 0, 1153246852, -1795361306, 634937791) == 0 ? statusBars.top : 0;
        int bottomInset = 0;
        if (JniBridge.ji(trackIme ? 1 : 0, -268537638, -1416367436, -1309396813) != 0) {
            int imeInset = ime.bottom;
            if (JniBridge.jo(insetsListener, 1780477367, 1255929253, -715281713) != null) {
                // For example, an IME bottom inset of 300 reports visible with height 300, and 0
                // reports hidden with height 0.
                insetsListener.onInsetsChanged(imeInset > 0, imeInset);
            }
            bottomInset = imeInset;
        }
        // Overwrites any existing top and bottom padding on every inset pass.
        v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
        return insets;
    }

    // --- Internal utilities ------------------------------------------------------------------

    public final void applyLegacyBars(@NonNull WindowInsetsControllerCompat controller) {
        switch (JniBridge.x(-2051893484)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return;
            case 2:
                GuardBranchTwo.trip();
                return;
            case 3:
                GuardBranchThree.trip();
                return;
            default:
                GuardBranchDefault.trip();
                return;
        }
        // Only with extendIntoStatusBar does this path turn decor fitting back on and show the
        // bars; otherwise the window's fitting is left as it is.
        if (JniBridge.ji(extendIntoStatusBar ? 1 : 0, 971791035, -668215134, 341717188) != 0) {
            WindowCompat.setDecorFitsSystemWindows(window, true);
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
        if (JniBridge.ji(activityHost ? 1 : 0, 1109517071, -1526674653, 314088177) != 0) {
            applyContentInsets();
        }
        if (JniBridge.ji(adjustForIme ? 1 : 0, 1108335209, 1079659168, -137616876) != 0) {
            window.setSoftInputMode(softInputMode);
        }
    }

    public final void applyContentInsets() {
        if (JniBridge.jo(decorContent, -1358742094, 863447818, 1777181797) == null) {
            return;
        }
        boolean trackIme = adjustForIme;
        // trackIme is captured now, so a later setSoftInputAdjust has no effect until this method
        // runs again. Setting a new listener replaces the old one, and requestApplyInsets triggers
        // the first pass.
        ViewCompat.setOnApplyWindowInsetsListener(decorContent, (v, insets) -> applyInsets(trackIme, v, insets));
        ViewCompat.requestApplyInsets(decorContent);
    }

    public final void addNavigationBarScrim(int color) {
        if (JniBridge.jo(decorContent, -1641612655, -1221732020, -594374400) == null) {
            return;
        }
        StringEncrypt.r(new int[]{19376, 62192, 14791, 28360, 44988, 65424, 299, 18913, 33738, 58530, 8828, 26685, 56908, 40186, 20032, 4421, 56065, 37652, 5382, 53505, 39109, 20237}, 1795176780);
        // An existing scrim is found by the same tag it is given on creation, so repeated apply
        // calls add only one view. It starts with height 0, and its listener later sets the
        // height.
        View lockedView = decorContent.findViewWithTag(StringEncrypt.r(new int[]{19376, 62192, 14791, 28360, 44988, 65424, 299, 18913, 33738, 58530, 8828, 26685, 56908, 40186, 20032, 4421, 56065, 37652, 5382, 53505, 39109, 20237}, 1795176780));
        if (JniBridge.jo(lockedView, -364707634, 804257103, 808800092) == null) {
            lockedView = new View(context);
            lockedView.setTag(StringEncrypt.r(new int[]{19376, 62192, 14791, 28360, 44988, 65424, 299, 18913, 33738, 58530, 8828, 26685, 56908, 40186, 20032, 4421, 56065, 37652, 5382, 53505, 39109, 20237}, 1795176780));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params.gravity = ConstEncrypt.a(-851645981, 950360942);
            decorContent.addView(lockedView, params);
        }
        lockedView.setBackgroundColor(color);
        // On every inset pass, the height becomes the navigation-bar bottom inset (for example
        // 48px), and the insets pass through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(lockedView, (v, insets) -> {
            Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = sysBars.bottom;
            v.setLayoutParams(lp);
            return insets;
        });
        ViewCompat.requestApplyInsets(lockedView);
    }

    /**
     * Optional listener to expose IME inset changes.
     */
    public interface InsetsListener {
        /**
         * Called from applyInsets during inset dispatch with whether the IME bottom inset is
         * positive and that inset in pixels.
         */
        void onInsetsChanged(boolean imeVisible, int bottomInset);
    }
}
