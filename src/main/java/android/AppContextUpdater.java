package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.video.app.YcApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts a fresh user into the app: the user is applied to AppSettings and UserSession, saved, its
 * background preloaded and the change announced, then the caller's callback runs on the main thread.
 * Also keeps the watch-time minutes (per day, last seven days) that the account tab charts.
 */
public abstract class AppContextUpdater {
    public static final int DAYS = 7;
    public static final String PREFS = "watch_minutes";
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void update(Context context, UserInfoSource.UserInfo user, Runnable done) {
        if (user != null) {
            AppSettings.logLevel = user;
            UserSession.applyUser(user);
            UserSession.saveLoginResult(user, context);
            BlurBackgroundCache.preloadBackground(context, true);
            SessionNotifier.dispatch(user);
        }
        if (done != null) {
            mainHandler.post(done);
        }
    }

    /** After a logout: the background preload and the screens follow the signed-out state. */
    public static void update(Context context) {
        AppSettings.logLevel = null;
        BlurBackgroundCache.preloadBackground(context, true);
        SessionNotifier.dispatch(null);
    }

    public static void syncUserInfo(Context context, UserInfoSource.UserInfo user, Runnable done) {
        update(context, user, done);
    }

    /** Reloads the signed-in user from the server; the callback runs whether or not that worked. */
    public static void refresh(Runnable done) {
        if (!UserSession.isLoggedIn()) {
            if (done != null) {
                mainHandler.post(done);
            }
            return;
        }
        new ApiClient().fetchAccountAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String source) {
                UserInfoSource.UserInfo user = null;
                try {
                    UserInfoSource response = new Gson().fromJson(content, UserInfoSource.class);
                    user = response == null ? null : response.getUserInfo();
                } catch (RuntimeException ignored) {
                }
                Context context = YcApp.getInstance() != null ? YcApp.getInstance() : YcApp.getContext();
                if (user != null && context != null) {
                    update(context, user, done);
                } else if (done != null) {
                    mainHandler.post(done);
                }
            }

            @Override
            public void fail(int code, String message) {
                if (done != null) {
                    mainHandler.post(done);
                }
            }
        });
    }

    /** Minutes watched on each of the last seven days, oldest first, today last. */
    public static int[] getDailyMinutes(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int[] minutes = new int[DAYS];
        for (int i = 0; i < DAYS; i++) {
            minutes[i] = prefs.getInt(dayKey(DAYS - 1 - i), 0);
        }
        return minutes;
    }

    public static int getTotalMinutes(Context context) {
        int total = 0;
        for (int m : getDailyMinutes(context)) {
            total += m;
        }
        return total;
    }

    public static String dayKey(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(calendar.getTimeInMillis()));
    }
}
