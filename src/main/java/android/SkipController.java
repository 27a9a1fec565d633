/*
 * Keeps a saved playback position and segment per video key in a private SharedPreferences file,
 * seeks the player back to that position, and schedules a short on-screen prompt tied to the saved
 * segment. onVideoChanged drives the usual flow: setVideo swaps the player and key and reloads
 * cached values, setLongVideo records the duration class, performSkip may seek, and scheduleSkip
 * may post a delayed check that ends in showSkipPrompt. The instance fields seekDone and hintShown
 * are shared by these steps, so that one controller seeks at most once and prompts at most once
 * per key until they are reset. savePosition writes new values and re-runs scheduling, and release
 * drops the handler, runnable and player references.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.VideoPlayer;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;

public class SkipController {
    /**
     * Held weakly so the controller does not keep a finished activity alive; every use calls get()
     * and checks the result before touching it.
     */
    public final WeakReference<PlayerActivity> activityRef;
    /**
     * Replaced on each setVideo and set to null by release; performSkip and scheduleSkip check it
     * before reading positions.
     */
    public VideoPlayer player;
    public final SharedPreferences prefs;
    public String videoKey = StringEncrypt.r(new int[0], 1125631598);
    /**
     * Cached copy of the stored segment value, loaded by loadSavedValues and overwritten by
     * savePosition; scheduleSkip and the toast label both read it.
     */
    public int savedSegment = 0;
    /**
     * Cached copy of the stored position; performSkip compares it with player times divided by a
     * constant and seeks to it multiplied back.
     */
    public int savedPosition = 0;
    /**
     * Remembered by scheduleSkip so that rescheduleSkip and release can reach the same handler the
     * runnable was posted to.
     */
    public Handler handler;
    /**
     * Set after a successful seek so later performSkip calls do nothing; it is reset only when
     * setVideo sees a new key or onVideoChanged runs.
     */
    public boolean seekDone = false;
    /**
     * Set by showSkipPrompt; scheduleSkip, savePosition and tryShowSkip all stop when it is set,
     * which limits the prompt to one per key.
     */
    public boolean hintShown = false;
    /**
     * The runnable currently posted to handler, or null; cancelScheduled and release use it to
     * remove the callback.
     */
    public Runnable pendingSkip;
    /**
     * When true, performSkip never seeks.
     */
    public boolean longVideo = false;
    /**
     * Optional; when set, its onTimeout is posted to the main looper after each prompt.
     */
    public SkipListener listener;

    public SkipController(PlayerActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Uses the application context so the preferences do not depend on this activity. This is
        // the same file name readPref opens, so the static readers see what savePosition writes.
        this.prefs = activity.getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{32191, 50404, 4062, 22744, 39345, 51616, 14137, 32759, 46532, 53923, 5224, 24107, 59511, 43725, 30815, 10052, 60704}, 1125631598), Context.MODE_PRIVATE);
    }

    /**
     * Passes false, which selects the prefix that savePosition uses for the segment value, not the
     * position.
     */
    public static int readPosition(Context context, String key) {
        return readPref(context, key, false);
    }

    /**
     * Passes true, which selects the same prefix savePosition uses for positionSeconds, so this
     * returns the stored position value.
     */
    public static int readDuration(Context context, String key) {
        return readPref(context, key, true);
    }

    /**
     * Static reader for callers without a controller instance. It opens the same preferences file
     * as the constructor and builds the key as prefix plus video key, so it sees what savePosition
     * wrote. Any failed guard, bridge check or absent entry yields 0, so callers cannot tell
     * "nothing saved" from a stored 0.
     */
    public static int readPref(Context context, String key, boolean isDuration) {
        // integrity check: any non-zero state is handed to a guard and aborts the call
        int guard = JniBridge.x1(1771049545);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return 0;
                    }
                    GuardStateThree.handle();
                    return 0;
                }
                GuardStateTwo.handle();
                return 0;
            }
            GuardStateOne.handle();
            return 0;
        }
        // The read only happens when the bridge call on context yields non-null and the call on
        // the key's emptiness flag yields 0; otherwise the method falls through to return 0.
        if (JniBridge.jo(context, 36652381, 1475704231, -1606188505) != null && JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, -660495734, -1611060578, -1295959351) == 0) {
            String suffix = JniBridge.ji(isDuration ? 1 : 0, 272082700, 1949437836, -1852040611) != 0 ? StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51611, 14135, 32767, 46544, 53935}, 1125631598) : StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51591, 14131, 32759, 46552, 53935}, 1125631598);
            String fullKey = suffix + key;
            return context.getApplicationContext().getSharedPreferences(StringEncrypt.r(new int[]{32191, 50404, 4062, 22744, 39345, 51616, 14137, 32759, 46532, 53923, 5224, 24107, 59511, 43725, 30815, 10052, 60704}, 1125631598), Context.MODE_PRIVATE).getInt(fullKey, 0);
        }

        return 0;
    }

    /**
     * Builds the label shown in both toasts. A non-zero guard state returns null instead of a
     * label.
     */
    public static String formatTimeLabel(int totalSeconds) {
        int guard = JniBridge.x(1221750357);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return null;
                    }
                    GuardStateThree.handle();
                    return null;
                }
                GuardStateTwo.handle();
                return null;
            }
            GuardStateOne.handle();
            return null;
        }
        // The minutes part comes from a bridge call on totalSeconds and a constant, and the
        // seconds part is the Java remainder, which is negative for negative input.
        int minutes = JniBridge.j(totalSeconds, ConstEncrypt.a(-654965152, 762295425));
        int seconds = totalSeconds % ConstEncrypt.a(1623624775, -1788920154);
        return minutes + StringEncrypt.r(new int[]{12271}, 1125631598) + seconds + StringEncrypt.r(new int[]{1083}, 1125631598);
    }

    /**
     * player is replaced on every call, but the flags are reset only when the key differs.
     * Example: calling it twice with key "a" after a seek keeps seekDone true, so the second call
     * cannot seek again. The cached values are reloaded either way.
     */
    public void setVideo(VideoPlayer player, String videoKey) {
        this.player = player;
        // TextUtils.equals treats two nulls as equal and a null against a non-null as different.
        if (JniBridge.ji(TextUtils.equals(this.videoKey, videoKey) ? 1 : 0, 1795239332, 1698512103, -73030754) == 0) {
            this.videoKey = videoKey;
            this.seekDone = false;
            this.hintShown = false;
            Logger2.log(StringEncrypt.r(new int[]{63063, 48099, 27146, 11833, 4120, 20834, 25439, 1646, 46478, 53968}, 1125631598) + videoKey);
        }
        this.loadSavedValues();
    }

    /**
     * Entry point when a new video starts. The activity's own player is used, not one passed in,
     * and the method does nothing when the activity reference is gone or the key is empty.
     */
    public void onVideoChanged(Handler handler, String newKey, long duration) {
        PlayerActivity activity = this.activityRef.get();
        if (JniBridge.jo(activity, 94841234, -516965176, 286336903) != null && JniBridge.ji(TextUtils.isEmpty(newKey) ? 1 : 0, 1872996780, 505193310, -2077837265) == 0) {
            this.setVideo(activity.player, newKey);
            // Resets the flags even when setVideo kept them for an unchanged key, so reopening the
            // same video can seek and prompt again.
            this.seekDone = false;
            this.hintShown = false;
            Logger2.log(StringEncrypt.r(new int[]{62511, 23580, 20666, 374, 64883, 44237, 51272, 61011, 51930, 41143, 19769, 2771, 39492, 63130, 62914, 43236, 40933, 50530}, 1125631598));
            boolean isLongVideo = duration > ConstEncrypt.b(3966364739198520089L, 5806349879681349604L);
            this.setLongVideo(isLongVideo);
            // Reads the stored position straight from preferences for newKey, independent of the
            // cached field.
            int savedPos = this.getPosition(newKey);
            // The seek is only tried below a second duration threshold and with a positive stored
            // value; performSkip still applies its own checks, including longVideo set just above.
            if (duration < ConstEncrypt.b(2328476731458183884L, 5174493606228663857L) && savedPos > 0) {
                this.performSkip();
            }

            // When the bridge comparison of savedSegment against 3 holds, the method only logs and
            // nothing is scheduled.
            if (JniBridge.jlt(this.savedSegment, 3, 82910254, -1362191749, 1604727944)) {
                Logger2.log(StringEncrypt.r(new int[]{62511, 23580, 4065}, 1125631598) + newKey + StringEncrypt.r(new int[]{32180, 50349, 32253, 1155, 4704, 46749, 27485, 12560, 46471, 43810, 30235, 4178, 45915, 64908, 34621, 26926, 47484, 63435, 20743, 47942, 55393, 11590}, 1125631598));
            } else {
                this.scheduleSkip(handler);
            }

        }
    }

    /**
     * With an empty key, nothing is stored or cached and only a log line is written. Otherwise,
     * the cache and both preference entries are updated together; apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public void savePosition(int positionSeconds, int segment, Handler handler) {
        if (JniBridge.ji(TextUtils.isEmpty(this.videoKey) ? 1 : 0, 845537116, 2035161581, -1095601044) != 0) {
            Logger2.log(StringEncrypt.r(new int[]{12852, 40917, 33353, 55162, 4704, 46749, 28259, 62139, 19118, 23350, 35996, 2642, 37363, 58526, 587}, 1125631598));
        } else {
            this.savedPosition = positionSeconds;
            this.savedSegment = segment;
            this.prefs.edit().putInt(StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51611, 14135, 32767, 46544, 53935}, 1125631598) + this.videoKey, positionSeconds).putInt(StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51591, 14131, 32759, 46552, 53935}, 1125631598) + this.videoKey, segment).apply();
            Logger2.log(StringEncrypt.r(new int[]{12852, 40917, 33353, 55162, 4704, 46749, 51272, 63064, 11557, 53931}, 1125631598) + this.videoKey + StringEncrypt.r(new int[]{32180, 50349, 32253, 393, 26308}, 1125631598) + positionSeconds + StringEncrypt.r(new int[]{1083, 50349, 32253, 1155, 26308}, 1125631598) + segment + StringEncrypt.r(new int[]{1083}, 1125631598));
            if (JniBridge.jo(handler, -2007827846, -1745027244, -365447181) != null && JniBridge.jo(this.player, 1701792605, 280883545, -2142566183) != null) {
                // Any pending runnable is removed first, so a reschedule cannot leave two
                // callbacks posted.
                this.cancelScheduled(handler);
                // Scheduling is skipped once the prompt has already been shown for this key.
                if (!JniBridge.jlt(this.savedSegment, 3, 1449903638, 1826454245, -818999762) && JniBridge.ji(this.hintShown ? 1 : 0, -302074354, -795600529, -923591236) == 0) {
                    this.scheduleSkip(handler);
                }

                // Runs even when scheduling was skipped; performSkip's seekDone check prevents a
                // repeat seek.
                this.performSkip();
            }

        }
    }

    /**
     * Returns 0 instead of the cached value when the guard state is non-zero.
     */
    public int getSavedPosition() {
        int guard = JniBridge.x1(1728816872);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                    } else {
                        GuardStateThree.handle();
                    }
                } else {
                    GuardStateTwo.handle();
                }
            } else {
                GuardStateOne.handle();
            }
            return 0;
        }
        return this.savedPosition;
    }

    public int getSavedSegment() {
        return this.savedSegment;
    }

    /**
     * An empty key returns early, so the previously cached values stay as they were.
     */
    public final void loadSavedValues() {
        if (JniBridge.ji(TextUtils.isEmpty(this.videoKey) ? 1 : 0, 317777688, 1058707392, -663502331) != 0) {
            return;
        }
        // Passing true reads the position entry and false reads the segment entry, matching the
        // prefixes used in savePosition.
        this.savedPosition = this.readStoredInt(this.videoKey, true);
        this.savedSegment = this.readStoredInt(this.videoKey, false);
        // The first log branch is taken only when neither value is positive, for example when no
        // entry exists and both reads return 0.
        if (this.savedPosition <= 0 && this.savedSegment <= 0) {
            Logger2.log(StringEncrypt.r(new int[]{4424, 41860, 28100, 2701, 4120, 20834, 14089}, 1125631598) + this.videoKey + StringEncrypt.r(new int[]{32180, 45577, 33353, 55162, 4704, 46749, 48354, 8395}, 1125631598));
        } else {
            Logger2.log(StringEncrypt.r(new int[]{12105, 19440, 33353, 55162, 4704, 46749, 51272, 63064, 11557, 53931}, 1125631598) + this.videoKey + StringEncrypt.r(new int[]{32180, 50349, 32253, 393, 26308}, 1125631598) + this.savedPosition + StringEncrypt.r(new int[]{1083, 50349, 32253, 1155, 26308}, 1125631598) + this.savedSegment + StringEncrypt.r(new int[]{1083}, 1125631598));
        }
    }

    /**
     * An empty argument falls back to the controller's current key.
     */
    public int getPosition(String key) {
        String useKey = JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, -382147836, -1896800726, -1840230413) != 0 ? this.videoKey : key;
        return this.readStoredInt(useKey, true);
    }

    /**
     * Instance counterpart of readPref that uses the cached prefs object. It returns 0 for a
     * failed guard, an empty key or an absent entry.
     */
    public final int readStoredInt(String key, boolean isPosition) {
        int guard = JniBridge.x(1525080518);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return 0;
                    }
                    GuardStateThree.handle();
                    return 0;
                }
                GuardStateTwo.handle();
                return 0;
            }
            GuardStateOne.handle();
            return 0;
        }
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 649095478, -558063717, 227886192) != 0) {
            return 0;
        } else {
            String suffix = JniBridge.ji(isPosition ? 1 : 0, 970696564, 985804666, -159368493) != 0 ? StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51611, 14135, 32767, 46544, 53935}, 1125631598) : StringEncrypt.r(new int[]{32154, 50406, 4051, 22733, 39297, 51591, 14131, 32759, 46552, 53935}, 1125631598);
            String fullKey = suffix + key;
            return this.prefs.getInt(fullKey, 0);
        }
    }

    public void setLongVideo(boolean longVideo) {
        this.longVideo = longVideo;
    }

    /**
     * Posts at most one delayed prompt check per controller. It needs a handler and player, the
     * segment condition and hintShown still false. The trigger point comes from the duration
     * divided by a constant, less the saved segment, passed through a bridge call.
     */
    public void scheduleSkip(Handler handler) {
        int guard = JniBridge.x(-43715013);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.jo(handler, -1150055406, -1760295364, -637650701) != null && JniBridge.jo(this.player, 257047109, 1205763819, -1122634125) != null && !JniBridge.jlt(this.savedSegment, 3, -1926748963, 2061966561, 39226081) && JniBridge.ji(this.hintShown ? 1 : 0, -1400341269, 986271475, 1675133125) == 0) {
            // Stored before any early exit below, so rescheduleSkip reuses this handler even when
            // nothing gets posted.
            this.handler = handler;
            // Clears an earlier runnable so repeated calls replace the pending check instead of
            // adding to it.
            this.cancelScheduled(handler);
            long dur = this.player.getDuration();
            // Short durations schedule nothing.
            if (dur > ConstEncrypt.b(8510206060282151109L, 1262490682957181464L)) {
                long chapterLen = dur / ConstEncrypt.b(691773402932377556L, 7928230878046668513L);
                // Skips scheduling when the computed length is too small for the saved segment
                // value.
                if (chapterLen >= this.savedSegment * ConstEncrypt.b(3942792064409950377L, 5848077750677269110L)) {
                    long currentPos = this.player.getCurrentPosition();
                    long triggerPos = JniBridge.w(chapterLen - this.savedSegment, ConstEncrypt.b(1452947060541928530L, 8338116071212254567L));
                    // Example: a trigger of 50000 with current position 20000 gives a delay of
                    // 30000, which is posted if it exceeds the threshold; a delay at or below it,
                    // including a negative one when playback is already past the trigger, shows
                    // the prompt at once.
                    long delay = triggerPos - currentPos;
                    if (delay <= ConstEncrypt.b(357173963503165315L, 7164092410535243102L)) {
                        this.showSkipPrompt();
                    } else {
                        // Captures triggerPos so the later check compares against the trigger
                        // computed now, not a recomputed one.
                        this.pendingSkip = () -> {
                            this.tryShowSkip(triggerPos);
                        };
                        handler.postDelayed(this.pendingSkip, delay);
                        Logger2.log(StringEncrypt.r(new int[]{4014, 39091, 33353, 55162, 50220, 17904, 27124, 32900}, 1125631598) + delay + StringEncrypt.r(new int[]{32132, 50430, 3994, 3251, 4152, 39458, 51294, 3545, 59786, 53965}, 1125631598) + this.savedSegment + StringEncrypt.r(new int[]{32154}, 1125631598));
                    }
                }
            }
        }
    }

    /**
     * Setting pendingSkip to null after removal keeps later cancel or release calls from acting on
     * a runnable that is no longer posted.
     */
    public void cancelScheduled(Handler handler) {
        if (JniBridge.jo(handler, -359550077, 1014006448, 595100654) != null && JniBridge.jo(this.pendingSkip, -1526429465, -11363370, -1345347092) != null) {
            handler.removeCallbacks(this.pendingSkip);
            this.pendingSkip = null;
            Logger2.log(StringEncrypt.r(new int[]{4014, 39091, 33353, 55162, 50220, 39461, 23258}, 1125631598));
        }
    }

    /**
     * Uses the handler saved by the last scheduleSkip; if none was saved, scheduleSkip's own
     * handler check decides whether anything happens.
     */
    public void rescheduleSkip() {
        this.scheduleSkip(this.handler);
    }

    /**
     * Runs on the handler after the delay. It rechecks hintShown and the activity state because
     * the prompt may already have been shown, or the activity finished, while the runnable waited.
     */
    public final void tryShowSkip(long triggerTime) {
        int guard = JniBridge.x2(301174545);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.ji(this.hintShown ? 1 : 0, -668167913, -595986032, -238232998) == 0) {
            PlayerActivity activity = this.activityRef.get();
            if (JniBridge.jo(activity, -1348439721, -1263409106, -293065820) != null && JniBridge.ji(activity.isFinishing() ? 1 : 0, -1409761889, 1496399556, 122696070) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, 64658345, 1636802904, -1748203476) == 0 && JniBridge.jo(activity.player, 161118285, -2041173919, 2052449009) != null) {
                long cur = this.player.getCurrentPosition();
                long dur = this.player.getDuration();
                // Allows a tolerance before triggerTime, so a callback that fires slightly early
                // still shows the prompt.
                if (dur > ConstEncrypt.b(4203916228641579697L, 6757748331091841132L) && cur >= triggerTime - ConstEncrypt.b(3880518491234181008L, 5928224503833339637L)) {
                    this.showSkipPrompt();
                }

            }
        }
    }

    /**
     * Final step before the toast. It requires a live activity and enough time left between
     * duration and current position, as measured by the bridge call.
     */
    public final void showSkipPrompt() {
        int guard = JniBridge.x2(-1589274029);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        Activity activity = this.activityRef.get();
        if (JniBridge.jo(activity, 1641989105, 594475331, -1222014865) != null && JniBridge.ji(activity.isFinishing() ? 1 : 0, 334810425, -72209705, 501175603) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, -1232506502, 1053675082, 2111639021) == 0 && JniBridge.v(this.player.getDuration(), this.player.getCurrentPosition()) >= ConstEncrypt.b(-8676497245966174803L, -2303040914666400520L)) {
            // Set before showing anything so that any later scheduling or delayed check sees the
            // prompt as done.
            this.hintShown = true;
            Toast.makeText(activity, StringEncrypt.r(new int[]{8219, 18814, 32893, 11002, 50656, 51667}, 1125631598) + formatTimeLabel(this.savedSegment), Toast.LENGTH_SHORT).show();
            // A new main-looper Handler is created for each prompt, so onTimeout runs on the main
            // thread after a fixed delay, whichever thread called this.
            if (JniBridge.jo(this.listener, -1629419611, -1000540566, -1356578030) != null) {
                (new Handler(Looper.getMainLooper())).postDelayed(this.listener::onTimeout, ConstEncrypt.b(8062310295609424729L, 611367753313389024L));
            }

            Logger2.log(StringEncrypt.r(new int[]{8219, 42730, 34806, 11002, 50656, 17408, 47253, 32900, 15474, 19041, 5206}, 1125631598) + this.videoKey + StringEncrypt.r(new int[]{32180}, 1125631598));
        }
    }

    /**
     * Seeks once to the cached position when a player exists, no seek has been done, the video is
     * not long, the key is non-empty and the saved position is positive.
     */
    public void performSkip() {
        if (JniBridge.jo(this.player, -1017487026, 554655034, 399281833) != null && JniBridge.ji(this.seekDone ? 1 : 0, -2048453892, -1278597602, -1011579329) == 0 && JniBridge.ji(this.longVideo ? 1 : 0, 1770878165, -1491320006, 990414130) == 0 && JniBridge.ji(TextUtils.isEmpty(this.videoKey) ? 1 : 0, 2028343873, -1740014047, 355917501) == 0 && this.savedPosition > 0) {
            try {
                // Both player times are divided by the same constant so they share units with
                // savedPosition.
                long dur = this.player.getDuration() / ConstEncrypt.b(4834723440640382382L, 2632200730903471259L);
                long curPos = this.player.getCurrentPosition() / ConstEncrypt.b(4834723440640382382L, 2632200730903471259L);
                int target = this.savedPosition;
                // Seeks only when playback is before the target and the duration exceeds the
                // target plus a margin. Example: with curPos 5 and target 120, the seek happens
                // only if the duration is larger than 120 plus the margin.
                if (curPos < target && dur > target + ConstEncrypt.a(-1812070567, 1717849528)) {
                    Logger2.log(StringEncrypt.r(new int[]{61466, 19274, 32253, 393, 26308, 16437, 44995, 32709}, 1125631598) + this.videoKey + StringEncrypt.r(new int[]{32180, 50349, 16756}, 1125631598) + curPos + StringEncrypt.r(new int[]{1083, 18814, 32982, 2701}, 1125631598) + this.savedPosition + StringEncrypt.r(new int[]{1083}, 1125631598));
                    this.player.seekTo(this.savedPosition * ConstEncrypt.b(-7580810774803296177L, -1057049557755698822L));
                    // Set only after seekTo returns; if an exception is thrown before this line,
                    // seekDone stays false and a later call can try again.
                    this.seekDone = true;
                    PlayerActivity activity = this.activityRef.get();
                    if (JniBridge.jo(activity, -1876957661, -1358063952, -896810418) != null) {
                        Toast.makeText(activity, StringEncrypt.r(new int[]{8219, 18814, 32893, 11002, 49386, 51667}, 1125631598) + formatTimeLabel(this.savedPosition), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{61466, 19274, 32253, 393, 50908, 38859, 14184, 32702}, 1125631598) + e.getMessage());
            }
        }
    }

    /**
     * Removes the pending callback and drops the player, runnable and handler references. The
     * listener and the preferences are kept, and after this call performSkip's player check and
     * rescheduleSkip's handler both stop further work.
     */
    public void release() {
        int guard = JniBridge.x1(-314344151);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.jo(this.handler, -1418307445, 1603644329, 24789503) != null && JniBridge.jo(this.pendingSkip, -2028952950, 1871055644, 487529291) != null) {
            this.handler.removeCallbacks(this.pendingSkip);
        }

        this.player = null;
        this.pendingSkip = null;
        this.handler = null;
    }

    /**
     * The listener replaces any earlier one; only the listener set when a prompt is shown receives
     * that prompt's timeout.
     */
    public void setListener(SkipListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type notified some time after each skip prompt is shown.
     */
    public interface SkipListener {
        void onTimeout();
    }
}
