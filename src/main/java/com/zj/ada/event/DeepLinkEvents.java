package com.zj.ada.event;

import android.text.TextUtils;

import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.model.BidResult;
import com.zj.ada.model.BiddingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fires an ad's tracking URLs for an event (win, loss, deep link start and end, install): each URL is
 * requested once, in the background. The set of URLs already fired is cleared when a new ad loads.
 */
public final class DeepLinkEvents {
    public static final Random random = new Random();
    private static final Set<String> fired = Collections.synchronizedSet(new HashSet<>());
    private static OkHttpClient client;

    private DeepLinkEvents() {
    }

    public static void onAdLoaded() {
        fired.clear();
    }

    public static void resetCache() {
        fired.clear();
    }

    public static void report(String event, String info, String url, BidResult result) {
        fire(event, Collections.singletonList(url));
    }

    public static void report(String event, Map<String, String> params, List<String> urls) {
        fire(event, urls);
    }

    public static void reportTracking(String event, String info, String url) {
        fire(event, Collections.singletonList(url));
    }

    public static void reportDeepLink(String event, String token, List<String> urls) {
        fire(event, urls);
    }

    public static void reportBidding(String event, String token, List<String> urls, BiddingInfo info) {
        fire(event, urls);
    }

    private static void fire(String event, List<String> urls) {
        if (urls == null) {
            return;
        }
        List<String> pending = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && fired.add(event + "|" + url)) {
                pending.add(url);
            }
        }
        if (pending.isEmpty()) {
            return;
        }
        SAExecutorUtils.Holder.instance.getIoExecutor().execute(() -> {
            for (String url : pending) {
                try (Response ignored = client().newCall(new Request.Builder().url(url).get().build()).execute()) {
                    // the tracker only needs the request
                } catch (Exception e) {
                    // a tracker that cannot be reached is skipped
                }
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
