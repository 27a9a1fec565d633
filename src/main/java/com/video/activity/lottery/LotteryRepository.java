package com.video.activity.lottery;

import android.AppSettings;
import android.ResourceInfo;
import android.ValuePair;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.video.app.UrlCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The lottery's data for LotteryActivity: draw counts, prize ring, rules, the user's past draws
 * (paged) and the draw itself, all from the lottery endpoint of the app's config
 * (UrlCenter.lotteryUrl). Every reply reaches the callback on the main thread.
 */
public class LotteryRepository {

    public interface LoadCallback {
        void onSuccess(Object result);

        void onFail(String message);
    }

    /**
     * One draw: the ring slot the spin stops at, the points it gave (count) and the points
     * balance after it (rank, -1 when the server did not send it).
     */
    public static class LotteryEntry {
        public int index;
        public int count;
        public int rank = -1;
        public int freeCount = -1;
        public int videoCount = -1;

        /**
         * The prize at the stopped slot as the result card shows it: its title, its description and
         * its level (above 0 is a win). A slot outside the prize list is a miss (level 0).
         */
        public ResourceInfo toResult(List<ResourceInfo> prizes) {
            if (prizes == null || index < 0 || index >= prizes.size() || prizes.get(index) == null) {
                return new ResourceInfo(null, "", "", 0, new String[0]);
            }
            ResourceInfo prize = prizes.get(index);
            String title = prize.tags != null && prize.tags.length > 0 ? prize.tags[0] : prize.name;
            return new ResourceInfo(prize.name, title, prize.description, prize.level, prize.tags);
        }
    }

    /** The "data" of a lottery reply; which fields are set depends on the action. */
    public static class LotteryData {
        public int freeCount;
        public int videoCount;
        public String rules;
        public List<ResourceInfo> prizes;
        public List<ValuePair> records;
        public long total;
        public boolean hasMore;
        public LotteryEntry entry;
    }

    /** A reply without data is a refusal; msg says why. */
    public static class LotteryReply {
        public String msg;
        public LotteryData data;
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int totalCount;
    private int remainingCount;
    private String rules;
    private final List<ResourceInfo> results = new ArrayList<>();
    private final List<ValuePair> records = new ArrayList<>();
    private boolean loading;
    private boolean more;
    private long totalItems;
    private int page = 1;

    public int getTotalCount() {
        return totalCount;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public boolean hasTotalCount() {
        return totalCount > 0;
    }

    public boolean hasRemaining() {
        return remainingCount > 0;
    }

    public List<ResourceInfo> getResults() {
        return results;
    }

    public String getRules() {
        return rules;
    }

    public List<ValuePair> getRecords() {
        return records;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasMore() {
        return more;
    }

    public long getTotalItems() {
        return totalItems;
    }

    /** Counts, prizes, rules and the first page of records; success carries null. */
    public void refresh(LoadCallback callback) {
        loading = true;
        request(new FormBody.Builder().add("action", "info").add("page", "1"), callback, data -> {
            loading = false;
            totalCount = data.freeCount;
            remainingCount = data.videoCount;
            rules = data.rules;
            results.clear();
            if (data.prizes != null) {
                results.addAll(data.prizes);
            }
            records.clear();
            addPage(data);
            page = 1;
            return null;
        }, () -> loading = false);
    }

    /** The next page of records; success carries how many rows were added. */
    public void loadFirstPage(LoadCallback callback) {
        int next = page + 1;
        request(new FormBody.Builder().add("action", "records").add("page", String.valueOf(next)), callback,
                data -> {
                    page = next;
                    return addPage(data);
                }, null);
    }

    /** One draw on the given path (free or after a rewarded video); success carries the entry. */
    public void fetchEntry(String message, LoadCallback callback) {
        request(new FormBody.Builder().add("action", "draw").add("type", message == null ? "" : message), callback,
                data -> {
                    LotteryEntry entry = data.entry != null ? data.entry : new LotteryEntry();
                    totalCount = entry.freeCount >= 0 ? entry.freeCount : Math.max(0, totalCount - 1);
                    if (entry.videoCount >= 0) {
                        remainingCount = entry.videoCount;
                    }
                    return entry;
                }, null);
    }

    private int addPage(LotteryData data) {
        int added = data.records == null ? 0 : data.records.size();
        if (added > 0) {
            records.addAll(data.records);
        }
        more = data.hasMore;
        totalItems = data.total;
        return added;
    }

    private interface Apply {
        Object apply(LotteryData data);
    }

    private void request(FormBody.Builder form, LoadCallback callback, Apply apply, Runnable onFail) {
        Request request;
        try {
            request = new Request.Builder().url(UrlCenter.lotteryUrl)
                    .post(form.add("token", String.valueOf(AppSettings.deviceModel)).build()).build();
        } catch (RuntimeException e) {
            // No usable lottery address in the config.
            fail(callback, onFail, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, onFail, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    LotteryReply reply = new Gson().fromJson(response.body().string(), LotteryReply.class);
                    if (reply == null || reply.data == null) {
                        fail(callback, onFail, reply == null ? null : reply.msg);
                        return;
                    }
                    mainHandler.post(() -> callback.onSuccess(apply.apply(reply.data)));
                } catch (Exception e) {
                    fail(callback, onFail, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(LoadCallback callback, Runnable onFail, String message) {
        mainHandler.post(() -> {
            if (onFail != null) {
                onFail.run();
            }
            callback.onFail(message == null ? "" : message);
        });
    }
}
