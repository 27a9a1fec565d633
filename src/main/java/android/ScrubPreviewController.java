/*
 * Keeps a Media3 time bar, position and duration labels and a seek-preview overlay in step with a
 * player, doing all view work on the main-thread handler. A self-reposting runnable polls the
 * player and feeds position, buffer and duration to the bar and labels, leaving the bar alone
 * while a scrub is in progress. Time-bar scrub callbacks set the scrubbing flag, fade in a preview
 * overlay with its own display-only bar and time label, and on stop seek the player, run an
 * optional pending action and restart polling. The scrubbing and released flags are shared by all
 * of these paths, and release cancels every queued handler task. Controller auto-hide is switched
 * off while scrubbing and restored after a delay according to the helper's portrait-fullscreen
 * state.
 */
package android;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;

import com.fennovo.video.player.PlayerListener;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.function.LongConsumer;

public class ScrubPreviewController {
    public final TimeBar timeBar;
    public final Player player;
    public final TextView positionText;
    public final TextView durationText;
    public final PlayerView playerView;
    /**
     * Supplies screen-lock and portrait-fullscreen state; every read is guarded, so a missing
     * helper means scrubs are never blocked by a lock and the controller auto-hides.
     */
    public JsHelper controller;

    /**
     * Preview bar and label live inside previewOverlay; they stay null when the constructor
     * returns early.
     */
    public TimeBar previewTimeBar;
    public TextView previewTimeText;
    public View previewOverlay;
    /**
     * Sibling views hidden by showPreview while they are visible; cleared by release.
     */
    public View overlayTop;
    public View overlayBottom;

    /**
     * Bound to the main looper so polling and delayed controller updates touch views on the UI
     * thread.
     */
    public final Handler handler;
    /**
     * Kept after running, so it runs again after every committed seek until replaced.
     */
    public Runnable pendingAction;
    /**
     * While true, updateProgress leaves the time bar alone and startProgressUpdates does nothing.
     */
    public boolean scrubbing;
    /**
     * Once set by release, showPreview, fadeOutPreview and hidePreview stop touching the overlay.
     */
    public boolean released;
    /**
     * Receives the polled position on each tick in which the player reports it is playing.
     */
    public LongConsumer seekListener;

    /**
     * Reposts itself only inside the player branch, so when that branch is skipped the loop ends
     * until startProgressUpdates posts it again.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Native check; any non-zero result is handed to its handler and the update is skipped
            int check = JniBridge.x1(-1154848465);
            if (check != 0) {
                if (check == 1) {
                    CheckCodeOneHandler.handle();
                } else if (check == 2) {
                    CheckCodeTwoHandler.handle();
                } else if (check == 3) {
                    CheckCodeThreeHandler.handle();
                } else {
                    CheckFallbackHandler.handle();
                }
                return;
            }
            if (JniBridge.jo(timeBar, -224745153, -1867323569, -1749943123) != null) {
                // Re-evaluated every tick, which also re-enables a bar that a scrub callback
                // disabled during a screen lock.
                timeBar.setEnabled(PlayerListener.isRendered());
            }
            if (JniBridge.jo(player, 1928363433, -1627713321, 429055907) != null) {
                // The position is read once so the bar, labels and seek listener all receive the
                // same value.
                long cp = player.getCurrentPosition();
                updateProgress(cp, player.getBufferedPosition(), player.getDuration());
                if (JniBridge.jo(seekListener, -746066836, -1749749916, -1314213419) != null
                        && JniBridge.ji(player.isPlaying() ? 1 : 0, -571630519, -2078150178, -1403658422) != 0) {
                    seekListener.accept(cp);
                }
                handler.postDelayed(this, ConstEncrypt.b(6857142667726200954L, 4086560536419308166L));
            }
        }
    };


    /**
     * Stores the views, attaches the scrub listener, shows an initial duration and then looks up
     * the preview views; each early return leaves the later preview fields null, which is why the
     * methods using them check them first.
     */
    public ScrubPreviewController(
            TimeBar timeBar,
            Player player,
            TextView positionText,
            TextView durationText,
            PlayerView playerView) {

        this.timeBar = timeBar;
        this.player = player;
        this.positionText = positionText;
        this.durationText = durationText;
        this.playerView = playerView;

        // A main-looper handler lets callers on other threads post work that still lands on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        if (JniBridge.jo(timeBar, 653764483, -1603084471, 1931266583) != null) {
            // Attached here so scrub callbacks work even before polling is started.
            attachScrubListener();
        }

        if (JniBridge.jo(player, 1610776538, -578965308, 1223065027) != null
                && JniBridge.jo(durationText, -582595669, 1496827542, 1911046112) != null) {
            updateDurationText(player.getDuration());
        }

        if (JniBridge.jo(playerView, 1546955183, 312140483, -1153959503) == null) {
            return;
        }

        // The overlay is found inside the player view's own layout, so a layout without this id
        // simply gets no preview.
        previewOverlay = playerView.findViewById(com.video.R.id.seek_preview_overlay);
        if (JniBridge.jo(previewOverlay, -699156543, -2029646745, -1530132101) == null) {
            return;
        }

        previewTimeText = (TextView) previewOverlay.findViewById(com.video.R.id.seek_preview_time);
        previewTimeBar = (TimeBar) previewOverlay.findViewById(com.video.R.id.seek_preview_progress);

        if (JniBridge.jo(previewTimeBar, 1566107931, 1786855878, -1035986432) == null) {
            return;
        }

        // Disabled so the preview bar only mirrors the scrub position and cannot be dragged
        // itself.
        previewTimeBar.setEnabled(false);
    }

    /**
     * Starts periodic progress updates while the user is not scrubbing.
     */
    public void startProgressUpdates() {
        int check = JniBridge.x2(-928130359);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        // Polling must not start mid-scrub, otherwise each tick would overwrite nothing but still
        // repost; the stop paths clear scrubbing before calling here.
        if (JniBridge.ji(scrubbing ? 1 : 0, 1216513906, 869761053, -1899186766) != 0) {
            return;
        }
        // Removing first keeps repeated calls from stacking several polling loops on the handler.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }



    /**
     * Formats a time in milliseconds for display.
     */
    public final String formatTime(long timeMs) {
        // A non-zero check returns null, which then reaches setText in the label updaters.
        int check = JniBridge.x(314350674);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return null;
        }
        // Values under the ConstEncrypt.b floor are replaced before any division.
        if (timeMs < ConstEncrypt.b(4871724632557041337L, 2595410911507022948L)) timeMs = ConstEncrypt.b(8103665949146350392L, 1722933595726000613L);

        // Total seconds are split into hours, minutes within the hour and seconds within the
        // minute, each from its own ConstEncrypt.b divisor.
        long totalSec = timeMs / ConstEncrypt.b(-7708414711572112911L, -965702790011623228L);
        long h = totalSec / ConstEncrypt.b(-7597541811796369725L, -1076628328977620466L);
        long m = (totalSec % ConstEncrypt.b(-1167434416278298663L, -8623435261298924780L)) / ConstEncrypt.b(6342584135614022028L, 4583104687398777709L);
        long s = totalSec % ConstEncrypt.b(-4825718760334366956L, -2695248667139549707L);

        // Chooses a three-field pattern when h passes the threshold and a two-field one otherwise,
        // matching the argument counts passed to String.format.
        return h > ConstEncrypt.b(5109038686468446612L, 2412210146994793289L)
                ? String.format(StringEncrypt.r(new int[]{39101, 8600, 60145, 48617, 31903, 11440, 53831, 39637, 20704, 14257, 61774, 47946}, -134294146), h, m, s)
                : String.format(StringEncrypt.r(new int[]{39101, 8652, 60153, 48552, 31893, 11431, 53779, 39645, 20641}, -134294146), m, s);
    }


    public void setController(JsHelper controller) {
        this.controller = controller;
    }

    /**
     * Used as the fade-out end action; restoring full alpha keeps the overlay from staying
     * transparent if it is shown without the fade-in.
     */
    public final void hidePreview() {
        if (JniBridge.jo(previewOverlay, 1722095822, 1746597737, -81371782) != null
                && JniBridge.ji(released ? 1 : 0, -1091193673, 686579316, 1669355550) == 0) {
            previewOverlay.setVisibility(ConstEncrypt.a(1187189417, -1285906308));
            previewOverlay.setAlpha(1.0f);
        }
    }

    /**
     * Fade out the preview overlay, then hide it.
     */
    public final void fadeOutPreview() {
        if (JniBridge.jo(previewOverlay, 846335877, -454003984, 589025192) == null
                || JniBridge.ji(released ? 1 : 0, -1741171167, -659915878, -1258021018) != 0) {
            return;
        }
        // Cancelling a running fade-in first stops the two alpha animations from competing.
        previewOverlay.animate().cancel();
        previewOverlay.animate()
                .alpha(0f)
                .setDuration(ConstEncrypt.b(-8779166829108438565L, -2182779566387303502L))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(this::hidePreview)
                .start();
    }

    /**
     * Set an action to run after a committed seek.
     */
    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    /**
     * Release resources and detach overlays.
     */
    public void release() {
        // The flag is set before anything else so overlay methods invoked afterwards do nothing.
        released = true;
        // A null token removes both the polling runnable and any delayed controller-visibility
        // task.
        handler.removeCallbacksAndMessages(null);

        if (JniBridge.jo(previewOverlay, -2031673004, -1350548951, -587279968) != null) {
            previewOverlay.animate().cancel();
        }

        overlayTop = null;
        overlayBottom = null;
    }


    /**
     * Whether currently scrubbing.
     */
    public boolean isScrubbing() {
        return scrubbing;
    }
    /**
     * Without a helper, or when not in portrait fullscreen, the controller hides on touch and
     * after a timeout; otherwise it stays up, since a zero timeout disables auto-hide.
     */
    public final void updateControllerVisibility() {
        int check = JniBridge.x2(120202979);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(controller, 1936635679, 742069833, -1429466229) == null
                || JniBridge.ji(controller.isPortraitFullscreen2() ? 1 : 0, 2119996178, 561800066, -1430699443) == 0) {
            playerView.setControllerHideOnTouch(true);
            playerView.setControllerShowTimeoutMs(ConstEncrypt.a(228400854, -133913685));
            return;
        }
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerShowTimeoutMs(0);
    }
    /**
     * Invoked only after a seek that was not canceled and had a player.
     */
    public final void runPendingAction() {
        if (JniBridge.jo(pendingAction, -999346511, 926389001, 113315685) == null) {
            return;
        }
        pendingAction.run();

    }

    /**
     * Moves only the time bar and the preview texts, not the player; any exception from the bar is
     * swallowed.
     */
    public void seekTo2(long position) {
        if (JniBridge.jo(timeBar, -303519623, 1942416963, 1807217895) == null) {
            return;
        }

        try {
            timeBar.setPosition(position);
            updateTimeTexts(position);
        } catch (Exception ignored) {}
    }

    /**
     * The preview label updates even without a player; the preview bar needs both a player and a
     * duration that passes the ConstEncrypt.b check.
     */
    public final void updateTimeTexts(long cp) {
        if (JniBridge.jo(previewTimeText, 408653316, -1246776857, 1483574590) != null) previewTimeText.setText(formatTime(cp));
        if (JniBridge.jo(previewTimeBar, 1929257249, -640720730, 1588130650) == null
                || JniBridge.jo(player, -993516880, -1101187552, -1894996403) == null) {
            return;
        }
        long total = player.getDuration();
        if (total > ConstEncrypt.b(-5798692578158110671L, -4027924412938802452L)) {
            previewTimeBar.setDuration(total);
            previewTimeBar.setPosition(cp);
        }
    }

    /**
     * Commits a seek to the given position unless it was canceled.
     */
    public void onSeekCommitted(long cp, boolean canceled) {
        fadeOutPreview();
        // Cleared before startProgressUpdates, which returns while scrubbing is set.
        scrubbing = false;

        if (JniBridge.ji(canceled ? 1 : 0, 767086449, -2132306143, 1489431181) == 0
                && JniBridge.jo(player, 1238282692, 869323723, -1886924590) != null) {
            player.seekTo(cp);
            runPendingAction();
        }
        startProgressUpdates();

        if (JniBridge.jo(playerView, -120360448, -44652204, -266573431) == null) {
            return;
        }

        // The delay lets the controller stay visible briefly before auto-hide rules are restored.
        handler.postDelayed(this::updateControllerVisibility, ConstEncrypt.b(7324300853745352287L, 160496910099894122L));
    }
    public void setScrubberHighlighted(boolean highlight) {
        // Only DefaultTimeBar offers setScrubberColor, so other TimeBar types are left unchanged.
        if (JniBridge.ji(JniBridge.i(timeBar, DefaultTimeBar.class) ? 1 : 0, -134961551, -915725240, -888786716) == 0) {
            return;
        }
        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) timeBar;
        // Highlighting paints the scrubber white; otherwise it becomes transparent.
        defaultTimeBar.setScrubberColor(JniBridge.ji(highlight ? 1 : 0, 1513257262, 1921846897, -584661630) != 0 ? Color.WHITE : Color.TRANSPARENT);
    }
    public void setSeekListener(LongConsumer listener) {
        seekListener = listener;
    }

    /**
     * Programmatic scrub start; a second call while scrubbing returns at once.
     */
    public void startScrubbing() {
        if (JniBridge.ji(scrubbing ? 1 : 0, 1707926286, 1707343910, -175025675) != 0) {
            return;
        }
        scrubbing = true;

        // Falls back to a ConstEncrypt.b value when there is no player to read.
        long pos = JniBridge.jo(player, 1817686953, -146694959, 1854905765) != null ? player.getCurrentPosition() : ConstEncrypt.b(3359056069585353129L, 5261000918896774004L);
        updateTimeTexts(pos);
        showPreview();

        if (JniBridge.jo(playerView, -248480270, -1513748837, -1586509388) != null) {
            playerView.showController();
            // Auto-hide is disabled so the controller stays visible for the whole scrub.
            playerView.setControllerHideOnTouch(false);
            playerView.setControllerShowTimeoutMs(0);
        }
    }

    public final void attachScrubListener() {
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override public void onScrubStart(TimeBar bar, long position) {
                // Ignore if screen locked
                if (JniBridge.jo(controller, 1481748357, 945575855, -1785443593) != null
                        && JniBridge.ji(controller.getScreenLocked() ? 1 : 0, -1975302245, -506394189, -1643381515) != 0) {
                    // Returns without setting scrubbing; the bar stays disabled until the polling
                    // runnable re-enables it.
                    bar.setEnabled(false);
                    return;
                }
                if (JniBridge.ji(PlayerListener.isRendered() ? 1 : 0, -1704067888, -884275938, -1530967277) == 0) {
                    bar.setEnabled(false);
                    return;
                }

                // Set before showPreview so concurrent progress ticks stop moving the bar.
                scrubbing = true;
                updateTimeTexts(position);
                showPreview();

                if (JniBridge.jo(playerView, 1506604650, 464738750, -1209656055) != null) {
                    playerView.showController();
                    playerView.setControllerHideOnTouch(false);
                    playerView.setControllerShowTimeoutMs(0);
                }
            }

            // Only the preview texts follow the drag; the player is not sought until the scrub
            // stops.
            @Override public void onScrubMove(TimeBar bar, long position) {
                if (JniBridge.jo(controller, 1443947324, 1557032781, -12108116) != null
                        && JniBridge.ji(controller.getScreenLocked() ? 1 : 0, -1541106141, 423058046, 1217035904) != 0) {
                    bar.setEnabled(false);
                    return;
                }
                updateTimeTexts(position);

                if (JniBridge.jo(playerView, -2097957779, -1754163056, -535060960) != null
                        && JniBridge.ji(playerView.isControllerFullyVisible() ? 1 : 0, 1416735749, 2085166726, -576651170) == 0) {
                    // Re-shows the controller if it started hiding during the drag.
                    playerView.showController();
                }
            }

            @Override public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                // A non-zero check returns here before scrubbing is cleared.
                int check = JniBridge.x2(1595080482);
                if (check != 0) {
                    if (check == 1) {
                        CheckCodeOneHandler.handle();
                    } else if (check == 2) {
                        CheckCodeTwoHandler.handle();
                    } else if (check == 3) {
                        CheckCodeThreeHandler.handle();
                    } else {
                        CheckFallbackHandler.handle();
                    }
                    return;
                }
                // Ignore if screen locked
                if (JniBridge.jo(controller, -181731265, -1203901524, -1198565042) != null
                        && JniBridge.ji(controller.getScreenLocked() ? 1 : 0, 357337288, 67802855, -455103246) != 0) {
                    // A lock during the drag ends the scrub via stopScrubbing without seeking.
                    bar.setEnabled(false);
                    stopScrubbing();
                    return;
                }
                fadeOutPreview();
                scrubbing = false;

                // A canceled scrub skips the seek and pending action but still restarts polling.
                if (JniBridge.ji(canceled ? 1 : 0, 1294059392, 1601031905, -405423172) == 0
                        && JniBridge.jo(player, 1411040676, -226811131, 1408783484) != null) {
                    player.seekTo(position);
                    runPendingAction();
                }
                startProgressUpdates();
                if (JniBridge.jo(playerView, -791056660, 1600637040, 2049381441) == null) {
                    return;
                }

                // Inline counterpart of updateControllerVisibility, run after the same kind of
                // delay.
                handler.postDelayed(() -> {
                    if (JniBridge.jo(controller, -9202772, -1368477418, -1534816153) != null
                            && JniBridge.ji(controller.isPortraitFullscreen2() ? 1 : 0, 1303633655, 1145730586, -60810704) != 0) {
                        playerView.setControllerHideOnTouch(false);
                        playerView.setControllerShowTimeoutMs(0);
                        return;
                    }
                    playerView.setControllerHideOnTouch(true);
                    playerView.setControllerShowTimeoutMs(ConstEncrypt.a(-540678251, 710695656));
                }, ConstEncrypt.b(-8566371865277656365L, -1260667149574200346L));
            }
        });
    }

    /**
     * Called from the polling runnable; the try block swallows exceptions from the bar and label
     * updates.
     */
    public final void updateProgress(long currentPosition, long bufferedPosition, long duration) {
        int check = JniBridge.x1(-344310844);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(player, -876680064, -333210551, -771440108) != null) {
            try {
                // Durations that fail the ConstEncrypt.b check update nothing, neither bar nor
                // labels.
                if (duration > ConstEncrypt.b(-4967283641700724712L, -2553613433940974907L)) {
                    // While scrubbing only the labels change, so the bar stays where the user's
                    // finger holds it.
                    if (JniBridge.ji(scrubbing ? 1 : 0, 1328921555, 1241798659, -257404659) != 0) {
                        updatePositionText(currentPosition);
                        updateDurationText(duration);
                        return;
                    }

                    if (JniBridge.jo(timeBar, 416069338, -747630818, 1042615065) != null) {
                        timeBar.setDuration(duration);
                        timeBar.setPosition(currentPosition);
                        timeBar.setBufferedPosition(bufferedPosition);
                        updatePositionText(currentPosition);
                        updateDurationText(duration);
                    }
                }
                return;
            } catch (Exception exception){};
        }
    }

    /**
     * These views are hidden by showPreview whenever it runs and they are visible.
     */
    public void setPreviewViews(View top, View bottom) {
        this.overlayTop = top;
        this.overlayBottom = bottom;
    }
    public final void updatePositionText(long timeMs) {
        int check = JniBridge.x(-37600210);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(positionText, 1753290817, -1016702663, 1585378213) != null) positionText.setText(formatTime(timeMs));
    }

    /**
     * Show the preview overlay with a fade-in.
     */
    public final void showPreview() {
        // Fades the overlay in from transparent; skipped when there is no overlay or after
        // release.
        int check = JniBridge.x2(-1257460954);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(previewOverlay, -1821206929, 207565044, 1790186566) == null) {
            return;
        }

        if (JniBridge.ji(released ? 1 : 0, -757279206, -821695483, -398423870) != 0) {
            return;
        }

        if (JniBridge.jo(overlayTop, 1611923935, -190824572, 1630375046) != null
                && JniBridge.ji(overlayTop.getVisibility(), 655688131, -99960526, 679873068) == 0) {
            overlayTop.setVisibility(ConstEncrypt.a(-1430078106, 1599803315));
        }
        if (JniBridge.jo(overlayBottom, 1180147948, -1685912290, 676140847) != null
                && JniBridge.ji(overlayBottom.getVisibility(), -1248139319, -1357432440, -283874148) == 0) {
            overlayBottom.setVisibility(ConstEncrypt.a(-1230626529, 1128240074));
        }

        // Cancelling a pending fade-out also keeps its end action from hiding the overlay just
        // shown.
        previewOverlay.animate().cancel();
        previewOverlay.setAlpha(0f);
        previewOverlay.setVisibility(View.VISIBLE);


        previewOverlay.animate()
                .alpha(1f)
                .setDuration(ConstEncrypt.b(698103788813544416L, 7939633346903824777L))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Does nothing unless a scrub is in progress, and never seeks the player.
     */
    public void stopScrubbing() {
        if (JniBridge.ji(scrubbing ? 1 : 0, 597271867, -894537908, 481196202) == 0) {
            return;
        }

        fadeOutPreview();
        scrubbing = false;
        startProgressUpdates();
        // Plain null check, unlike the guarded checks elsewhere.
        if (playerView != null) {
            updateControllerVisibility();
        }
    }
    /**
     * Removes only the polling runnable; delayed controller-visibility tasks remain queued.
     */
    public void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Same check-then-format path as updatePositionText, applied to the duration label.
     */
    public final void updateDurationText(long timeMs) {
        int check = JniBridge.x(1071492374);
        if (check != 0) {
            if (check == 1) {
                CheckCodeOneHandler.handle();
            } else if (check == 2) {
                CheckCodeTwoHandler.handle();
            } else if (check == 3) {
                CheckCodeThreeHandler.handle();
            } else {
                CheckFallbackHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(durationText, 492574170, -1966201450, 1644921489) != null) durationText.setText(formatTime(timeMs));
    }
}
