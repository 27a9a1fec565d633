/*
 * Builds a subtitle settings panel and connects its controls to a PlayerController, which holds
 * the real subtitle state. The constructor inflates the layout, binds the views and attaches
 * listeners. It then loads the stored offset, background style and font scale into the controller
 * before drawing the UI from controller state. Each user action calls a controller method, and
 * toggles then call refreshUi. refreshUi re-reads the controller to set the enable radio, the
 * button labels, the URL field, the file status and a rebuilt embedded-track list. The
 * ignoreChanges flag stops the enable listener from echoing checks that the view makes itself.
 */
package com.fennovo.video.player;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.AppSettings;
import android.os.Build;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.List;

public class SubtitleSettingsView extends LinearLayout {

    /**
     * Every read and change of subtitle state goes through this controller. It is set once in the
     * constructor and is needed from initViews onward.
     */
    public final PlayerController config;
    public RadioGroup enableGroup;
    public RadioGroup backgroundGroup;
    public RadioGroup trackGroup;
    public TextView trackSectionLabel;
    public TextView fileStatusText;
    public TextView loadUrlButton;
    public TextView pickFileButton;
    public EditText urlInput;
    /**
     * This is true while refreshUi checks the enable group, so the resulting callback is not sent
     * back to the controller. Detaching also sets it, and the next refreshUi clears it.
     */
    public boolean ignoreChanges;

    /**
     * The key array here is identical to the one loadPreferences reads the font scale from, so a
     * value saved here is applied when the next panel is built. apply() commits asynchronously.
     */
    public static void saveSubtitleFontScale(Context context, float scale) {
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(context, AppSettings.spName);
        editor.putFloat(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26029, 41793, 59662, 24414, 7634, 53099, 36963, 23040, 4655, 37942, 20535, 6635, 52770, 36316, 23522, 57679, 10995, 26085}, 1549794339), scale);
        editor.apply();
    }

    /**
     * The key array matches the offset key read in loadPreferences. When the native check returns
     * a nonzero value, the method returns before the editor is opened, so no offset is stored.
     */
    public static void saveSubtitleOffset(Context context, float offset) {
        // Native state check; only 0 continues
        switch (JniBridge.x1(917365089)) {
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
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(context, AppSettings.spName);
        editor.putFloat(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26025, 41803, 59653, 24437, 7650, 53118, 36972, 23049, 4655, 37917}, 1549794339), offset);
        editor.apply();
    }

    /**
     * This gives the light feedback used by the repeatable position and font step buttons.
     */
    public static void hapticTap(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * This gives the stronger feedback used only by the position reset button.
     */
    public static void hapticClick(View view) {
        // Native state check; only 0 continues
        switch (JniBridge.x1(-989024678)) {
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
        // The feedback constant depends on the API level. On the other side of the check,
        // LONG_PRESS is used.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-157907517, 51328768), 1549218478, -241975609, 1482505908)) {
            view.performHapticFeedback(ConstEncrypt.a(1173039499, -1334666426));
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }

    /**
     * The controller must be non-null, because initViews reaches refreshUi, which calls it right
     * away.
     */
    public SubtitleSettingsView(Context context, PlayerController config) {
        super(context);
        this.config = config;
        initViews();
    }

    public final void initViews() {
        // The layout is inflated with attachToRoot set to true, so its children belong to this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_subtitle_settings, this, true);
        enableGroup = findViewById(R.id.rg_subtitle_enable);
        backgroundGroup = findViewById(R.id.rg_subtitle_bg);
        trackGroup = findViewById(R.id.rg_embedded_subtitle_tracks);
        trackSectionLabel = findViewById(R.id.tv_embedded_subtitle_section);
        fileStatusText = findViewById(R.id.tv_subtitle_file_status);
        loadUrlButton = findViewById(R.id.btn_load_subtitle_url);
        pickFileButton = findViewById(R.id.btn_pick_subtitle_file);
        urlInput = findViewById(R.id.et_subtitle_url);
        
        ImageView downButton = findViewById(R.id.btn_subtitle_pos_down);
        ImageView upButton = findViewById(R.id.btn_subtitle_pos_up);
        TextView resetButton = findViewById(R.id.btn_subtitle_pos_reset);
        ImageView fontDownButton = findViewById(R.id.btn_subtitle_font_down);
        ImageView fontUpButton = findViewById(R.id.btn_subtitle_font_up);
        
        downButton.setOnClickListener(this::onPositionDown);
        upButton.setOnClickListener(this::onPositionUp);
        resetButton.setOnClickListener(this::onPositionReset);
        fontDownButton.setOnClickListener(this::onFontDecrease);
        fontUpButton.setOnClickListener(this::onFontIncrease);
        // The listeners are attached before loadPreferences runs, so the radio check made there
        // already reaches onBackgroundChanged.
        enableGroup.setOnCheckedChangeListener(this::onEnableChanged);
        backgroundGroup.setOnCheckedChangeListener(this::onBackgroundChanged);
        loadUrlButton.setOnClickListener(this::onLoadUrlClick);
        pickFileButton.setOnClickListener(this::onPickFileClick);
        
        // Preferences are loaded before refreshUi so that the controller already holds the stored
        // settings when the UI reads from it.
        loadPreferences();
        refreshUi();
    }

    /**
     * This blocks enable-group callbacks that arrive after the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        ignoreChanges = true;
        super.onDetachedFromWindow();
    }

    public final void loadPreferences() {
        // Native state check; only 0 continues
        switch (JniBridge.x(-867651764)) {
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
        // If a key is missing, the defaults are an offset of 0, background style 1 and a constant
        // font scale.
        SharedPreferences prefs = PrefsHelper.getPrefs(getContext(), AppSettings.spName);
        float offset = prefs.getFloat(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26025, 41803, 59653, 24437, 7650, 53118, 36972, 23049, 4655, 37917}, 1549794339), 0.0f);
        int bg = prefs.getInt(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26043, 41795, 59689, 24391, 7650, 53116, 36975}, 1549794339), 1);
        float fontScale = prefs.getFloat(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26029, 41793, 59662, 24414, 7634, 53099, 36963, 23040, 4655, 37942, 20535, 6635, 52770, 36316, 23522, 57679, 10995, 26085}, 1549794339), ConstEncrypt.c(-2035703765, 1315587052));
        // All three stored values reach the controller in one call, before any widget reflects
        // them.
        config.applySettings(offset, bg, fontScale);
        // This check fires onBackgroundChanged when the checked id changes, which applies the
        // style again and saves the same value back to preferences.
        backgroundGroup.check(JniBridge.jeq(bg, 1, -1372330278, -516720788, -1164369045) ? R.id.rb_subtitle_bg_black : R.id.rb_subtitle_bg_transparent);
    }

    public void refreshUi() {
        ignoreChanges = true;
        // The controller's enabled flag goes through the native check as 1 or 0, and a nonzero
        // result selects the on button.
        enableGroup.check(JniBridge.ji(config.isSubtitleEnabled() ? 1 : 0, -1043270302, 883240996, 15497115) != 0 ? R.id.rb_subtitle_on : R.id.rb_subtitle_off);
        ignoreChanges = false;
        
        // Each helper reads the controller independently, so their order does not matter for
        // correctness.
        updateButtonLabels();
        updateUrlText();
        updateFileStatus();
        rebuildTrackOptions();
    }

    /**
     * For source 1 (the value loadUrl treats as URL mode), the field shows the controller's URL
     * unless that URL is empty, in which case the typed text is kept. For source 2 the field is
     * cleared. Any other source leaves the text unchanged.
     */
    public final void updateUrlText() {
        if (JniBridge.jeq(config.getExternalSubtitleSource(), 1, 570663928, 1623088105, -1222358324)) {
            String urlPath = config.getSubtitleUrl();
            if (JniBridge.ji(TextUtils.isEmpty(urlPath) ? 1 : 0, 643707589, 1116922180, -1856675492) == 0) {
                urlInput.setText(urlPath);
            }
        } else if (JniBridge.jeq(config.getExternalSubtitleSource(), 2, -972913776, -1101230462, -1916289073)) {
            urlInput.setText(StringEncrypt.r(new int[0], 1549794339));
        }
    }

    /**
     * The file name is shown only when an external subtitle from source 2 is loaded and its name
     * is not empty. Otherwise the text is emptied and a hint is shown in its place.
     */
    public final void updateFileStatus() {
        boolean showFile = JniBridge.ji(config.hasExternalSubtitle() ? 1 : 0, -862747099, 1793890491, 1407626307) != 0
                && JniBridge.jeq(config.getExternalSubtitleSource(), 2, 1133682588, -2096565078, 889444843);
        String fileName = config.getSubtitleFileName();
        if (JniBridge.ji(showFile ? 1 : 0, -748586228, 1632787096, 1202361161) != 0
                && JniBridge.ji(TextUtils.isEmpty(fileName) ? 1 : 0, 938618129, 406484214, -632165574) == 0) {
            fileStatusText.setText(fileName);
            fileStatusText.setHint(null);
        } else {
            fileStatusText.setText(StringEncrypt.r(new int[0], 1549794339));
            fileStatusText.setHint(StringEncrypt.r(new int[]{23241, 4429, 57279, 47268, 30112, 8335, 32859, 51359, 718, 25995, 41840, 59737, 24444, 7641, 53068, 36901, 23099, 4633, 37946, 20606, 6602, 52758, 36335, 23487}, 1549794339));
        }
    }

    /**
     * Each button acts as a toggle. When its own source is the active external subtitle, it shows
     * the shared two-element label, and a click then removes the subtitle instead of loading one.
     * Both buttons build that active label from an identical array.
     */
    public final void updateButtonLabels() {
        boolean isSubOn = config.hasExternalSubtitle();
        int mode = config.getExternalSubtitleSource();
        boolean isUrlMode = JniBridge.ji(isSubOn ? 1 : 0, 691930406, -2121470798, 1563122505) != 0
                && JniBridge.jeq(mode, 1, 751330912, 423152433, -1066852468);
        boolean isFileMode = JniBridge.ji(isSubOn ? 1 : 0, 1227714165, 1090703705, -38400527) != 0
                && JniBridge.jeq(mode, 2, -1432546780, 1916007345, 758600520);
        loadUrlButton.setText(JniBridge.ji(isUrlMode ? 1 : 0, -714261536, -237650619, -786353032) != 0 ? StringEncrypt.r(new int[]{42181, 2526}, 1549794339) : StringEncrypt.r(new int[]{39008, 64729}, 1549794339));
        pickFileButton.setText(JniBridge.ji(isFileMode ? 1 : 0, 1652444273, -414463400, 1890333940) != 0 ? StringEncrypt.r(new int[]{42181, 2526}, 1549794339) : StringEncrypt.r(new int[]{23241, 4429}, 1549794339));
    }

    /**
     * The list is rebuilt from scratch on every refresh. The section label and group stay visible
     * even when the track list is empty. When selection is locked, every button is disabled and
     * none is checked.
     */
    public final void rebuildTrackOptions() {
        trackGroup.removeAllViews();
        trackSectionLabel.setVisibility(VISIBLE);
        trackGroup.setVisibility(VISIBLE);
        
        List<PlayerController.SubtitleTrack> tracks = config.getEmbeddedTracks();
        int activeGroupIdx = config.getSelectedTrackIndex();
        boolean isDisabled = config.isTrackSelectionLocked();
        
        Context context = getContext();
        // This converts a dp constant to pixels. On a density-2.0 screen the margin is twice the
        // constant, truncated toward zero by the int cast.
        int margin = (int) (ConstEncrypt.c(1740013783, -760270326) * context.getResources().getDisplayMetrics().density);
        
        for (int i = 0; !JniBridge.jge(i, tracks.size(), -919291985, -1748596075, -1419014169); i++) {
            PlayerController.SubtitleTrack track = tracks.get(i);
            RadioButton button = new RadioButton(context);
            // Buttons fill the group's width. Their height comes from a constant, and the minimum
            // height set below is scaled by density.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1667959783, 1762477764));
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            button.setLayoutParams(lp);
            button.setBackgroundResource(R.drawable.dlg2_bg_drawer_option);
            // Removing the radio circle leaves the drawer-option background and text color list to
            // show the checked state.
            button.setButtonDrawable(null);
            button.setGravity(ConstEncrypt.a(285151009, -446251539));
            button.setMinHeight((int) (ConstEncrypt.c(1476616435, -276114898) * context.getResources().getDisplayMetrics().density));
            button.setText(track.getLabel());
            button.setTextColor(context.getColorStateList(R.color.dlg2_drawer_option_text));
            button.setTextSize(ConstEncrypt.c(343421796, -1602125383));
            // A fresh id lets the RadioGroup track the checked state among buttons added at
            // runtime.
            button.setId(generateViewId());
            // The tag holds the button's index in the tracks list, and onTrackSelected passes it
            // to selectTrack.
            button.setTag(i);
            button.setChecked(JniBridge.ji(isDisabled ? 1 : 0, 1127450050, 1507204401, -277075410) == 0
                    && JniBridge.jeq(i, activeGroupIdx, -1361430325, -473011309, -1198661243));
            button.setEnabled(JniBridge.ji(isDisabled ? 1 : 0, -1882878861, 1706425265, 535414047) == 0);
            // The lambda captures the lock state from build time. It stays current only because
            // each refresh rebuilds the buttons.
            button.setOnClickListener(v -> onTrackSelected(isDisabled, v));
            trackGroup.addView(button);
        }
    }

    /**
     * Clicks are ignored while selection is locked or when the tag is not an Integer. Otherwise
     * the index goes to the controller, and refreshUi rebuilds the list with the new checked
     * state.
     */
    public final void onTrackSelected(boolean isDisabled, View v) {
        if (JniBridge.ji(isDisabled ? 1 : 0, 232150231, 1372584862, -1451221612) == 0) {
            Object tag = v.getTag();
            if (JniBridge.ji(JniBridge.i(tag, Integer.class) ? 1 : 0, 1024866451, 620934594, -309510260) != 0) {
                Integer index = (Integer) tag;
                config.selectTrack(index);
                refreshUi();
            }
        }
    }

    /**
     * Only rb_subtitle_on enables subtitles, and any other checked id disables them.
     */
    public final void onEnableChanged(RadioGroup group, int checkedId) {
        // Native state check; only 0 continues
        switch (JniBridge.x(-1084587404)) {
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
        // This drops the callback caused by refreshUi's own check of the group.
        if (JniBridge.ji(ignoreChanges ? 1 : 0, 1346877174, 1839191206, -935210867) != 0) {
            return;
        }
        boolean enabled = JniBridge.jeq(checkedId, R.id.rb_subtitle_on, -576071686, 1553729439, 1957454520);
        config.setSubtitleEnabled(enabled);
    }

    /**
     * There is no ignoreChanges guard here, so the programmatic check in loadPreferences also
     * arrives. Black maps to 1 and anything else to 0, matching the default of 1 that
     * loadPreferences uses.
     */
    public final void onBackgroundChanged(RadioGroup group, int checkedId) {
        int bg = JniBridge.jeq(checkedId, R.id.rb_subtitle_bg_black, 1770632790, -376891019, 1972968958) ? 1 : 0;
        config.setBackgroundStyle(bg);
        saveBackgroundStyle(bg);
    }

    public final void onLoadUrlClick(View v) {
        loadUrl();
    }

    public final void onPickFileClick(View v) {
        toggleFileSubtitle();
    }

    /**
     * The controller decides the step size and limits. This view keeps no font state, so no
     * refresh follows.
     */
    public final void onFontDecrease(View v) {
        hapticTap(v);
        config.adjustFontSize(false);
    }

    public final void onFontIncrease(View v) {
        hapticTap(v);
        config.adjustFontSize(true);
    }

    /**
     * Only a zero result from the native check lets the haptic feedback and the upward step run.
     */
    public final void onPositionUp(View v) {
        // Native state check; only 0 continues
        switch (JniBridge.x2(1698819999)) {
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
        hapticTap(v);
        config.adjustPosition(true);
    }

    /**
     * This mirrors onPositionUp with a downward step, behind its own native check.
     */
    public final void onPositionDown(View v) {
        // Native state check; only 0 continues
        switch (JniBridge.x2(755902901)) {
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
        hapticTap(v);
        config.adjustPosition(false);
    }

    /**
     * Reset uses hapticClick's stronger feedback instead of hapticTap.
     */
    public final void onPositionReset(View v) {
        hapticClick(v);
        config.resetPosition();
    }

    /**
     * When a URL subtitle is active, it is removed and the field is cleared. Otherwise the trimmed
     * field text is passed to loadSubtitleUrl even when it is empty, since no check happens here.
     */
    public final void loadUrl() {
        boolean isSubOn = config.hasExternalSubtitle();
        if (JniBridge.ji(isSubOn ? 1 : 0, -1749834995, 1231793565, 725728333) != 0
                && JniBridge.jeq(config.getExternalSubtitleSource(), 1, 152309076, -1880804210, 1936231175)) {
            config.removeExternalSubtitle(PlayerController.SOURCE_URL);
            urlInput.setText(StringEncrypt.r(new int[0], 1549794339));
        } else {
            String url = urlInput.getText().toString().trim();
            config.loadSubtitleUrl(url);
        }
        // The refresh makes the button labels and URL field show the new source state.
        refreshUi();
    }

    /**
     * When a file subtitle is active, it is removed. Otherwise file picking starts through the
     * controller. refreshUi runs as soon as pickSubtitleFile returns.
     */
    public final void toggleFileSubtitle() {
        boolean isSubOn = config.hasExternalSubtitle();
        if (JniBridge.ji(isSubOn ? 1 : 0, -1898403368, 1666511163, 404089406) != 0
                && JniBridge.jeq(config.getExternalSubtitleSource(), 2, -1317133584, -821887603, -1947898464)) {
            config.removeExternalSubtitle(PlayerController.SOURCE_FILE);
        } else {
            config.pickSubtitleFile();
        }
        refreshUi();
    }

    /**
     * The background style is stored as an int under the same key array that loadPreferences
     * reads. A nonzero native check skips the write.
     */
    public final void saveBackgroundStyle(int bg) {
        // Native state check; only 0 continues
        switch (JniBridge.x(-1840752984)) {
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
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(getContext(), AppSettings.spName);
        editor.putInt(StringEncrypt.r(new int[]{51891, 29649, 47345, 61408, 11934, 32430, 32791, 51410, 706, 26043, 41795, 59689, 24391, 7650, 53116, 36975}, 1549794339), bg);
        editor.apply();
    }
}
