/*
 * Lets the user pick one of five font-size levels on a slider, previews that size live, and stores
 * the choice on leaving. initView binds the views and styles the slider. initData then reads the
 * stored scale, snaps it to a level, sets the slider and draws the preview. Slider moves go
 * through onSliderChanged, which redraws only when the rounded level changes. System back always
 * calls saveAndFinish, and the back arrow does so when its dispatch takes case 0; saveAndFinish
 * turns the slider position back into a scale factor, saves it and returns RESULT_OK.
 */
package com.video.activity;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.ThemeManager;
import android.UnsupportedHelper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.slider.Slider;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.view.BoldTextView;

public class Activity_Font_Scale extends BaseActivity {
    public Slider fontSlider;
    public TextView previewBubble;
    public TextView previewBody;

    /**
     * One label per level, indexed 0–4 to match toFontLevel's range; refreshPreview highlights the
     * one at fontLevel.
     */
    public final TextView[] fontLabels = new TextView[5];

    /**
     * Level last applied to the preview; new slider values are compared against it so the preview
     * is redrawn only when the level actually changes.
     */
    public int fontLevel;

    /**
     * Static entry used by the back-press callback to reach this instance's saveAndFinish.
     */
    public static void dispatchSaveAndFinish(Activity_Font_Scale activity) {
        activity.saveAndFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_scale;
    }

    @Override
    public void initData() {
        // The slider works in level positions rather than raw scale factors, so the stored scale
        // is first snapped to its nearest level index.
        fontLevel = ThemeManager.findNearestFontScale(ThemeManager.getFontScale(this));
        // If the change listener added in initView fires for this value, the level already equals
        // fontLevel, so it does not redraw a second time.
        fontSlider.setValue(fontLevel);
        refreshPreview();
    }

    @Override
    public void initView() {
        // Bound to this activity's lifecycle and enabled from the start, so system back saves the
        // chosen level instead of just closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Activity_Font_Scale.dispatchSaveAndFinish(Activity_Font_Scale.this);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title)).setText(StringEncrypt.r(new int[]{65052, 21372, 36415, 56336}, 1254311699));
        previewBubble = findViewById(R.id.tv_preview_bubble);
        previewBody = findViewById(R.id.tv_preview_body);
        fontSlider = findViewById(R.id.slider_font_scale);
        View bottomBar = findViewById(R.id.ll_font_bottom_bar);
        // The bottom inset is applied only when the jo check on the bar returns non-null.
        if (JniBridge.jo(bottomBar, -557283888, -2082029794, -1464367085) != null) applyBottomInset(bottomBar, 0);
        fontLabels[0] = findViewById(R.id.tv_font_label_0);
        fontLabels[1] = findViewById(R.id.tv_font_label_1);
        fontLabels[2] = findViewById(R.id.tv_font_label_2);
        fontLabels[3] = findViewById(R.id.tv_font_label_3);
        fontLabels[4] = findViewById(R.id.tv_font_label_4);
        applyTopGradient(findViewById(R.id.v_sty2_top_wash));
        int subLight = ContextCompat.getColor(this, R.color.mine2_track);
        int primary = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        int onPrimary = ContextCompat.getColor(this, R.color.player2_on_primary);
        // The inactive track uses the muted track colour, while the active track and thumb use the
        // theme primary, so the filled span shows the chosen level.
        fontSlider.setTrackInactiveTintList(android.content.res.ColorStateList.valueOf(subLight));
        fontSlider.setTrackActiveTintList(android.content.res.ColorStateList.valueOf(primary));
        fontSlider.setThumbTintList(android.content.res.ColorStateList.valueOf(primary));
        // Halo, elevations, stroke, state-list animator and outline are all cleared so the thumb
        // draws flat, with no shadow or press ring.
        fontSlider.setHaloRadius(0);
        fontSlider.setHaloTintList(android.content.res.ColorStateList.valueOf(Color.TRANSPARENT));
        fontSlider.setThumbElevation(0f);
        fontSlider.setThumbStrokeWidth(0f);
        fontSlider.setElevation(0f);
        fontSlider.setStateListAnimator(null);
        fontSlider.setOutlineProvider(null);
        // Ticks on the filled span use onPrimary with its alpha replaced by a constant; ticks on
        // the rest use the faint colour.
        fontSlider.setTickActiveTintList(android.content.res.ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(onPrimary, ConstEncrypt.a(470244968, -375460820))));
        fontSlider.setTickInactiveTintList(android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.set2_faint)));
        fontSlider.addOnChangeListener((s, value, fromUser) -> onSliderChanged(s, value, fromUser));
    }

    /**
     * Only case 0 of the dispatch reaches saveAndFinish; each other result calls a trigger method
     * and returns without saving or closing.
     */
    private void onBackClick(View v) {
        // 由 native 层选择执行分支
        switch (JniBridge.x(1939206428)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        saveAndFinish();
    }

    /**
     * Paints a three-stop top-to-bottom gradient: a light theme tint, a blend of that tint with
     * the background, and the plain activity background. It returns early when the jo check on the
     * view is null. The tint is first blended toward white only when the ji result for the
     * night-mode flag is 0.
     */
    private void applyTopGradient(View v) {
        if (JniBridge.jo(v, 1017218763, -2012265232, 1094152422) == null) return;
        int bg = ContextCompat.getColor(this, R.color.activity_background);
        int light = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, bg);
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -345396934, -1588029967, -1079472618) == 0) {
            light = ColorUtils.blendARGB(light, Color.WHITE, ConstEncrypt.c(-1489530123, 1826811109));
        }
        // The midpoint sits between the tint and the background, with a constant blend ratio, so
        // the wash eases into the page colour instead of stopping sharply.
        int mid = ColorUtils.blendARGB(light, bg, ConstEncrypt.c(-95553129, 819219274));
        v.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{light, mid, bg}));
    }

    /**
     * fromUser is ignored, so programmatic setValue calls are handled like drags. Dragging within
     * one level, for example from 1.8 to 2.3, rounds to 2 both times and causes no redraw.
     */
    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        // 由 native 层选择执行分支
        switch (JniBridge.x(607215868)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        int level = toFontLevel(value);
        if (!JniBridge.jeq(level, fontLevel, -910290341, -1476909359, -1679849897)) {
            fontLevel = level;
            refreshPreview();
        }
    }

    public final void saveAndFinish() {
        // Reads the slider directly rather than fontLevel, so the saved level matches the thumb's
        // current position.
        int level = toFontLevel(fontSlider.getValue());
        ThemeManager.setFontScale(this, ThemeManager.getFontScaleValue(level));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Rounds the slider value and clamps it to 0–4. Math.round on a float rounds halves up: 2.4
     * gives 2, 2.5 gives 3, -1 gives 0, and 7.6 rounds to 8 and is clamped to 4. When the dispatch
     * takes a non-zero case, the method returns 0 after the trigger call.
     */
    public static int toFontLevel(float value) {
        // 由 native 层选择执行分支
        switch (JniBridge.x2(1037242698)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return 0;
            case 2:
                StateTwoHandler.trigger();
                return 0;
            case 3:
                UnsupportedHelper.trigger();
                return 0;
            default:
                NonInstantiable.trigger();
                return 0;
        }
        return Math.max(0, Math.min(4, Math.round(value)));
    }

    /**
     * Multiplies a constant base size by the scale factor for fontLevel, so both preview texts
     * grow in proportion; a factor of 1.2 makes them 20% larger than the base.
     */
    public final void refreshPreview() {
        float scale = ThemeManager.getFontScaleValue(fontLevel);
        float previewSize = ConstEncrypt.c(1582109989, -363550728) * scale;
        // Sizes are in sp, so the device's own font scaling also applies on top of the chosen
        // factor.
        previewBubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, previewSize);
        previewBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, previewSize);

        int primary = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        int sub = ContextCompat.getColor(this, R.color.mine2_sub);
        // Each label gets the primary colour and bold weight when it is the active one, and the
        // sub colour with normal weight otherwise.
        for (int i = 0; !JniBridge.jge(i, fontLabels.length, -384107808, -47249722, -508801285); i++) {
            TextView label = fontLabels[i];
            boolean active = JniBridge.jeq(i, fontLevel, 253890099, -1373061232, 1418920830);
            label.setTextColor(JniBridge.ji(active ? 1 : 0, -1664976148, 1110815988, 728661189) != 0 ? primary : sub);
            BoldTextView.setBold(label, active);
        }
    }
}
