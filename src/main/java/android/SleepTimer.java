package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.video.R;

import java.util.Locale;

/**
 * Stops playback after a chosen time. The more menu shows its status and opens its dialog; when
 * the time is up the action given at construction runs once on the main thread.
 */
public class SleepTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable onExpired;
    /** Uptime at which the timer fires, 0 when it is off. */
    public long deadline;
    public final Runnable fire = this::expire;

    public SleepTimer(Runnable onExpired) {
        this.onExpired = onExpired;
    }

    public void start(long durationMs) {
        cancel();
        if (durationMs <= 0) return;
        deadline = SystemClock.uptimeMillis() + durationMs;
        handler.postAtTime(fire, deadline);
    }

    public void cancel() {
        handler.removeCallbacks(fire);
        deadline = 0;
    }

    public boolean isActive() {
        return deadline != 0;
    }

    public long getRemainingMs() {
        return isActive() ? Math.max(0, deadline - SystemClock.uptimeMillis()) : 0;
    }

    /** The remaining time as m:ss (or h:mm:ss), or an empty string while off. */
    public String getStatus() {
        if (!isActive()) return "";
        long seconds = (getRemainingMs() + 999) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public final void expire() {
        deadline = 0;
        if (onExpired != null) onExpired.run();
    }

    /** Lists the durations of R.array.player_sleep_timer_minutes; 0 turns the timer off. */
    public AlertDialog showDialog(Context context) {
        String[] labels = context.getResources().getStringArray(R.array.player_sleep_timer_labels);
        int[] minutes = context.getResources().getIntArray(R.array.player_sleep_timer_minutes);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.player_sleep_timer)
                .setItems(labels, (d, which) -> {
                    if (which < minutes.length) start(minutes[which] * 60_000L);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    public void release() {
        cancel();
    }
}
