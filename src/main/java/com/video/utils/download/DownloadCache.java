/*
 * Persists download entries as one JSON text file per directory under rootPath, with two
 * concurrent maps in front of the files. saveTask() and saveRecord() serialize the two task types.
 * findTask() and findRecord() return a cached object, or parse the file through readTask() or
 * readRecord() and cache the result under the lookup key. Lookups get their directory from
 * FileUtils.findTaskDir(), while writes build theirs with FileUtils.buildTaskPath(). resetStatus()
 * and updateStatus() change a status and write it back, and remove() drops a key from all three
 * collections and deletes its directory through deleteRecursive(). Several methods first call
 * JniBridge.x or x1 and return early on any result other than 0.
 */
package com.video.utils.download;

import android.aj8;
import android.bj8;
import android.DownloadStates;
import android.FileUtils;
import android.Logger2;
import android.ImageFileCache;
import android.text.TextUtils;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps two in-memory caches in front of the per-entry JSON files under rootPath. tasks holds android.DownloadTask
 * objects keyed by getTitle(); records holds DownloadTask objects keyed by getUrl(). names holds the
 * lines read once by loadNames().
 */
public class DownloadCache {
    /**
     * Filled by saveTask() under getTitle() and by findTask() under whatever key the caller looked
     * up. resetStatus() evicts an entry after writing it, so the next findTask() parses it again
     * from disk.
     */
    public final ConcurrentHashMap<String, android.DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * saveRecord() puts an entry only after the file write returns without an exception.
     * findRecord() puts it under the lookup key, which need not equal getUrl().
     */
    public final ConcurrentHashMap<String, DownloadTask> records = new ConcurrentHashMap<>();
    /**
     * Filled only by loadNames(), which runs once from the constructor. remove() deletes from it
     * and containsName() reads it.
     */
    public final Set<String> names = new HashSet<>();
    /**
     * Base directory for the constructor's mkdirs, the names file and every FileUtils path built
     * or looked up here.
     */
    public final String rootPath;

    public DownloadCache(String rootPath) {
        this.rootPath = rootPath;
        File file = new File(rootPath);
        // The directory is created only when the JniBridge check over file.exists() yields 0. The
        // mkdirs() result is only logged, and loadNames() runs either way; if creation failed it
        // simply finds no file.
        if (JniBridge.ji(file.exists() ? 1 : 0, 2061138256, 1187733704, -913790139) == 0) {
            boolean mkdirs = file.mkdirs();
            Logger2.d(StringEncrypt.r(new int[]{44569, 7068, 55723, 48762, 28379, 5965, 46723, 65109}, 297156098) + mkdirs + StringEncrypt.r(new int[]{64558, 17734, 958, 34514, 6159, 18488}, 297156098) + rootPath);
        }
        loadNames();
    }

    public final void loadNames() {
        // The names file sits directly under rootPath, not in a per-entry directory.
        File file = new File(this.rootPath, StringEncrypt.r(new int[]{64556, 17666, 36404, 55610, 6224, 18540, 46812, 65041, 13312, 21359, 38279, 57287, 27011, 11068}, 297156098));
        // A missing names file leaves names empty and raises no error.
        if (JniBridge.ji(file.exists() ? 1 : 0, 1275313966, 619484671, -1653172212) == 0) {
            return;
        }
        // try-with-resources closes the reader on normal exit and on IOException.
        // InputStreamReader is built without a charset, so the platform default charset decodes
        // the file.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            while (true) {
                String line = bufferedReader.readLine();
                // The loop ends when readLine() returns null at end of stream.
                if (JniBridge.jo(line, 320814278, 1368460745, -1223195694) == null) {
                    break;
                } else if (JniBridge.ji(TextUtils.isEmpty(line) ? 1 : 0, 1592441801, -2021385161, 754390307) == 0) {
                    this.names.add(line.trim());
                }
            }
        } catch (IOException e) {
            // An IOException part way through keeps every line added before it.
            Logger2.d(StringEncrypt.r(new int[]{44706, 51739, 54179, 35702, 36433, 1763, 58392, 44130, 48183, 2602, 6339, 57230, 27080}, 297156098) + e.getMessage());
        }
    }

    /**
     * Writes an android.DownloadTask into the same per-entry file name that findTask() and readTask() read back. A
     * null task or empty getTitle() is only logged and nothing is stored.
     */
    public void saveTask(android.DownloadTask downloadTask) {
        if (JniBridge.jo(downloadTask, 778617198, 858303843, -388374832) == null || JniBridge.ji(TextUtils.isEmpty(downloadTask.getTitle()) ? 1 : 0, 944509862, -1999144851, 1157814550) != 0) {
            Logger2.d(StringEncrypt.r(new int[]{46047, 7742, 36380, 55558, 6145, 1763, 58392, 45460, 21552, 2602, 6339, 57230, 27080, 26036, 43899, 59634, 5826, 18078, 41726, 26305, 12055, 46779, 49415}, 297156098));
            return;
        }
        // The cache is updated before the JSON is built, so a JSONException below still leaves the
        // task in tasks under getTitle().
        this.tasks.put(downloadTask.getTitle(), downloadTask);
        JSONObject json = new JSONObject();
        try {
            // The title goes under the same key that saveRecord() uses for url and that readTask()
            // reads back as title. Every key here must match the one readTask() reads, or the
            // field comes back as its default.
            json.put(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), downloadTask.getTitle());
            json.put(StringEncrypt.r(new int[]{64619, 17666}, 297156098), downloadTask.getDescription());
            json.put(StringEncrypt.r(new int[]{64630, 17679, 36389, 55610, 6224}, 297156098), downloadTask.getUrl());
            json.put(StringEncrypt.r(new int[]{64625, 17683, 36403, 55554, 6236, 18540, 46805, 65040}, 297156098), downloadTask.getFileName());
            json.put(StringEncrypt.r(new int[]{64609, 17673, 36391, 55603, 6215}, 297156098), downloadTask.getSavePath());
            json.put(StringEncrypt.r(new int[]{64625, 17682, 36400, 55586, 6224}, 297156098), downloadTask.getStatus());
            // Progress is written under the key saveRecord() uses for type, and readTask() reads
            // progress from that key.
            json.put(StringEncrypt.r(new int[]{64626, 17684, 36414, 55601, 6215, 18557, 46794, 65030}, 297156098), downloadTask.getProgress());
            json.put(StringEncrypt.r(new int[]{64630, 17673, 36389, 55607, 6233, 18507, 46800, 65039, 13370}, 297156098), downloadTask.getSpeed());
            json.put(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38325, 57309, 27026, 11050}, 297156098), downloadTask.getDownloadedBytes());
            json.put(StringEncrypt.r(new int[]{64612, 17673, 36413, 55602, 6224, 18538, 46826, 65052, 13349, 21374}, 297156098), downloadTask.getTotalSize());
            json.put(StringEncrypt.r(new int[]{64609, 17684, 36404, 55607, 6209, 18557, 46829, 65052, 13362, 21374}, 297156098), downloadTask.getCreateTime());
            // The directory comes from getUrl() and getDescription(), but findTask() looks it up through FileUtils.findTaskDir()
            // with a single key. Both must resolve to the same place for a saved task to be found
            // again.
            File file = new File(FileUtils.buildTaskPath(this.rootPath, downloadTask.getUrl(), downloadTask.getDescription()));
            // The directory is created only when missing. A failed mkdirs() is logged but does not
            // stop the write below.
            if (JniBridge.ji(file.exists() ? 1 : 0, 676731640, 2085013942, -1584832109) == 0) {
                boolean mkdirs = file.mkdirs();
                Logger2.d(StringEncrypt.r(new int[]{44569, 7068, 36380, 55558, 6145, 1763, 58392, 34971, 27402, 21281, 38342}, 297156098) + mkdirs + StringEncrypt.r(new int[]{64558, 17734, 958, 34514, 6159, 18488}, 297156098) + file.getAbsolutePath());
            }
            // The entry file name uses the same StringEncrypt.r arguments as saveRecord(),
            // findRecord(), findTask() and resetStatus(), so each task directory holds one entry
            // file whichever type wrote it.
            ImageFileCache.writeTextFile(new File(file, StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13312, 21362, 38280, 57298, 27015}, 297156098)), json.toString());
            // DownloadStates.stateName turns the numeric status into the logged text.
            Logger2.d(StringEncrypt.r(new int[]{46047, 7742, 36380, 55558, 6145, 1763, 58392, 45460, 21552, 12555, 51065, 57230, 27080}, 297156098) + downloadTask.getUrl() + StringEncrypt.r(new int[]{64558, 17734, 64743, 47447, 6159, 18488}, 297156098) + DownloadStates.stateName(downloadTask.getStatus()));
        } catch (JSONException e) {
            // A JSONException abandons the file write, but the entry added to tasks above stays.
            Logger2.d(StringEncrypt.r(new int[]{46047, 7742, 36380, 55558, 6145, 1763, 58392, 45460, 21552, 3097, 52190, 57230, 27080}, 297156098) + e.getMessage());
        }
    }

    public void saveRecord(DownloadTask task) {
        // A null task or empty url returns without any log, unlike saveTask().
        if (JniBridge.jo(task, -809406189, -81277192, -1048638154) == null || JniBridge.ji(TextUtils.isEmpty(task.getUrl()) ? 1 : 0, 751724598, 1513001425, -2089202886) != 0) {
            return;
        }
        String sourceUrl = task.getSourceUrl();
        // A missing sourceUrl is derived from FileUtils.getUrlKey(url) and set on the caller's
        // task. The caller's object changes, and later saves of it reuse that key for the
        // directory.
        if (JniBridge.ji(TextUtils.isEmpty(sourceUrl) ? 1 : 0, 884867672, -584959455, 470125220) != 0) {
            sourceUrl = FileUtils.getUrlKey(task.getUrl());
            task.setSourceUrl(sourceUrl);
        }
        try {
            // The directory comes from getSaveDir() and sourceUrl, while saveTask() passes
            // getUrl() and getDescription().
            File file = new File(FileUtils.buildTaskPath(this.rootPath, task.getSaveDir(), sourceUrl));
            // Because of short-circuit evaluation, mkdirs() runs only after the existence check. A
            // failed creation is logged, and the write is still attempted.
            if (JniBridge.ji(file.exists() ? 1 : 0, -2088048029, -1011545581, -1247391059) == 0 && JniBridge.ji(file.mkdirs() ? 1 : 0, -142818731, -23614366, -59581206) == 0) {
                Logger2.d(StringEncrypt.r(new int[]{44569, 7068, 49322, 35831, 28379, 5965, 61320, 29520, 13413, 21307}, 297156098) + file.getAbsolutePath());
            }
            File entryFile = new File(file, StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13312, 21362, 38280, 57298, 27015}, 297156098));
            JSONObject json = new JSONObject();
            // The url goes under the key that readRecord() reads as url and readTask() reads as
            // title.
            json.put(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), task.getUrl());
            // readTask() tests for this sourceUrl key with json.has() when it decides whether to
            // reject an entry.
            json.put(StringEncrypt.r(new int[]{64630, 17671, 36386, 55613, 6268, 18556}, 297156098), task.getSourceUrl());
            json.put(StringEncrypt.r(new int[]{64620, 17671, 36412, 55603}, 297156098), task.getSaveDir());
            json.put(StringEncrypt.r(new int[]{64625, 17683, 36403, 55576, 6228, 18549, 46812}, 297156098), task.getContentLength());
            json.put(StringEncrypt.r(new int[]{64609, 17673, 36391, 55603, 6215}, 297156098), task.getFilePath());
            json.put(StringEncrypt.r(new int[]{64625, 17682, 36400, 55586, 6224}, 297156098), task.getStatus());
            // The type goes under the key saveTask() uses for progress.
            json.put(StringEncrypt.r(new int[]{64626, 17684, 36414, 55601, 6215, 18557, 46794, 65030}, 297156098), task.getType());
            json.put(StringEncrypt.r(new int[]{64609, 17684, 36404, 55607, 6209, 18557, 46829, 65052, 13362, 21374}, 297156098), task.getStartTime());
            json.put(StringEncrypt.r(new int[]{64630, 17673, 36389, 55607, 6233, 18508, 46794}, 297156098), task.isEnabled());
            json.put(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38322, 57287}, 297156098), task.getProgress());
            json.put(StringEncrypt.r(new int[]{64612, 17673, 36413, 55602, 6224, 18538, 46826, 65052, 13349, 21374}, 297156098), task.getTotalSize());
            json.put(StringEncrypt.r(new int[]{64609, 17671, 36415, 55583, 6235, 18540, 46812, 65031, 13357, 21358, 38294, 57280}, 297156098), task.isEnabledFlag());
            String fileName = task.getFileName();
            // The fileName key is written only when the name is non-empty. If the key is absent,
            // readRecord() falls back to its optString default.
            if (JniBridge.ji(TextUtils.isEmpty(fileName) ? 1 : 0, 277942276, 467575046, -19528737) == 0) {
                json.put(StringEncrypt.r(new int[]{64626, 17674, 36400, 55599, 6269, 18557, 46808, 65041, 13370, 21353, 38293}, 297156098), fileName);
            }
            // A null segment list still writes the key, as an empty array. Each element is cast to
            // Integer, so a non-Integer element throws ClassCastException; the catch below then
            // skips the write and the records update.
            JSONArray segmentArray = new JSONArray();
            List segments = task.getSegments();
            if (JniBridge.jo(segments, -974817407, 1181780688, 1980518284) != null) {
                Iterator it = segments.iterator();
                while (JniBridge.ji(it.hasNext() ? 1 : 0, -1613239406, 2003020294, 489550665) != 0) {
                    segmentArray.put((Integer) it.next());
                }
            }
            json.put(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38322, 57287, 27044, 11046, 63913, 42684}, 297156098), segmentArray);
            // The detail object is nested only when getDetail() is non-null, and readRecord()
            // leaves detail unset when the key is absent.
            if (JniBridge.jo(task.getDetail(), -92195725, -687523504, -669138946) != null) {
                JSONObject detailJson = new JSONObject();
                detailJson.put(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), task.getDetail().getLabel());
                detailJson.put(StringEncrypt.r(new int[]{64608, 17671, 36386, 55603, 6245, 18553, 46797, 65053}, 297156098), task.getDetail().getName());
                detailJson.put(StringEncrypt.r(new int[]{64612, 17679, 36413, 55603, 6245, 18553, 46797, 65053}, 297156098), task.getDetail().getPath());
                json.put(StringEncrypt.r(new int[]{64623, 17749, 36388, 55662, 6268, 18550, 46815, 65050}, 297156098), detailJson);
            }
            ImageFileCache.writeTextFile(entryFile, json.toString());
            // Reached only if writeTextFile returned normally, so a failed write leaves records as
            // it was.
            this.records.put(task.getUrl(), task);
        } catch (Exception e) {
            // Catching Exception covers JSON errors, the segment cast and any runtime failure from
            // the path helpers.
            Logger2.d(StringEncrypt.r(new int[]{46047, 7742, 36380, 55653, 6240, 18464, 63554, 44244, 31678, 13172, 51940, 33164, 27090, 11119}, 297156098) + e.getMessage());
        }
    }

    public void remove(String key) {
        // Only a JniBridge.x result of 0 reaches the removal. Results 1, 2 and 3 and any other
        // value each call one qx() method and return, leaving caches and disk as they were.
        int x = JniBridge.x(-380785008);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    } else {
                        aj8.qx();
                        return;
                    }
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // An empty key is a no-op.
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 1289581255, -342259206, 1390234080) != 0) {
            return;
        }
        // The same key is removed from all three collections, although tasks and records are keyed
        // by getTitle() and getUrl() respectively.
        this.tasks.remove(key);
        this.records.remove(key);
        this.names.remove(key);
        // The directory is looked up from the key alone through FileUtils.findTaskDir().
        File dir = FileUtils.findTaskDir(this.rootPath, key);
        if (JniBridge.jo(dir, -1009515029, -607297166, -310323644) == null || JniBridge.ji(dir.exists() ? 1 : 0, -1996357610, 2062458238, 108343221) == 0) {
            return;
        }
        // On-disk data goes only when FileUtils.findTaskDir() yields an existing directory. The in-memory entries
        // are dropped either way.
        deleteRecursive(dir);
        // Logged after deleteRecursive(), which logs each file or directory it could not delete.
        Logger2.d(StringEncrypt.r(new int[]{41456, 7914, 57145, 35702, 36433, 1763, 58392, 65103, 13439}, 297156098) + key);
    }

    public DownloadTask findRecord(String key) {
        // Any result other than 0 calls one of the qx() methods and returns null, as a miss does.
        int x = JniBridge.x(2084778064);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return null;
                    } else {
                        aj8.qx();
                        return null;
                    }
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 1222663066, 2022927332, -974486877) != 0) {
            return null;
        }
        // A cache hit returns the shared instance, so changes the caller makes to it are seen by
        // later lookups and by saveRecord().
        DownloadTask record = this.records.get(key);
        if (JniBridge.jo(record, -1714479454, -859072413, -1600310244) != null) {
            return record;
        }
        // On a miss the entry file is looked for in the directory FileUtils.findTaskDir() derives
        // from the key.
        File dir = FileUtils.findTaskDir(this.rootPath, key);
        if (JniBridge.jo(dir, -954675276, 27533549, 858086788) == null) {
            return null;
        }
        File file = new File(dir, StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13312, 21362, 38280, 57298, 27015}, 297156098));
        if (JniBridge.ji(file.exists() ? 1 : 0, -858080822, -1850169846, -1459901155) == 0) {
            return null;
        }
        DownloadTask loaded = readRecord(file);
        if (JniBridge.jo(loaded, -1033731640, 1242570562, 2112564311) != null) {
            // The parsed record is cached under the caller's key. If that key differs from its
            // url, a later saveRecord() of the same object also stores it under the url, so two
            // keys point to one instance.
            this.records.put(key, loaded);
            return loaded;
        }
        // A rejected or unparsable file caches nothing, so every later call rereads the disk.
        return null;
    }

    public DownloadTask readRecord(File file) {
        // Null, missing and non-regular files (directories) all give null before any read.
        if (JniBridge.jo(file, -242060262, -1733425716, -1666858229) == null || JniBridge.ji(file.exists() ? 1 : 0, 1182557552, -525084071, 1398148596) == 0 || JniBridge.ji(file.isFile() ? 1 : 0, -767969211, 1006639285, 463475245) == 0) {
            return null;
        }
        // An empty or unreadable text file gives null, the same as a missing one.
        String text = ImageFileCache.readTextFile(file);
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 92321368, -1899133832, 2127855869) != 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            String url = json.optString(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), StringEncrypt.r(new int[0], 297156098));
            // An entry is dropped when its url is empty, or when both the url contains() check and
            // the json.has() check for the sourceUrl key yield 0. That key is the one saveRecord()
            // writes sourceUrl under.
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -417003688, 807363173, 581162976) != 0 || (JniBridge.ji(url.contains(StringEncrypt.r(new int[]{64556, 17675, 36450, 55587, 6157}, 297156098)) ? 1 : 0, 1058881295, 1512711239, -1867601515) == 0 && JniBridge.ji(json.has(StringEncrypt.r(new int[]{64630, 17671, 36386, 55613, 6268, 18556}, 297156098)) ? 1 : 0, -93453125, -692682362, -650037280) == 0)) {
                return null;
            }
            String sourceUrl = json.optString(StringEncrypt.r(new int[]{64630, 17671, 36386, 55613, 6268, 18556}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String saveDir = json.optString(StringEncrypt.r(new int[]{64620, 17671, 36412, 55603}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String contentLength = json.optString(StringEncrypt.r(new int[]{64625, 17683, 36403, 55576, 6228, 18549, 46812}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String filePath = json.optString(StringEncrypt.r(new int[]{64609, 17673, 36391, 55603, 6215}, 297156098), StringEncrypt.r(new int[0], 297156098));
            // Missing fields take defaults: status 4, type 0, enabled 0, progress 0, enabledFlag
            // true, empty strings for text. A missing startTime becomes the current time, so the
            // entry looks as if it started now.
            int status = json.optInt(StringEncrypt.r(new int[]{64625, 17682, 36400, 55586, 6224}, 297156098), 4);
            int type = json.optInt(StringEncrypt.r(new int[]{64626, 17684, 36414, 55601, 6215, 18557, 46794, 65030}, 297156098), 0);
            long startTime = json.optLong(StringEncrypt.r(new int[]{64609, 17684, 36404, 55607, 6209, 18557, 46829, 65052, 13362, 21374}, 297156098), System.currentTimeMillis());
            int enabled = json.optInt(StringEncrypt.r(new int[]{64630, 17673, 36389, 55607, 6233, 18508, 46794}, 297156098), 0);
            int progress = json.optInt(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38322, 57287}, 297156098), 0);
            long totalSize = json.optLong(StringEncrypt.r(new int[]{64612, 17673, 36413, 55602, 6224, 18538, 46826, 65052, 13349, 21374}, 297156098), ConstEncrypt.b(-4605043962189844143L, -6374687841338506356L));
            boolean enabledFlag = json.optBoolean(StringEncrypt.r(new int[]{64609, 17671, 36415, 55583, 6235, 18540, 46812, 65031, 13357, 21358, 38294, 57280}, 297156098), true);
            String fileName = json.optString(StringEncrypt.r(new int[]{64626, 17674, 36400, 55599, 6269, 18557, 46808, 65041, 13370, 21353, 38293}, 297156098), StringEncrypt.r(new int[0], 297156098));
            // A new instance is built on each call, and only findRecord() caches it.
            DownloadTask task = new DownloadTask();
            task.setUrl(url);
            task.setSourceUrl(sourceUrl);
            task.setSaveDir(saveDir);
            task.setContentLength(contentLength);
            task.setFilePath(filePath);
            task.setStatus(status);
            task.setType(type);
            task.setStartTime(startTime);
            task.setEnabled(enabled);
            task.setProgress(progress);
            task.setEnabledFlag(enabledFlag);
            task.setFileName(fileName);
            task.setTotalSize(totalSize);
            // Segments are optional. optInt turns a non-numeric element into 0 instead of failing,
            // and the loop runs while the JniBridge.jge check over i and the array length yields
            // false.
            if (JniBridge.ji(json.has(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38322, 57287, 27044, 11046, 63913, 42684}, 297156098)) ? 1 : 0, -897430474, -1815125807, -1395352006) != 0) {
                JSONArray segmentArray = json.optJSONArray(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38322, 57287, 27044, 11046, 63913, 42684}, 297156098));
                if (JniBridge.jo(segmentArray, -1895405087, -674628636, -1386864424) != null) {
                    List<Integer> segments = new ArrayList<>();
                    for (int i = 0; !JniBridge.jge(i, segmentArray.length(), 937061592, -1936294734, 1322623671); i++) {
                        segments.add(Integer.valueOf(segmentArray.optInt(i)));
                    }
                    task.setSegments(segments);
                }
            }
            // A detail object that is present but lacks label, name or path gets empty strings for
            // them.
            if (JniBridge.ji(json.has(StringEncrypt.r(new int[]{64623, 17749, 36388, 55662, 6268, 18550, 46815, 65050}, 297156098)) ? 1 : 0, -857658367, 1247390221, 1931556049) != 0) {
                JSONObject detailJson = json.optJSONObject(StringEncrypt.r(new int[]{64623, 17749, 36388, 55662, 6268, 18550, 46815, 65050}, 297156098));
                if (JniBridge.jo(detailJson, 232411917, 142080134, -265021098) != null) {
                    DownloadTask.TaskDetail detail = new DownloadTask.TaskDetail();
                    detail.setLabel(detailJson.optString(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), StringEncrypt.r(new int[0], 297156098)));
                    detail.setName(detailJson.optString(StringEncrypt.r(new int[]{64608, 17671, 36386, 55603, 6245, 18553, 46797, 65053}, 297156098), StringEncrypt.r(new int[0], 297156098)));
                    detail.setPath(detailJson.optString(StringEncrypt.r(new int[]{64612, 17679, 36413, 55603, 6245, 18553, 46797, 65053}, 297156098), StringEncrypt.r(new int[0], 297156098)));
                    task.setDetail(detail);
                }
            }
            return task;
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{30177, 8950, 36380, 55653, 6240, 18464, 63554, 44244, 31678, 13172, 51940, 33164, 27090, 11119}, 297156098) + e.getMessage());
            return null;
        }
    }

    public android.DownloadTask findTask(String key) {
        // Works like findRecord() but without the JniBridge.x gate, and it parses with readTask().
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, -1845131610, 968271742, 1579848453) != 0) {
            return null;
        }
        // A cache hit returns the shared instance without touching the disk.
        android.DownloadTask downloadTask = this.tasks.get(key);
        if (JniBridge.jo(downloadTask, 1448011909, 1115563970, -508985958) != null) {
            return downloadTask;
        }
        // On a miss the same FileUtils.findTaskDir() lookup and entry file name as findRecord()
        // are used.
        File dir = FileUtils.findTaskDir(this.rootPath, key);
        if (JniBridge.jo(dir, 2100735472, -1289392409, 998928842) == null) {
            return null;
        }
        File file = new File(dir, StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13312, 21362, 38280, 57298, 27015}, 297156098));
        if (JniBridge.ji(file.exists() ? 1 : 0, 1141654843, -1155821453, 177104789) == 0) {
            return null;
        }
        android.DownloadTask loaded = readTask(file);
        if (JniBridge.jo(loaded, -992892744, 652335526, 397001667) != null) {
            // Cached under the lookup key, not under getTitle().
            this.tasks.put(key, loaded);
            return loaded;
        }
        // A file that readTask() rejects, for example one saved by saveRecord(), gives null, and
        // nothing is cached.
        return null;
    }

    public void resetStatus(String key) {
        // Only a result of 0 from JniBridge.x continues. Every other value calls one qx() method
        // and returns with nothing reset.
        int x = JniBridge.x(-2119998174);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    } else {
                        aj8.qx();
                        return;
                    }
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 1541957595, -1945716827, 578249379) != 0) {
            return;
        }
        // tasks is checked first, so a key held in both maps only has its android.DownloadTask
        // reset.
        android.DownloadTask downloadTask = this.tasks.get(key);
        if (JniBridge.jo(downloadTask, 1111668476, 592725479, -1802550842) != null) {
            downloadTask.setStatus(ConstEncrypt.a(534224810, -363975311));
            // The order matters: saveTask() puts the task back into tasks, so the remove must come
            // after it for the next findTask() to reread the file.
            saveTask(downloadTask);
            this.tasks.remove(key);
            return;
        }
        DownloadTask record = this.records.get(key);
        if (JniBridge.jo(record, -1078254648, -1364340363, -460373920) != null) {
            record.setStatus(ConstEncrypt.a(-1286341317, 1187663840));
            // saveRecord() puts the record back under getUrl(), and the remove(key) that follows
            // evicts it only when the key equals that url.
            saveRecord(record);
            this.records.remove(key);
            return;
        }
        // With neither map holding the key, the file is edited on disk without being parsed into a
        // task, so this path works for files of either type.
        File dir = FileUtils.findTaskDir(this.rootPath, key);
        if (JniBridge.jo(dir, 780611009, -2051003557, 1591653447) == null) {
            return;
        }
        File file = new File(dir, StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13312, 21362, 38280, 57298, 27015}, 297156098));
        if (JniBridge.ji(file.exists() ? 1 : 0, 1877491189, -749032913, 1227564295) == 0) {
            return;
        }
        String text = ImageFileCache.readTextFile(file);
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -761704302, -1203228072, -1622618089) != 0) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            // Only the status key is replaced. Every other field in the file is kept as it was.
            json.put(StringEncrypt.r(new int[]{64625, 17682, 36400, 55586, 6224}, 297156098), ConstEncrypt.a(-211612121, 117095676));
            ImageFileCache.writeTextFile(file, json.toString());
            Logger2.d(StringEncrypt.r(new int[]{40964, 2973, 56560, 45393, 37765, 1570, 60235, 44117, 41531, 21281, 38342}, 297156098) + key);
        } catch (JSONException e) {
            Logger2.d(StringEncrypt.r(new int[]{40964, 2973, 56560, 45393, 37765, 1570, 60235, 44117, 41531, 3097, 52190, 57230, 27080}, 297156098) + e.getMessage());
        }
    }

    /**
     * Loads the record through findRecord(), which also caches it, then rewrites the whole file
     * via saveRecord(). android.DownloadTask entries in tasks are not touched here.
     */
    public void updateStatus(String key, int status) {
        // Gated by JniBridge.x1, not x. Any nonzero result calls one qx() method and returns.
        int x1 = JniBridge.x1(335021035);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        yq7.qx();
                        return;
                    } else {
                        aj8.qx();
                        return;
                    }
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 1559843130, 468693392, -1299230089) != 0) {
            return;
        }
        try {
            // findRecord() has its own gate and may return null for that reason or on a miss. A
            // null record makes the call a silent no-op.
            DownloadTask record = findRecord(key);
            if (JniBridge.jo(record, 1595523967, -1621956549, 902994329) != null) {
                record.setStatus(status);
                // saveRecord() rewrites every field from the object, not only the status, and puts
                // the record in records under getUrl().
                saveRecord(record);
                Logger2.d(StringEncrypt.r(new int[]{39670, 8406, 36380, 55653, 6240, 18464, 63554, 44244, 18153, 13082, 38364, 57236}, 297156098) + key + StringEncrypt.r(new int[]{64558, 17734, 60385, 44000, 30772, 18466, 46745}, 297156098) + status);
            }
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{39670, 8406, 49322, 35831, 27267, 10265, 59835, 41037, 13413, 21307}, 297156098) + e.getMessage());
        }
    }

    public final void deleteRecursive(File file) {
        // The gate runs again on every recursive call, so a nonzero result part way through stops
        // that branch with its files left in place.
        int x1 = JniBridge.x1(-1175898734);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        yq7.qx();
                        return;
                    } else {
                        aj8.qx();
                        return;
                    }
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(file.exists() ? 1 : 0, 745462273, 1088525605, -1726546439) != 0) {
            // listFiles() returns null for a plain file or on an I/O error. The method then skips
            // to deleting the file itself.
            File[] children = file.listFiles();
            if (JniBridge.jo(children, -496156329, -279756936, -123220750) != null) {
                int length = children.length;
                for (int i = 0; !JniBridge.jge(i, length, -373412211, 805965751, 741184487); i++) {
                    File child = children[i];
                    // Subdirectories are emptied depth-first before their own delete() call at the
                    // end of the recursive call.
                    if (JniBridge.ji(child.isDirectory() ? 1 : 0, -466884297, 2085618108, 1843550806) != 0) {
                        deleteRecursive(child);
                    } else if (JniBridge.ji(child.delete() ? 1 : 0, 1327107131, 467123929, -1588330433) == 0) {
                        Logger2.d(StringEncrypt.r(new int[]{44578, 54018, 60374, 38816, 16644, 50493, 46723, 65109}, 297156098) + child.getAbsolutePath());
                    }
                }
            }
        }
        // The directory is deleted last and fails if any child is still there. Failure is only
        // logged, and nothing reports it to the caller.
        if (JniBridge.ji(file.delete() ? 1 : 0, 1858688556, -239359188, 1793806301) == 0) {
            Logger2.d(StringEncrypt.r(new int[]{44578, 54018, 63679, 34307, 16644, 50493, 46723, 65109}, 297156098) + file.getAbsolutePath());
        }
    }

    public boolean containsName(String name) {
        // An exact, case-sensitive match against the trimmed lines from loadNames(), minus any
        // keys passed to remove().
        return this.names.contains(name);
    }

    /** DownloadManager2 saves and deletes its records under these names. */
    public void save(DownloadTask task) {
        saveRecord(task);
    }

    public void delete(String url) {
        // The url is used as the key for remove(), so the same gate, caches and
        // FileUtils.findTaskDir() lookup apply.
        remove(url);
    }

    /**
     * Parses a task file into an android.DownloadTask. It rejects any entry that readRecord() would accept.
     */
    public android.DownloadTask readTask(File file) {
        // Null, missing and non-regular files give null before any read.
        if (JniBridge.jo(file, -350788654, -1885847562, -1860768007) == null || JniBridge.ji(file.exists() ? 1 : 0, 1722361007, 906728022, -1522858972) == 0 || JniBridge.ji(file.isFile() ? 1 : 0, -725250465, -1757714278, -1234742248) == 0) {
            return null;
        }
        String text = ImageFileCache.readTextFile(file);
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 1121286298, -75341294, 1288611925) != 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            String title = json.optString(StringEncrypt.r(new int[]{64631, 17684, 36413}, 297156098), StringEncrypt.r(new int[0], 297156098));
            // The title is read from the key readRecord() uses for url. The entry is rejected when
            // the title is empty, or when the title contains() check or the json.has() check for
            // saveRecord()'s sourceUrl key yields nonzero.
            if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1568692590, -1214758625, 528591532) != 0 || JniBridge.ji(title.contains(StringEncrypt.r(new int[]{64556, 17675, 36450, 55587, 6157}, 297156098)) ? 1 : 0, -843430670, -1835312354, -1430737615) != 0 || JniBridge.ji(json.has(StringEncrypt.r(new int[]{64630, 17671, 36386, 55613, 6268, 18556}, 297156098)) ? 1 : 0, 787478629, 725153564, -263275100) != 0) {
                return null;
            }
            String description = json.optString(StringEncrypt.r(new int[]{64619, 17666}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String url = json.optString(StringEncrypt.r(new int[]{64630, 17679, 36389, 55610, 6224}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String fileName = json.optString(StringEncrypt.r(new int[]{64625, 17683, 36403, 55554, 6236, 18540, 46805, 65040}, 297156098), StringEncrypt.r(new int[0], 297156098));
            String savePath = json.optString(StringEncrypt.r(new int[]{64609, 17673, 36391, 55603, 6215}, 297156098), StringEncrypt.r(new int[0], 297156098));
            // Defaults match readRecord() where the fields overlap: status 4 and progress 0, with
            // a missing createTime taken as the current time.
            int status = json.optInt(StringEncrypt.r(new int[]{64625, 17682, 36400, 55586, 6224}, 297156098), 4);
            int progress = json.optInt(StringEncrypt.r(new int[]{64626, 17684, 36414, 55601, 6215, 18557, 46794, 65030}, 297156098), 0);
            long speed = json.optLong(StringEncrypt.r(new int[]{64630, 17673, 36389, 55607, 6233, 18507, 46800, 65039, 13370}, 297156098), ConstEncrypt.b(-7803142770324536628L, -852661119561519087L));
            long downloadedBytes = json.optLong(StringEncrypt.r(new int[]{64614, 17673, 36390, 55608, 6233, 18551, 46808, 65041, 13370, 21375, 38325, 57309, 27026, 11050}, 297156098), ConstEncrypt.b(3084224297883610061L, 5571597518999034128L));
            long totalSize = json.optLong(StringEncrypt.r(new int[]{64612, 17673, 36413, 55602, 6224, 18538, 46826, 65052, 13349, 21374}, 297156098), ConstEncrypt.b(6042935976137077052L, 3766070884533371873L));
            long createTime = json.optLong(StringEncrypt.r(new int[]{64609, 17684, 36404, 55607, 6209, 18557, 46829, 65052, 13362, 21374}, 297156098), System.currentTimeMillis());
            // A new object is built on every call, and findTask() caches it under its lookup key.
            android.DownloadTask downloadTask = new android.DownloadTask();
            downloadTask.setTitle(title);
            downloadTask.setDescription(description);
            downloadTask.setUrl(url);
            downloadTask.setFileName(fileName);
            downloadTask.setSavePath(savePath);
            downloadTask.setStatus(status);
            downloadTask.setProgress(progress);
            downloadTask.setSpeed(speed);
            downloadTask.setDownloadedBytes(downloadedBytes);
            downloadTask.setTotalSize(totalSize);
            downloadTask.setCreateTime(createTime);
            return downloadTask;
        } catch (Exception e) {
            // Any exception, including malformed JSON or a field of the wrong type, is logged and
            // gives null.
            Logger2.d(StringEncrypt.r(new int[]{30177, 8950, 36380, 55558, 6145, 1763, 58392, 45460, 21552, 3097, 52190, 57230, 27080}, 297156098) + e.getMessage());
            return null;
        }
    }
}
