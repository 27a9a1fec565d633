/*
 * Builds a panel of four sliders and a colour radio group that tune a PlayerDanmakuView's display
 * region, opacity, speed, text size and colour mode, and keeps each choice as an int in the
 * AppSettings.spName preference store. initViews inflates the layout, styles the sliders, loads
 * each stored value with a default, shows it in the matching TextView, and only then attaches
 * listeners. Each listener rounds the slider value, updates its label, calls the matching apply
 * method and may write the value back through saveInt. The static applySavedSettings reads the
 * same keys and pushes the stored values onto a view without building any UI.
 */
package com.fennovo.video.player;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.PrefsHelper;
import android.AppSettings;
import android.ThemeColors2;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import com.google.android.material.slider.Slider;
import com.fennovo.video.danmu.PlayerDanmakuView;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 弹幕设置视图
 * 配置弹幕：显示区域、透明度、速度、大小、颜色
 */
public class DanmakuSettingsView extends LinearLayout {

    /**
     * View that the panel drives for region, alpha, speed, text scale and colour mode; each apply
     * method uses it only after JniBridge.jo, given this field, returns non-null.
     */
    public final PlayerDanmakuView danmakuView;

    // 显示区域选项
    public static final String[] regionLabels = {
            StringEncrypt.decode(new int[]{65260, 53237}, -70138738),
            StringEncrypt.decode(new int[]{65263, 53237}, -70138738),
            StringEncrypt.decode(new int[]{65260, 18326, 36026}, -70138738),
            StringEncrypt.decode(new int[]{44439, 7158}, -70138738),
            StringEncrypt.decode(new int[]{65262, 18326, 36026}, -70138738),
            StringEncrypt.decode(new int[]{44981, 7158}, -70138738)
    };

    // 弹幕速度选项
    public static final float[] speeds = {ConstEncrypt.decodeFloat(-1027730386, 2000797845),
            ConstEncrypt.decodeFloat(-145313307, 1121360546),
            ConstEncrypt.decodeFloat(311641086, -655583419),
            ConstEncrypt.decodeFloat(-912324408, 62843897),
            ConstEncrypt.decodeFloat(1864164440, -1524838625)
    };
    /**
     * Labels for the speed slider, kept in step with speeds: both hold five entries and one
     * rounded slider position indexes both, so a change to one array needs the same change to the
     * other.
     */
    public static final String[] speedLabels = {
            StringEncrypt.decode(new int[]{65261, 18327, 36027, 56305}, -70138738),
            StringEncrypt.decode(new int[]{65261, 18327, 36025, 56252, 6802}, -70138738),
            StringEncrypt.decode(new int[]{65260, 18327, 36030, 56305}, -70138738),
            StringEncrypt.decode(new int[]{65260, 18327, 36028, 56252, 6802}, -70138738),
            StringEncrypt.decode(new int[]{65260, 18327, 36027, 56305}, -70138738)
    };

    public DanmakuSettingsView(Context context, PlayerDanmakuView danmakuView) {
        super(context);
        // Assigned before initViews runs, because initViews ends by calling applyColorMode, which
        // reads this field.
        this.danmakuView = danmakuView;
        initViews();
    }

    /**
     * Inflates into this layout with attachToRoot true, so the findViewById lookups below resolve
     * against the inflated children; it is meant to run once, from the constructor.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_danmaku_settings, this, true);

        Slider sliderRegion = findViewById(R.id.slider_region);
        Slider sliderOpacity = findViewById(R.id.slider_opacity);
        Slider sliderSpeed = findViewById(R.id.slider_speed);
        Slider sliderFontSize = findViewById(R.id.slider_font_size);
        TextView tvRegionValue = findViewById(R.id.tv_region_value);
        TextView tvOpacityValue = findViewById(R.id.tv_opacity_value);
        TextView tvSpeedValue = findViewById(R.id.tv_speed_value);
        TextView tvFontSizeValue = findViewById(R.id.tv_font_size_value);
        RadioGroup rgDanmakuColor = findViewById(R.id.rg_danmaku_color);

        styleSlider(sliderRegion);
        styleSlider(sliderOpacity);
        styleSlider(sliderSpeed);
        styleSlider(sliderFontSize);

        // Reads the same AppSettings.spName store that saveInt writes to, so a stored value is read back under
        // the same key.
        SharedPreferences prefs = PrefsHelper.getPrefs(getContext(), AppSettings.spName);

        // 显示区域滑块 - 离散值
        sliderRegion.setValueFrom(0f);
        // Six region labels give a range of 0 to 5 with step 1, so each stop of the slider maps to
        // exactly one label.
        sliderRegion.setValueTo(regionLabels.length - 1);
        sliderRegion.setStepSize(1f);

        // 从存储读取显示区域
        int savedRegion = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46100, 64719, 14055, 20909, 38742, 56581}, -70138738), 2);

        // The stored index, default 2, is clamped below at 0 and above by the result of
        // JniBridge.g on the label count, then used both as slider value and as label index.
        int regionIndex = Math.max(0, Math.min(JniBridge.g(regionLabels.length, 1), savedRegion));
        sliderRegion.setValue(regionIndex);
        tvRegionValue.setText(regionLabels[regionIndex]);

        // Registered after setValue so that restoring the stored value does not fire
        // onRegionChanged, which would otherwise apply the startup value and possibly save it
        // again.
        sliderRegion.addOnChangeListener((slider, value, fromUser) -> onRegionChanged(tvRegionValue, slider, value, fromUser));

        // 透明度滑块
        sliderOpacity.setValueFrom(ConstEncrypt.decodeFloat(1240560497, -31407700));
        sliderOpacity.setValueTo(ConstEncrypt.decodeFloat(-364916445, 1567515646));
        sliderOpacity.setStepSize(1f);

        // The stored opacity, or its default, is raised to at least a lower bound before it
        // becomes both the slider value and the label text.
        int savedOpacity = Math.max(ConstEncrypt.decodeInt(-1976900263, 2142459830),
                prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064,
                        56292, 6815, 19096, 46089, 64730, 14049, 20903,
                        38736, 56607, 27470}, -70138738), ConstEncrypt.decodeInt(1669780525, -1776327020)));
        sliderOpacity.setValue(savedOpacity);
        tvOpacityValue.setText(savedOpacity + StringEncrypt.decode(new int[]{65272}, -70138738));

        sliderOpacity.addOnChangeListener((slider, value, fromUser) ->
                onOpacityChanged(tvOpacityValue, slider, value, fromUser));

        // 弹幕速度滑块
        sliderSpeed.setValueFrom(0f);
        sliderSpeed.setValueTo(ConstEncrypt.decodeFloat(-1896045132, 1004869481));
        sliderSpeed.setStepSize(1f);

        // The stored speed index, default 2, serves as slider position and as an index into
        // speedLabels, and later into speeds, so it must lie within the five entries.
        int savedSpeedIndex = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46101, 64730, 14053, 20897, 38749, 56628, 27483, 10741, 64371, 42098, 28171}, -70138738), 2);
        sliderSpeed.setValue(savedSpeedIndex);
        tvSpeedValue.setText(speedLabels[savedSpeedIndex]);

        sliderSpeed.addOnChangeListener((slider, value, fromUser) ->
                onSpeedChanged(tvSpeedValue, slider, value, fromUser));

        // 弹幕大小滑块
        sliderFontSize.setValueFrom(ConstEncrypt.decodeFloat(-2056946848, 832358845));
        sliderFontSize.setValueTo(ConstEncrypt.decodeFloat(762097364, -1724572663));
        sliderFontSize.setStepSize(1f);

        // 从存储读取弹幕大小
        int savedFontSize = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064,
                56292, 6815, 19096, 46080, 64709, 14062, 20912,
                38758, 56600, 27486, 10730, 64352}, -70138738), ConstEncrypt.decodeInt(-1953999936, 2115100942));
        // Keeps the restored size between two fixed bounds before it reaches the slider and the
        // label, so a stored value outside them is shown at the nearest bound.
        int safeFontSize = Math.max(ConstEncrypt.decodeInt(-139993900, 37645831), Math.min(ConstEncrypt.decodeInt(-261182615, 100080044), savedFontSize));
        sliderFontSize.setValue(safeFontSize);
        tvFontSizeValue.setText(safeFontSize + StringEncrypt.decode(new int[]{65209, 18377}, -70138738));

        sliderFontSize.addOnChangeListener((slider, value, fromUser) ->
                onFontSizeChanged(tvFontSizeValue, slider, value, fromUser));

        // 弹幕颜色选择
        int savedColorMode = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46085, 64709, 14060, 20907, 38731, 56628, 27482, 10751, 64353, 42098}, -70138738),
                0);

        // Picks the radio button from the stored mode via JniBridge.ji; check() runs before the
        // listener is attached, so restoring does not write the mode back.
        if (JniBridge.ji(savedColorMode, 1335096665, -1364480284, 346155360) == 0) {
            rgDanmakuColor.check(R.id.rb_color_default);
        } else {
            rgDanmakuColor.check(R.id.rb_color_white);
        }
        // Colour is the only stored setting pushed to the view during init, because the check
        // above cannot reach onColorChanged yet.
        applyColorMode(savedColorMode);

        rgDanmakuColor.setOnCheckedChangeListener((group, checkedId) ->
                onColorChanged(group, checkedId));
    }

    // ==================== 显示区域 ====================

    public final void onRegionChanged(TextView tvRegionValue, Slider slider, float value, boolean fromUser) {
        // Rounding and then clamping to 0..5 keeps the label lookup in range: a value of 2.4
        // becomes index 2, and any value past 5 becomes 5.
        int index = Math.round(value);
        index = Math.max(0, Math.min(regionLabels.length - 1, index));
        tvRegionValue.setText(regionLabels[index]);
        applyRegion(index);

        // The view is updated for every change, but saving depends on the fromUser flag passed as
        // 1 or 0 to JniBridge.ji; the key is written only when that call returns non-zero.
        if (JniBridge.ji(fromUser ? 1 : 0, -1885444827, -1908025895, -197000671) != 0) {
            saveInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                    19096, 46100, 64719, 14055, 20909, 38742, 56581}, -70138738), index);
        }
    }

    /**
     * Forwards the index unchanged, so the caller must keep it within the label range.
     */
    public final void applyRegion(int index) {
        if (JniBridge.jo(danmakuView, -386024704, -641415560, -996094043) != null) {
            danmakuView.setDanmakuRegion(index);
        }
    }

    // ==================== 透明度 ====================

    public final void onOpacityChanged(TextView tvOpacityValue, Slider slider, float value, boolean fromUser) {
        // 仅当 JniBridge 返回状态 0 时继续，其余状态交给对应处理
        switch (JniBridge.x2(-1485072109)) {
            // Only status 0 from JniBridge.x2 lets the update go on; statuses 1 to 3 and any other
            // value each call a different class's qx and return, leaving the label, the view and
            // the stored value unchanged.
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
        int opacity = Math.round(value);
        // Clamps after rounding, so the text, the alpha and the saved value all use the same
        // bounded integer.
        opacity = Math.max(ConstEncrypt.decodeInt(1381545200, -1480522209), Math.min(ConstEncrypt.decodeInt(1331062473, -1160784784), opacity));
        tvOpacityValue.setText(opacity + StringEncrypt.decode(new int[]{65272}, -70138738));
        applyOpacity(opacity);

        if (JniBridge.ji(fromUser ? 1 : 0, -591262145, 152583614, 541294940) != 0) {
            saveInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                    19096, 46089, 64730, 14049, 20903, 38736, 56607, 27470}, -70138738), opacity);
        }
    }

    /**
     * Repeats the status check on its own, so a direct call is gated the same way as one coming
     * from onOpacityChanged.
     */
    public final void applyOpacity(int opacity) {
        // 仅当 JniBridge 返回状态 0 时继续，其余状态交给对应处理
        switch (JniBridge.x2(-1622082130)) {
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
        if (JniBridge.jo(danmakuView, 378939242, 629653596, -964143637) != null) {
            // Alpha is the integer opacity divided by a constant float; that divisor sets which
            // stored value maps to a fully opaque view.
            danmakuView.setAlpha(opacity / ConstEncrypt.decodeFloat(1848016722, -646460017));
        }
    }

    // ==================== 弹幕速度 ====================

    public final void onSpeedChanged(TextView tvSpeedValue, Slider slider, float value, boolean fromUser) {
        // Rounds without clamping, so the index relies on the slider range staying within the five
        // entries of speedLabels and speeds.
        int index = Math.round(value);
        tvSpeedValue.setText(speedLabels[index]);
        // applySpeed runs its own status check, through JniBridge.x rather than x2, before looking
        // the index up in speeds.
        applySpeed(index);

        if (JniBridge.ji(fromUser ? 1 : 0, 630560137, 2129498735, -1360939717) != 0) {
            saveInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292,
                    6815, 19096, 46101, 64730, 14053, 20897, 38749, 56628, 27483, 10741,
                    64371, 42098, 28171}, -70138738), index);
        }
    }

    public final void applySpeed(int index) {
        // 仅当 JniBridge 返回状态 0 时继续，其余状态交给对应处理
        switch (JniBridge.x(-1414341285)) {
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
        if (JniBridge.jo(danmakuView, 1556861078, -1666851156, 905428199) != null) {
            // Passes the float stored at that position of speeds, not the index, so the view gets
            // the same value whether it is set here or in applySavedSettings.
            danmakuView.setDanmakuSpeed(speeds[index]);
        }
    }

    // ==================== 颜色 ====================

    public final void onColorChanged(RadioGroup group, int checkedId) {
        // Mode is 1 when JniBridge.jeq, given the checked id and rb_color_white, returns true, and
        // 0 otherwise, so any other radio button maps to 0.
        int colorMode = JniBridge.jeq(checkedId, R.id.rb_color_white,
                42191787,
                1569336273, -1433382233) ? 1 : 0;
        applyColorMode(colorMode);
        // Unlike the sliders, colour is saved on every check change, with no fromUser condition.
        saveInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46085, 64709, 14060, 20907, 38731, 56628, 27482, 10751,
                64353, 42098}, -70138738), colorMode);
    }

    public final void applyColorMode(int colorMode) {
        if (JniBridge.jo(danmakuView, 1245501275, 532052466, -1609360268) != null) {
            danmakuView.setColorMode(colorMode);
        }
    }

    // ==================== 弹幕大小 ====================

    public final void onFontSizeChanged(TextView tvFontSizeValue, Slider slider, float value, boolean fromUser) {
        int fontSizeSp = Math.round(value);
        tvFontSizeValue.setText(fontSizeSp + StringEncrypt.decode(new int[]{65209, 18377}, -70138738));
        applyFontSize(fontSizeSp);

        if (JniBridge.ji(fromUser ? 1 : 0, -1754043857, 1568822080, 1063816114) != 0) {
            saveInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                    19096, 46080, 64709, 14062, 20912, 38758, 56600, 27486, 10730, 64352}, -70138738), fontSizeSp);
        }
    }

    /**
     * @param fontSizeSp 设置的目标字体大小
     */
    public final void applyFontSize(int fontSizeSp) {
        // Returns before any size conversion when the check on danmakuView yields null.
        if (JniBridge.jo(danmakuView, 1199045112, 1098822158, -208602837) == null)
            return;

        // 基准字体大小
        float defaultBaseSizeInSp = ConstEncrypt.decodeFloat(1112219666, -162884913);

        Context context = getContext();

        // 将基准大小转换为像素 (px)
        float defaultBaseSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                defaultBaseSizeInSp,
                context.getResources().getDisplayMetrics());

        // 将目标大小转换为像素 (px)
        float newSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) fontSizeSp,
                context.getResources().getDisplayMetrics());

        // 计算缩放比例
        float scale = newSizePx / defaultBaseSizePx;

        // Both sizes pass through the same dp conversion, so screen density cancels and the scale
        // is just fontSizeSp divided by the base size; a target twice the base gives 2.0 on any
        // screen.
        danmakuView.setScaleTextSize(scale);
    }

    // ==================== 工具方法 ====================

    public final void saveInt(String key, int value) {
        // Opens the same store that initViews and applySavedSettings read from, so a saved key is
        // picked up on the next restore.
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(getContext(), AppSettings.spName);
        editor.putInt(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so calling it on each slider change does not block the UI thread.
        editor.apply();
    }

    public final void styleSlider(Slider slider) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Thumb and halo radii are dp values multiplied by screen density and truncated to whole
        // pixels.
        slider.setThumbRadius((int) (ConstEncrypt.decodeFloat(-455171387, 1346834456) * dm.density));
        slider.setHaloRadius((int) (ConstEncrypt.decodeFloat(2126402074, -903356217) * dm.density));
        // Active track, thumb and halo share the theme's colorPrimary as resolved by ThemeColors2,
        // while the inactive track uses a fixed colour.
        int primary = ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary);
        int trackInactive = ConstEncrypt.decodeInt(1566711978, -1694208632);
        slider.setTrackActiveTintList(ColorStateList.valueOf(primary));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(trackInactive));
        slider.setThumbTintList(ColorStateList.valueOf(primary));
        slider.setHaloTintList(ColorStateList.valueOf(primary));
    }

    // ========== 静态方法：应用保存的弹幕设置到 PlayerDanmakuView ==========

    /**
     * 应用已保存的弹幕设置（显示区域、透明度、速度、大小、颜色）
     */
    public static void applySavedSettings(Context context, PlayerDanmakuView danmakuView) {
        // Does nothing at all when the check on danmakuView yields null.
        if (JniBridge.jo(danmakuView, -1120929234, 1476050937, 525137674) == null)
            return;

        SharedPreferences prefs = PrefsHelper.getPrefs(context, AppSettings.spName);

        // 显示区域
        int region = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46100, 64719, 14055, 20909, 38742, 56581}, -70138738), 2);
        // Region gets the same 0..5 clamp as onRegionChanged, based on the shared regionLabels
        // length.
        region = Math.max(0, Math.min(regionLabels.length - 1, region));
        danmakuView.setDanmakuRegion(region);

        // 透明度
        int opacity = Math.max(ConstEncrypt.decodeInt(-1013151112, 906311831), prefs.getInt(StringEncrypt.decode(new int[]{65209,
                18392, 36064, 56292, 6815, 19096, 46089, 64730,
                14049, 20903, 38736, 56607, 27470}, -70138738), ConstEncrypt.decodeInt(1398259218, -1496445781)));
        // Opacity gets a lower bound and a division like the dialog's, using this method's own
        // constants for the bound, the default and the divisor.
        danmakuView.setAlpha(opacity / ConstEncrypt.decodeFloat(-1911397875, 960745680));

        // 速度
        int speedIndex = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292,
                6815, 19096, 46101, 64730, 14053, 20897, 38749, 56628, 27483, 10741, 64371,
                42098, 28171}, -70138738), 2);
        // The speed index, default 2, is used directly as an index into speeds, with no clamp.
        danmakuView.setDanmakuSpeed(speeds[speedIndex]);

        // 颜色
        int color = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064, 56292, 6815,
                19096, 46085, 64709, 14060, 20907, 38731, 56628, 27482, 10751, 64353,
                42098}, -70138738), 0);
        // Colour mode is passed through exactly as stored, default 0.
        danmakuView.setColorMode(color);

        // 大小
        int fontSizeSp = prefs.getInt(StringEncrypt.decode(new int[]{65209, 18392, 36064,
                56292, 6815, 19096, 46080, 64709, 14062, 20912, 38758, 56600, 27486, 10730,
                64352}, -70138738), ConstEncrypt.decodeInt(-210427071, 116167055));
        // Uses the same density-cancelling ratio as applyFontSize, against this method's own base
        // constant; the stored size is used without the clamp that initViews applies.
        float defaultSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.decodeFloat(934858653, -2085520064),
                context.getResources().getDisplayMetrics());
        float newSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, fontSizeSp,
                context.getResources().getDisplayMetrics());
        danmakuView.setScaleTextSize(newSizePx / defaultSizePx);
    }
}
