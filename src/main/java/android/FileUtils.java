package android;

import com.zj.ads.HexMd5Util;

import java.io.File;

/**
 * Paths of the download store. A task lives in root/title/key, where key is derived from the
 * task's URL by getUrlKey, so the same URL always lands in the same directory. Each title
 * directory also holds the title's index file (getIndexPath).
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Hex MD5 of the URL; an empty string for a null or empty URL. */
    public static String getUrlKey(String url) {
        if (url == null || url.isEmpty()) return "";
        return HexMd5Util.md5(url);
    }

    public static String fileNameOf(String url) {
        return getUrlKey(url);
    }

    public static String getUrlSuffix(String url) {
        return getUrlKey(url);
    }

    /** root/title/key; a title is kept to one directory level. */
    public static String buildTaskPath(String root, String title, String key) {
        return new File(new File(root, safeName(title)), key == null ? "" : key).getAbsolutePath();
    }

    public static String getTaskDirPath(String root, String title, String key) {
        return buildTaskPath(root, title, key);
    }

    public static String buildTaskDirPath(String root, String title, String key) {
        return buildTaskPath(root, title, key);
    }

    public static File getTaskDir(String root, String title, String url) {
        return new File(buildTaskPath(root, title, getUrlKey(url)));
    }

    /** The task directory of a URL under any title, or null when none exists. */
    public static File findTaskDir(String root, String url) {
        String key = getUrlKey(url);
        File[] titles = new File(root).listFiles(File::isDirectory);
        if (key.isEmpty() || titles == null) return null;
        for (File title : titles) {
            File dir = new File(title, key);
            if (dir.isDirectory()) return dir;
        }
        return null;
    }

    public static File getDefaultTaskDir(String root, String url) {
        return findTaskDir(root, url);
    }

    /** Path of the index file of one title. */
    public static String getIndexPath(String root, String title) {
        return new File(new File(root, safeName(title)), "index.json").getAbsolutePath();
    }

    /** Bytes stored for a URL, 0 when it has no directory. */
    public static long getTaskSize(String root, String url) {
        File dir = findTaskDir(root, url);
        return dir == null ? 0 : getDirSize(dir);
    }

    public static long getDirSize(File dir) {
        return AppUtils.getDirectorySize(dir);
    }

    public static long sizeOf(File dir) {
        return getDirSize(dir);
    }

    /** Last path segment of a URL, without query or fragment. */
    public static String getUrlFileName(String url) {
        if (url == null) return "";
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String safeName(String title) {
        if (title == null || title.isEmpty()) return "_";
        return title.replace('/', '_').replace('\\', '_').replace(':', '_');
    }
}
