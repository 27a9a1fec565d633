/*
 * A settings screen that lets the user choose app appearance options: bottom bar, banner, resume
 * display, resume blur, top chrome, list versus count, player layout and two preview switches.
 * Each option's current value is kept in a field of this class and persisted through ThemeManager.
 * initData and onResume load the stored values into these fields, and refreshSelections then
 * paints every option card from them. Each click handler calls a setter that skips unchanged
 * values, saves the new value, marks the screen as changed and repaints, and several setters also
 * call ThemeManager.recreateActivities. Many steps first pass a JniBridge result through
 * handleCheckResult and stop unless it is 0.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.ThemeColors2;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

public class Activity_App_Style extends BaseActivity {

    public FrameLayout barPillOption;
    public FrameLayout barTextOption;
    public FrameLayout barIconOption;
    public FrameLayout barFloatingOption;
    public FrameLayout barLiquidOption;
    public ImageView barPillCheck;
    public ImageView barTextCheck;
    public ImageView barIconCheck;
    public ImageView barFloatingCheck;
    public ImageView barLiquidCheck;
    public SwitchMaterial liquidPreview12Switch;
    public SwitchMaterial liquidPreview11Switch;
    public FrameLayout bannerClassicOption;
    public FrameLayout bannerCardOption;
    public FrameLayout bannerHeroOption;
    public ImageView bannerClassicCheck;
    public ImageView bannerCardCheck;
    public ImageView bannerHeroCheck;
    public View topChromeSection;
    public FrameLayout resumeChipOption;
    public FrameLayout resumeBottomOption;
    public FrameLayout resumeBothOption;
    public ImageView resumeChipCheck;
    public ImageView resumeBottomCheck;
    public ImageView resumeBothCheck;
    public View resumeBlurSection;
    public FrameLayout blurDefaultOption;
    public FrameLayout blurThemeOption;
    public ImageView blurDefaultCheck;
    public ImageView blurThemeCheck;
    public FrameLayout topChromeBlurOption;
    public FrameLayout topChromeSolidOption;
    public ImageView topChromeBlurCheck;
    public ImageView topChromeSolidCheck;
    public FrameLayout showListOption;
    public FrameLayout countOnlyOption;
    public ImageView showListCheck;
    public ImageView countOnlyCheck;
    public FrameLayout playerCardOption;
    public FrameLayout playerBottomOption;
    public FrameLayout playerAboveOption;
    public ImageView playerCardCheck;
    public ImageView playerBottomCheck;
    public ImageView playerAboveCheck;
    /**
     * Field defaults apply only until initData or onResume overwrite them with the stored values.
     */
    public int barStyle = 2;
    public int bannerStyle = 2;
    public int resumeStyle = 2;
    public int blurStyle = 0;
    public int topChromeStyle = 0;
    public boolean showList = true;
    public int playerStyle = 1;
    /**
     * Holds the stored flag state for the player layout; refreshSelections treats a value of 1 as
     * the full card layout, whatever playerStyle holds.
     */
    public int flagState = 0;
    /**
     * Becomes true once any setter persists a new value, and nothing in this class sets it back to
     * false; finishWithResult uses it to pick the result code.
     */
    public boolean changed = false;
    /**
     * Set true by refreshSelections around its programmatic setChecked calls so that the two
     * switch listeners ignore those changes and do not write them back.
     */
    public boolean syncingSwitches;

    // Runs the handler for a non-zero check result; returns whether the caller may continue.
    private static boolean handleCheckResult(int state) {
        // A result of 0 lets the caller continue. Values 1, 2 and 3 and any other value each call
        // a different trigger before returning false, so the caller returns early.
        switch (state) {
            case 0:
                return true;
            case 1:
                RuntimeThrower.trigger();
                return false;
            case 2:
                StateTwoHandler.trigger();
                return false;
            case 3:
                UnsupportedHelper.trigger();
                return false;
            default:
                NonInstantiable.trigger();
                return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_style;
    }

    @Override
    public void initData() {
        // The reset runs before barStyle is read so that the read sees any change the reset
        // stores; selectResumeStyle and onResume use the same order.
        ThemeManager.resetNightModeIfNeeded(this);
        barStyle = ThemeManager.getNightModeOption(this);
        bannerStyle = ThemeManager.getNormalizedFlag(this);
        resumeStyle = ThemeManager.getStoredMode(this);
        blurStyle = ThemeManager.getAutoFlagValue(this);
        topChromeStyle = ThemeManager.getSwitchFlag(this);
        showList = ThemeManager.isFeatureEnabled(this);
        playerStyle = ThemeManager.getLegacyFlag(this);
        flagState = ThemeManager.getFlagState(this);
        // Repaints every card from the values just loaded.
        refreshSelections();
    }

    @Override
    public void initView() {
        // When the check fails, initView returns before any view is looked up or any listener is
        // attached, so every view field stays null.
        if (!handleCheckResult(JniBridge.x2(-1277217686))) return;
        // Routes the system back action through requestFinish so that, like the back arrow, it
        // sets the result code before finishing, unless its own check stops it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleCheckResult(JniBridge.x1(343910960))) return;
                requestFinish(Activity_App_Style.this);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title)).setText(StringEncrypt.r(new int[]{42192, 4771, 9921, 18174}, 1724230338));

        barPillOption = findViewById(R.id.fl_card_bar_pill);
        barTextOption = findViewById(R.id.fl_card_bar_text);
        barIconOption = findViewById(R.id.fl_card_bar_icon_label);
        barFloatingOption = findViewById(R.id.fl_card_bar_floating);
        barLiquidOption = findViewById(R.id.fl_card_bar_liquid);
        barPillCheck = findViewById(R.id.iv_check_bar_pill);
        barTextCheck = findViewById(R.id.iv_check_bar_text);
        barIconCheck = findViewById(R.id.iv_check_bar_icon_label);
        barFloatingCheck = findViewById(R.id.iv_check_bar_floating);
        barLiquidCheck = findViewById(R.id.iv_check_bar_liquid);
        barPillOption.setOnClickListener(this::onBarPillClick);
        barTextOption.setOnClickListener(this::onBarTextClick);
        barIconOption.setOnClickListener(this::onBarIconClick);
        barFloatingOption.setOnClickListener(this::onBarFloatingClick);
        // The liquid bar listener is attached only when JniBridge.jo returns non-null for the
        // view; the same guard pattern is used for the other optional cards and switches below.
        if (JniBridge.jo(barLiquidOption, -317640786, 1217548104, 1343935035) != null) barLiquidOption.setOnClickListener(this::onBarLiquidClick);
        liquidPreview12Switch = findViewById(R.id.switch_liquid_preview_12);
        liquidPreview11Switch = findViewById(R.id.switch_liquid_preview_11);
        if (JniBridge.jo(liquidPreview12Switch, -359914312, 1307297012, 1392398993) != null) liquidPreview12Switch.setOnCheckedChangeListener(this::onLiquidPreview12Changed);
        if (JniBridge.jo(liquidPreview11Switch, -413716230, -1259483088, -1507634665) != null) liquidPreview11Switch.setOnCheckedChangeListener(this::onLiquidPreview11Changed);

        bannerClassicOption = findViewById(R.id.fl_card_banner_classic);
        bannerCardOption = findViewById(R.id.fl_card_banner_card);
        bannerHeroOption = findViewById(R.id.fl_card_banner_hero);
        bannerClassicCheck = findViewById(R.id.iv_check_banner_classic);
        bannerCardCheck = findViewById(R.id.iv_check_banner_card);
        bannerHeroCheck = findViewById(R.id.iv_check_banner_hero);
        bannerClassicOption.setOnClickListener(this::onBannerClassicClick);
        bannerCardOption.setOnClickListener(this::onBannerCardClick);
        if (JniBridge.jo(bannerHeroOption, 668231842, -33729462, 800099893) != null) bannerHeroOption.setOnClickListener(this::onBannerHeroClick);

        // topChromeSection and resumeBlurSection are containers whose visibility refreshSelections
        // toggles from bannerStyle and resumeStyle.
        topChromeSection = findViewById(R.id.ll_top_chrome_section);
        resumeChipOption = findViewById(R.id.fl_card_resume_chip);
        resumeBottomOption = findViewById(R.id.fl_card_resume_bottom);
        resumeBothOption = findViewById(R.id.fl_card_resume_both);
        resumeChipCheck = findViewById(R.id.iv_check_resume_chip);
        resumeBottomCheck = findViewById(R.id.iv_check_resume_bottom);
        resumeBothCheck = findViewById(R.id.iv_check_resume_both);
        resumeChipOption.setOnClickListener(this::onResumeChipClick);
        resumeBottomOption.setOnClickListener(this::onResumeBottomClick);
        resumeBothOption.setOnClickListener(this::onResumeBothClick);
        resumeBlurSection = findViewById(R.id.ll_resume_blur_section);
        blurDefaultOption = findViewById(R.id.fl_card_resume_blur_default);
        blurThemeOption = findViewById(R.id.fl_card_resume_blur_theme);
        blurDefaultCheck = findViewById(R.id.iv_check_resume_blur_default);
        blurThemeCheck = findViewById(R.id.iv_check_resume_blur_theme);
        if (JniBridge.jo(blurDefaultOption, 723635679, 273752438, -823566732) != null) blurDefaultOption.setOnClickListener(this::onBlurDefaultClick);
        if (JniBridge.jo(blurThemeOption, -1796030008, 1302258670, 754290939) != null) blurThemeOption.setOnClickListener(this::onBlurThemeClick);
        topChromeBlurOption = findViewById(R.id.fl_card_top_chrome_blur);
        topChromeSolidOption = findViewById(R.id.fl_card_top_chrome_solid);
        topChromeBlurCheck = findViewById(R.id.iv_check_top_chrome_blur);
        topChromeSolidCheck = findViewById(R.id.iv_check_top_chrome_solid);
        if (JniBridge.jo(topChromeBlurOption, -1414981129, 540639494, 2114529836) != null) topChromeBlurOption.setOnClickListener(this::onTopChromeBlurClick);
        if (JniBridge.jo(topChromeSolidOption, -343093630, -1067514508, -565544661) != null) topChromeSolidOption.setOnClickListener(this::onTopChromeSolidClick);
        showListOption = findViewById(R.id.fl_card_show_list);
        countOnlyOption = findViewById(R.id.fl_card_count_only);
        showListCheck = findViewById(R.id.iv_check_show_list);
        countOnlyCheck = findViewById(R.id.iv_check_count_only);
        showListOption.setOnClickListener(this::onShowListClick);
        countOnlyOption.setOnClickListener(this::onCountOnlyClick);

        playerCardOption = findViewById(R.id.fl_card_player_style_card);
        playerBottomOption = findViewById(R.id.fl_card_player_style_bottom);
        playerAboveOption = findViewById(R.id.fl_card_player_style_above);
        playerCardCheck = findViewById(R.id.iv_check_player_style_card);
        playerBottomCheck = findViewById(R.id.iv_check_player_style_bottom);
        playerAboveCheck = findViewById(R.id.iv_check_player_style_above);
        if (JniBridge.jo(playerCardOption, -648917040, 1348134845, 2089884336) != null) playerCardOption.setOnClickListener(this::onPlayerCardClick);
        if (JniBridge.jo(playerBottomOption, -1859389653, -687497509, -1279796435) != null) playerBottomOption.setOnClickListener(this::onPlayerBottomClick);
        if (JniBridge.jo(playerAboveOption, 206138061, 1508956664, -1608515096) != null) playerAboveOption.setOnClickListener(this::onPlayerAboveClick);
        // Paints the decorative gradient behind the header once, when the views are bound.
        applyTopWashGradient(findViewById(R.id.v_sty2_top_wash));
        ScrollView scrollView = findViewById(R.id.scroll_app_style);
        // A bottom inset of 0 is applied to the scroll view only when the jo guard returns
        // non-null for it.
        if (JniBridge.jo(scrollView, -28127050, 1245164895, 1107089204) != null) {
            applyBottomInset(scrollView, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ThemeManager.resetNightModeIfNeeded(this);
        // Only the bar, resume and player values and the flag state are reloaded here; banner,
        // blur, top chrome and showList keep the values from initData or from the last setter
        // call.
        barStyle = ThemeManager.getNightModeOption(this);
        resumeStyle = ThemeManager.getStoredMode(this);
        playerStyle = ThemeManager.getLegacyFlag(this);
        flagState = ThemeManager.getFlagState(this);
        refreshSelections();
    }

    private void applyTopWashGradient(View topWash) {
        // Builds a three-stop top-to-bottom gradient: washColor, a midpoint, then the activity
        // background.
        if (!handleCheckResult(JniBridge.x(1849474919))) return;
        if (JniBridge.jo(topWash, 1459007235, -1711071709, 963380221) == null) return;
        int background = ContextCompat.getColor(this, R.color.activity_background);
        // The wash colour comes from the themePrimaryLightBg attribute, falling back to the
        // activity background colour when the attribute cannot be resolved.
        int washColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // When ji returns 0 for the night-mode flag, the wash is blended toward white by a
        // ConstEncrypt ratio before the midpoint is computed.
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -989469715, -2068492730, -1272373386) == 0) {
            washColor = ColorUtils.blendARGB(washColor, Color.WHITE, ConstEncrypt.c(1852969065, -1515753863));
        }
        // The midpoint blends the possibly lightened wash with the background, so the gradient
        // fades into the page colour.
        int mid = ColorUtils.blendARGB(washColor, background, ConstEncrypt.c(-1147962891, 1896532776));
        topWash.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{washColor, mid, background}));
    }

    private void onBackClick(View view) {
        finishWithResult();
    }

    /**
     * The bar cards map to modes as follows: pill 0, text 1, icon with label 2, floating 3, liquid
     * 4. Each handler only forwards its mode to selectBarStyle.
     */
    private void onBarPillClick(View view) {
        selectBarStyle(0);
    }

    private void onBarTextClick(View view) {
        selectBarStyle(1);
    }

    private void onBarIconClick(View view) {
        if (!handleCheckResult(JniBridge.x(729893268))) return;
        selectBarStyle(2);
    }

    public final void onBarFloatingClick(View view) {
        if (!handleCheckResult(JniBridge.x(750303021))) return;
        selectBarStyle(3);
    }

    private void onBarLiquidClick(View view) {
        if (!handleCheckResult(JniBridge.x(1365402154))) return;
        selectBarStyle(4);
    }

    /**
     * Banner cards map to values as follows: classic 0, card 1, hero 2.
     */
    public final void onBannerClassicClick(View view) {
        if (!handleCheckResult(JniBridge.x(2045725562))) return;
        setBannerStyle(0);
    }

    public final void onBannerCardClick(View view) {
        setBannerStyle(1);
    }

    public final void onBannerHeroClick(View view) {
        setBannerStyle(2);
    }

    /**
     * Resume cards map to values as follows: chip 0, bottom 1, both 2.
     */
    public final void onResumeChipClick(View view) {
        if (!handleCheckResult(JniBridge.x(-250080799))) return;
        selectResumeStyle(0);
    }

    public final void onResumeBottomClick(View view) {
        selectResumeStyle(1);
    }

    public final void onResumeBothClick(View view) {
        if (!handleCheckResult(JniBridge.x1(257261725))) return;
        selectResumeStyle(2);
    }

    /**
     * Blur cards map to values as follows: default 0, theme 1.
     */
    public final void onBlurDefaultClick(View view) {
        setBlurStyle(0);
    }

    public final void onBlurThemeClick(View view) {
        setBlurStyle(1);
    }

    /**
     * Top chrome cards map to values as follows: blur 0, solid 1.
     */
    public final void onTopChromeBlurClick(View view) {
        setTopChromeStyle(0);
    }

    public final void onTopChromeSolidClick(View view) {
        setTopChromeStyle(1);
    }

    public final void onShowListClick(View view) {
        if (!handleCheckResult(JniBridge.x1(649387919))) return;
        setShowList(true);
    }

    public final void onCountOnlyClick(View view) {
        if (!handleCheckResult(JniBridge.x1(-345082863))) return;
        setShowList(false);
    }

    /**
     * The player cards pass a pair of values, flag state and player style: card is (1, 0), bottom
     * is (0, 0) and above is (0, 1).
     */
    public final void onPlayerCardClick(View view) {
        if (!handleCheckResult(JniBridge.x1(1810895840))) return;
        setPlayerOptions(1, 0);
    }

    public final void onPlayerBottomClick(View view) {
        if (!handleCheckResult(JniBridge.x(941721197))) return;
        setPlayerOptions(0, 0);
    }

    public final void onPlayerAboveClick(View view) {
        if (!handleCheckResult(JniBridge.x2(-1531235171))) return;
        setPlayerOptions(0, 1);
    }

    public final void onLiquidPreview11Changed(CompoundButton buttonView, boolean isChecked) {
        // The change is ignored while refreshSelections is syncing the switches. Checking the
        // switch stores this switch's ConstEncrypt value as the display option, and unchecking it
        // stores 0.
        if (JniBridge.ji(syncingSwitches ? 1 : 0, 1973714501, 794185623, -1351908593) != 0) return;
        setCornerOption(JniBridge.ji(isChecked ? 1 : 0, -1476405414, -404308533, -1249847220) != 0
                ? ConstEncrypt.a(-2031575760, 1936797670) : 0);
    }

    /**
     * This is the same write-back as onLiquidPreview11Changed with its own ConstEncrypt value, but
     * it first passes a handleCheckResult gate that the 11 switch does not have.
     */
    public final void onLiquidPreview12Changed(CompoundButton buttonView, boolean isChecked) {
        // Both switches write the same stored display option, so after the repaint each switch
        // shows whether that option equals its own constant.
        if (!handleCheckResult(JniBridge.x1(-2047620617))) return;
        if (JniBridge.ji(syncingSwitches ? 1 : 0, -900294432, 303888133, 768859448) != 0) return;
        setCornerOption(JniBridge.ji(isChecked ? 1 : 0, 2030947470, -442852097, 1762583212) != 0
                ? ConstEncrypt.a(-488191930, 394230423) : 0);
    }

    public final void selectBarStyle(int mode) {
        // Picking the current mode does nothing: nothing is saved, changed is not set and no
        // activity is recreated.
        if (JniBridge.jeq(mode, barStyle, 1392704196, -482759905, 1168302854)) return;
        // Modes other than 3 and 4 are saved and repainted directly, without resetting the resume
        // style and without recreating activities.
        if (!JniBridge.jeq(mode, 3, 575861195, 1059887171, -387458219)
                && !JniBridge.jeq(mode, 4, -1086937939, 545047152, 1792267264)) {
            barStyle = mode;
            ThemeManager.saveNightModeOption(this, mode);
            changed = true;
            refreshSelections();
            return;
        }
        // Mode 3 (floating) is refused when ji returns 0 for the night-mode flag;
        // refreshSelections uses the same flag to decide the floating card's visibility.
        if (JniBridge.jeq(mode, 3, -4358516, 1600577521, 1430393760)
                && JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -1965874683, 728270731, 1411520339) == 0) {
            return;
        }
        // For modes 3 and 4, a non-zero resume style is first reset through setStoredMode(0). The
        // stored value is then read back instead of assuming it is 0.
        if (JniBridge.ji(resumeStyle, -1225264661, -2065249715, -947353221) != 0) {
            ThemeManager.setStoredMode(this, 0);
            resumeStyle = ThemeManager.getStoredMode(this);
        }
        ThemeManager.saveNightModeOption(this, mode);
        // barStyle is read back rather than set to mode, so the field holds whatever value
        // ThemeManager actually stored.
        barStyle = ThemeManager.getNightModeOption(this);
        changed = true;
        refreshSelections();
        // For example, with resumeStyle 2 and the user picking liquid (4): the resume style is
        // stored as 0 and reread, mode 4 is saved, barStyle is reread, and then activities are
        // recreated.
        ThemeManager.recreateActivities(this);
    }

    /**
     * Persists the banner choice and recreates activities. In refreshSelections, the hero value 2
     * also changes the top chrome section's visibility.
     */
    public final void setBannerStyle(int value) {
        if (!handleCheckResult(JniBridge.x2(177952229))) return;
        if (JniBridge.jeq(value, bannerStyle, -1355379307, 1191948535, 497323967)) return;
        bannerStyle = value;
        ThemeManager.saveNormalizedFlag(this, value);
        changed = true;
        refreshSelections();
        ThemeManager.recreateActivities(this);
    }

    /**
     * The blur choice is saved and repainted, but, unlike the banner and top chrome setters, no
     * activities are recreated.
     */
    public final void setBlurStyle(int value) {
        if (!handleCheckResult(JniBridge.x(-859242480))) return;
        if (JniBridge.jeq(value, blurStyle, 265823677, -2065721463, 2124284137)) return;
        blurStyle = value;
        ThemeManager.setAutoFlagValue(this, value);
        changed = true;
        refreshSelections();
    }

    /**
     * Same pattern as setBannerStyle: skip if unchanged, save, mark changed, repaint, then
     * recreate activities.
     */
    public final void setTopChromeStyle(int value) {
        if (!handleCheckResult(JniBridge.x(-873877427))) return;
        if (JniBridge.jeq(value, topChromeStyle, 2092597505, -1865823888, 434829996)) return;
        topChromeStyle = value;
        ThemeManager.setSwitchFlag(this, value);
        changed = true;
        refreshSelections();
        ThemeManager.recreateActivities(this);
    }

    /**
     * The booleans are converted to 1 or 0 so they go through the same jeq comparison as the int
     * setters; no activities are recreated.
     */
    public final void setShowList(boolean value) {
        if (JniBridge.jeq(value ? 1 : 0, showList ? 1 : 0, -1083957587, 304883001, 1490127177)) return;
        showList = value;
        ThemeManager.setFeatureEnabled(this, value);
        changed = true;
        refreshSelections();
    }

    public final void setPlayerOptions(int featureState, int style) {
        if (!handleCheckResult(JniBridge.x2(526079169))) return;
        // The call is skipped only when both values already match. If either differs, both are
        // written, for example (0, 0) to (0, 1) still writes both.
        if (JniBridge.jeq(featureState, flagState, 658240680, 860579566, -504815461)
                && JniBridge.jeq(style, playerStyle, -1004663892, 817325932, 19979805)) return;
        flagState = featureState;
        playerStyle = style;
        ThemeManager.setAlternateFlag(this, featureState);
        ThemeManager.setLegacyFlag(this, style);
        changed = true;
        refreshSelections();
        ThemeManager.recreateActivities(this);
    }

    /**
     * The resume style is read back after saving, and the bar option is reread after the reset,
     * because the reset may change the stored bar option.
     */
    public final void selectResumeStyle(int value) {
        if (JniBridge.jeq(value, resumeStyle, -1240585892, 2066539537, 951811984)) return;
        ThemeManager.setStoredMode(this, value);
        resumeStyle = ThemeManager.getStoredMode(this);
        // For example, if the user picks resume 1 while the bar is liquid, the reset may change
        // the stored bar option, and the reread keeps barStyle and the bar cards in step with it.
        ThemeManager.resetNightModeIfNeeded(this);
        barStyle = ThemeManager.getNightModeOption(this);
        changed = true;
        refreshSelections();
        ThemeManager.recreateActivities(this);
    }

    public final void setCornerOption(int value) {
        // The comparison reads the stored display option directly instead of a field, because this
        // class keeps no field for it.
        if (JniBridge.jeq(value, ThemeManager.getSavedDisplayOption(this), -1082489676, 1174806038, 216344703)) return;
        ThemeManager.saveDisplayOption(this, value);
        changed = true;
        refreshSelections();
        ThemeManager.recreateActivities(this);
    }

    /**
     * Each card is highlighted when the field behind it matches that card's value. When the check
     * fails, no card is repainted at all.
     */
    private void refreshSelections() {
        if (!handleCheckResult(JniBridge.x1(-412158912))) return;
        bindOption(barPillOption, barPillCheck, JniBridge.ji(barStyle, 405006482, 1479432955, -1248591692) == 0);
        bindOption(barTextOption, barTextCheck, JniBridge.jeq(barStyle, 1, -37427956, 195049720, 66940713));
        bindOption(barIconOption, barIconCheck, JniBridge.jeq(barStyle, 2, 253160467, 561850190, -604866176));
        if (JniBridge.jo(barFloatingOption, 1630688877, -1278078357, 662304475) != null) {
            // The floating card is shown only when the night-mode flag is non-zero; otherwise its
            // visibility comes from a ConstEncrypt value.
            int nightActive = ThemeManager.isSystemNightMode(this) ? 1 : 0;
            barFloatingOption.setVisibility(JniBridge.ji(nightActive, 1923381651, -569549051, 1496355915) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-687533963, 580690592));
            if (JniBridge.jo(barFloatingCheck, 1431944639, -33911240, 1564115290) != null) bindOption(barFloatingOption, barFloatingCheck, JniBridge.jeq(barStyle, 3, 63795578, 1466102106, -1590283523));
        }
        if (JniBridge.jo(barLiquidOption, -2122366879, 379573269, 1652106921) != null
                && JniBridge.jo(barLiquidCheck, 857895293, 43420060, -1003664836) != null) bindOption(barLiquidOption, barLiquidCheck, JniBridge.jeq(barStyle, 4, -1644513915, -1872222246, -133488510));
        int cornerOption = ThemeManager.getSavedDisplayOption(this);
        // The flag stays true only across the two setChecked calls, so any listener triggered by
        // them returns at once.
        syncingSwitches = true;
        if (JniBridge.jo(liquidPreview12Switch, 1807402257, -727268725, 1250276679) != null) liquidPreview12Switch.setChecked(JniBridge.jeq(cornerOption, ConstEncrypt.a(-1186829637, 1289476202), -1424321893, -896981774, -1811282764));
        if (JniBridge.jo(liquidPreview11Switch, 1536251784, -213367649, 1564516810) != null) liquidPreview11Switch.setChecked(JniBridge.jeq(cornerOption, ConstEncrypt.a(2137477622, -1963007200), -1876142823, -624547842, -1082933190));
        syncingSwitches = false;
        if (JniBridge.jo(bannerClassicOption, 930721947, -17719057, 1007788713) != null
                && JniBridge.jo(bannerClassicCheck, -1037379242, 1439160159, 1651817684) != null) bindOption(bannerClassicOption, bannerClassicCheck, JniBridge.ji(bannerStyle, 1137888638, 845524411, -2077306344) == 0);
        if (JniBridge.jo(bannerCardOption, 48214282, -850900246, 974014781) != null
                && JniBridge.jo(bannerCardCheck, 1509165796, 602074010, -1886432349) != null) bindOption(bannerCardOption, bannerCardCheck, JniBridge.jeq(bannerStyle, 1, -37678128, 1229524429, 1091677376));
        if (JniBridge.jo(bannerHeroOption, -2021902788, 615316105, 1447657064) != null
                && JniBridge.jo(bannerHeroCheck, -635722587, -402080149, -947214317) != null) bindOption(bannerHeroOption, bannerHeroCheck, JniBridge.jeq(bannerStyle, 2, -241739845, 938271206, 870450304));
        // When the hero banner (2) is selected, the top chrome section's visibility is set from a
        // ConstEncrypt value; every other banner value shows it.
        if (JniBridge.jo(topChromeSection, -1348174743, 1019506060, 1727636280) != null) topChromeSection.setVisibility(JniBridge.jeq(bannerStyle, 2, 1493279822, 910144258, -1700289135) ? ConstEncrypt.a(-1515990446, 1346003079) : View.VISIBLE);
        if (JniBridge.jo(resumeChipOption, -1349464975, 1633884677, 996828329) != null
                && JniBridge.jo(resumeChipCheck, 750705826, 879617440, -313881633) != null) bindOption(resumeChipOption, resumeChipCheck, JniBridge.ji(resumeStyle, -724553132, -1372003915, -1888394948) == 0);
        if (JniBridge.jo(resumeBottomOption, -2014909227, -407004622, -1782397894) != null
                && JniBridge.jo(resumeBottomCheck, -1035151037, 382114575, 554954897) != null) bindOption(resumeBottomOption, resumeBottomCheck, JniBridge.jeq(resumeStyle, 1, 866406659, 939762715, -29472827));
        if (JniBridge.jo(resumeBothOption, 1749304566, 897438356, -1465899841) != null
                && JniBridge.jo(resumeBothCheck, 468644154, -1481561057, 1237741560) != null) bindOption(resumeBothOption, resumeBothCheck, JniBridge.jeq(resumeStyle, 2, -717643907, -1789874226, -1242529170));
        // Resume style 0 (chip) sets the blur section's visibility from a ConstEncrypt value;
        // styles 1 and 2 show it.
        if (JniBridge.jo(resumeBlurSection, -120977815, 784292351, 602729803) != null) resumeBlurSection.setVisibility(JniBridge.ji(resumeStyle, -1874651905, -1715969438, -60636096) == 0 ? ConstEncrypt.a(-832006245, 1005659470) : View.VISIBLE);
        if (JniBridge.jo(blurDefaultOption, -1668599034, 1441617064, 1023399283) != null
                && JniBridge.jo(blurDefaultCheck, 297397606, -1435008792, 1314381651) != null) bindOption(blurDefaultOption, blurDefaultCheck, JniBridge.ji(blurStyle, 1030227228, -1956720405, 1135568682) == 0);
        if (JniBridge.jo(blurThemeOption, 1975543050, 820610139, -1330621556) != null
                && JniBridge.jo(blurThemeCheck, 1317213281, 842098493, -1993621119) != null) bindOption(blurThemeOption, blurThemeCheck, JniBridge.jeq(blurStyle, 1, -1473620947, 1969605529, 685124969));
        if (JniBridge.jo(topChromeBlurOption, -951702266, 1353569192, 1651657843) != null
                && JniBridge.jo(topChromeBlurCheck, 1123568618, 670971144, -1868575681) != null) bindOption(topChromeBlurOption, topChromeBlurCheck, JniBridge.ji(topChromeStyle, -2056293796, -25554126, -1903373389) == 0);
        if (JniBridge.jo(topChromeSolidOption, -212548107, -1981469710, -1893180198) != null
                && JniBridge.jo(topChromeSolidCheck, 1708254375, 129844665, -1745546301) != null) bindOption(topChromeSolidOption, topChromeSolidCheck, JniBridge.jeq(topChromeStyle, 1, 7833788, -2049021259, 1882214612));
        bindOption(showListOption, showListCheck, showList);
        bindOption(countOnlyOption, countOnlyCheck, JniBridge.ji(showList ? 1 : 0, 1964259830, 782600787, -1373109896) == 0);
        // The card layout is highlighted whenever flagState is 1, whatever playerStyle holds.
        int fullCardStyle = JniBridge.jeq(flagState, 1, -1275582919, -340919084, -1379112912) ? 1 : 0;
        if (JniBridge.jo(playerCardOption, -395641693, -972730760, -604635130) != null
                && JniBridge.jo(playerCardCheck, 1051825284, -1414992246, 1619052755) != null) bindOption(playerCardOption, playerCardCheck, fullCardStyle != 0);
        // Bottom is highlighted only when the layout is not the full card and playerStyle is 0,
        // which matches the (0, 0) pair written by onPlayerBottomClick.
        if (JniBridge.jo(playerBottomOption, -919258474, -1765725577, -1435655620) != null
                && JniBridge.jo(playerBottomCheck, -301353148, 794215760, 885440713) != null) bindOption(playerBottomOption, playerBottomCheck, JniBridge.ji(fullCardStyle, -638434408, 1606820721, 1940771380) == 0 && JniBridge.ji(playerStyle, 2093928565, 791825243, -1503319565) == 0);
        // Above is highlighted only when the layout is not the full card and playerStyle is 1,
        // which matches the (0, 1) pair written by onPlayerAboveClick.
        if (JniBridge.jo(playerAboveOption, -1204550738, -903864498, -2020757955) != null
                && JniBridge.jo(playerAboveCheck, 1373833199, 1554201845, -119961145) != null) bindOption(playerAboveOption, playerAboveCheck, JniBridge.ji(fullCardStyle, -1807718212, -1163485241, -612416090) == 0 && JniBridge.jeq(playerStyle, 1, -1709304848, -1767754547, -114977312));
    }

    /**
     * A selected card gets the selected background and a visible check mark. An unselected card
     * gets the normal background, and its check mark's visibility comes from a ConstEncrypt value.
     */
    public static void bindOption(FrameLayout option, ImageView check, boolean selected) {
        option.setBackgroundResource(JniBridge.ji(selected ? 1 : 0, 86732610, -1087496069, 1335688676) != 0
                ? R.drawable.sty2_bg_option_selected : R.drawable.sty2_bg_option_normal);
        check.setVisibility(JniBridge.ji(selected ? 1 : 0, -372827212, -2019545406, -1677817941) != 0
                ? View.VISIBLE : ConstEncrypt.a(-23986585, 185093298));
    }

    /**
     * This static entry point lets the anonymous back callback reach finishWithResult on the
     * enclosing activity.
     */
    public static void requestFinish(Activity_App_Style activity) {
        activity.finishWithResult();
    }

    public final void finishWithResult() {
        // The result is RESULT_OK if any setter persisted a change during this screen's lifetime,
        // and RESULT_CANCELED otherwise; the result is set before finish is called.
        setResult(JniBridge.ji(changed ? 1 : 0, -1082961558, -828598895, -2072611290) != 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
