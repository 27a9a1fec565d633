/*
 * Groups download items under one fixed name and reports on them. countByState tallies items by
 * state code, and buildSummary turns the tallies of six codes into one line of text. getFirstUrl
 * and findUrl pick a URL and a cover path from the items. getItems hands out the live list, so
 * anything a caller adds or removes shows up in every later count and summary. buildSummary and
 * getFirstUrl first check a native state and return null without reading the items when it is
 * non-zero.
 */
package com.video.utils.download;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadGroup {
    public final String name;
    /**
     * Holds DownloadAdapter.DownloadItem objects in insertion order; duplicates are kept and each
     * entry is counted on its own.
     */
    public final List items = new ArrayList<>();

    public DownloadGroup(String n) {
        this.name = n;
    }

    public String getName() {
        return this.name;
    }

    public void addItem(DownloadAdapter.DownloadItem item) {
        this.items.add(item);
    }

    public List getItems() {
        return this.items;
    }

    public int itemCount() {
        return this.items.size();
    }

    /**
     * Walks every item and adds one each time JniBridge.jeq accepts the pair of the item's
     * getState() and the given state; an empty list gives 0.
     */
    public int countByState(int state) {
        Iterator iterator = this.items.iterator();
        int count = 0;
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -44518321, 533142144, 386276370) != 0) {
            if (JniBridge.jeq(((DownloadAdapter.DownloadItem) iterator.next()).getState(), state,
                              1319420135, 1140020620, -120707146)) {
                count++;
            }
        }
        return count;
    }

    public String buildSummary() {
        // a non-zero native state hands off to its handler and aborts
        int x2 = JniBridge.x2(1401508610);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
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
        // Each count is a full pass over the items, so one summary costs six passes; the codes are
        // 3, 2, 1, 4, 5 and the one from ConstEncrypt.a.
        int done = countByState(3);
        int downloading = countByState(2);
        int waiting = countByState(1);
        int paused = countByState(4);
        int fail = countByState(5);
        int pause0 = countByState(ConstEncrypt.a(-2070657890, 1896740427));
        StringBuilder sb2 = new StringBuilder();
        // The total from itemCount always opens the text, and each later section is added only
        // when its count is above zero; for five items all in state 3, the text holds only the
        // total and the done section.
        sb2.append(StringEncrypt.r(new int[]{29008}, -1607304647));
        sb2.append(itemCount());
        sb2.append(StringEncrypt.r(new int[]{46823}, -1607304647));
        if (done > 0) {
            sb2.append(StringEncrypt.r(new int[]{8193, 39269}, -1607304647));
            sb2.append(done);
            sb2.append(StringEncrypt.r(new int[]{32211, 49865, 12386}, -1607304647));
        }
        // Codes 2 and 1 share one section, which is shown when their sum is positive; the number
        // written there comes from JniBridge.f on the two separate counts.
        int active = downloading + waiting;
        if (active > 0) {
            sb2.append(StringEncrypt.r(new int[]{8193, 39269}, -1607304647));
            sb2.append(JniBridge.f(downloading, waiting));
            sb2.append(StringEncrypt.r(new int[]{28202, 5688, 7263}, -1607304647));
        }
        // Code 4 and the ConstEncrypt.a code are added together, so items in either state are
        // reported in a single section.
        int pausedTotal = paused + pause0;
        if (pausedTotal > 0) {
            sb2.append(StringEncrypt.r(new int[]{8193, 39269}, -1607304647));
            sb2.append(pausedTotal);
            sb2.append(StringEncrypt.r(new int[]{30992, 5216}, -1607304647));
        }
        if (fail > 0) {
            sb2.append(StringEncrypt.r(new int[]{8193, 39269}, -1607304647));
            sb2.append(fail);
            sb2.append(StringEncrypt.r(new int[]{32211, 65479, 558}, -1607304647));
        }
        return sb2.toString();
    }

    public String getFirstUrl() {
        // a non-zero native state hands off to its handler and aborts
        int x2 = JniBridge.x2(-685987661);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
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
        // When the ji check on isEmpty returns 0, the first item's getUrl() is returned; otherwise
        // the result of StringEncrypt.r on an empty array is returned.
        return JniBridge.ji(this.items.isEmpty() ? 1 : 0, 878408345, 1783728242, -1416411082) == 0
               ? ((DownloadAdapter.DownloadItem) this.items.get(0)).getUrl()
               : StringEncrypt.r(new int[0], -1607304647);
    }

    // prefers the cover path of an item in state 3, then that of any item
    public String findUrl() {
        // First pass looks only at items in state 3, and the first one whose cover path passes the
        // jo null check and is not empty wins.
        Iterator iterator = this.items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1943564683, 1543406802, 574666874) != 0) {
            DownloadAdapter.DownloadItem item = (DownloadAdapter.DownloadItem) iterator.next();
            if (JniBridge.jeq(item.getState(), 3, -977547589, 1728452467, 1462004501)) {
                String path = item.getCoverPath();
                if (JniBridge.jo(path, -923140198, -976846183, -123285538) != null
                        && JniBridge.ji(path.isEmpty() ? 1 : 0, -1584431278, 1666673213, 927049650) == 0) {
                    return path;
                }
            }
        }
        // Second pass ignores state but applies the same null and empty checks; state-3 items
        // already failed them, so any path returned here belongs to an item in another state.
        Iterator iterator1 = this.items.iterator();
        while (JniBridge.ji(iterator1.hasNext() ? 1 : 0, -768088346, 2108992497, 1511718858) != 0) {
            String path = ((DownloadAdapter.DownloadItem) iterator1.next()).getCoverPath();
            if (JniBridge.jo(path, -303382860, 2108854255, 1707180934) != null
                    && JniBridge.ji(path.isEmpty() ? 1 : 0, 643022830, -775118687, 33992082) == 0) {
                return path;
            }
        }
        // With no items, or none with a usable cover path, StringEncrypt.r on an empty array is
        // returned instead of null.
        return StringEncrypt.r(new int[0], -1607304647);
    }
}
