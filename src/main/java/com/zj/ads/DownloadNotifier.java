/*
 * Sets up an ongoing, low-importance download notification that shows the title and progress in
 * megabytes. On Android O and later the constructor first registers a silent channel with id
 * "download", because notifications built for that id need the channel to exist. The builder is
 * only stored here, and nothing in this class posts it through notificationManager.
 */
package com.zj.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.NotificationChannels;

import androidx.core.app.NotificationCompat;

import java.text.DecimalFormat;

public class DownloadNotifier {

    public final Context context;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;
    public final String title;
    public final String path;

    public DownloadNotifier(Context context,
                            String title,
                            long progress,
                            long total,
                            String path) {
        this.context = context;
        this.title = title;
        this.path = path;
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "download";
            String channelName = "下载";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = NotificationChannels.create(channelId, channelName, importance);
            channel.setDescription("Download notifications");
            // A null sound keeps the channel silent. setOnlyAlertOnce on the builder stops
            // repeated alerts when the same notification is updated.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The content intent broadcasts an empty Intent. Android 12 and later require an explicit
        // mutability flag on PendingIntents, and FLAG_IMMUTABLE supplies it.
        PendingIntent piend = PendingIntent.getBroadcast(context, 0,
            new Intent(),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(context, "download")
                .setContentTitle("正在下载" + title)
                .setContentText("下载中...")
                .setContentText(formatProgress(progress, total))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true)
                .setContentIntent(piend)
                .setOngoing(true);
    }

    /**
     * Converts byte counts to megabytes with one decimal: 1572864 of 10485760 gives "1.5M/10.0M".
     * Because "#.0" has no required integer digit, 524288 bytes prints as ".5". A -1 in either
     * argument returns the paused text instead.
     */
    public final String formatProgress(long progress, long total) {
        if (progress != -1 && total != -1) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String curSize = decimalFormat.format(1F * progress / 1024 / 1024);
            String totalSize = decimalFormat.format(1F * total / 1024 / 1024);
            return String.format("%sM/%sM", curSize, totalSize);
        } else {
            return "已暂停";
        }
    }
}
