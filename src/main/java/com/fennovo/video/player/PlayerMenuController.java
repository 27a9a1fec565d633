/*
 * Builds and tracks the player's pop-up menus: a quality drawer (QualityDialog), a speed drawer
 * (SpeedDialog) and a settings menu around ExoShowMoreView. The settings menu is a bottom sheet or
 * a DrawerDialog, depending on whether the hosting PlayerActivity's fullscreen controls are shown.
 * Each show method resolves a DisplayMode from the activity's or the player's state. In RIGHT_FULL
 * mode with an activity present, it enters drawer mode and attaches a dismiss listener that leaves
 * it again. Open dialogs live in fields so dismissAll and the listeners can close or forget them,
 * and a main-thread Handler reposts statusUpdater to refresh the sleep-timer row while the menu
 * shows.
 */
package com.fennovo.video.player;

import android.UnsupportedHelper;
import android.app.Dialog;
import android.ToastUtils;
import android.RuntimeThrower;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.SleepTimer;
import android.SettingsState;
import android.DrawerDialog;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.mine.setting.activity.Activity_Player_Settings;
import com.video.view.AppBottomSheetDialog;
import com.video.view.DrawerDialogLayoutHelper;
import com.video.view.DrawerDialogLayoutHelper.DisplayMode;
import com.video.view.QualityDialog;
import com.video.view.SpeedDialog;

/**
 * 播放器菜单控制器：管理抽屉面板、更多设置弹窗、定时关闭入口以及亮度/音量同步。
 */
public class PlayerMenuController {

    /**
     * Bound to the main looper, so statusUpdater runs on the UI thread where it may touch
     * moreView; showMoreMenu posts it and onSettingsDismissed removes it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** 定期刷新更多菜单中的定时关闭状态 */
    public final Runnable statusUpdater = new Runnable() {
        @Override
        public void run() {
            // When JniBridge.x returns nonzero, one of four trigger calls runs (for 1, 2, 3 or any
            // other value) and the refresh ends without rescheduling; only 0 lets it go on.
            int check = JniBridge.x(22291647);
            if (check != 0) {
                if (check != 1) {
                    if (check != 2) {
                        if (check != 3) {
                            NonInstantiable.trigger();
                            return;
                        }
                        UnsupportedHelper.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            // The task reposts itself only when all four checks pass, so the chain ends on its own
            // as soon as the dialog stops showing or moreView or sleepTimer is missing.
            if (JniBridge.jo(settingsDialog, -1541641775, -904778680, -1684539580) != null
                    && JniBridge.ji(settingsDialog.isShowing() ? 1 : 0, 808751285, -1914115755, 1212533565) != 0
                    && JniBridge.jo(sleepTimer, 1370706731, -782049228, 1967653314) != null
                    && JniBridge.jo(moreView, 1474858730, 1756410366, -893284919) != null) {
                // Copies the timer's current status and active flag into the menu row, so changes
                // in the timer show up while the menu stays open.
                moreView.setSleepTimerStatus(sleepTimer.getStatus());
                moreView.setSleepTimerActive(sleepTimer.isActive());
                handler.postDelayed(this, ConstEncrypt.b(-4095515467910849903L, -6866061277197243484L));
            }
        }
    };
    public final Context context;
    public final VideoPlayer player;
    /**
     * Set once in the constructor; in showMoreMenu a true value makes the settings group inactive
     * and hidden instead of following player.isOptionVisible.
     */
    public final boolean isCompact;
    /**
     * Speed drawer created by showSideDrawer; cleared by its dismiss listener or by dismissAll.
     */
    public SpeedDialog sideDrawer;
    /**
     * The current settings menu, either an AppBottomSheetDialog or a DrawerDialog; replaced on
     * each showMoreMenu call and not cleared on dismiss, so several callers check its showing
     * state before acting.
     */
    public Dialog settingsDialog;
    /**
     * Content of the settings menu; set in showMoreMenu and nulled in onSettingsDismissed, which
     * also makes a pending statusUpdater run stop rescheduling.
     */
    public ExoShowMoreView moreView;
    /**
     * Supplied through setSleepTimer; while null, showMoreMenu leaves the sleep-timer row unwired
     * and statusUpdater does not reschedule.
     */
    public SleepTimer sleepTimer;
    /**
     * Opened lazily from the application context on the first showMoreMenu call that has a player,
     * then reused.
     */
    public SharedPreferences preferences;
    /**
     * Quality drawer from showDrawerDialog; cleared by its dismiss listener or by dismissAll.
     */
    public Dialog drawerDialog;

    /**
     * Only stores its inputs; no dialog exists until one of the show methods runs.
     */
    public PlayerMenuController(Context ctx, VideoPlayer p, boolean compact) {
        this.context = ctx;
        this.player = p;
        this.isCompact = compact;
    }

    /**
     * 计算 BottomSheet 打开时的初始 peekHeight（像素）。
     */
    public static int computeBottomSheetPeekHeight(PlayerActivity activity) {
        // The pixel sizes below are constants multiplied by density, so they keep the same
        // physical size across screens.
        float density = activity.getResources().getDisplayMetrics().density;
        View wrapper = activity.findViewById(R.id.player_view);
        // Without the player view there is nothing to measure, so a density-scaled constant is
        // returned instead.
        if (JniBridge.jo(wrapper, -468021887, -941621985, -698564029) == null) {
            return (int) (ConstEncrypt.c(-506817773, 1469784526) * density);
        }

        // 播放器视图顶部在屏幕上的 Y 坐标
        int[] loc = new int[2];
        wrapper.getLocationOnScreen(loc);
        int videoBottom = loc[1];

        // 窗口可视区域
        Rect visibleRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);

        // For a visible frame with bottom 2000 px and a player top at 600 px, peek starts at 1400
        // px. This is the span down to the edge of the usable window, which
        // getWindowVisibleDisplayFrame reduces by system bars or a soft keyboard covering it.
        int peek = visibleRect.bottom - videoBottom;  // 从播放器顶部到可视区域底部
        // The raw span is combined with the player view's own height through JniBridge.g before
        // the floor below is applied.
        peek = JniBridge.g(peek, wrapper.getHeight());
        int minPeek = (int) (ConstEncrypt.c(705627349, -1663126008) * density);
        // Math.max lets the density-scaled minimum win whenever the computed value is smaller, so
        // the result is never below that floor.
        return Math.max(peek, minPeek);
    }

    /**
     * 显示抽屉面板。
     */
    public void showDrawerDialog() {
        // Without a player there is nothing to configure, so the method returns before touching
        // any dialog.
        if (JniBridge.jo(player, -853195554, 962137789, 31848638) == null) return;
        // A quality drawer still on screen is closed first, so only one is open at a time.
        if (JniBridge.jo(drawerDialog, 1498929819, 1498654654, -174206984) != null
                && JniBridge.ji(drawerDialog.isShowing() ? 1 : 0, -798781655, -270080900, -904078968) != 0) drawerDialog.dismiss();

        // activity stays null when the context is not a PlayerActivity; the orientation below then
        // falls back to the player's own.
        PlayerActivity activity = JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, 620939474, 350589384, -998315065) != 0
                ? (PlayerActivity) context : null;
        // State is refreshed before isRestricted is read, so the check sees the player's current
        // state.
        player.refreshState();
        // A restricted player gets a toast and no drawer; any drawer that was showing has already
        // been dismissed by this point.
        if (JniBridge.ji(player.isRestricted() ? 1 : 0, -1766093975, 2112543716, 516481616) != 0) {
            ToastUtils.showToastDefault(
                    context,
                    StringEncrypt.r(new int[]{ 56624, 27681, 40896, 55680, 14189, 25005, 40612, 13045, 10430, 19996, 9693, 7028, 23762, 12406, 59232, 25130 }, -2026106797)
            );
            return;
        }

        // The first argument is true only when a PlayerActivity with a fullscreen controller
        // reports its controls as shown; the second is the activity's orientation, or the player's
        // when there is no activity.
        DisplayMode displayMode = DrawerDialogLayoutHelper.resolveDisplayMode(
                JniBridge.jo(activity, -1336581960, -1827274258, -690302069) != null
                        && JniBridge.jo(activity.fullscreenController, -1775345802, -1755891963, -186590546) != null
                        && JniBridge.ji(activity.fullscreenController.getControlsShown() ? 1 : 0, 99474416, 2054598279, -1979529302) != 0
                , JniBridge.jo(activity, 285874439, 2049895070, -1631764156) != null ? activity.isLandscape() : player.isLandscape()
        );

        drawerDialog = new QualityDialog(context, player, displayMode);

        // In RIGHT_FULL mode with an activity, drawer mode is entered and the dismiss listener
        // leaves it; otherwise dismissal only clears the field.
        if (JniBridge.jac(displayMode, DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, 1588300522, -2130240863, 708125334)
                && JniBridge.jo(activity, 498264433, -1292194269, 1523709327) != null) {

            activity.enterDrawerMode(ConstEncrypt.c(748859645, -411578643));
            drawerDialog.setOnDismissListener(dg -> onDrawerDismissedWithExit(activity, dg));
        } else {

            drawerDialog.setOnDismissListener(this::onDrawerDismissed);
        }

        // The listener is attached before show, so closing through any path, including dismissAll,
        // runs the matching cleanup.
        drawerDialog.show();
    }

    /**
     * Clearing the reference keeps dismissAll from acting on a drawer that has already closed.
     */
    public final void onDrawerDismissed(DialogInterface dg) {
        drawerDialog = null;
    }

    /**
     * The listener is installed only when both player and button exist. Clicks go through
     * onMoreButtonClick to showDrawerDialog, so this button opens the quality drawer.
     */
    public void bindMoreButton(TextView btnMore) {
        if (JniBridge.jo(player, 620112238, -832059405, 520641600) == null
                || JniBridge.jo(btnMore, -899442462, -558532926, -514892547) == null) return;
        btnMore.setOnClickListener(this::onMoreButtonClick);
    }

    /**
     * Pairs with enterDrawerMode in showDrawerDialog; a nonzero JniBridge.x1 result runs a trigger
     * call and returns before exitDrawerMode, leaving drawerDialog set.
     */
    public final void onDrawerDismissedWithExit(PlayerActivity activity, DialogInterface dg) {
        int check = JniBridge.x1(2063288666);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        activity.exitDrawerMode();
        drawerDialog = null;
    }

    /**
     * Click target set by bindMoreButton; a nonzero JniBridge.x result runs a trigger call instead
     * of opening the drawer.
     */
    public final void onMoreButtonClick(View v) {
        int check = JniBridge.x(1570145787);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        showDrawerDialog();
    }

    /**
     * 配置 BottomSheetDialog，并按播放器位置设置 peekHeight。
     */
    public final void configureBottomSheet(BottomSheetDialog dialog) {
        // With collapsing skipped and the state set to expanded, the sheet opens fully and a
        // downward drag hides it instead of stopping at peek height.
        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Computing the peek height needs a PlayerActivity to find the player view; any other
        // context keeps the behavior's default.
        if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -1242450842, -171336916, -1247699561) != 0) {
            behavior.setPeekHeight(computeBottomSheetPeekHeight((PlayerActivity) context));
        }
    }

    /**
     * Closes every menu at once. settingsDialog is dismissed only if showing and keeps its
     * reference; the two drawers are dismissed and their fields cleared here, as well as in their
     * listeners.
     */
    public void dismissAll() {
        if (JniBridge.jo(settingsDialog, 942017232, -795314980, 489147601) != null
                && JniBridge.ji(settingsDialog.isShowing() ? 1 : 0, -313034180, 1478160445, 1087650012) != 0) settingsDialog.dismiss();
        if (JniBridge.jo(sideDrawer, 1688948971, 44851283, -1818328475) != null) {
            sideDrawer.dismiss();
            sideDrawer = null;
        }
        if (JniBridge.jo(drawerDialog, 1891093083, -138957560, 1922684302) != null) {
            drawerDialog.dismiss();
            drawerDialog = null;
        }
    }

    /**
     * The click is bound only when button and player exist. player is final, so clicks reaching
     * showSideDrawer this way always find a non-null player.
     */
    public void bindDrawerButton(TextView btnLeftbar) {
        if (JniBridge.jo(btnLeftbar, -1873197807, -400153536, -1914252404) == null
                || JniBridge.jo(player, -333236369, 1547058178, 1166850480) == null) return;
        btnLeftbar.setOnClickListener(this::showSideDrawer);
    }

    /**
     * 初始化音量拖动效果。
     */
    public final void setupVolumeControl(ExoShowMoreView view) {
        // The slider starts at the player's volume ratio scaled by a constant; without a player it
        // keeps the view's default.
        if (JniBridge.jo(player, 524871773, 1329498895, -1511009905) != null) {
            view.setVoiceVolume((int) (player.getVolumeRatio() * ConstEncrypt.c(-372148458, 1585497547)));
        }
        // The listener acts on every progress change, from the user or from code, since the
        // fromUser flag f is never read.
        view.setOnVoiceSeekChangeListener(new ExoShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int p, boolean f) {
                // A nonzero result from JniBridge.x2 runs a trigger call and skips the volume
                // update for this change.
                int check = JniBridge.x2(-1929959150);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                NonInstantiable.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    RuntimeThrower.trigger();
                    return;
                }
                if (JniBridge.jo(player, 6162759, -1333515015, 1162057571) != null) {
                    // The player gets progress divided by a constant, while the gesture helper
                    // below receives the raw progress value p.
                    player.setVolume((float) p / ConstEncrypt.c(504176881, -1453551060));
                    // 同步到手势控制器。
                    if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, 1176891591, -1155669880, 144810642) != 0) {
                        PlayerActivity activity = (PlayerActivity) context;
                        // Both the activity's player and its gesture helper must exist before
                        // syncing, which keeps the helper in step with the slider.
                        if (JniBridge.jo(activity.player, -1999764260, 1636921742, 482789263) != null
                                && JniBridge.jo(activity.player.getGestureHelper(), 1619305610, -1015097822, 1449377909) != null) {
                            activity.player.getGestureHelper().syncVolume(p);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
    }

    /**
     * Builds a new ExoShowMoreView and dialog on every call; a previous menu still on screen is
     * dismissed first.
     */
    public void showMoreMenu() {
        if (JniBridge.jo(settingsDialog, 576491529, -1009676657, 336899163) != null
                && JniBridge.ji(settingsDialog.isShowing() ? 1 : 0, -1404450159, 622502865, 2093669277) != 0) settingsDialog.dismiss();

        // 非全屏时使用 BottomSheetDialog，全屏时用侧滑抽屉
        PlayerActivity activity = JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, 974081754, -263157418, 1069970769) != 0
                ? (PlayerActivity) context : null;
        // inFullscreen and useBottomSheet both depend on the activity and fullscreenController checks.
        // When those fail, both are false and the DrawerDialog branch is taken.
        boolean inFullscreen = JniBridge.jo(activity, -1985597413, -363888483, -1771044261) != null
                && JniBridge.jo(activity.fullscreenController, -1298470660, 1456204645, 298365252) != null
                && JniBridge.ji(activity.fullscreenController.getControlsShown() ? 1 : 0, 2066641321, 343871989, -1698114943) != 0;
        // The opposite of inFullscreen only when activity and controller both exist, so a
        // PlayerActivity with hidden controls gets the bottom sheet.
        boolean useBottomSheet = JniBridge.jo(activity, -1818323887, 808887263, 1446085971) != null
                && JniBridge.jo(activity.fullscreenController, 1048949047, 1636145526, -1432773988) != null
                && JniBridge.ji(activity.fullscreenController.getControlsShown() ? 1 : 0, -1674233214, 1271375762, 577449933) == 0;
        // Orientation comes from the activity when there is one, otherwise from the player, and is
        // false when neither exists.
        DisplayMode displayMode = DrawerDialogLayoutHelper.resolveDisplayMode(
                inFullscreen
                , JniBridge.jo(activity, 1094070470, -1006922566, 2001999521) != null ? activity.isLandscape()
                        : JniBridge.jo(player, 1137949418, 175025199, -1138449384) != null
                        && JniBridge.ji(player.isLandscape() ? 1 : 0, 1928164166, -1639809670, 423017697) != 0
        );
        // Computed once and captured by the dismiss listener, so leaving drawer mode matches the
        // mode chosen here.
        boolean isRightFull = JniBridge.jac(displayMode, DisplayMode.RIGHT_FULL, 408210118, 1873155976, -2106888301);
        Context dialogCtx = context;
        // Only the bottom-sheet path wraps the context in the skin theme; the themed context is
        // used for moreView, while both dialogs get the plain context.
        if (JniBridge.ji(useBottomSheet ? 1 : 0, -1122417586, 2026603907, 810251024) != 0) {
            dialogCtx = ThemeManager.wrapWithSkinTheme(dialogCtx);
        }

        // Starting values for the menu; with no player they stay as SettingsState creates them.
        SettingsState group = new SettingsState();
        if (JniBridge.jo(player, 876101745, 1676819365, -1571567351) != null) {
            // Level mirrors the volume ratio scaled by a constant, and count carries the player's
            // resize mode.
            group.setLevel((int) (player.getVolumeRatio() * ConstEncrypt.c(-689673447, 1639307716)));
            group.setCount(player.getResizeMode());
            if (JniBridge.ji(isCompact ? 1 : 0, 1063769930, -1453816003, 1671881386) != 0) {
                group.setActive(false);
                group.setVisible(false);
            } else {
                group.setActive(true);
                group.setVisible(player.isOptionVisible());
            }
            // Preferences are opened once and cached in the field for later calls.
            if (JniBridge.jo(preferences, -1652327937, -1913076136, -438170246) == null)
                preferences = context.getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{ 45936, 2569, 49449, 38449, 22350, 1902, 63959, 45319, 31546 }, -2026106797), Context.MODE_PRIVATE);
            // Ready is true only with a PlayerActivity that has current media and a stored boolean
            // that is true or missing, since the lookup defaults to true.
            group.setReady(JniBridge.jo(activity, 147356200, -1258997357, 1235546470) != null
                    && JniBridge.jo(activity.currentMedia, -725875012, -2018895893, -1500535926) != null
                    && JniBridge.ji(preferences.getBoolean(StringEncrypt.r(new int[]{ 45916, 2594, 49462, 38408, 22354 }, -2026106797), true) ? 1 : 0, -148761971, -1169806380, -1191343228) != 0);
        }

        moreView = new ExoShowMoreView(dialogCtx, group, player, useBottomSheet);

        // 非全屏：BottomSheetDialog
        // 全屏：DrawerDialog 侧滑
        if (JniBridge.ji(useBottomSheet ? 1 : 0, 1826842865, -1286208440, 707583588) != 0) {
            AppBottomSheetDialog bottomSheet = new AppBottomSheetDialog(context);
            settingsDialog = bottomSheet;
            bottomSheet.setContentView(moreView);
            // Expands the sheet and, for a PlayerActivity, sets its peek height from the player's
            // position.
            configureBottomSheet(bottomSheet);

            View tvCancel = moreView.findViewById(R.id.tv_cancel);
            // The cancel view may be absent; when present its click only dismisses, which runs the
            // shared dismiss listener.
            if (JniBridge.jo(tvCancel, 489163937, 1177838737, -1366959379) != null) {
                tvCancel.setOnClickListener(v -> bottomSheet.dismiss());
            }
        } else {
            DrawerDialog drawer = new DrawerDialog(context, displayMode);
            settingsDialog = drawer;
            drawer.setContentView(moreView);
            // Only a RIGHT_FULL drawer with a PlayerActivity enters drawer mode;
            // onSettingsDismissed leaves it using the same isRightFull value.
            if (JniBridge.ji(isRightFull ? 1 : 0, 1665631661, 968890691, -1356976589) != 0
                    && JniBridge.jo(activity, 1839707242, -1694931408, 46620807) != null) {
                activity.enterDrawerMode(ConstEncrypt.c(-799384462, 455444681));
            }
        }

        // 定时关闭
        if (JniBridge.jo(sleepTimer, 1480603418, -1145485180, 375442755) != null) {
            // With a sleep timer, the row gets its status before show and a click handler; without
            // one it keeps its defaults.
            moreView.setSleepTimerStatus(sleepTimer.getStatus());
            moreView.setSleepTimerActive(sleepTimer.isActive());
            moreView.setOnSleepTimerClickListener(this::onSleepTimerClick);
        }

        // The listener captures isRightFull and activity from this call, so it acts on this menu's
        // state even if fields change later.
        settingsDialog.setOnDismissListener(dg -> onSettingsDismissed(isRightFull, activity, dg));
        moreView.setOnMoreSettingsClickListener(this::openPlayerSettings);
        // Shown before the refresh loop is posted and before the sliders are wired; statusUpdater
        // then reposts itself while the menu stays open.
        settingsDialog.show();

        // 定期刷新定时菜单状态。
        handler.postDelayed(statusUpdater, ConstEncrypt.b(6415282119652836701L, 4510564886803854440L));

        // 初始化亮度和音量进度条。
        setupBrightnessControl(moreView);
        // Brightness and volume are wired last, once the view exists; each setup first loads the
        // player's current value into its slider.
        setupVolumeControl(moreView);
    }

    public void setSleepTimer(SleepTimer t) {
        // A nonzero JniBridge.x1 result runs a trigger call and keeps the previous timer;
        // otherwise the timer is stored for the next showMoreMenu.
        int check = JniBridge.x1(1064788780);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.sleepTimer = t;
    }

    public final void onSleepTimerClick() {
        // Registered only when sleepTimer was set, so the showDialog call below depends on that
        // field still being non-null.
        int check = JniBridge.x2(1093583522);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // Closing the menu triggers onSettingsDismissed, which stops the refresh loop and leaves
        // drawer mode when needed, before the timer dialog opens.
        if (JniBridge.jo(settingsDialog, 818436372, 1134840032, -2030722263) != null) settingsDialog.dismiss();
        sleepTimer.showDialog(context);
    }

    public final void onSideDrawerDismissed(DialogInterface dg) {
        // Listener for a side drawer shown outside RIGHT_FULL mode; a nonzero JniBridge.x1 result
        // returns before clearing sideDrawer.
        int check = JniBridge.x1(1734087950);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        sideDrawer = null;
    }

    public final void onSettingsDismissed(boolean isRightFull, PlayerActivity activity, DialogInterface dg) {
        // Runs whenever the settings dialog closes, however it closes; a nonzero JniBridge.x
        // result returns early, leaving the refresh posted and moreView set.
        int check = JniBridge.x(1312182237);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // The pending refresh is removed before moreView is cleared, so statusUpdater does not run
        // for this menu after it closes.
        handler.removeCallbacks(statusUpdater);
        moreView = null;
        if (JniBridge.ji(isRightFull ? 1 : 0, 69485903, -166710896, 128828930) != 0
                && JniBridge.jo(activity, 130931489, -503534495, 329827741) != null) activity.exitDrawerMode();
    }

    /**
     * 初始化亮度进度条的事件。
     */
    public final void setupBrightnessControl(ExoShowMoreView view) {
        // The slider starts at the player's brightness when a player exists.
        if (JniBridge.jo(player, -286080171, 1700605618, 2117492538) != null) {
            view.setBrightness(player.getBrightness());
        }
        view.setOnLightSeekChangeListener(new ExoShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int p, boolean f) {
                // Every change, from the user or from code, goes to the player through
                // setBrightness here and again through storeBrightness inside applyBrightness,
                // which also updates the window and gesture helper.
                if (JniBridge.jo(player, -505920745, 1867538588, 2064748886) != null) player.setBrightness(p);
                applyBrightness(p);
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
    }

    public final void onSideDrawerDismissedWithExit(PlayerActivity activity, DialogInterface dg) {
        // Undoes the enterDrawerMode of showSideDrawer and clears the field; this listener runs no
        // status check first.
        activity.exitDrawerMode();
        sideDrawer = null;
    }

    /**
     * 跳转到播放器设置页。关闭当前设置弹窗后启动 Activity_Player_Settings。
     */
    public final void openPlayerSettings() {
        // Dismissing first lets onSettingsDismissed tidy up the menu; the settings screen is then
        // started from the controller's context.
        if (JniBridge.jo(settingsDialog, 859642360, 1449011456, -1862630875) != null) settingsDialog.dismiss();
        Intent intent = new Intent(context, Activity_Player_Settings.class);
        context.startActivity(intent);
    }

    /**
     * 显示侧边抽屉。
     */
    public final void showSideDrawer(View v) {
        // Reached from bindDrawerButton clicks, where player is known to be non-null; the player
        // calls below depend on that.
        PlayerActivity activity = JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -712022713, 409501711, 947804053) != 0
                ? (PlayerActivity) context : null;
        boolean inFullscreen = JniBridge.jo(activity, -1556557157, 1147680400, 315184854) != null
                && JniBridge.jo(activity.fullscreenController, -106578997, 1976573075, 2045515141) != null
                && JniBridge.ji(activity.fullscreenController.getControlsShown() ? 1 : 0, 127681460, -1183443958, 1265886563) != 0;
        DisplayMode displayMode = DrawerDialogLayoutHelper.resolveDisplayMode(
                inFullscreen, JniBridge.jo(activity, 1518419669, -378208273, 1181512679) != null ? activity.isLandscape() : player.isLandscape()
        );
        // Each call builds a new SpeedDialog that opens at the player's current playback speed.
        sideDrawer = new SpeedDialog(context, player, displayMode);
        sideDrawer.setSpeed(player.getPlaybackSpeed());
        boolean isRightFull = JniBridge.jac(displayMode, DisplayMode.RIGHT_FULL, -810861801, 777075820, 342078886);

        // RIGHT_FULL with an activity enters drawer mode and pairs with
        // onSideDrawerDismissedWithExit; otherwise the plain listener only clears the field.
        if (isRightFull && JniBridge.jo(activity, 1642848150, 1455816462, -1028156859) != null) {
            activity.enterDrawerMode(ConstEncrypt.c(578087478, -375286746));
            sideDrawer.setOnDismissListener(dg -> onSideDrawerDismissedWithExit(activity, dg));
        } else {
            sideDrawer.setOnDismissListener(this::onSideDrawerDismissed);
        }
        sideDrawer.show();
    }

    /**
     * 读取系统当前亮度并同步为播放器内部亮度。
     */
    public void readSystemBrightness() {
        float bright;
        // An integer system setting is read and divided by a constant; if the setting is absent,
        // the catch supplies a constant default instead of failing.
        try {
            bright = Settings.System.getInt(
                    context.getContentResolver(),
                    StringEncrypt.r(new int[]{ 45894, 2610, 49428, 38404, 22375, 1857, 63953, 45344, 31514, 7237, 55990, 37099, 9899, 25622, 46728, 59788, 9212 }, -2026106797)
            ) / ConstEncrypt.c(484864173, -1442790800);
        } catch (Settings.SettingNotFoundException ignored) {
            bright = ConstEncrypt.c(2105722289, -1222936724);
        }
        // The float is scaled by another constant and truncated to int for the player; only the
        // player's value changes here, not the window.
        player.setBrightness((int) (bright * ConstEncrypt.c(-664691489, 1865428482)));
    }

    /**
     * 将亮度应用到 Activity Window 和手势控制器。
     */
    public void applyBrightness(int progress) {
        // Progress is stored on the player first, so it is kept even when the context is not an
        // activity and the window step is skipped.
        if (JniBridge.jo(player, -1848084670, 1859006656, 177206623) != null) player.storeBrightness(progress);
        // Window brightness needs an AppCompatActivity's window; other contexts stop after storing
        // the value.
        if (JniBridge.ji(JniBridge.i(context, AppCompatActivity.class) ? 1 : 0, -75285048, 1729840429, 1761724984) != 0) {
            // Changes to LayoutParams take effect only when passed back through setAttributes,
            // which follows after screenBrightness is set to progress over a constant.
            WindowManager.LayoutParams lp = ((AppCompatActivity) context).getWindow().getAttributes();
            lp.screenBrightness = (float) progress / ConstEncrypt.c(291523412, -1506674295);
            ((AppCompatActivity) context).getWindow().setAttributes(lp);
            if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, 1934002571, -540070946, 1494225032) != 0) {
                PlayerActivity activity = (PlayerActivity) context;
                if (JniBridge.jo(activity.player, -1916634276, -1740150954, -534991145) != null
                        && JniBridge.jo(activity.player.getGestureHelper(), -591473753, 855450091, 467288209) != null) {
                    // The gesture helper receives progress divided by a constant as a float,
                    // whereas for volume it gets the raw slider value.
                    activity.player.getGestureHelper().syncBrightness((float) progress / ConstEncrypt.c(395071062, -1596064629));
                }
            }
        }
    }
}
