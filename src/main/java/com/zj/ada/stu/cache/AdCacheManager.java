package com.zj.ada.stu.cache;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad answers kept for reuse, per ad type: each under its key with its price and expiry. An ad is
 * offered again until it expires, is shown (markUsed) or is dropped (remove).
 */
public class AdCacheManager {
    public static class Holder {
        public static final AdCacheManager INSTANCE = new AdCacheManager();
    }

    static final class Entry {
        final int type;
        final int price;
        final long expiresAt;
        final String response;

        Entry(int type, int price, long expiresAt, String response) {
            this.type = type;
            this.price = price;
            this.expiresAt = expiresAt;
            this.response = response;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();

    /** The best-priced live answer of this type, or "" without one. */
    public synchronized String getCachedAd(int type) {
        Entry best = best(type, null);
        return best != null ? best.response : "";
    }

    /**
     * A fresh answer arrives: with cacheFresh it is kept for expireMillis. Returns the answer of a
     * cached ad that outbids it, or "" when the fresh answer stands.
     */
    public synchronized String selectWinningAd(int type, String key, int price, boolean cacheFresh,
                                               long expireMillis, String response) {
        Entry rival = best(type, key);
        if (cacheFresh && !TextUtils.isEmpty(key) && expireMillis > 0) {
            entries.put(key, new Entry(type, price, System.currentTimeMillis() + expireMillis, response));
        }
        return rival != null && rival.price > price ? rival.response : "";
    }

    public synchronized void markUsed(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    public synchronized void remove(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    private Entry best(int type, String exceptKey) {
        long now = System.currentTimeMillis();
        Entry best = null;
        for (Iterator<Map.Entry<String, Entry>> it = entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Entry> e = it.next();
            if (e.getValue().expiresAt <= now) {
                it.remove();
            } else if (e.getValue().type == type && !e.getKey().equals(exceptKey)
                    && (best == null || e.getValue().price > best.price)) {
                best = e.getValue();
            }
        }
        return best;
    }
}
