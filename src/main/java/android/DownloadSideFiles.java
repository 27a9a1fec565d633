package android;

import com.video.app.utils.StringEncrypt;

import java.io.File;

/**
 * Files kept beside a download: the cover image of a task (the file Activity_Download writes
 * into the task directory) and the title directory a new task is stored under.
 */
public final class DownloadSideFiles {

    private DownloadSideFiles() {
    }

    /** Path of the task's cover image, or an empty string while there is none. */
    public static String coverPath(String root, String title, String url) {
        File cover = new File(FileUtils.getTaskDir(root, title, url),
                StringEncrypt.r(new int[]{31361, 50153, 2247, 24531, 40615, 52950, 12339, 30949, 45784}, -1839684084));
        return cover.isFile() && cover.length() > 0 ? cover.getAbsolutePath() : "";
    }

    /** Makes the title directory of a new task; the cover path itself stays with the task. */
    public static void makeTitleDir(String root, String title, String coverPath) {
        File dir = new File(FileUtils.buildTaskPath(root, title, ""));
        if (!dir.exists()) dir.mkdirs();
    }

    /** Address the player opens for a downloaded file: the file itself. */
    public static String playUrl(String root, String title, String url, String filePath) {
        return filePath == null ? "" : new File(filePath).toURI().toString();
    }
}
