/*
 * Builds the player's "more" panel, a vertical layout that inflates one of two layouts depending
 * on bottomSheet and then shows and edits playback options. The constructor inflates and binds the
 * views, fills them from SettingsState and SharedPreferences, and then attaches click and seek
 * handlers. Tile clicks toggle a stored flag or a player preference and restyle the tile at once
 * through updateTile. Seek-bar events and the "more settings" and sleep-timer clicks go to
 * callbacks set later through the setters. The scale-mode row maps a radio child's position
 * straight to a player resize mode.
 */
package com.fennovo.video.player;

import android.AppSettings;
import android.SettingsState;
import android.ThemeColors2;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.util.Arrays;

public class ExoShowMoreView extends LinearLayout {

    public final Context context;
    public final VideoPlayer playerControl;
    public final boolean bottomSheet;
    public final SettingsState playbackSettings;
    public final int primaryColor;

    public RadioGroup scaleModeGroup;
    public LinearLayout sleepTimerTile;
    public TextView sleepTimerStatus;
    public LinearLayout pipTile;
    public TextView pipStatus;
    public LinearLayout screenTile;
    public TextView screenStatus;
    public LinearLayout bgAudioTile;
    public TextView bgAudioStatus;
    public LinearLayout longPressSpeedTile;
    public TextView longPressSpeedStatus;
    public LinearLayout moreSettingsTile;
    public SeekBar lightSeekBar;
    public SeekBar voiceSeekBar;
    /**
     * Read at click time, so it may be set any time after construction; while null, clicks on the
     * tile do nothing.
     */
    public Runnable moreSettingsClickListener;
    public OnLightSeekChangeListener lightSeekListener;
    public OnVoiceSeekChangeListener voiceSeekListener;

    /**
     * Parallel to speedLabels: the entry at index i is the stored value whose label is
     * speedLabels[i], so both arrays must keep the same length and order.
     */
    public static final String[] speedValues = {
            StringEncrypt.r(new int[]{17284, 64193, 12797, 26319, 42899, 63416, 2334, 16840, 35778, 60581, 10816, 24635, 54856, 38128, 18038}, 207916829), StringEncrypt.r(new int[]{17284, 64193, 12797, 26327, 42909, 63421, 2326}, 207916829), StringEncrypt.r(new int[]{17311, 64216, 12785, 26364, 42905}, 207916829),
            StringEncrypt.r(new int[]{17311, 64199, 12778, 26358, 42911, 63412}, 207916829)
    };
    public static final String[] speedLabels = {
            StringEncrypt.r(new int[]{17402, 64129, 12714, 26282, 42884}, 207916829), StringEncrypt.r(new int[]{17402, 64129, 12717, 26343}, 207916829), StringEncrypt.r(new int[]{17401, 64129, 12712, 26343}, 207916829),
            StringEncrypt.r(new int[]{17400, 64129, 12712, 26343}, 207916829)
    };

    /**
     * Identity table: child position i of scaleModeGroup selects resize mode i, so the radio
     * buttons in the layout must be ordered to match.
     */
    public static final int[] scaleModeValues = {
            0, 1, 2, 3, 4
    };

    /**
     * Every field that refreshState and updateTile read (bottomSheet, primaryColor,
     * playbackSettings) is assigned before inflateLayout, because inflating binds views and styles
     * tiles right away.
     */
    public ExoShowMoreView(Context context, SettingsState playbackSettings, VideoPlayer playerControl, boolean bottomSheet) {
        super(context);
        this.context = context;
        this.bottomSheet = bottomSheet;
        primaryColor = ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary);
        this.playbackSettings = playbackSettings;
        this.playerControl = playerControl;

        inflateLayout();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        int layoutId = bottomSheet ? R.layout.bottom_sheet_exo_more : R.layout.exo_dialog_more;
        // attachToRoot is true, so the inflated children become children of this view, and
        // bindViews can look them up from this.
        inflater.inflate(layoutId, this, true);
        bindViews(this);
    }

    public final void bindViews(View root) {
        lightSeekBar = root.findViewById(R.id.seek_light);
        voiceSeekBar = root.findViewById(R.id.seek_voice);
        scaleModeGroup = root.findViewById(R.id.alivc_rg_scale_model);

        sleepTimerTile = root.findViewById(R.id.tile_sleep_timer);
        sleepTimerStatus = root.findViewById(R.id.tv_sleep_timer_status);
        pipTile = root.findViewById(R.id.tile_pip);
        pipStatus = root.findViewById(R.id.tv_pip_status);
        screenTile = root.findViewById(R.id.tile_screen);
        screenStatus = root.findViewById(R.id.tv_screen_status);
        bgAudioTile = root.findViewById(R.id.tile_bg_audio);
        bgAudioStatus = root.findViewById(R.id.tv_bg_audio_status);
        longPressSpeedTile = root.findViewById(R.id.tile_long_press_speed);
        longPressSpeedStatus = root.findViewById(R.id.tv_long_press_speed_status);
        moreSettingsTile = root.findViewById(R.id.tile_more_settings);

        // The views must be found before refreshState, which dereferences them. Listeners are
        // attached after the initial state is set, so restoring the state fires no click handlers.
        refreshState();
        bindListeners();
    }

    public final void refreshState() {
        // With no settings the views keep their layout defaults, but bindListeners still runs.
        if (playbackSettings == null) {
            return;
        }

        voiceSeekBar.setProgress(playbackSettings.getLevel());
        int scaleIndex = toScaleModeIndex(playbackSettings.getCount());
        // getChildAt(scaleIndex) needs at least five children in the group, because
        // toScaleModeIndex can return up to 4.
        scaleModeGroup.check(scaleModeGroup.getChildAt(scaleIndex).getId());
        updateScaleButtons();

        // The PiP tile's first state comes from playbackSettings, while clicks toggle the boolean
        // in the separate preferences file used by onPipTileClick.
        updateTile(pipTile, pipStatus, playbackSettings.getReady());

        if (!playbackSettings.getActive()) {
            // When the option is inactive the tile gets a computed visibility value and its status
            // text is left as it was.
            screenTile.setVisibility(ConstEncrypt.a(1595353482, -1433494689));
        } else {
            screenTile.setVisibility(VISIBLE);
            updateTile(screenTile, screenStatus, playbackSettings.getVisible());
        }

        // Same preferences file and key as onBgAudioTileClick, so the tile reflects the last
        // toggle; the default is false when nothing is stored.
        boolean bgAudio = context.getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{17321, 64206, 12795, 26356, 42907, 63395, 2335, 16841, 35832, 60598, 10864, 24604, 54868, 38114, 18042, 6510}, 207916829), false);
        updateTile(bgAudioTile, bgAudioStatus, bgAudio);
        updateLongPressSpeedText();
    }

    public final void bindListeners() {
        bindScaleModeClicks(scaleModeGroup, this::onScaleModeSelected);
        pipTile.setOnClickListener(this::onPipTileClick);
        screenTile.setOnClickListener(this::onScreenTileClick);
        bgAudioTile.setOnClickListener(this::onBgAudioTileClick);
        longPressSpeedTile.setOnClickListener(this::onLongPressSpeedTileClick);
        moreSettingsTile.setOnClickListener(this::onMoreSettingsTileClick);

        // Each forwarder checks the listener field when the event arrives, so a listener set later
        // still receives events, and events are dropped while the field is null.
        lightSeekBar.setOnSeekBarChangeListener(new SeekBarForwarder(new SeekBarForwarder.SeekBarListener() {
            @Override
            public void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightSeekListener != null) {
                    lightSeekListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch2(SeekBar seekBar) {
                if (lightSeekListener != null) {
                    lightSeekListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch2(SeekBar seekBar) {
                if (lightSeekListener != null) {
                    lightSeekListener.onStopTrackingTouch(seekBar);
                }
            }
        }));

        voiceSeekBar.setOnSeekBarChangeListener(new SeekBarForwarder(new SeekBarForwarder.SeekBarListener() {
            @Override
            public void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser) {
                if (voiceSeekListener != null) {
                    voiceSeekListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch2(SeekBar seekBar) {
                if (voiceSeekListener != null) {
                    voiceSeekListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch2(SeekBar seekBar) {
                if (voiceSeekListener != null) {
                    voiceSeekListener.onStopTrackingTouch(seekBar);
                }
            }
        }));
    }

    public final void onScaleModeSelected(int index) {
        // The bounds check ignores a position outside scaleModeValues; for example, index 2 calls
        // setResizeMode(2).
        if (playerControl != null && index >= 0 && index < scaleModeValues.length) {
            playerControl.setResizeMode(scaleModeValues[index]);
        }
    }

    public final void updateScaleButtons() {
        // Only the bottom-sheet layout restyles the buttons here; the dialog layout keeps its own
        // button styling.
        if (!bottomSheet || scaleModeGroup == null) {
            return;
        }
        int selectedId = scaleModeGroup.getCheckedRadioButtonId();
        int blackColor = ContextCompat.getColor(context, R.color.black);
        // Children that are not RadioButtons are skipped. The checked button gets the selected
        // background and primaryColor, and every other button gets the plain background and black
        // text.
        for (int i = 0; i < scaleModeGroup.getChildCount(); i++) {
            View child = scaleModeGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                boolean selected = radioButton.getId() == selectedId;
                radioButton.setBackgroundResource(selected ? R.drawable.bg_episode_selected : R.drawable.ll_radio_rectangle53);
                radioButton.setTextColor(selected ? primaryColor : blackColor);
            }
        }
    }

    /**
     * 输出结果是预设模式索引，用于整排按钮的单选状态渲染。
     * 下游影响：将播放器缩放模式映射到 RadioGroup 的选中项（顺序需与资源布局一致）。
     */
    public final int toScaleModeIndex(int count) {
        // Values 0 to 4 map to themselves; any other value, such as 7 or -1, falls back to
        // position 0.
        if (count == 0) return 0;
        if (count == 1) return 1;
        if (count == 2) return 2;
        if (count == 3) return 3;
        if (count == 4) return 4;
        return 0;
    }

    public final void updateTile(View tile, TextView statusView, boolean checked) {
        // Picks one of two status strings, so the text, text color and background all follow the
        // same checked flag.
        statusView.setText(checked
                ? StringEncrypt.r(new int[]{7737, 42415, 26039}, 207916829)
                : StringEncrypt.r(new int[]{9441, 42415, 26039}, 207916829));
        statusView.setTextColor(checked ? primaryColor : ConstEncrypt.a(346118690, 514875511));
        // The two layouts use different drawables for the same on/off states.
        if (bottomSheet) {
            tile.setBackgroundResource(checked
                    ? R.drawable.bg_episode_selected
                    : R.drawable.ll_radio_rectangle53);
        } else {
            tile.setBackgroundResource(checked
                    ? R.drawable.bg_more_tile_active
                    : R.drawable.bg_more_tile);
        }
    }

    public void setSleepTimerStatus(String status) {
        if (sleepTimerStatus != null) {
            sleepTimerStatus.setText(status);
        }
    }

    /**
     * Uses the same styling as updateTile but leaves the status text alone; setSleepTimerStatus
     * supplies that text separately.
     */
    public void setSleepTimerActive(boolean active) {
        if (sleepTimerTile != null) {
            if (bottomSheet) {
                sleepTimerTile.setBackgroundResource(active
                        ? R.drawable.bg_episode_selected
                        : R.drawable.ll_radio_rectangle53);
            } else {
                sleepTimerTile.setBackgroundResource(active
                        ? R.drawable.bg_more_tile_active
                        : R.drawable.bg_more_tile);
            }
        }
        if (sleepTimerStatus != null) {
            sleepTimerStatus.setTextColor(active ? primaryColor : ConstEncrypt.a(-1335951837, -1169177482));
        }
    }

    public final void onPipTileClick(View view) {
        // Uses the application context and its own preferences file. The flag defaults to true, so
        // a first click with nothing stored writes false.
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(StringEncrypt.r(new int[]{17294, 64247, 12759, 26319, 42928, 63376, 2345, 16889, 35780}, 207916829), Context.MODE_PRIVATE);
        boolean enabled = !sp.getBoolean(StringEncrypt.r(new int[]{17314, 64220, 12744, 26358, 42924}, 207916829), true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the tile is restyled with the value just written.
        sp.edit().putBoolean(StringEncrypt.r(new int[]{17314, 64220, 12744, 26358, 42924}, 207916829), enabled).apply();
        updateTile(pipTile, pipStatus, enabled);
    }

    public final void onScreenTileClick(View view) {
        // Without a player the overlay preference cannot be read or saved, so the click is
        // ignored.
        if (playerControl == null) {
            return;
        }
        boolean enabled = !playerControl.loadOverlayPref();
        playerControl.saveOverlayPref(enabled);
        updateTile(screenTile, screenStatus, enabled);
    }

    /**
     * 输出结果是长按倍速标签的同步。
     */
    public final void updateLongPressSpeedText() {
        SharedPreferences sp = context.getSharedPreferences(StringEncrypt.r(new int[]{17290, 64195, 12785, 26342, 42889, 63423}, 207916829), Context.MODE_PRIVATE);
        // The default value is the same encrypted literal as the last entry of speedValues.
        // indexOf compares with equals, so a stored value not in the table yields -1.
        String saved = sp.getString(StringEncrypt.r(new int[]{17319, 64192, 12790, 26360, 42915, 63393, 2306, 16857, 35813, 60577, 10864, 24590, 54865, 38115, 18038, 6501}, 207916829), StringEncrypt.r(new int[]{17311, 64199, 12778, 26358, 42911, 63412}, 207916829));
        int idx = Arrays.asList(speedValues).indexOf(saved);
        // An unrecognized stored value is shown with the last label.
        if (idx < 0) idx = speedValues.length - 1;
        longPressSpeedStatus.setText(speedLabels[idx]);
        // The label color is fixed and does not depend on the selected speed.
        longPressSpeedStatus.setTextColor(ConstEncrypt.a(-504747629, -335866938));
    }

    public final void cycleLongPressSpeed() {
        SharedPreferences sp = context.getSharedPreferences(StringEncrypt.r(new int[]{17290, 64195, 12785, 26342, 42889, 63423}, 207916829), Context.MODE_PRIVATE);
        String saved = sp.getString(StringEncrypt.r(new int[]{17319, 64192, 12790, 26360, 42915, 63393, 2306, 16857, 35813, 60577, 10864, 24590, 54865, 38115, 18038, 6501}, 207916829), StringEncrypt.r(new int[]{17311, 64199, 12778, 26358, 42911, 63412}, 207916829));
        int idx = Arrays.asList(speedValues).indexOf(saved);
        // Advances cyclically through the table: with four entries, 1 becomes 2 and 3 wraps to 0.
        // An unrecognized value gives -1, which becomes 0, so the cycle restarts at the first
        // entry.
        idx = (idx + 1) % speedValues.length;
        sp.edit().putString(StringEncrypt.r(new int[]{17319, 64192, 12790, 26360, 42915, 63393, 2306, 16857, 35813, 60577, 10864, 24590, 54865, 38115, 18038, 6501}, 207916829), speedValues[idx]).apply();
        // Reads the value back from preferences. This works because apply() has already updated
        // the in-memory copy.
        updateLongPressSpeedText();
    }

    public final void onLongPressSpeedTileClick(View view) {
        cycleLongPressSpeed();
    }

    public final void onBgAudioTileClick(View view) {
        SharedPreferences sp = context.getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE);
        // Same key and file as refreshState, so this negates whatever that method displayed,
        // starting from false.
        boolean enabled = !sp.getBoolean(StringEncrypt.r(new int[]{17321, 64206, 12795, 26356, 42907, 63395, 2335, 16841, 35832, 60598, 10864, 24604, 54868, 38114, 18042, 6510}, 207916829), false);
        sp.edit().putBoolean(StringEncrypt.r(new int[]{17321, 64206, 12795, 26356, 42907, 63395, 2335, 16841, 35832, 60598, 10864, 24604, 54868, 38114, 18042, 6510}, 207916829), enabled).apply();
        updateTile(bgAudioTile, bgAudioStatus, enabled);
    }

    public final void onMoreSettingsTileClick(View view) {
        if (moreSettingsClickListener != null) {
            moreSettingsClickListener.run();
        }
    }

    public void setOnMoreSettingsClickListener(Runnable listener) {
        this.moreSettingsClickListener = listener;
    }

    /**
     * Does nothing if the tile was not found in the inflated layout. Each call replaces the tile's
     * previous click handler, and a null listener makes clicks no-ops.
     */
    public void setOnSleepTimerClickListener(Runnable listener) {
        if (sleepTimerTile != null) {
            sleepTimerTile.setOnClickListener(v -> {
                if (listener != null) listener.run();
            });
        }
    }

    /**
     * Changes the bar's progress without user input. The handler attached in bindListeners then
     * sees the change through the SeekBar listener with fromUser false.
     */
    public void setBrightness(int value) {
        if (lightSeekBar != null) {
            lightSeekBar.setProgress(value);
        }
    }

    public void setVoiceVolume(int value) {
        if (voiceSeekBar != null) {
            voiceSeekBar.setProgress(value);
        }
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        this.lightSeekListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        this.voiceSeekListener = listener;
    }

    /**
     * Sets a click listener on each child instead of listening to the RadioGroup. Each lambda
     * captures its own child position, and that position becomes the index passed to the listener.
     */
    public final void bindScaleModeClicks(RadioGroup group, final OnOptionSelectedListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final int index = i;
            View target = group.getChildAt(i);
            target.setOnClickListener(v -> onScaleModeChecked(group, target, listener, index, v));
        }
    }

    public final void onScaleModeChecked(RadioGroup group, View target, OnOptionSelectedListener listener, int index, View v) {
        // The group must be checked before updateScaleButtons, which reads the checked id to
        // choose the styles. The listener is notified only after the row is restyled.
        group.check(target.getId());
        updateScaleButtons();
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    /**
     * Receives the clicked child's position in the scale-mode group, not a resize-mode value.
     */
    public interface OnOptionSelectedListener {
        void onSelected(int index);
    }

    /**
     * Receives the volume bar's events through the forwarder set up in bindListeners.
     */
    public interface OnVoiceSeekChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Receives the brightness bar's events in the same way as the volume listener.
     */
    public interface OnLightSeekChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

}
