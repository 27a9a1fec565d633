package com.video.utils.download;

import android.DownloadListener;
import android.FileUtils;
import android.os.Handler;
import android.os.Looper;

import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 播放列表任务的收尾：分片齐全后写出本地播放列表并把记录标为完成，失败时记录失败。
 * 文件名与 DownloadManager2 使用的相同（任务目录、分片目录、分片文件、本地文件）。
 */
public class DownloadManager3 {

    public static volatile DownloadManager3 instance;

    public DownloadListener listener;
    public DownloadCache cache;
    public String rootDir;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager3 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager3.class) {
                if (instance == null) {
                    instance = new DownloadManager3();
                }
            }
        }
        return instance;
    }

    public synchronized void init(DownloadListener listener, DownloadCache cache, String rootDir) {
        this.listener = listener;
        this.cache = cache;
        this.rootDir = rootDir;
    }

    /** 记为失败（状态 4）并保存、通知。 */
    public void markFailed(DownloadTask task, String message) {
        if (task == null) return;
        task.setStatus(4);
        if (cache != null) cache.saveRecord(task);
        DownloadListener l = listener;
        if (l != null) mainHandler.post(() -> l.onError(task, message));
    }

    /**
     * 每个分片文件都在时，写出引用这些分片的本地播放列表，记录完成（状态 3）并通知；
     * 缺少任一分片时返回 false，记录不变。
     */
    public boolean buildIndex(DownloadTask task) {
        if (task == null || task.getDetail() == null || task.getDetail().getItems() == null) return false;
        List<DownloadTask.Segment> items = task.getDetail().getItems();
        if (items.isEmpty()) return false;
        File taskDir = new File(FileUtils.buildTaskPath(rootDir, task.getSaveDir(), task.getSourceUrl()));
        String segmentDirName = StringEncrypt.r(new int[]{37086, 10685}, 1710583660);
        File segmentDir = new File(taskDir, segmentDirName);
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        StringBuilder body = new StringBuilder();
        float longest = 0f;
        for (int i = 0; i < items.size(); i++) {
            String name = String.format(StringEncrypt.r(new int[]{37007, 10750, 58060, 46490, 29880, 9411}, 1710583660), i,
                    StringEncrypt.r(new int[]{36996, 10680, 58000, 46490, 29940, 9439}, 1710583660));
            File segment = new File(segmentDir, name);
            if (!segment.isFile() || segment.length() <= 0) return false;
            float weight = items.get(i).getWeight();
            longest = Math.max(longest, weight);
            body.append("#EXTINF:").append(weight).append(",\n").append(segmentDirName).append('/').append(name).append('\n');
        }
        sb.append("#EXT-X-TARGETDURATION:").append((int) Math.ceil(longest)).append('\n');
        sb.append("#EXT-X-MEDIA-SEQUENCE:0\n").append(body).append("#EXT-X-ENDLIST\n");
        File localFile = new File(taskDir, StringEncrypt.r(new int[]{37062, 10657, 58010, 46495, 29937, 9440, 55933, 37564, 22670, 16351, 63783, 45935, 1332, 18377, 38175, 51795, 101, 18456}, 1710583660));
        try (FileOutputStream out = new FileOutputStream(localFile)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        task.getDetail().setPath(localFile.getAbsolutePath());
        task.setStatus(3);
        task.setPercent(100);
        task.setContentLength(FileUtils.getDirSize(taskDir));
        if (cache != null) cache.saveRecord(task);
        DownloadListener l = listener;
        if (l != null) mainHandler.post(() -> l.onCompleted(task));
        return true;
    }
}
