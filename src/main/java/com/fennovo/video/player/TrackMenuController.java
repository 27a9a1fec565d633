/*
 * Keeps a list of the supported audio tracks from the player's Tracks and lets the user pick one
 * through a bound TextView label and an AudioTrackDialog. onTracksChanged rebuilds the options
 * from the audio groups. It then either reapplies the stored choice, tries the host's preferred
 * language, or falls back to the first option, pushing overrides to the host's
 * DefaultTrackSelector through TrackSelectionHelper. selectedIndex and userSelected are shared by
 * all these paths: selectedIndex points into options or is -1, and userSelected marks a choice
 * that later track changes try to keep. bindLabel has to run before the label can be shown or
 * clicked, and reset clears all selection state.
 */
package com.fennovo.video.player;

import android.AbstractCallback2;
import android.ArgsDescriber;
import android.BaseHost;
import android.DefaultStateHandler;
import android.DialogLauncher;
import android.Hashing;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.TrackLabelUtil;
import android.TrackSelectionHelper;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AudioTrackDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TrackMenuController {
    public final TrackHost host;
    /**
     * Rebuilt from scratch by rebuildOptions in group order, then by track index within each
     * group; selectedIndex indexes into this list.
     */
    public final ArrayList<TrackOption> options = new ArrayList<>();
    public TextView labelView;
    public AudioTrackDialog dialog;
    /**
     * Set by selectOption and by a successful preferred-language match, and cleared only by reset.
     * While it is set, rebuildOptions leaves selectedIndex alone instead of deriving it from the
     * applied overrides.
     */
    public boolean userSelected;
    /**
     * -1 means no option is chosen; any other value is a position in options.
     */
    public int selectedIndex = -1;

    /**
     * Supplies the player side. The BaseHost members used here are getActivity, getDialogStyle and
     * getTrackSelector. The preferred language is matched against option labels, and
     * onLanguageSelected receives the label of an option the user picked.
     */
    public interface TrackHost extends BaseHost {
        String getPreferredLanguage();
        boolean isAutoSelectEnabled();
        boolean isTrackSelectionLocked();
        void onLanguageSelected(String lang);
    }

    /**
     * One audio track: its group, its index within that group, and its display label. equals
     * compares all three fields, and hashCode hashes the same three, so options that are equal by
     * equals also hash alike.
     */
    public static final class TrackOption extends AbstractCallback2 {
        public final Tracks.Group group;
        public final int trackIndex;
        public final String label;

        public TrackOption(Tracks.Group group, int trackIndex, String label) {
            this.group = group;
            this.trackIndex = trackIndex;
            this.label = label;
        }

        private boolean isEqualTo(Object o) {
            if (o instanceof TrackOption) {
                TrackOption other = (TrackOption) o;
                if (trackIndex == other.trackIndex && Objects.equals(group, other.group)
                        && Objects.equals(label, other.label)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] components() {
            return new Object[]{group, trackIndex, label};
        }

        public static int trackIndex(TrackOption option) {
            return option.trackIndex;
        }

        public static Tracks.Group group(TrackOption option) {
            return option.group;
        }

        @Override
        public final boolean equals(Object o) {
            return isEqualTo(o);
        }

        @Override
        public final int hashCode() {
            int state = JniBridge.x1(169291308);
            if (state != 0) {
                if (state == 1) {
                    StateOneHandler.handle();
                } else if (state == 2) {
                    StateTwoHandler.handle();
                } else if (state == 3) {
                    StateThreeHandler.handle();
                } else {
                    DefaultStateHandler.handle();
                }
                return 0;
            }
            return Hashing.hash(trackIndex, group, label);
        }

        public String label() {
            return label;
        }

        @Override
        public final String toString() {
            int state = JniBridge.x(-625875465);
            if (state != 0) {
                if (state == 1) {
                    StateOneHandler.handle();
                } else if (state == 2) {
                    StateTwoHandler.handle();
                } else if (state == 3) {
                    StateThreeHandler.handle();
                } else {
                    DefaultStateHandler.handle();
                }
                return null;
            }
            // Formats the three components in group, trackIndex, label order through
            // ArgsDescriber.
            return ArgsDescriber.describe(components(), TrackOption.class, "du;mp;qt");
        }
    }

    public TrackMenuController(TrackHost host) {
        this.host = host;
    }

    public void bindLabel(TextView labelView) {
        // A non-zero native state is handed to its handler and the call is skipped.
        int state = JniBridge.x(734124681);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // The view is stored before the check below, so later updateLabel(null) calls can fall
        // back to it even if binding returns at the next step.
        this.labelView = labelView;
        if (JniBridge.jo(labelView, -1479634087, -1397217495, -17889619) == null) {
            return;
        }
        // Sets visibility and text right away for the current options; later refreshes pass null
        // and reuse the stored view.
        updateLabel(labelView);
        // A click goes through onLabelClicked to showDialog, which decides whether a dialog opens.
        labelView.setOnClickListener(v -> onLabelClicked(v));
    }

    public void reset() {
        int state = JniBridge.x2(-1999558187);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // Clearing userSelected makes the next onTracksChanged choose automatically again; the
        // label refresh then reflects the empty option list.
        userSelected = false;
        selectedIndex = -1;
        options.clear();
        updateLabel(null);
    }

    public void close() {
        // Only dismisses the dialog; unlike reset, options and selection are kept.
        dismissDialog();
    }

    public void onTracksChanged(Tracks tracks) {
        // Options are rebuilt first, so every selectedIndex check below refers to the new list.
        // When no user choice stands, rebuildOptions also recomputes selectedIndex from the
        // overrides already applied.
        rebuildOptions(tracks);
        // First branch: no stored user choice, so the preferred language is tried, and if that
        // finds nothing, the first option is chosen through selectDefaultTrack.
        if (JniBridge.ji(userSelected ? 1 : 0, 476117063, 671571430, -1040312452) == 0) {
            if (JniBridge.ji(selectByPreferredLanguage(tracks) ? 1 : 0, 1065702135, -256871161, 984388909) == 0) {
                selectDefaultTrack(tracks);
            }
        } else {
            // A stored user choice is reused only while its index lies within the rebuilt list.
            // For example, with the user on index 2 and a new list of two options, index 2 is out
            // of range, so it is reset to -1 and automatic selection runs instead.
            int index = selectedIndex;
            if (index >= 0 && !JniBridge.jge(index, options.size(), 1318147350, 1782191595, -785190368)) {
                TrackOption selected = options.get(selectedIndex);
                // If the stored option is no longer the selected track, automatic choice replaces
                // it. Otherwise its override is applied again so it holds on the new Tracks.
                if (JniBridge.ji(isTrackSelected(selected, tracks) ? 1 : 0, -2047719043, -1254847875,
                        -983600675) == 0) {
                    if (JniBridge.ji(selectByPreferredLanguage(tracks) ? 1 : 0, -203126383, 791024258,
                            693840334) == 0) {
                        selectDefaultTrack(tracks);
                    }
                } else {
                    applySelection(selected);
                }
            } else {
                selectedIndex = -1;
                if (JniBridge.ji(selectByPreferredLanguage(tracks) ? 1 : 0, -203126383, 791024258,
                        693840334) == 0) {
                    selectDefaultTrack(tracks);
                }
            }
        }
        // Refreshes the stored label whichever branch ran.
        updateLabel(null);
    }

    public final void showDialog() {
        // The first gates compare the option count with 1 and check the host Activity; the dialog
        // is built only after both pass.
        if (!JniBridge.jgt(options.size(), 1, -699880258, -1717747428, -1169399937)) {
            return;
        }
        Activity activity = host.getActivity();
        if (JniBridge.jo(activity, -1431381964, -828191886, -1852464741) == null) {
            return;
        }
        // An older dialog that is still showing is dismissed before the new one replaces the
        // reference, so it is not left on screen.
        if (JniBridge.jo(dialog, 1195509767, -182880707, 1203948775) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, -459006085, 1121543875, 1407503205) != 0) {
            dialog.dismiss();
        }
        final AudioTrackDialog shown = new AudioTrackDialog(activity, this, host.getDialogStyle());
        dialog = shown;
        // The dismiss callback compares against the captured instance. A late dismissal of an
        // older dialog therefore does not clear the reference to a newer one.
        DialogLauncher.show(dialog, host, ConstEncrypt.c(1713575132, -1376359732), () -> {
            if (dialog == shown) {
                onDialogDismissed();
            }
        });
        dialog.show();
    }

    public void selectOption(int index) {
        // Out-of-range indexes are ignored. A valid pick is marked as the user's, so later
        // onTracksChanged calls try to keep it; the override is then applied, the label is
        // reported to the host, and the view is refreshed. For example, selectOption(1) with three
        // options sets selectedIndex to 1 and userSelected to true.
        if (index >= 0 && JniBridge.jlt(index, options.size(), -1286881927, 737281050, 1830816702)) {
            TrackOption selected = options.get(index);
            userSelected = true;
            selectedIndex = index;
            applySelection(selected);
            host.onLanguageSelected(selected.label());
            updateLabel(null);
        }
    }

    public List<TrackOption> getOptions() {
        // A read-only view backed by the live list: it reflects later rebuilds, but callers cannot
        // add or remove entries.
        return Collections.unmodifiableList(options);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void dismissDialog() {
        if (JniBridge.jo(dialog, -251886157, 2078179090, 2126203004) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, 734592291, -1455451385, 2003754233) != 0) {
            dialog.dismiss();
        }
        // The reference is dropped in every case. The dismiss callback registered in showDialog
        // then finds dialog != shown and skips onDialogDismissed.
        dialog = null;
    }

    public final void onDialogDismissed() {
        int state = JniBridge.x(1614347492);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // Drops the reference once the shown dialog closes, so dismissDialog and showDialog do not
        // act on a closed dialog.
        dialog = null;
    }

    public final void onLabelClicked(View v) {
        int state = JniBridge.x2(-360600331);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        showDialog();
    }

    public final void updateLabel(TextView target) {
        // The passed view is checked first, and labelView is used in its place when that check
        // fails; if labelView fails too, the method returns.
        TextView view = target;
        if (JniBridge.jo(view, -2008699006, -1814253929, -301943864) == null) {
            view = labelView;
        }
        if (JniBridge.jo(view, -582743791, 1009339713, 351598221) == null) {
            return;
        }
        // hasOptions is 1 or 0 from comparing the option count with 1. In the first case the label
        // is made visible and given its text and white colour; otherwise only the visibility is
        // set, to another value.
        int hasOptions = !JniBridge.jle(options.size(), 1, 489278212, -1069118761, 687272718) ? 1 : 0;
        view.setVisibility(JniBridge.ji(hasOptions, 344207657, 182092083, -339279161) != 0 ? View.VISIBLE
                : ConstEncrypt.a(-1812310664, 1717823405));
        if (JniBridge.ji(hasOptions, 898750318, -119935026, 953256573) != 0) {
            view.setText(StringEncrypt.r(new int[]{24875, 55085}, 741811113));
            view.setTextColor(Color.WHITE);
        }
    }

    public final void rebuildOptions(Tracks tracks) {
        // The list is emptied first, so Tracks with no audio groups leave no options.
        options.clear();
        Iterator<Tracks.Group> iterator = tracks.getGroups().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1401503537, 632720285, 2086271375) != 0) {
            Tracks.Group group = iterator.next();
            final int trackType = group.getType();
            // Only audio groups contribute, and each supported track inside them becomes one
            // option labelled from its Format and index. For example, two audio groups of lengths
            // 2 and 1, with track 1 of the first unsupported, give the options (group0, 0) and
            // (group1, 0).
            if (!JniBridge.jeq(trackType, C.TRACK_TYPE_AUDIO, -738231246, 1674501655, 1168642296)) {
                continue;
            }
            for (int i = 0; !JniBridge.jge(i, group.length, 672963105, -500233567, 1068114525); i++) {
                if (JniBridge.ji(group.isTrackSupported(i) ? 1 : 0, -430081219, 343780677, 129590437) == 0) {
                    continue;
                }
                String label = TrackLabelUtil.buildTrackLabel(group.getTrackFormat(i), i,
                        StringEncrypt.r(new int[]{24875, 49364, 33963}, 741811113));
                options.add(new TrackOption(group, i, label));
            }
        }
        // Without a user choice, selectedIndex follows whichever option already has an override
        // applied; a user choice keeps its stored index for onTracksChanged to check.
        if (JniBridge.ji(userSelected ? 1 : 0, -783650173, -1019218601, -403950327) == 0) {
            selectedIndex = findSelectedIndex(tracks);
        }
    }

    public final int findSelectedIndex(Tracks tracks) {
        // Returns the first option whose group and index have an override applied in tracks, or -1
        // when none does; if several match, the earliest wins.
        for (int i = 0; !JniBridge.jge(i, options.size(), 808295710, 2142324480, -1174050621); i++) {
            TrackOption option = options.get(i);
            if (JniBridge.ji(TrackSelectionHelper.isOverrideApplied(tracks, TrackOption.group(option),
                    TrackOption.trackIndex(option)) ? 1 : 0, 2080890905, 1285063831, -989407661) != 0) {
                return i;
            }
        }
        return -1;
    }

    public final boolean selectByPreferredLanguage(Tracks tracks) {
        int state = JniBridge.x2(-364918011);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return false;
        }
        // Gives up when the preferred language is empty, when the option count fails its
        // comparison with 1, or when no label matches. It returns true only after applying a
        // match.
        String preferred = host.getPreferredLanguage();
        if (JniBridge.ji(TextUtils.isEmpty(preferred) ? 1 : 0, -1954149014, -1751128588, -377464253) != 0
                || !JniBridge.jgt(options.size(), 1, 759376733, 1438209893, -1922838811)) {
            return false;
        }
        // The preference is trimmed and then compared with option labels by exact equals, so case
        // and wording must match the label exactly.
        TrackOption preferredOption = findOptionByLanguage(preferred.trim());
        if (JniBridge.jo(preferredOption, 921135267, -1930870778, 1335335544) == null) {
            return false;
        }
        // A language match counts as a user choice, so later track changes try to keep it.
        userSelected = true;
        applySelection(preferredOption);
        // indexOf relies on TrackOption.equals and finds the first option equal in group, index
        // and label.
        selectedIndex = options.indexOf(preferredOption);
        return true;
    }

    public final void selectDefaultTrack(Tracks tracks) {
        // Returns without any change when the selector check fails. It also returns when
        // auto-selection is on and selection is not locked, leaving the track choice to the
        // player.
        DefaultTrackSelector selector = host.getTrackSelector();
        if (JniBridge.jo(selector, 631491822, 1736529452, -1212471265) == null) {
            return;
        }
        if (JniBridge.ji(host.isAutoSelectEnabled() ? 1 : 0, -1136371658, -862987683, -2058211146) != 0
                && JniBridge.ji(host.isTrackSelectionLocked() ? 1 : 0, -1576853845, -394025613, -1088878331) == 0) {
            return;
        }
        // Only the first option is considered for the default.
        Iterator<TrackOption> iterator = options.iterator();
        TrackOption current;
        if (JniBridge.ji(iterator.hasNext() ? 1 : 0, 876369779, -1797113418, 1430772760) != 0) {
            current = iterator.next();
        } else {
            current = null;
        }
        // With no options, all overrides are cleared and the selection is reset to -1.
        if (JniBridge.jo(current, 862692382, 1139656202, -2061512503) == null) {
            TrackSelectionHelper.clearOverrides(selector);
            selectedIndex = -1;
            return;
        }
        // If the first option's override is already in place, only its index is recorded;
        // otherwise the override is applied first. Both paths end with selectedIndex 0, because
        // indexOf finds the first option at position 0.
        if (JniBridge.ji(TrackSelectionHelper.isOverrideApplied(tracks, TrackOption.group(current),
                TrackOption.trackIndex(current)) ? 1 : 0, -1372207223, 1129877185, 418708373) != 0) {
            selectedIndex = options.indexOf(current);
            return;
        }
        TrackSelectionHelper.applyOverride(selector, TrackOption.group(current), TrackOption.trackIndex(current));
        selectedIndex = options.indexOf(current);
    }

    public final TrackOption findOptionByLanguage(String language) {
        int state = JniBridge.x2(-1507980304);
        TrackOption best = null;
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return null;
        }
        Iterator<TrackOption> iterator = options.iterator();
        // With bestBitrate starting at -1 and best checked first, the first matching option is
        // always taken before any bitrates are compared.
        int bestBitrate = -1;
        // Among options with a matching label, the one with the highest bitrate wins.
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1472448991, -1534444078, 114312912) != 0) {
            TrackOption option = iterator.next();
            if (JniBridge.ji(language.equals(option.label()) ? 1 : 0, 1770076452, -1775373539, 171276516) == 0) {
                continue;
            }
            // Unknown or non-positive bitrates count as 0, and on a tie the earlier option is
            // kept. For example, matching labels with bitrates 128000, -1 and 192000 pick the
            // third.
            int bitrate = TrackOption.group(option).getTrackFormat(TrackOption.trackIndex(option)).bitrate;
            if (bitrate <= 0) {
                bitrate = 0;
            }
            if (JniBridge.jo(best, 1131410746, 1332941731, -108702652) != null
                    && JniBridge.jle(bitrate, bestBitrate, 1611928510, -1655272621, 148580912)) {
                continue;
            }
            best = option;
            bestBitrate = bitrate;
        }
        return best;
    }

    public final void applySelection(TrackOption option) {
        // Pushes the override to the host's selector without touching selectedIndex or
        // userSelected; callers set those themselves.
        DefaultTrackSelector selector = host.getTrackSelector();
        TrackSelectionHelper.applyOverride(selector, TrackOption.group(option), TrackOption.trackIndex(option));
    }

    public static boolean isTrackSelected(TrackOption option, Tracks tracks) {
        int state = JniBridge.x(558404618);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return false;
        }
        // Passes the option's group and index to TrackSelectionHelper; the method is static, so it
        // reads no controller state.
        return TrackSelectionHelper.isTrackSelected(tracks, TrackOption.group(option), TrackOption.trackIndex(option));
    }
}
