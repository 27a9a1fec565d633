/*
 * Keeps one process-wide manager that decides whether a download service may run and starts or
 * stops DownloadService to match. markActive sets the static active flag, and
 * startBackgroundService proceeds only when canRun(true) passes and no start has been recorded. It
 * tries a foreground start on newer releases and a plain start otherwise or after a failure.
 * updateState applies a changed setting by stopping or starting, and serviceStarted is cleared
 * only by stopBackgroundService. Once created, DownloadService sets up a low-importance channel
 * and moves itself to the foreground with an ongoing notification, repeating that on each start
 * command.
 */
package com.video.utils.download;

import android.aj8;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.AppImages;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.Logger2;
import android.os.Build;
import android.os.IBinder;
import android.NotificationChannels;
import android.ChannelSetupMark;
import android.yq7;
import android.zq7;

import androidx.core.app.NotificationCompat;

import com.video.activity.Activity_Download;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Manages the background service for downloads.
 * The service runs only while downloads are active and the caller allows it.
 */
public class DownloadBackgroundManager {
    /**
     * Set on the first getInstance call, so the Context passed then is the one kept.
     */
    public static DownloadBackgroundManager instance;
    /**
     * Holds the application context, so the long-lived singleton does not keep an Activity or
     * Service alive.
     */
    public final Context context;
    
    // Set when downloads become active
    public static boolean active = false;
    
    /**
     * Only this manager's start and stop methods change it; it prevents double starts and skips
     * stops when nothing was started.
     */
    public boolean serviceStarted = false;
    
    public DownloadBackgroundManager(Context context) {
        this.context = context.getApplicationContext();
    }
    
    /**
     * Synchronized so two threads making the first call together cannot create two managers.
     */
    public static synchronized DownloadBackgroundManager getInstance(Context context) {
        if (JniBridge.jo(instance, 1010805177, 1048672212, -148411216) == null) {
            instance = new DownloadBackgroundManager(context);
        }
        return instance;
    }
    
    /**
     * Marks downloads as active.
     */
    public void markActive() {
        // Non-zero bridge state: report and bail out
        int state = JniBridge.x(2145282272);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Static, so it applies to every manager instance; nothing in this class sets it back to
        // false.
        active = true;
        Logger2.log(StringEncrypt.r(new int[]{29807, 63742, 53374, 17090, 17111, 1522, 62532, 18873, 48832, 62514, 8312, 2577, 48215, 65188, 11319, 29474, 47426}, 1192573624));
    }
    
    /**
     * Start background service if allowed
     * Checks: active == true AND enabled == true
     */
    public void startBackgroundService() {
        // Once a start is recorded, later calls do nothing.
        if (JniBridge.ji(serviceStarted ? 1 : 0, 1972895770, 1890048186, -257529219) != 0) {
            return;
        }
        
        // canRun is called with true here, so this gate rests on the active flag; before
        // markActive, for example, it fails and nothing starts.
        if (JniBridge.ji(canRun(true) ? 1 : 0, -972972060, 954291475, 192509994) == 0) {
            return;
        }
        
        // Start as foreground service where supported
        Intent serviceIntent = new Intent(context, DownloadService.class);
        try {
            // The foreground start is used when the SDK passes the jlt check against the
            // ConstEncrypt threshold; otherwise a plain start is made.
            if (!JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(1457268108, -1555720373), -1326182353, -1514571740, -522921258)) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
            // Set only after a start call returns without throwing.
            serviceStarted = true;
            Logger2.log(StringEncrypt.r(new int[]{32178, 49745, 5573, 33716, 40935, 52855, 1067, 31051}, 1192573624));
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{32178, 49745, 5573, 33716, 40935, 52855, 1067, 31051, 47345, 2977, 16451, 2571}, 1192573624) + e.getMessage());
            // If the first start throws, a plain startService is tried; if that also throws,
            // serviceStarted stays false so a later call tries again.
            try {
                // Fallback: try normal service
                context.startService(serviceIntent);
                serviceStarted = true;
                Logger2.log(StringEncrypt.r(new int[]{49104, 61022, 5620, 27303, 23984, 64138, 12679}, 1192573624));
            } catch (Exception e2) {
                Logger2.d(StringEncrypt.r(new int[]{32178, 49745, 15776, 40147, 43687, 53030, 11641, 29403, 27877, 34494, 16473}, 1192573624) + e2.getMessage());
            }
        }
    }
    
    /**
     * Stop background service
     */
    public void stopBackgroundService() {
        // Non-zero bridge state: report and bail out
        int state = JniBridge.x2(1968339827);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Without a recorded start no stop request is sent, so calling this twice does no harm.
        if (JniBridge.ji(serviceStarted ? 1 : 0, 2145245059, -1860206938, 458955768) != 0) {
            Intent serviceIntent = new Intent(context, DownloadService.class);
            context.stopService(serviceIntent);
            // Cleared so that a later startBackgroundService can start the service again.
            serviceStarted = false;
            Logger2.log(StringEncrypt.r(new int[]{31169, 64411, 5573, 33716, 40935, 52855, 1067, 31051}, 1192573624));
        }
    }
    
    /**
     * Check if service can run
     * TRUE only when: active = true AND enabled = true
     */
    public boolean canRun(boolean enabled) {
        // Both flags must pass; for example, active false with enabled true gives false, and the
        // inputs and result are logged on every call.
        boolean result = (JniBridge.ji(active ? 1 : 0, -736359225, -1083504788, -1628522122) != 0) && (JniBridge.ji(enabled ? 1 : 0, 1095715509, -1093506627, 168071637) != 0);
        Logger2.log(StringEncrypt.r(new int[]{16733, 63260, 15841, 22767, 40171, 5695, 14120, 30746, 45003, 2553, 16451, 2571, 48159, 65201, 11318, 29464, 47447, 61810, 30554, 45929, 64160, 11610, 28301, 47292, 533, 51629, 34489, 26583, 8916, 60909, 40286, 24425, 2189, 53650}, 1192573624) + active + StringEncrypt.r(new int[]{10673, 37081, 23462, 3240, 52697, 40390, 25413, 11166, 57769, 34546, 16412, 2671, 48152, 65191, 11307, 29499, 47432, 61814, 30544, 45951, 64249}, 1192573624) + enabled + StringEncrypt.r(new int[]{10673, 37081, 9501, 27477, 52631}, 1192573624) + result);
        return result;
    }
    
    /**
     * Update background service state when setting changes
     */
    public void updateState(boolean enabled) {
        // A zero result from ji for enabled stops the service; otherwise it starts only while
        // canRun(true) passes, which startBackgroundService checks again itself.
        if (JniBridge.ji(enabled ? 1 : 0, 1575943368, 1846297706, -965014913) == 0) {
            // Stop service immediately
            stopBackgroundService();
        } else if (JniBridge.ji(canRun(true) ? 1 : 0, 149112244, -45242883, 3625620) != 0) {
            // Start service immediately while downloads are active
            startBackgroundService();
        }
    }
    
    /**
     * Foreground service used while downloads run in the background.
     * Shows a low-priority ongoing notification.
     */
    public static class DownloadService extends Service {
        
        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means the service can only be started, not bound.
            return null;
        }
        
        @Override
        public void onCreate() {
            // Non-zero bridge state: report and bail out
            int state = JniBridge.x2(834131819);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            // super.onCreate runs only after the state check passes.
            super.onCreate();

            // Below the ConstEncrypt threshold the service runs as a plain service, with no
            // channel or notification.
            if (JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(-2062882662, 1888705117), -387207266, -502831702, -9078551)) {
                Logger2.log(StringEncrypt.r(new int[]{26368, 7954, 15445, 24318, 40743, 50155}, 67883096));
                return;
            }

            // The channel must exist before startAsForeground posts a notification on it.
            createNotificationChannel();
            startAsForeground();
            Logger2.log(StringEncrypt.r(new int[]{26368, 7954, 2325, 24495, 43569, 53168, 15938, 32595, 46078}, 67883096));
        }

        public final void createNotificationChannel() {
            // Releases that fail this check skip channel setup entirely.
            if (!JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(707822873, -542558242), -1469389936, -780538841, -1937064598)) {
                ChannelSetupMark.mark();
                String channelId = StringEncrypt.r(new int[]{10607, 36864, 23343, 3121, 52560, 40318, 25553, 11032, 57609, 34401, 16522, 2767, 48279, 65071, 11440, 29604, 47598, 61922, 30666, 46075, 64060, 11750, 28177, 47153}, 67883096);
                String channelName = StringEncrypt.r(new int[]{41165, 2302, 5459, 33570}, 67883096);
                // Low importance keeps the ongoing notification quiet; creating a channel whose id
                // already exists is accepted by NotificationManager, so repeated onCreate calls
                // are fine.
                NotificationChannel channel = NotificationChannels.create(channelId, channelName, android.app.NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(StringEncrypt.r(new int[]{17000, 51015, 3926, 24495, 33591, 4716, 60022, 46061}, 67883096));
                NotificationManager manager = getSystemService(NotificationManager.class);
                // A null NotificationManager skips channel creation without failing.
                if (JniBridge.jo(manager, 885723369, -902261544, 191510252) != null) {
                    manager.createNotificationChannel(channel);
                }
            }
        }

        /**
         * Starts in the foreground with the full notification, falling back to a
         * minimal one if building or starting with it fails.
         */
        public final void startAsForeground() {
            Notification notification;
            try {
                // Only RuntimeException is caught, so a failure of that kind while building the
                // full notification falls back to the minimal one.
                notification = buildNotification();
            } catch (RuntimeException e) {
                notification = buildFallbackNotification();
            }

            try {
                // If the retry with the minimal notification also throws, the exception leaves the
                // calling lifecycle method uncaught.
                startForegroundWith(notification);
            } catch (RuntimeException e) {
                // Retry with the minimal notification
                startForegroundWith(buildFallbackNotification());
            }
        }

        public final Notification buildFallbackNotification() {
            String channelId = StringEncrypt.r(new int[]{10607, 36864, 23343, 3121, 52560, 40318, 25553, 11032, 57609, 34401, 16522, 2767, 48279, 65071, 11440, 29604, 47598, 61922, 30666, 46075, 64060, 11750, 28177, 47153}, 67883096);
            // Uses the same channel id as buildNotification but sets only a title, an icon from
            // ConstEncrypt and the ongoing flag, with no text or tap action.
            return new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(StringEncrypt.r(new int[]{17000, 51015, 5459, 33570}, 67883096))
                    .setSmallIcon(ConstEncrypt.a(-1967465706, 2116774218))
                    .setOngoing(true)
                    .build();
        }

        public final void startForegroundWith(Notification notification) {
            // Newer releases use the three-argument startForeground with the data-sync service
            // type; others use the two-argument form, with each branch taking its notification id
            // from ConstEncrypt.
            if (!JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(1989133124, -2095681148), 24347840, -122657607, 207245988)) {
                startForeground(ConstEncrypt.a(1087245192, -1252540796), notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(ConstEncrypt.a(-1237629223, 1134752725), notification);
            }
        }
        
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Re-enter the foreground where supported
            if (!JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(-1309932000, 1148564711), 802602289, -743085088, 167404556)) {
                startAsForeground();
            }
            Logger2.log(StringEncrypt.r(new int[]{26368, 7954, 15445, 24318, 52508, 40318, 25566, 11055, 57634, 34419, 16541, 2761, 48290, 65065, 11454, 29612, 47568, 61935, 30662}, 67883096));
            // START_STICKY asks the system to recreate the service after it is killed and call
            // this again with a null intent, which this method never reads.
            return START_STICKY;
        }
        
        @Override
        public void onDestroy() {
            // Leaves the foreground and removes the notification; the manager's serviceStarted
            // flag is not changed here.
            stopForeground(STOP_FOREGROUND_REMOVE);
            super.onDestroy();
            Logger2.log(StringEncrypt.r(new int[]{26368, 7954, 15445, 24318, 22588, 63184}, 67883096));
        }

        public final Notification buildNotification() {
            // Tapping the notification opens Activity_Download.
            Intent openAppIntent = new Intent(this, Activity_Download.class);
            PendingIntent pendingIntent;
            // The PendingIntent flag value differs by release, both taken from ConstEncrypt.
            if (!JniBridge.jlt(android.os.Build.VERSION.SDK_INT, ConstEncrypt.a(-448493513, 282934005), 1984090688, 970569082, -1174219289)) {
                pendingIntent = PendingIntent.getActivity(this, 0, openAppIntent, ConstEncrypt.a(-227755225, 200608250));
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, openAppIntent, ConstEncrypt.a(830546105, -870804892));
            }

            String channelId = StringEncrypt.r(new int[]{10607, 36864, 23343, 3121, 52560, 40318, 25553, 11032, 57609, 34401, 16522, 2767, 48279, 65071, 11440, 29604, 47598, 61922, 30666, 46075, 64060, 11750, 28177, 47153}, 67883096);
            return new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(AppImages.notificationIconRes(this))
                    .setContentTitle(StringEncrypt.r(new int[]{41165, 2302, 5459, 33570}, 67883096))
                    .setContentText(StringEncrypt.r(new int[]{17000, 51015, 3926, 24495, 33591, 4716, 60022, 46061}, 67883096))
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setCategory(StringEncrypt.r(new int[]{10619, 36893, 23351, 3128, 52558, 40308, 25539, 11023}, 67883096))
                    .build();
        }
    }
}
