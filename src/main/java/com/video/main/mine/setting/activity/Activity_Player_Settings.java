/*
 * Shows a player settings screen in which each row opens a single-choice dialog and saves the pick
 * to SharedPreferences. initView binds the rows to onClick and caches their status views. initData
 * then reads every stored value to fill those views. Each show...Dialog method hands the picked
 * index to a matching on...Selected method, which saves it and updates the same view. Most options
 * live in the AppSettings.spName file, but picture-in-picture, rotation, lockscreen speed and
 * long-press speed use other files, so each reader and its writer must use the same file, key and
 * default. Turning on background audio may first go through the notification permission launcher
 * and pendingPermissionAction, or out to the system settings screen.
 */
package com.video.main.mine.setting.activity;

import android.ToastUtils;
import android.SystemBarsHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.AppSettings;
import android.RuleRepository;
import android.net.Uri;
import android.os.Build;
import android.ThemeColors2;
import android.view.View;
import android.widget.TextView;
import android.ThemeManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.view.MaterialSingleChoiceDialog;

public class Activity_Player_Settings extends BaseActivity implements View.OnClickListener {

    /**
     * Labels shown in the long-press speed dialog. Entry i describes the value stored from
     * speedValues[i], so the two arrays must keep the same length and order.
     */
    public static final String[] speedLabels = {
            StringEncrypt.r(new int[]{5258,44529,26330,12762,41089,12478},-2055864025),
            StringEncrypt.r(new int[]{5258,44529,26333,25058,24723},-2055864025),
            StringEncrypt.r(new int[]{5257,44529,26328,25058,24723},-2055864025),
            StringEncrypt.r(new int[]{5256,44529,26328,25058,24723},-2055864025)};
    /**
     * Values saved for the long-press speed, parallel to speedLabels. The last entry is built from
     * the same input as the default that initData reads, which is why speedIndex starts at 3, the
     * last position.
     */
    public static final String[] speedValues = {
            StringEncrypt.r(new int[]{5364,44465,26253,12735,61667,41160,24174,5816,56498,48085,32048,14155,33080,50048,4358},-2055864025),
            StringEncrypt.r(new int[]{5364,44465,26253,12711,61677,41165,24166},-2055864025),
            StringEncrypt.r(new int[]{5359,44456,26241,12684,61673},-2055864025),
            StringEncrypt.r(new int[]{5359,44471,26266,12678,61679,41156},-2055864025)};

    /**
     * Status and value views cached by initView. Each is written by its refresh method at start-up
     * and again by its on...Selected method after a pick.
     */
    public TextView longPressSpeedText;
    public TextView autoParseStatus;
    public TextView watchTogetherStatus;
    public TextView showCurrentParseStatus;
    public TextView playerLogStatus;
    public TextView bufferSizeText;
    /**
     * Work to run once the notification permission is granted. onBackgroundAudioSelected sets it,
     * and onPermissionResult clears it before running it.
     */
    public Runnable pendingPermissionAction;
    public TextView backgroundAudioStatus;
    public TextView shortDramaStatus;
    public TextView autoPipStatus;
    public TextView lockscreenSpeedStatus;
    public TextView autoRotateStatus;
    public TextView surfaceTypeStatus;
    public TextView recommendShowStatus;
    /**
     * Created in initView only at or above an SDK threshold, so it stays null below it.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Position in speedLabels and speedValues of the current long-press speed. initData replaces
     * it with the saved value's position and onSpeedSelected updates it.
     */
    public int speedIndex = 3;

    /**
     * Marks a status view as on or off through its activated state, which the layout can style,
     * and sets a matching accessibility description. The on description is the same string as item
     * 0 in every on/off dialog here, so index 0 always means on.
     */
    public static void applySwitchState(TextView view, boolean isOn) {
        view.setActivated(isOn);
        view.setContentDescription(isOn ? StringEncrypt.r(new int[]{18761,62175,12999},-2055864025) : StringEncrypt.r(new int[]{29585,62175,12999},-2055864025));
    }

    /**
     * Static, so other code can read this flag from any Context without this screen being open. It
     * reads the same key and the same default (true) as refreshWatchTogetherStatus, through the
     * application context's preferences.
     */
    public static boolean isPlaybackFlagOn(Context context) {
        return context.getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5819,56455,48086,32060,14181,33038,50050,4364,19990,33892,52293,19066,36431,51088,4199,21409,34179,16188,62597,48028,23285,8178},-2055864025), true);
    }

    /**
     * Paints a three-stop, top-to-bottom gradient behind the header. The stops are the theme's
     * light primary tint, a blend of that tint with the page background, and the background
     * itself, so the wash fades into the page. A null view is ignored.
     */
    private void applyTopWashBackground(View topWashView) {
        if (topWashView == null) return;
        int background = ContextCompat.getColor(this, R.color.activity_background);
        int washBase = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // Outside night mode the theme tint is lightened toward white
        if (!ThemeManager.isNightModeOn(this)) {
            washBase = ColorUtils.blendARGB(washBase, 0xFFFFFFFF, ConstEncrypt.c(-1445242875, 1645094421));
        }
        // The middle stop mixes the base with the activity background at a fixed ratio, which
        // softens the step between the first and last colors.
        int washLead = ColorUtils.blendARGB(washBase, background, ConstEncrypt.c(-1249827590, 2132317735));
        topWashView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{washBase, washLead, background}));
    }

    /**
     * Same pattern as isPlaybackFlagOn, but for the key written by onShortDramaSelected. Its
     * default of true matches refreshShortDrama and showShortDramaDialog.
     */
    public static boolean isPlaybackFlagOnAlt(Context context) {
        return context.getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12701,61688,41214,24164,5822,56455,48079,32062,14162,33072,50051,4375,19998,33886,52311,19047,36422,51086,4171,21415,34207,16184,62594,48030,23247,8179,53493,41080,25162,13730,60652,42321},-2055864025), true);
    }

    /**
     * Restores the picture-in-picture and auto-rotate switches from a file separate from
     * AppSettings.spName. The defaults (true for pip, false for rotate) match showAutoPipDialog
     * and showAutoRotateDialog, so an unset key shows the same state in the row and in the dialog.
     */
    public final void restoreSwitchStates() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5374,44423,26279,12735,61632,41184,24153,5769,56500},-2055864025), Context.MODE_PRIVATE);
        boolean pipOn = sp.getBoolean(StringEncrypt.r(new int[]{5330,44460,26296,12678,61660},-2055864025), true);
        applySwitchState(autoPipStatus, pipOn);
        boolean rotateOn = sp.getBoolean(StringEncrypt.r(new int[]{5330,44460,26299,12684,61694,41156,24165,5794},-2055864025), false);
        applySwitchState(autoRotateStatus, rotateOn);
    }

    /**
     * Lockscreen long-press speed uses its own preference file, shared with
     * refreshLockscreenSpeed. A stored true preselects item 0 (on), false preselects item 1, and
     * an unset key counts as true.
     */
    public final void showLockscreenSpeedDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5374,44423,26279},-2055864025), Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5335,44464,26251,12676,61695,41154,24178,5801,56451,48076,32000,14177,33086,50072,4356,19969,33907,52308,19041,36441,51133,4171,21428,34184,16184,62595,48047,23285,8184,53498,41083,25156,13739,60653},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        // The lambda captures sp, so the write in onLockscreenSpeedSelected goes to the same file
        // that was just read.
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{33210,61840,62359,21222,41089,12478},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onLockscreenSpeedSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Reads the player log toolbar flag (default false), checks it against login state and
     * RuleRepository, and applies it to the switch. Called from initData and again from onResume,
     * so an eligibility change made while away shows up when the user returns.
     */
    public final void refreshPlayerLogState() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56462,48077,32040,14162,33085,50073,4356,20014,33901,52312,19041,36446,51133,4172,21419,34178,16177,62597,48017,23266},-2055864025), false);
        // Switch the log toolbar back off when the feature is no longer available
        if (isOn && (!AppSettings.loggedIn || !RuleRepository.isCurrentUserAllowed())) {
            isOn = false;
            // Saving false, not only showing off, keeps the stored flag in line with the rule that
            // only an eligible user may have it on. apply() writes in the background, so the
            // switch updates without waiting for disk.
            sp.edit().putBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56462,48077,32040,14162,33085,50073,4356,20014,33901,52312,19041,36446,51133,4172,21419,34178,16177,62597,48017,23266},-2055864025), false).apply();
        }
        applySwitchState(playerLogStatus, isOn);
    }

    /**
     * showBufferSizeDialog builds vals and the dialog items in the same order, so index picks the
     * value shown at that position. The number is stored as an int, and the label appends a suffix
     * to it.
     */
    public final void onBufferSizeSelected(int[] vals, SharedPreferences sp, int index, String which) {
        int val = vals[index];
        sp.edit().putInt(StringEncrypt.r(new int[]{5337,44458,26254,12681,61673,41171,24159,5802,56457,48080,32000,14205,33085,50071,4378,19987,33888,52306,19065,36469,51087,4171},-2055864025), val).apply();
        // refreshBufferSizeText builds the text the same way, so the row looks the same after a
        // pick and after a restart.
        bufferSizeText.setText(val + StringEncrypt.r(new int[]{5334,44460},-2055864025));
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{23216,50942,59699,24714,37921,50591,50805,25555,47534},-2055864025));
    }

    /**
     * Index 0 is the on item, so picking it stores true and any other index stores false. The
     * write goes to the file that showLockscreenSpeedDialog read.
     */
    public final void onLockscreenSpeedSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5335,44464,26251,12676,61695,41154,24178,5801,56451,48076,32000,14177,33086,50072,4356,19969,33907,52308,19041,36441,51133,4171,21428,34184,16184,62595,48047,23285,8184,53498,41083,25156,13739,60653},-2055864025), newVal).apply();
        applySwitchState(lockscreenSpeedStatus, newVal);
    }

    /**
     * Background audio defaults to off (false), unlike most toggles here. The pick goes to
     * onBackgroundAudioSelected, which may hold off on turning it on until a permission is
     * granted.
     */
    public final void showBackgroundAudioDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5337,44478,26251,12676,61675,41171,24175,5817,56456,48070,32000,14188,33060,50066,4362,19998},-2055864025), false) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{38225,65399,13030,25119,37921,50591},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onBackgroundAudioSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Stores the short drama flag that refreshShortDrama and isPlaybackFlagOnAlt read. Index 0
     * means on.
     */
    public final void onShortDramaSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12701,61688,41214,24164,5822,56455,48079,32062,14162,33072,50051,4375,19998,33886,52311,19047,36422,51086,4171,21415,34207,16184,62594,48030,23247,8179,53493,41080,25162,13730,60652,42321},-2055864025), newVal).apply();
        applySwitchState(shortDramaStatus, newVal);
    }

    /**
     * Result callback of permissionLauncher. A result with nothing pending is ignored. The pending
     * action is taken and cleared before it runs, so a repeated result cannot run it twice. On
     * denial the user sees a toast and is sent to the system settings screen to grant it there.
     */
    public final void onPermissionResult(Boolean granted) {
        if (pendingPermissionAction == null) return;
        Runnable action = pendingPermissionAction;
        pendingPermissionAction = null;
        if (granted) {
            action.run();
        } else {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{33723,9310,63218,17930,38863,14065,15437,38449,47832,49816,10577,25853,58876,42696,29380,7239},-2055864025));
            openAppSettings();
        }
    }

    /**
     * Picture-in-picture reads the same file and key as restoreSwitchStates, with default true, so
     * a stored true preselects item 0.
     */
    public final void showAutoPipDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5374,44423,26279,12735,61632,41184,24153,5769,56500},-2055864025), Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5330,44460,26296,12678,61660},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{38225,65399,5075,32706,34231},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onAutoPipSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Writes the rotation flag to the file that restoreSwitchStates and showAutoRotateDialog read.
     * Index 0 stores true.
     */
    public final void onAutoRotateSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5330,44460,26299,12684,61694,41156,24165,5794},-2055864025), newVal).apply();
        applySwitchState(autoRotateStatus, newVal);
    }

    /**
     * Index 0 stores true for auto parse. refreshAutoParse and showAutoParseDialog read this key
     * with default true.
     */
    public final void onAutoParseSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5323,44478,26266,12700,61673,41214,24179,5819,56463,48086,32060,14181},-2055864025), newVal).apply();
        applySwitchState(autoParseStatus, newVal);
    }

    /**
     * Rotation defaults to off, so an unset key preselects item 1.
     */
    public final void showAutoRotateDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5374,44423,26279,12735,61632,41184,24153,5769,56500},-2055864025), Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5330,44460,26299,12684,61694,41156,24165,5794},-2055864025), false) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{38225,65399,803,48771,44227,65268},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onAutoRotateSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Keeps speedIndex, the stored value and the label in step, because the value comes from
     * speedValues at the same index as the label shown. The file and key are the ones initData
     * reads, so the choice survives a restart.
     */
    public final void onSpeedSelected(int index, String label) {
        speedIndex = index;
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5370,44467,26241,12694,61689,41167},-2055864025), Context.MODE_PRIVATE).edit();
        editor.putString(StringEncrypt.r(new int[]{5335,44464,26246,12680,61651,41169,24178,5801,56469,48081,32000,14206,33057,50067,4358,19989},-2055864025), speedValues[index]);
        editor.apply();
        longPressSpeedText.setText(speedLabels[index]);
    }

    public final void refreshWatchTogetherStatus() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5819,56455,48086,32060,14181,33038,50050,4364,19990,33892,52293,19066,36431,51088,4199,21409,34179,16188,62597,48028,23285,8178},-2055864025), true);
        applySwitchState(watchTogetherStatus, isOn);
    }

    @Override
    public void initData() {
        restoreSwitchStates();
        refreshSurfaceTypeText();
        refreshBufferSizeText();
        refreshRecommendShow();
        refreshWatchTogetherStatus();
        refreshShortDrama();
        refreshPlayerLogState();
        refreshLockscreenSpeed();
        refreshAutoParse();
        refreshShowCurrentParse();
        refreshBackgroundAudio();

        // Restores the long-press speed. The default is built from the same input as
        // speedValues[3]. If the stored value matches no entry, the loop never breaks and
        // speedIndex keeps its current value (3 on a fresh instance), so the label falls back to
        // that entry.
        String saved = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5370,44467,26241,12694,61689,41167},-2055864025), Context.MODE_PRIVATE)
                .getString(StringEncrypt.r(new int[]{5335,44464,26246,12680,61651,41169,24178,5801,56469,48081,32000,14206,33057,50067,4358,19989},-2055864025),
                        StringEncrypt.r(new int[]{5359,44471,26266,12678,61679,41156},-2055864025));
        for (int i = 0; i < speedValues.length; i++) {
            if (speedValues[i].equals(saved)) { speedIndex = i; break; }
        }
        longPressSpeedText.setText(speedLabels[speedIndex]);
    }

    @Override
    public void initView() {
        SystemBarsHelper.forActivity(this).resetStatusBarColor().setLightStatusBars(true).apply();
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(StringEncrypt.r(new int[]{28694,51425,60758,20097},-2055864025));
        // applyTopWashBackground returns early if findViewById finds no such view.
        applyTopWashBackground(findViewById(R.id.v_set2_top_wash));

        // Each row becomes a click target routed through onClick, and its status view is cached
        // for the refresh and on...Selected methods.
        findViewById(R.id.ll_auto_pip).setOnClickListener(this);
        autoPipStatus = findViewById(R.id.tv_auto_pip_status);
        findViewById(R.id.ll_auto_rotate).setOnClickListener(this);
        autoRotateStatus = findViewById(R.id.tv_auto_rotate_status);
        findViewById(R.id.ll_surface_type).setOnClickListener(this);
        surfaceTypeStatus = findViewById(R.id.tv_surface_type_status);
        findViewById(R.id.ll_recommend_show).setOnClickListener(this);
        recommendShowStatus = findViewById(R.id.tv_recommend_show_status);
        findViewById(R.id.ll_watch_together_feature).setOnClickListener(this);
        watchTogetherStatus = findViewById(R.id.tv_watch_together_feature_status);
        findViewById(R.id.ll_short_drama_auto_fullscreen).setOnClickListener(this);
        shortDramaStatus = findViewById(R.id.tv_short_drama_auto_fullscreen_status);
        findViewById(R.id.ll_player_log_list_toolbar).setOnClickListener(this);
        playerLogStatus = findViewById(R.id.tv_player_log_list_toolbar_status);
        findViewById(R.id.ll_long_press_speed).setOnClickListener(this);
        longPressSpeedText = findViewById(R.id.tv_long_press_speed_value);
        findViewById(R.id.ll_lockscreen_longpress_speed).setOnClickListener(this);
        lockscreenSpeedStatus = findViewById(R.id.tv_lockscreen_longpress_speed_status);
        findViewById(R.id.ll_auto_parse).setOnClickListener(this);
        autoParseStatus = findViewById(R.id.tv_auto_switch_parse);
        findViewById(R.id.ll_show_current_parse).setOnClickListener(this);
        showCurrentParseStatus = findViewById(R.id.tv_show_current_parse_status);
        findViewById(R.id.ll_background_audio).setOnClickListener(this);
        backgroundAudioStatus = findViewById(R.id.tv_background_audio_status);
        findViewById(R.id.ll_buffer_for_playback).setOnClickListener(this);
        bufferSizeText = findViewById(R.id.tv_buffer_for_playback_status);

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so the launcher is created here during setup rather than when the permission is first
        // needed.
        if (Build.VERSION.SDK_INT >= ConstEncrypt.a(-833422328, 1003179764)) {
            permissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> onPermissionResult(granted));
        }
    }

    /**
     * Index 0 stores true. refreshShowCurrentParse and showShowCurrentParseDialog read this key
     * with default false.
     */
    public final void onShowCurrentParseSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12696,61651,41154,24181,5822,56468,48071,32049,14201,33038,50054,4354,19971,33906,52308},-2055864025), newVal).apply();
        applySwitchState(showCurrentParseStatus, newVal);
    }

    /**
     * Only turning the toolbar on is gated. Without login, or when RuleRepository rejects the
     * user, a toast is shown and nothing is written, so the switch keeps its previous state.
     * Turning it off always succeeds.
     */
    public final void onPlayerLogSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        if (newVal) {
            if (!AppSettings.loggedIn) {
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{40780,64663,4243,28346,42114,61740,256,17123},-2055864025));
                return;
            }
            if (!RuleRepository.isCurrentUserAllowed()) {
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{40780,64663,63201,32706,49132,8523,1009,17623,33308,52518,62619,25876,65429},-2055864025));
                return;
            }
        }
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56462,48077,32040,14162,33085,50073,4356,20014,33901,52312,19041,36446,51133,4172,21419,34178,16177,62597,48017,23266},-2055864025), newVal).apply();
        applySwitchState(playerLogStatus, newVal);
    }

    /**
     * Builds the buffer size choices as parallel arrays, so vals[j] is stored when items[j] is
     * picked. The saved number decides which row starts selected.
     */
    public final void showBufferSizeDialog() {
        Context context = getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int saved = sp.getInt(StringEncrypt.r(new int[]{5337,44458,26254,12681,61673,41171,24159,5802,56457,48080,32000,14205,33085,50071,4378,19987,33888,52306,19065,36469,51087,4171},-2055864025), ConstEncrypt.a(946662542, -839557773));
        int[] vals = {ConstEncrypt.a(-1744152862, 1838409163),ConstEncrypt.a(-221565318, 122855303),ConstEncrypt.a(-104976665, 203921894),ConstEncrypt.a(-1110646587, 1213552072)};
        String[] items = {StringEncrypt.r(new int[]{5262,44527,26328,12674,61695},-2055864025),StringEncrypt.r(new int[]{5251,44527,26328,12674,61695},-2055864025),StringEncrypt.r(new int[]{5258,44522,26328,12767,61665,41170},-2055864025),StringEncrypt.r(new int[]{5257,44527,26328,12767,61665,41170},-2055864025)};
        int sel = 1;
        // Linear search: if saved equals vals[2], sel becomes 2; if saved matches none of vals,
        // sel stays 1.
        for (int j = 0; j < vals.length; j++) { if (vals[j] == saved) { sel = j; break; } }
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{16532,51570,6651,24669,26244,61597},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onBufferSizeSelected(vals, sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Short drama defaults to on, with the same key and default as refreshShortDrama and
     * isPlaybackFlagOnAlt.
     */
    public final void showShortDramaDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12701,61688,41214,24164,5822,56455,48079,32062,14162,33072,50051,4375,19998,33886,52311,19047,36422,51086,4171,21415,34207,16184,62594,48030,23247,8179,53493,41080,25162,13730,60652,42321},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{25430,65464,59138,25415,41444,64750},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onShortDramaSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * The deferred action stored in pendingPermissionAction. It uses the sp captured when
     * background audio was picked, so the value goes to the same file the dialog read.
     */
    public final void enableBackgroundAudio(SharedPreferences sp) {
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5337,44478,26251,12676,61675,41171,24175,5817,56456,48070,32000,14188,33060,50066,4362,19998},-2055864025), true).apply();
        applySwitchState(backgroundAudioStatus, true);
    }

    /**
     * Builds the intent for the system settings screen that openAppSettings starts. Both branches
     * use the same action. At or above the SDK threshold the package name goes in one extra; below
     * it, the package name goes under a different extra together with the app's uid.
     */
    public final Intent createSettingsIntent() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= ConstEncrypt.a(1040679946, -878823731)) {
            intent.setAction(StringEncrypt.r(new int[]{5338,44465,26252,12701,61667,41160,24164,5858,56469,48071,32043,14201,33080,50072,4356,19970,33839,52336,19010,36474,51133,4214,21387,34233,16148,62625,48057,23251,8151,53455,41040,25191,13696,60630,42342,27430,43308,61322,8643,29401,45692,58488},-2055864025));
            intent.putExtra(StringEncrypt.r(new int[]{5338,44465,26252,12701,61667,41160,24164,5858,56470,48080,32048,14203,33080,50066,4358,19971,33839,52308,19050,36446,51088,4185,21482,34220,16141,62647,48047,23232,8151,53464,41042,25193,13705,60620},-2055864025), getPackageName());
            return intent;
        }
        intent.setAction(StringEncrypt.r(new int[]{5338,44465,26252,12701,61667,41160,24164,5858,56469,48071,32043,14201,33080,50072,4356,19970,33839,52336,19010,36474,51133,4214,21387,34233,16148,62625,48057,23251,8151,53455,41040,25191,13696,60630,42342,27430,43308,61322,8643,29401,45692,58488},-2055864025));
        intent.putExtra(StringEncrypt.r(new int[]{5338,44463,26264,12720,61692,41152,24163,5799,56455,48069,32058},-2055864025), getPackageName());
        intent.putExtra(StringEncrypt.r(new int[]{5338,44463,26264,12720,61689,41160,24164},-2055864025), getApplicationInfo().uid);
        return intent;
    }

    /**
     * Writes the picture-in-picture flag to the file restoreSwitchStates reads. Index 0 means on.
     */
    public final void onAutoPipSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5330,44460,26296,12678,61660},-2055864025), newVal).apply();
        applySwitchState(autoPipStatus, newVal);
    }

    /**
     * Show-current-parse defaults to off, matching showShowCurrentParseDialog.
     */
    public final void refreshShowCurrentParse() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12696,61651,41154,24181,5822,56468,48071,32049,14201,33038,50054,4354,19971,33906,52308},-2055864025), false);
        applySwitchState(showCurrentParseStatus, isOn);
    }

    /**
     * Recommendation display defaults to on, matching refreshRecommendShow. A stored true
     * preselects item 0.
     */
    public final void showRecommendShowDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5321,44474,26251,12672,61665,41164,24165,5794,56450,48125,32044,14181,33086,50049},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{25155,64684,1344,45759},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onRecommendShowSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Surface type is stored as one of two strings rather than a boolean. Only the string written
     * for item 1 preselects item 1; the default and any other stored string preselect item 0.
     */
    public final void showSurfaceTypeDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        String saved = sp.getString(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56467,48080,32057,14188,33074,50067,4412,19973,33912,52289,19063},-2055864025), StringEncrypt.r(new int[]{5320,44458,26266,12681,61677,41154,24165,5779,56464,48075,32058,14202},-2055864025));
        int sel = StringEncrypt.r(new int[]{5327,44474,26256,12699,61689,41171,24165,5779,56464,48075,32058,14202},-2055864025).equals(saved) ? 1 : 0;
        String[] items = {StringEncrypt.r(new int[]{5352,44458,26266,12681,61677,41154,24165,5786,56463,48071,32040},-2055864025),StringEncrypt.r(new int[]{5359,44474,26256,12699,61689,41171,24165,5786,56463,48071,32040},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{28694,51425,2266,22076,38197,65454},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onSurfaceTypeSelected(sp, items, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Index 1 stores the second string and every other index stores the default from
     * showSurfaceTypeDialog. The stored value is therefore always one of the two strings the
     * reader methods compare against. The label comes from the dialog's own items, so it matches
     * the row that was tapped.
     */
    public final void onSurfaceTypeSelected(SharedPreferences sp, String[] items, int index, String which) {
        String val = (index == 1) ? StringEncrypt.r(new int[]{5327,44474,26256,12699,61689,41171,24165,5779,56464,48075,32058,14202},-2055864025) : StringEncrypt.r(new int[]{5320,44458,26266,12681,61677,41154,24165,5779,56464,48075,32058,14202},-2055864025);
        sp.edit().putString(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56467,48080,32057,14188,33074,50067,4412,19973,33912,52289,19063},-2055864025), val).apply();
        surfaceTypeStatus.setText(items[index]);
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{23216,50942,59699,24714,37921,50591,50805,25555,47534},-2055864025));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_auto_pip) {
            showAutoPipDialog();
        } else if (id == R.id.ll_auto_rotate) {
            showAutoRotateDialog();
        } else if (id == R.id.ll_surface_type) {
            showSurfaceTypeDialog();
        } else if (id == R.id.ll_buffer_for_playback) {
            showBufferSizeDialog();
        } else if (id == R.id.ll_recommend_show) {
            showRecommendShowDialog();
        } else if (id == R.id.ll_watch_together_feature) {
            showWatchTogetherDialog();
        } else if (id == R.id.ll_short_drama_auto_fullscreen) {
            showShortDramaDialog();
        } else if (id == R.id.ll_player_log_list_toolbar) {
            showPlayerLogDialog();
        } else if (id == R.id.ll_long_press_speed) {
            showSpeedDialog();
        } else if (id == R.id.ll_lockscreen_longpress_speed) {
            showLockscreenSpeedDialog();
        } else if (id == R.id.ll_auto_parse) {
            showAutoParseDialog();
        } else if (id == R.id.ll_show_current_parse) {
            showShowCurrentParseDialog();
        } else if (id == R.id.ll_background_audio) {
            showBackgroundAudioDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPlayerLogState();
    }

    /**
     * Auto parse defaults to on, matching refreshAutoParse.
     */
    public final void showAutoParseDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5323,44478,26266,12700,61673,41214,24179,5819,56463,48086,32060,14181},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{19850,8442,59138,25415,41611,52785},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onAutoParseSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Shows item 0's label only when the stored string equals the default. Any other stored
     * string, not just the item 1 value, shows item 1's label.
     */
    public final void refreshSurfaceTypeText() {
        String saved = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getString(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56467,48080,32057,14188,33074,50067,4412,19973,33912,52289,19063},-2055864025), StringEncrypt.r(new int[]{5320,44458,26266,12681,61677,41154,24165,5779,56464,48075,32058,14202},-2055864025));
        surfaceTypeStatus.setText(StringEncrypt.r(new int[]{5320,44458,26266,12681,61677,41154,24165,5779,56464,48075,32058,14202},-2055864025).equals(saved)
                ? StringEncrypt.r(new int[]{5352,44458,26266,12681,61677,41154,24165,5786,56463,48071,32040},-2055864025)
                : StringEncrypt.r(new int[]{5359,44474,26256,12699,61689,41171,24165,5786,56463,48071,32040},-2055864025));
    }

    /**
     * Default true matches showRecommendShowDialog.
     */
    public final void refreshRecommendShow() {
        boolean isOn = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{5321,44474,26251,12672,61665,41164,24165,5794,56450,48125,32044,14181,33086,50049},-2055864025), true);
        applySwitchState(recommendShowStatus, isOn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_settings;
    }

    /**
     * Starts the intent from createSettingsIntent first; startActivity throws if no activity can
     * handle it. If the fallback also throws, a toast is shown instead of letting the exception
     * escape.
     */
    public final void openAppSettings() {
        try {
            Intent intent = createSettingsIntent();
            intent.addFlags(ConstEncrypt.a(1568314986, -1193073481));
            startActivity(intent);
        } catch (Exception e) {
            // Fall back to the generic app details screen
            try {
                Intent detailsIntent = new Intent(StringEncrypt.r(new int[]{5338,44465,26252,12701,61667,41160,24164,5858,56469,48071,32043,14201,33080,50072,4356,19970,33839,52336,19010,36474,51118,4209,21383,34220,16137,62638,48063,23262,8137,53471,41052,25212,13711,60608,42361,27440,43303,61325,8655,29379,45679,58466,7203,23152,39563},-2055864025));
                // The data URI is a fixed prefix followed by this app's package name, which points
                // the details screen at this app.
                detailsIntent.setData(Uri.parse(StringEncrypt.r(new int[]{5323,44478,26251,12676,61677,41158,24165,5878},-2055864025) + getPackageName()));
                detailsIntent.addFlags(ConstEncrypt.a(1312681291, -1415290986));
                startActivity(detailsIntent);
            } catch (Exception e2) {
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{29019,49418,1211,28399,31538,57295},-2055864025));
            }
        }
    }

    /**
     * Uses the same preference file, key and default (true) as showLockscreenSpeedDialog.
     */
    public final void refreshLockscreenSpeed() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{5374,44423,26279},-2055864025), Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5335,44464,26251,12676,61695,41154,24178,5801,56451,48076,32000,14177,33086,50072,4356,19969,33907,52308,19041,36441,51133,4171,21428,34184,16184,62595,48047,23285,8184,53498,41083,25156,13739,60653},-2055864025), true);
        applySwitchState(lockscreenSpeedStatus, isOn);
    }

    /**
     * Default true matches showAutoParseDialog.
     */
    public final void refreshAutoParse() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5323,44478,26266,12700,61673,41214,24179,5819,56463,48086,32060,14181},-2055864025), true);
        applySwitchState(autoParseStatus, isOn);
    }

    /**
     * Preselects speedIndex, so the dialog opens on the speed that initData restored or that was
     * last picked. The labels come straight from speedLabels, which keeps indexes aligned with
     * speedValues.
     */
    public final void showSpeedDialog() {
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{33970,53046,62359,21222,41089,12478},-2055864025)).setItems(speedLabels).setSelectedIndex(speedIndex)
                .setOnItemSelectedListener((i, which) -> onSpeedSelected(i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Turning off always succeeds and is saved at once. Turning on is saved only if notifications
     * are already enabled; otherwise nothing is stored yet and the switch keeps its old state.
     */
    public final void onBackgroundAudioSelected(SharedPreferences sp, int index, String which) {
        if (index != 0) {
            sp.edit().putBoolean(StringEncrypt.r(new int[]{5337,44478,26251,12676,61675,41171,24175,5817,56456,48070,32000,14188,33060,50066,4362,19998},-2055864025), false).apply();
            applySwitchState(backgroundAudioStatus, false);
            return;
        }
        // NotificationManagerCompat reports whether the user currently allows this app's
        // notifications, so when it does, no request is needed.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            sp.edit().putBoolean(StringEncrypt.r(new int[]{5337,44478,26251,12676,61675,41171,24175,5817,56456,48070,32000,14188,33060,50066,4362,19998},-2055864025), true).apply();
            applySwitchState(backgroundAudioStatus, true);
            return;
        }
        // Ask for the notification permission first, enabling the option once it is granted
        if (Build.VERSION.SDK_INT >= ConstEncrypt.a(597047988, -703625144)) {
            // Stored before the launch so onPermissionResult can run it on a grant. A later launch
            // replaces any earlier pending action.
            pendingPermissionAction = () -> enableBackgroundAudio(sp);
            permissionLauncher.launch(StringEncrypt.r(new int[]{5338,44465,26252,12701,61667,41160,24164,5858,56470,48071,32045,14176,33080,50053,4368,19992,33902,52319,19004,36474,51117,4203,21392,34226,16147,62632,48036,23257,8144,53458,41050,25193,13722,60608,42362,27437,43307},-2055864025));
            return;
        }
        // Below that SDK level the launcher is not used. The user gets a toast and the settings
        // screen, and the option stays as it was until it is picked again.
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{33723,9310,63218,17930,38863,14065,15437,38449,47832,49816,10577,25853,58876,42696,29380,7239,31501,18374,6239,53674,19548,28502,3268,53698},-2055864025));
        openAppSettings();
    }

    /**
     * Watch-together defaults to on, with the same key as isPlaybackFlagOn and
     * refreshWatchTogetherStatus.
     */
    public final void showWatchTogetherDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5819,56455,48086,32060,14181,33038,50050,4364,19990,33892,52293,19066,36431,51088,4199,21409,34179,16188,62597,48028,23285,8178},-2055864025), true) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{23227,8360,4579,25480},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onWatchTogetherSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Index 0 stores true under the key that isPlaybackFlagOn reads.
     */
    public final void onWatchTogetherSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5819,56455,48086,32060,14181,33038,50050,4364,19990,33892,52293,19066,36431,51088,4199,21409,34179,16188,62597,48028,23285,8178},-2055864025), newVal).apply();
        applySwitchState(watchTogetherStatus, newVal);
    }

    /**
     * Default true matches isPlaybackFlagOnAlt and showShortDramaDialog.
     */
    public final void refreshShortDrama() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12701,61688,41214,24164,5822,56455,48079,32062,14162,33072,50051,4375,19998,33886,52311,19047,36422,51086,4171,21415,34207,16184,62594,48030,23247,8179,53493,41080,25162,13730,60652,42321},-2055864025), true);
        applySwitchState(shortDramaStatus, isOn);
    }

    /**
     * Log toolbar defaults to off. No eligibility check happens here, so the dialog always opens;
     * onPlayerLogSelected checks on every pick that turns it on.
     */
    public final void showPlayerLogDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5323,44467,26249,12694,61673,41171,24159,5823,56462,48077,32040,14162,33085,50073,4356,20014,33901,52312,19041,36446,51133,4172,21419,34178,16177,62597,48017,23266},-2055864025), false) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{40280,51791,781,28216,41627,10441},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onPlayerLogSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Shows the stored buffer size followed by the same suffix that onBufferSizeSelected appends.
     */
    public final void refreshBufferSizeText() {
        Context context = getApplicationContext();
        int val = context.getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE).getInt(StringEncrypt.r(new int[]{5337,44458,26254,12681,61673,41171,24159,5802,56457,48080,32000,14205,33085,50071,4378,19987,33888,52306,19065,36469,51087,4171},-2055864025), ConstEncrypt.a(-1519608599, 1358245140));
        bufferSizeText.setText(val + StringEncrypt.r(new int[]{5334,44460},-2055864025));
    }

    /**
     * Index 0 stores true. refreshRecommendShow and showRecommendShowDialog read this key with
     * default true.
     */
    public final void onRecommendShowSelected(SharedPreferences sp, int index, String which) {
        boolean newVal = (index == 0);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{5321,44474,26251,12672,61665,41164,24165,5794,56450,48125,32044,14181,33086,50049},-2055864025), newVal).apply();
        applySwitchState(recommendShowStatus, newVal);
    }

    /**
     * Show-current-parse defaults to off here, as in refreshShowCurrentParse.
     */
    public final void showShowCurrentParseDialog() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        int sel = sp.getBoolean(StringEncrypt.r(new int[]{5320,44471,26247,12696,61651,41154,24181,5822,56468,48071,32049,14201,33038,50054,4354,19971,33906,52308},-2055864025), false) ? 0 : 1;
        String[] items = {StringEncrypt.r(new int[]{18761,62175,12999},-2055864025),StringEncrypt.r(new int[]{29585,62175,12999},-2055864025)};
        MaterialSingleChoiceDialog.create().setDialogTitle(StringEncrypt.r(new int[]{29317,54501,14779,25506,31087,50993},-2055864025)).setItems(items).setSelectedIndex(sel)
                .setOnItemSelectedListener((i, which) -> onShowCurrentParseSelected(sp, i, which)).showDialog(getSupportFragmentManager());
    }

    /**
     * Background audio defaults to off, as in showBackgroundAudioDialog. A value saved by
     * enableBackgroundAudio after a permission grant shows here the next time initData runs.
     */
    public final void refreshBackgroundAudio() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        boolean isOn = sp.getBoolean(StringEncrypt.r(new int[]{5337,44478,26251,12676,61675,41171,24175,5817,56456,48070,32000,14188,33060,50066,4362,19998},-2055864025), false);
        applySwitchState(backgroundAudioStatus, isOn);
    }
}
