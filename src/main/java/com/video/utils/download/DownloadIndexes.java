/*
 * Keeps a JSON index file per download group that lists playable entry files, and reads it back
 * filtered to entries still on disk. rebuildIndex walks the group's items, maps each to its task
 * directory, picks an entry file there and takes a sort number from the item's subtitle. It then
 * sorts the entries, serialises them through buildIndexJson and writes the text with
 * ImageFileCache, or deletes the index when nothing qualifies. readIndexFile parses the same
 * nested layout, drops entries whose file is gone and notes where a requested file lands;
 * loadIndexAsync runs it in the background and delivers results on the main thread. Several
 * helpers return early unless a JniBridge.x2 state is 0.
 */
package com.video.utils.download;

import android.aj8;
import android.AsyncTaskRunner;
import android.bj8;
import android.FileUtils;
import android.Logger2;
import android.ImageFileCache;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DownloadIndexes {
    /**
     * Pattern whose first capture group extractIndex parses as the sort number.
     */
    public static final Pattern indexPattern = Pattern.compile(StringEncrypt.r(new int[] { 6234, 41290, 27205, 15629, 64620 }, -1832125750));

    /**
     * 重新构建JSON索引文件
     * @param parentDir 父目录路径
     * @param groupName 下载组名称
     * @param items 下载项列表
     */
    public static void rebuildIndex(String parentDir, String groupName, List<DownloadAdapter.DownloadItem> items) {
        // The index path comes from FileUtils for this parent and group; it is computed first
        // because both early exits delete it.
        File indexFile = new File(FileUtils.getIndexPath(parentDir, groupName));
        // A null or empty item list means no index: the file is removed, and its folder too if
        // that leaves it empty.
        if (JniBridge.jo(items, -2125507720, -2054679604, -245435799) == null
                || JniBridge.ji(items.isEmpty() ? 1 : 0, -859838008, -2022394738, -1101860965) != 0) {
            deleteFileAndEmptyParent(indexFile);
            return;
        }

        try {
            List<IndexEntry> entries = new ArrayList<>();
            
            Iterator<DownloadAdapter.DownloadItem> iterator = items.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 236536468, -203114061, 140790266) != 0) {
                DownloadAdapter.DownloadItem item = iterator.next();

                // Each item's task directory is derived from its URL key; items without that
                // directory or without a usable entry file are skipped rather than failing the
                // rebuild.
                String fileName = FileUtils.getUrlKey(item.getUrl());
                String itemDir = FileUtils.buildTaskPath(parentDir, groupName, fileName);
                
                File itemDirFile = new File(itemDir);
                if (JniBridge.ji(itemDirFile.isDirectory() ? 1 : 0, -884329686, -1518577537, -1682974328) == 0) {
                    continue;
                }
                
                String entryFile = findEntryFile(itemDirFile);
                if (JniBridge.jo(entryFile, -36609483, -1209164415, -1079685783) == null) {
                    continue;
                }

                // A missing or empty subtitle is replaced by a fixed default name from
                // StringEncrypt, and extractIndex then runs on that name.
                String name = item.getSubtitle();
                if (JniBridge.jo(name, -1175717571, -832957606, -2111285062) == null
                        || JniBridge.ji(name.isEmpty() ? 1 : 0, -1402030551, 267373871, 1444465115) != 0) {
                    name = StringEncrypt.r(new int[] { 25438, 41255, 64743 }, -1832125750);
                }
                
                entries.add(new IndexEntry(
                    name,
                    entryFile,
                    extractIndex(name)
                ));
            }

            // Every item may have been skipped; then the old index is removed instead of an empty
            // one being written.
            if (JniBridge.ji(entries.isEmpty() ? 1 : 0, -795887523, 1671391341, 1183408877) != 0) {
                deleteFileAndEmptyParent(indexFile);
                return;
            }
            
            // Sorted by number ascending; List.sort is stable, so equal keys, including every 0,
            // keep item order. Example: keys 10, 2, 0 come out as 0, 2, 10.
            entries.sort(Comparator.comparingInt(e -> e.index));

            // Besides returning the text, buildIndexJson creates the index's parent folder when it
            // is missing, before the write below.
            String json = buildIndexJson(entries, indexFile);

            ImageFileCache.writeTextFile(indexFile, json);

            // Reads the file back; if the text differs from what was written, it logs and writes
            // once more without checking again.
            String verify = ImageFileCache.readTextFile(indexFile);
            if (JniBridge.ji(verify.equals(json) ? 1 : 0, -1446106573, 551350558, 2089511408) == 0) {
                Logger2.d(StringEncrypt.r(new int[] { 31967, 50216, 14390, 46414, 44508, 64781, 51269, 37316, 35102, 14926, 36506, 43529, 1613 }, -1832125750));
                ImageFileCache.writeTextFile(indexFile, json);
            }
            
            Logger2.d(StringEncrypt.r(new int[] { 28013, 49926, 3724, 22552, 44626, 9216, 21235, 6693 }, -1832125750) + indexFile.getAbsolutePath() + StringEncrypt.r(new int[] { 6238, 41270, 64743, 22614, 64639, 44104 }, -1832125750) + entries.size());
        } catch (Exception e) {
            // Any JSON or I/O failure is only logged and the method returns normally.
            Logger2.d(StringEncrypt.r(new int[] { 28013, 49926, 3724, 22552, 44626, 9216, 3064, 38688, 53269, 46923 }, -1832125750) + e.getMessage());
        }
    }
    
    /**
     * 构建索引JSON字符串
     */
    public static String buildIndexJson(List<IndexEntry> entries, File indexFile) throws org.json.JSONException {
        // Each entry becomes one string: name, a one-character separator from StringEncrypt, then
        // the path; readIndexFile splits at the first occurrence of that separator.
        org.json.JSONArray entryArray = new org.json.JSONArray();
        Iterator<IndexEntry> iterator = entries.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -2048250849, -1749116065, -405994083) != 0) {
            IndexEntry entry = iterator.next();
            entryArray.put(entry.name + StringEncrypt.r(new int[] { 6238 }, -1832125750) + entry.path);
        }
        
        // Builds the nested layout of root key, then an array of one object, then that object's
        // fixed string field plus the entry array; readIndexFile reads back exactly this shape.
        org.json.JSONObject innerObject = new org.json.JSONObject();
        innerObject.put(StringEncrypt.r(new int[] { 6144, 41337, 27220, 15698, 64544 }, -1832125750), StringEncrypt.r(new int[] { 32606, 63014, 9258, 45659 }, -1832125750));
        innerObject.put(StringEncrypt.r(new int[] { 6163, 41330, 27205, 15700, 64544, 44059, 21178 }, -1832125750), entryArray);
        
        org.json.JSONArray outerArray = new org.json.JSONArray();
        outerArray.put(innerObject);
        
        org.json.JSONObject rootObject = new org.json.JSONObject();
        rootObject.put(StringEncrypt.r(new int[] { 6166, 41335, 27221, 15687 }, -1832125750), outerArray);
        
        // If a fixed-name sibling file beside the index exists and is longer than a ConstEncrypt
        // threshold, its absolute path is added to the root; readIndexFile copies that key
        // through.
        File parentFile = indexFile.getParentFile();
        if (JniBridge.jo(parentFile, -133890852, 1087646170, 1296656347) != null) {
            File siblingFile = new File(parentFile,
                    StringEncrypt.r(new int[] { 6146, 41337, 27218, 15698, 64544, 44058, 21223, 6767, 53343, 46860 }, -1832125750));
            if (JniBridge.ji(siblingFile.exists() ? 1 : 0, 1816135964, 935875624, -1374556183) != 0
                    && siblingFile.length() > ConstEncrypt.b(-8024223178901363519L, -631862615190448612L)) {
                rootObject.put(StringEncrypt.r(new int[] { 6146, 41343, 27202, 15698, 64560, 44058, 21164 }, -1832125750), siblingFile.getAbsolutePath());
            }
        }
        
        // Makes the index's parent folder exist before rebuildIndex writes the file; the mkdirs
        // result is not checked.
        File parentFolder = indexFile.getParentFile();
        if (JniBridge.jo(parentFolder, 840526407, -1899988094, 1228972824) != null
                && JniBridge.ji(parentFolder.exists() ? 1 : 0, 147840197, -601715361, 561308487) == 0) {
            parentFolder.mkdirs();
        }
        
        return rootObject.toString();
    }
    
    /**
     * 索引条目内部类
     */
    public static class IndexEntry {
        /**
         * Display name: the item's subtitle, or the default name.
         */
        public String name;
        /**
         * Absolute path of the chosen entry file.
         */
        public String path;
        /**
         * Sort key from extractIndex; 0 when no number was found.
         */
        public int index;
        
        public IndexEntry(String name, String path, int index) {
            this.name = name;
            this.path = path;
            this.index = index;
        }
    }
    
    /**
     * 删除文件并清理空父目录
     */
    public static void deleteFileAndEmptyParent(File file) {
        // When the JniBridge.x2 state is not 0, a handler runs and nothing is deleted.
        int state = JniBridge.x2(463168488);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }

        // A failed delete is only logged; the parent cleanup below still runs.
        if (JniBridge.ji(file.exists() ? 1 : 0, -1567744936, -616324039, -1940649284) != 0) {
            if (JniBridge.ji(file.delete() ? 1 : 0, 518232826, 677120602, -1020910979) == 0) {
                Logger2.d(StringEncrypt.r(new int[] { 19026, 14194, 3724, 22552, 44626, 9216, 3064, 38688, 53269, 46923 }, -1832125750) + file.getAbsolutePath());
            }
        }
        
        File parent = file.getParentFile();
        if (JniBridge.jo(parent, 1737525090, -1220822912, 624069951) != null
                && JniBridge.ji(parent.isDirectory() ? 1 : 0, 1134724474, 1462143263, -518144328) != 0) {
            // The parent is removed only when listFiles returns null or no entries; only the
            // immediate parent is tried, not higher folders.
            File[] remaining = parent.listFiles();
            if (JniBridge.jo(remaining, 1019458957, -1520619920, 1812408608) == null
                    || JniBridge.ji(remaining.length, -915383589, -871223204, -251930534) == 0) {
                if (JniBridge.ji(parent.delete() ? 1 : 0, -1341618668, 162884230, 1277451855) == 0) {
                    Logger2.d(StringEncrypt.r(new int[] { 19026, 14194, 4187, 21793, 25821, 55942, 3484, 17204, 23818, 46929, 29110 }, -1832125750) + parent.getAbsolutePath());
                }
            }
        }
    }
    
    /**
     * 从名称中提取数值索引
     * @param name 名称
     * @return 数值索引，提取失败返回0
     */
    public static int extractIndex(String name) {
        // A null name yields 0, the same key as a name with no match.
        if (JniBridge.jo(name, -1510663606, -656040992, -2004274313) == null) {
            return 0;
        }
        
        Matcher matcher = indexPattern.matcher(name);
        // Only the first match counts; a capture that Integer.parseInt rejects, such as one beyond
        // int range, also yields 0.
        if (JniBridge.ji(matcher.find() ? 1 : 0, -530514499, 1772326113, 2086323073) != 0) {
            try {
                return Integer.parseInt(Objects.requireNonNull(matcher.group(1)));
            } catch (NumberFormatException e) {
                // 解析失败返回0
            }
        }
        return 0;
    }
    
    /**
     * 查找目录中的条目文件
     * @param itemDir 条目目录
     * @return 条目文件路径，找不到返回null
     */
    public static String findEntryFile(File itemDir) {
        // Returns null without looking at the directory when the JniBridge.x2 state is not 0.
        int state = JniBridge.x2(575209729);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }

        // A fixed-name primary file wins whenever it exists, even if it is empty.
        File primaryFile = new File(itemDir, StringEncrypt.r(new int[] { 6174, 41337, 27202, 15687, 64553, 44088, 21157, 6756, 53334, 46855, 29183, 15287, 36332, 53009, 7623, 17035, 35005, 49344 }, -1832125750));
        if (JniBridge.ji(primaryFile.exists() ? 1 : 0, -1600014726, -1837245462, -951722163) != 0) {
            return primaryFile.getAbsolutePath();
        }
        
        // Otherwise a fixed-name fallback file is accepted only when its length exceeds a
        // ConstEncrypt threshold; if neither qualifies, null leaves the item out of the index.
        File fallbackFile = new File(itemDir, StringEncrypt.r(new int[] { 6148, 41343, 27205, 15683, 64554, 44102, 21156, 6773, 53275 }, -1832125750));
        if (JniBridge.ji(fallbackFile.exists() ? 1 : 0, -1188743601, -1668136145, -802240579) != 0
                && fallbackFile.length() > ConstEncrypt.b(-1460959677240348391L, -8347783455191152700L)) {
            return fallbackFile.getAbsolutePath();
        }
        
        return null;
    }

    /**
     * Returns without any callback when the JniBridge.jo result for the index path or the callback
     * is null.
     */
    public static void loadIndexAsync(String indexPath, String downloadFilePath, Callback2 callback) {
        if (JniBridge.jo(indexPath, 554753843, -2119066213, 1429794933) == null
                || JniBridge.jo(callback, 940308223, 1879411287, -1114124683) == null) {
            return;
        }

        // Parsing and file checks run off the main thread; the callback fires only on success, so
        // for missing, empty or fully filtered data the caller hears nothing.
        AsyncTaskRunner.executeBackground(() -> {
            int state = JniBridge.x2(-143365739);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                            return;
                        }
                        aj8.qx();
                        return;
                    }
                    zq7.qx();
                    return;
                }
                bj8.qx();
                return;
            }
            try {
                String[] result = readIndexFile(indexPath, downloadFilePath);
                if (JniBridge.jo(result, -199536099, 65137189, 40045285) != null
                        && JniBridge.jo(result[0], -418169124, -323010199, -30028440) != null) {
                    // result[1] carries the selected index as text, so it is parsed back to int; a
                    // parse failure lands in the catch and is logged.
                    int selectedIndex = Integer.parseInt(result[1]);
                    final String indexContent = result[0];
                    // Values are held in effectively final locals so the lambda posted to the main
                    // thread can capture them.
                    AsyncTaskRunner.postToMain(() -> callback.onResult(indexContent, selectedIndex));
                }
            } catch (Exception e) {
                Logger2.d(StringEncrypt.r(new int[] { 19154, 11883, 3341, 27158, 39144, 51542, 222, 37485, 35102, 14926, 29100, 15332 }, -1832125750) + e.getMessage());
            }
        });
    }
    
    /**
     * Receives the filtered index JSON and the position of the requested file within it, or 0 when
     * that file is not among the entries.
     */
    public interface Callback2 {
        void onResult(String content, int selectedIndex);
    }
    
    /**
     * 读取索引文件，返回过滤后的内容和所选索引位置
     * @param indexPath 索引文件路径
     * @param downloadFilePath 用于定位选中索引的文件路径
     * @return [过滤后的JSON内容, 所选索引位置]，失败返回null
     */
    public static String[] readIndexFile(String indexPath, String downloadFilePath) {
        try {
            File indexFile = new File(indexPath);
            // A missing file or empty text returns null before any parsing.
            if (JniBridge.ji(indexFile.exists() ? 1 : 0, 1852066242, 1449414704, -845567185) == 0) {
                return null;
            }
            
            String content = ImageFileCache.readTextFile(indexFile);
            if (JniBridge.ji(content.isEmpty() ? 1 : 0, 683337058, 1001827467, -426378444) != 0) {
                return null;
            }
            
            JSONObject rootObject = new JSONObject(content);
            JSONArray outerArray = rootObject.optJSONArray(StringEncrypt.r(new int[] { 6166, 41335, 27221, 15687 }, -1832125750));
            
            // Only the first object of the outer array is read; any others are ignored.
            if (JniBridge.jo(outerArray, -947440136, -1938747128, -1099983315) == null
                    || JniBridge.ji(outerArray.length(), 1252798996, 2014881328, -953342215) == 0) {
                return null;
            }
            
            JSONObject firstObject = outerArray.getJSONObject(0);
            JSONArray entryArray = firstObject.optJSONArray(StringEncrypt.r(new int[] { 6163, 41330, 27205, 15700, 64544, 44059, 21178 }, -1832125750));
            
            if (JniBridge.jo(entryArray, 1363320306, 1475337089, -214633298) == null) {
                return null;
            }
            
            JSONArray filteredEntryArray = new JSONArray();
            int selectedIndex = 0;
            
            // Keeps entries whose text after the first separator names an existing file, dropping
            // those with no separator or one at position 0. selectedIndex is taken from the
            // filtered length before the put, so it indexes the filtered list. Example: A
            // (missing), B, C with C requested gives [B, C] and selectedIndex 1.
            for (int i = 0; !JniBridge.jge(i, entryArray.length(), -803411168, 1333230685, 1794254240); i++) {
                String indexItem = entryArray.getString(i);
                int separatorIndex = indexItem.indexOf(StringEncrypt.r(new int[] { 6238 }, -1832125750));
                if (separatorIndex > 0) {
                    String filePath = indexItem.substring(separatorIndex + 1);
                    if (JniBridge.ji(new File(filePath).exists() ? 1 : 0, -14952113, -2107932424, -1998984342) != 0) {
                        if (JniBridge.ji(filePath.equals(downloadFilePath) ? 1 : 0, -1517753224, -423373415, -1227715780) != 0) {
                            selectedIndex = filteredEntryArray.length();
                        }
                        filteredEntryArray.put(indexItem);
                    }
                }
            }
            
            // If no entry survives, the whole result is null rather than an empty index.
            if (JniBridge.ji(filteredEntryArray.length(), -1274585327, 920134014, 2001128626) == 0) {
                return null;
            }
            
            // Rebuilds the same nested layout that buildIndexJson writes, now holding the filtered
            // array.
            JSONObject filteredInnerObject = new JSONObject();
            filteredInnerObject.put(StringEncrypt.r(new int[] { 6144, 41337, 27220, 15698, 64544 }, -1832125750), StringEncrypt.r(new int[] { 32606, 63014, 9258, 45659 }, -1832125750));
            filteredInnerObject.put(StringEncrypt.r(new int[] { 6163, 41330, 27205, 15700, 64544, 44059, 21178 }, -1832125750), filteredEntryArray);
            
            JSONArray filteredOuterArray = new JSONArray();
            filteredOuterArray.put(filteredInnerObject);
            
            JSONObject filteredRootObject = new JSONObject();
            filteredRootObject.put(StringEncrypt.r(new int[] { 6166, 41335, 27221, 15687 }, -1832125750), filteredOuterArray);
            
            // The optional sibling path is copied through only when the stored value's length is
            // above 0.
            String extraPath = rootObject.optString(StringEncrypt.r(new int[] { 6146, 41343, 27202, 15698, 64560, 44058, 21164 }, -1832125750), StringEncrypt.r(new int[0], -1832125750));
            if (extraPath.length() > 0) {
                filteredRootObject.put(StringEncrypt.r(new int[] { 6146, 41343, 27202, 15698, 64560, 44058, 21164 }, -1832125750), extraPath);
            }
            
            // Both results travel as strings in a two-element array: the JSON text first, the
            // position second.
            return new String[] { filteredRootObject.toString(), String.valueOf(selectedIndex) };
        } catch (Exception e) {
            // Any parse or I/O failure is logged and turned into null.
            Logger2.d(StringEncrypt.r(new int[] { 37769, 62144, 3724, 22552, 44626, 9216, 3064, 38688, 53269, 46923 }, -1832125750) + e.getMessage());
            return null;
        }
    }
}
