/*
 * Polls an HTTP endpoint for a shared room's events and passes them to a RoomListener on the main
 * thread. subscribe resets the per-room state and starts a chain of requests. fetchRoomData sends
 * one asynchronous GET; on an HTTP success, onResponse parses the body with handleResponseBody,
 * which advances lastTimestamp and posts the sorted events, and then posts deliverBody, which
 * starts the next fetch. Failures and non-success responses go through scheduleRetry, which posts
 * retryTask after a growing delay. The flag, room id and listener are shared between OkHttp
 * callback threads and main-thread posts, and most posted actions test them again before calling
 * the listener.
 */
package android;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fennovo.video.player.watchtogether.model.RoomEvent;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.AesNative;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RoomSyncClient implements RoomEventChannel {

    /**
     * Shared by every instance; listener callbacks, the next fetch and the retry delay all run
     * through it on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by subscribe and flipped back by close through compareAndSet; fetches, callbacks and
     * posted actions test it before doing work.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public final OkHttpClient httpClient;

    /**
     * Counts consecutive retries for the backoff in scheduleRetry; subscribe and each successfully
     * read response reset it to zero.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * The volatile fields are written on the subscribing or main thread and read on OkHttp
     * callback threads.
     */
    public volatile String currentRoomId;
    /**
     * Cursor sent with every request; handleResponseBody only ever raises it, so within one
     * subscription it never moves back.
     */
    public volatile long lastTimestamp;
    public volatile RoomListener listener;
    /**
     * Latest enqueued request, kept so that close can cancel it.
     */
    public volatile Call activeCall;
    /**
     * Kept as one instance because Handler.removeCallbacks matches by Runnable identity; a fresh
     * lambda per retry could not be removed by close.
     */
    private final Runnable retryTask = this::retryFetch;

    public RoomSyncClient() {
        // newBuilder derives from the shared client, so the connection pool and dispatcher are
        // shared while timeouts, in seconds, are set per client.
        this.httpClient = HttpHelper.getClient().newBuilder()
                .connectTimeout(ConstEncrypt.b(4615940731185266149L, 2850790003621252912L), TimeUnit.SECONDS)
                .readTimeout(ConstEncrypt.b(-7252246331305182462L, -232551492602230276L), TimeUnit.SECONDS)
                .writeTimeout(ConstEncrypt.b(-2710747562680287221L, -4756246848967658791L), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Override
    public void subscribe(String roomId, RoomListener listener) {
        // Tears down any previous subscription first, cancelling its call and pending retry and
        // telling the old listener it is disconnected, before the fields are overwritten.
        close();

        this.currentRoomId = roomId;
        this.listener = listener;
        this.lastTimestamp = ConstEncrypt.b(-3494603468571149057L, -6332136470250369502L);
        this.retryCount.set(0);
        // Must be set before the post and the fetch, because both test the flag and fetchRoomData
        // would otherwise return at once.
        running.set(true);
        // The connected notice is queued on the main thread rather than called inline.
        mainHandler.post(() -> notifyEndedIfRunning(listener));
        fetchRoomData();
    }

    @Override
    public void close() {
        // Native check; any non-zero result diverts to a guard action instead of the normal path.
        int guard = JniBridge.x2(-1474378126);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        DefaultGuardAction.run();
                        return;
                    }
                    ThirdGuardAction.run();
                    return;
                }
                SecondGuardAction.run();
                return;
            }
            FirstGuardAction.run();
            return;
        }
        // compareAndSet is evaluated first on every call, so running is false after this line
        // whatever the rest of the condition gives; the room id is also tested so state left by a
        // stopped client is still cleared.
        if (JniBridge.ji(running.compareAndSet(true, false) ? 1 : 0, 651478878, 748830661, -1095098) != 0
                || JniBridge.jo(currentRoomId, 741141854, -909020723, 275000910) != null) {
            // Captured before the field is cleared so the disconnect notice still reaches the
            // listener that was subscribed.
            RoomListener currentListener = this.listener;
            try {
                // Read once from the volatile field; any exception from checking or cancelling is
                // ignored so teardown always continues.
                Call call = activeCall;
                if (JniBridge.jo(call, 1657776826, 2077737233, -327034506) != null
                        && JniBridge.ji(call.isCanceled() ? 1 : 0, -1381814097, 1103023588, 428101526) == 0) {
                    call.cancel();
                }
            } catch (Throwable ignored) {
            }
            // Drops a pending backoff fetch, which works because retryTask is the same object that
            // was posted.
            mainHandler.removeCallbacks(retryTask);
            activeCall = null;
            currentRoomId = null;
            this.listener = null;
            if (JniBridge.jo(currentListener, 318804868, 841750016, -726321319) != null) {
                // The old listener receives onConnectionChanged(false) later on the main thread,
                // not during close.
                mainHandler.post(() -> {
                    int lambdaGuard = JniBridge.x(-1878097044);
                    if (lambdaGuard != 0) {
                        if (lambdaGuard != 1) {
                            if (lambdaGuard != 2) {
                                if (lambdaGuard != 3) {
                                    DefaultGuardAction.run();
                                    return;
                                }
                                ThirdGuardAction.run();
                                return;
                            }
                            SecondGuardAction.run();
                            return;
                        }
                        FirstGuardAction.run();
                        return;
                    }
                    currentListener.onConnectionChanged(false);
                });
            }
        }
    }

    /**
     * Posted when the response status does not match; it reports onConnectionChanged(true), gated
     * on the running flag and a comparison of the current listener with targetListener.
     */
    public final void notifyEndedIfCurrent(RoomListener targetListener) {
        if (JniBridge.ji(running.get() ? 1 : 0, 1213891165, 579650499, -1622150333) != 0
                && JniBridge.jac(listener, targetListener, 413275310, 686545311, -976191508)) {
            targetListener.onConnectionChanged(true);
        }
    }

    /**
     * Posted by subscribe; unlike the other notifiers its gate takes only the running flag, not
     * the listener.
     */
    public final void notifyEndedIfRunning(RoomListener targetListener) {
        if (JniBridge.ji(running.get() ? 1 : 0, -459552039, 2075508542, 1790428986) != 0) {
            targetListener.onConnectionChanged(true);
        }
    }

    public final void fetchRoomData() {
        if (JniBridge.ji(running.get() ? 1 : 0, 1568434966, 643427627, -1900268320) == 0) {
            return;
        }

        // Snapshots of the volatile fields, so the request and its callbacks use one room id and
        // listener even if a later subscribe replaces them mid-flight.
        String roomId = currentRoomId;
        RoomListener currentListener = listener;
        if (JniBridge.ji(TextUtils.isEmpty(roomId) ? 1 : 0, 1311525302, -1506355111, 495133490) != 0
                || JniBridge.jo(currentListener, 1867067253, -142572813, 1833967451) == null) {
            return;
        }

        // Current wall-clock time is scaled by a constant divisor, encrypted natively and sent as
        // a query parameter.
        long timestamp = System.currentTimeMillis() / ConstEncrypt.b(-5399516072497406127L, -3274671660122362268L);
        String encryptedTimestamp = AesNative.encrypt(String.valueOf(timestamp));

        // OkHttp's HttpUrl.parse returns null for a malformed URL, so a bad base address leads to
        // a retry instead of an exception.
        HttpUrl baseUrl = HttpUrl.parse(UrlCenter.rejectUrl);
        if (JniBridge.jo(baseUrl, -1145814415, -2048079933, -876529809) == null) {
            scheduleRetry();
            return;
        }

        // Query parameters carry the room id, a resolved play URL, the lastTimestamp cursor, a
        // constant and the encrypted time.
        HttpUrl url = baseUrl.newBuilder()
                .addQueryParameter(StringEncrypt.r(new int[]{45197, 2548, 49859, 38342, 21633, 1153}, 796242353), roomId)
                .addQueryParameter(StringEncrypt.r(new int[]{45194, 2546, 49864}, 796242353), UrlResolver.resolvePlayUrlSafe())
                .addQueryParameter(StringEncrypt.r(new int[]{45196, 2546, 49858, 38344, 21677, 1206, 64033, 45817}, 796242353), String.valueOf(lastTimestamp))
                .addQueryParameter(StringEncrypt.r(new int[]{45195, 2546, 49857, 38350, 21671, 1168, 64048, 45787, 30919, 8069}, 796242353), String.valueOf(ConstEncrypt.a(1853059572, -1679113424)))
                .addQueryParameter(StringEncrypt.r(new int[]{45195, 2546, 49857, 38350, 21691, 1169, 64037, 45797, 30930}, 796242353), encryptedTimestamp)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = httpClient.newCall(request);
        // Stored before enqueue so close can cancel the request even before any callback runs.
        activeCall = call;
        // Callbacks run on OkHttp dispatcher threads, which is why every listener call is posted
        // to mainHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling a call makes OkHttp report onFailure, so this test keeps a closed
                // client from notifying or scheduling a retry.
                if (JniBridge.ji(running.get() ? 1 : 0, -1964101278, 1621985137, 534381774) == 0
                        || JniBridge.ji(call.isCanceled() ? 1 : 0, -327015064, 1157790821, 1545202640) != 0) {
                    return;
                }
                // Otherwise the listener is told it is disconnected and a delayed retry is
                // scheduled.
                mainHandler.post(() -> notifyIfRunning(currentListener));
                scheduleRetry();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (JniBridge.ji(running.get() ? 1 : 0, 687251948, -1122794629, 1618776138) == 0
                        || JniBridge.ji(call.isCanceled() ? 1 : 0, 899232230, 1961516247, -1259675668) != 0) {
                    // Ignored responses are still closed so the connection is released.
                    closeQuietly(response);
                    return;
                }
                String responseStr;
                // try-with-resources closes the response on every path; the body is read before
                // the success check, and any error while reading, including a missing body, leads
                // to a retry.
                try (Response r = response) {
                    responseStr = r.body().string();
                    if (JniBridge.ji(r.isSuccessful() ? 1 : 0, -1465263090, 1362528384, 201778771) == 0) {
                        scheduleRetry();
                        return;
                    }
                } catch (Throwable ignored) {
                    scheduleRetry();
                    return;
                }
                // Parsing runs on the callback thread; handleResponseBody catches its own
                // exceptions, so after any HTTP success the counter resets and the next fetch is
                // posted with no backoff.
                handleResponseBody(currentListener, responseStr);
                retryCount.set(0);
                mainHandler.post(() -> deliverBody(currentListener, roomId));
            }

            // Reports onConnectionChanged(false), gated on the running flag and a comparison of
            // the current listener with targetListener.
            public final void notifyIfRunning(RoomListener targetListener) {
                if (JniBridge.ji(running.get() ? 1 : 0, 1234666472, 1423090195, -388197594) != 0
                        && JniBridge.jac(listener, targetListener, 365037271, 860383677, -753672777)) {
                    targetListener.onConnectionChanged(false);
                }
            }

            // Continues the polling chain rather than delivering data; the gate takes the running
            // flag, the listener comparison and whether the room id captured for the request still
            // equals currentRoomId.
            public final void deliverBody(RoomListener targetListener, String deliveredRoomId) {
                int guard = JniBridge.x2(1260804039);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                DefaultGuardAction.run();
                                return;
                            }
                            ThirdGuardAction.run();
                            return;
                        }
                        SecondGuardAction.run();
                        return;
                    }
                    FirstGuardAction.run();
                    return;
                }
                if (JniBridge.ji(running.get() ? 1 : 0, 1842549655, 1890745499, -386343471) != 0
                        && JniBridge.jac(listener, targetListener, -997395040, -1802912364, -1516438807)
                        && JniBridge.ji(deliveredRoomId.equals(currentRoomId) ? 1 : 0, 813213885, 1892743942, -1255022234) != 0) {
                    // Called on the main thread from the posted action, so each next request is
                    // created there.
                    fetchRoomData();
                }
            }
        });
    }

    public final void handleResponseBody(RoomListener currentListener, String responseStr) {
        int guard = JniBridge.x2(-1370675302);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        DefaultGuardAction.run();
                        return;
                    }
                    ThirdGuardAction.run();
                    return;
                }
                SecondGuardAction.run();
                return;
            }
            FirstGuardAction.run();
            return;
        }
        // An empty body changes nothing and triggers no notification.
        if (JniBridge.ji(TextUtils.isEmpty(responseStr) ? 1 : 0, 1592820672, 1931822006, -666078549) != 0) return;
        try {
            // Bodies that are not a JSON object are ignored without any notification.
            JsonElement element = JsonParser.parseString(responseStr);
            if (JniBridge.jo(element, -1658933386, 1654655680, 170334059) == null
                    || JniBridge.ji(element.isJsonObject() ? 1 : 0, 1155739233, -418959372, 1451078472) == 0) return;

            JsonObject root = element.getAsJsonObject();
            // Defaults to -1 when the status field is absent.
            int status = VideoApiClient.getInt(root, StringEncrypt.r(new int[]{45212, 2548, 49864, 38350}, 796242353), -1);

            // Only a status equal to the constant leads to event processing; any other value,
            // including the -1 default, takes the logging branch.
            if (JniBridge.jeq(status, ConstEncrypt.a(-2076467013, 1906447022), -956605971, -1104173794, -1924313554)) {
                // Reports onConnectionChanged(true) before the data is examined, even if no events
                // follow.
                mainHandler.post(() -> notifyEndedDirect(currentListener));
                JsonObject data = null;
                // The data field must be present and be a JSON object; otherwise the body yields
                // nothing further.
                if (JniBridge.ji(root.has(StringEncrypt.r(new int[]{45211, 2554, 49880, 38346}, 796242353)) ? 1 : 0, -402046978, 1708470342, 2017836389) != 0
                        && JniBridge.ji(root.get(StringEncrypt.r(new int[]{45211, 2554, 49880, 38346}, 796242353)).isJsonObject() ? 1 : 0, -888457120, 520372239, 563530418) != 0) {
                    data = root.getAsJsonObject(StringEncrypt.r(new int[]{45211, 2554, 49880, 38346}, 796242353));
                }
                if (JniBridge.jo(data, 101600491, 1559101005, -1350958981) != null) {
                    // A long from the data object raises the cursor only when it is larger than
                    // the current value.
                    long lastId = VideoApiClient.getLong(data, StringEncrypt.r(new int[]{45212, 2542, 49886, 38361, 21677, 1163, 64048, 45787, 30919, 8087}, 796242353));
                    if (lastId > this.lastTimestamp) {
                        this.lastTimestamp = lastId;
                    }
                    if (JniBridge.ji(data.has(StringEncrypt.r(new int[]{45210, 2541, 49865, 38341, 21692, 1174}, 796242353)) ? 1 : 0, -1639467076, 574767258, 1234978299) != 0
                            && JniBridge.ji(data.get(StringEncrypt.r(new int[]{45210, 2541, 49865, 38341, 21692, 1174}, 796242353)).isJsonArray() ? 1 : 0, 1879005773, 1820618528, -152926288) != 0) {
                        JsonArray arr = data.getAsJsonArray(StringEncrypt.r(new int[]{45210, 2541, 49865, 38341, 21692, 1174}, 796242353));
                        // An empty array posts nothing and leaves the cursor as set above.
                        if (JniBridge.ji(arr.isEmpty() ? 1 : 0, 1788248110, -1960511975, 338412778) == 0) {
                            java.util.List<TimedRoomEvent> timedEvents = new java.util.ArrayList<>(arr.size());
                            Iterator<JsonElement> iterator = arr.iterator();
                            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1516487788, 1210152835, 405077706) != 0) {
                                JsonElement re = iterator.next();
                                // Elements that are not objects, or that the parser turns into
                                // null, are skipped without failing the batch.
                                if (JniBridge.jo(re, 1453884944, 1782289821, -922050224) != null
                                        && JniBridge.ji(re.isJsonObject() ? 1 : 0, 2144593228, -447135160, 1863521753) != 0) {
                                    JsonObject eventObj = re.getAsJsonObject();
                                    long timestamp = VideoApiClient.getLong(eventObj, StringEncrypt.r(new int[]{45196, 2558, 49885}, 796242353));
                                    RoomEvent ev = RoomEventParser.parseRoomEvent(eventObj);
                                    if (JniBridge.jo(ev, 1149041757, -1804468802, 630502206) != null) {
                                        timedEvents.add(new TimedRoomEvent(timestamp, ev));
                                    }
                                }
                            }
                            if (JniBridge.ji(timedEvents.isEmpty() ? 1 : 0, 1629303676, -1636998610, 183100303) == 0) {
                                // Sorted ascending by server timestamp so the listener sees events
                                // oldest first; for example, timestamps 30, 10 and 20 arrive as
                                // 10, 20 and 30.
                                timedEvents.sort(Comparator.comparingLong(TimedRoomEvent::getTimestamp));
                                // The list is built on this thread and not changed after being
                                // posted, so the main thread reads it without further locking.
                                mainHandler.post(() -> deliverEvents(currentListener, timedEvents));
                                // The selected event's timestamp feeds the cursor, which again
                                // only moves forward.
                                long newestTimestamp = TimedRoomEvent.getTimestamp(timedEvents.get(JniBridge.g(timedEvents.size(), 1)));
                                if (newestTimestamp > this.lastTimestamp) {
                                    this.lastTimestamp = newestTimestamp;
                                }
                            }
                        }
                    }
                }
            } else {
                int finalStatus = status;
                // The log line appends the unexpected status value.
                Logger2.log(StringEncrypt.r(new int[]{45192, 2554, 49880, 38344, 21664, 1224, 64048, 45799, 30917, 8067, 55663, 37665, 9584, 26560, 46343, 59973, 8234, 26649, 60986, 10830, 25544, 46099, 63470, 8580, 39723, 20627, 8068, 65268, 48049, 29872, 1081, 50697, 37303}, 796242353) + finalStatus);
                // This branch also reports onConnectionChanged(true), through the variant that
                // compares listeners.
                mainHandler.post(() -> notifyEndedIfCurrent(currentListener));
            }
        } catch (Throwable e) {
            // Parse errors are logged and swallowed, so no retry is scheduled and the caller still
            // posts the next fetch.
            Logger2.log(StringEncrypt.r(new int[]{45192, 2554, 49880, 38344, 21664, 1224, 64048, 45799, 30917, 8067, 55663, 37665, 9584, 26560, 46343, 59973, 8234, 26649, 60986, 10830, 25558, 46109, 63474, 8666, 39804, 20611, 8146, 65205, 48059, 29875, 1080, 50696, 37296, 18669}, 796242353) + e.getMessage());
        }
    }

    public final void deliverEvents(RoomListener targetListener, java.util.List<TimedRoomEvent> timedEvents) {
        // Events from a superseded subscription are dropped if the running flag or the listener
        // comparison fails at delivery time.
        if (JniBridge.ji(running.get() ? 1 : 0, -1248378395, -389615802, -1463280514) == 0
                || !JniBridge.jac(listener, targetListener, -1995470114, -285490922, -1838286571)) {
            return;
        }
        Iterator<TimedRoomEvent> iterator = timedEvents.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1945571761, -1614420740, -430655378) != 0) {
            TimedRoomEvent timedEvent = iterator.next();
            // Each listener call has its own try, so one failing event does not stop delivery of
            // the rest.
            try {
                targetListener.onRoomEvent(TimedRoomEvent.getEvent(timedEvent));
            } catch (Throwable ignored) {
            }
        }
    }

    public final void notifyEndedDirect(RoomListener targetListener) {
        int guard = JniBridge.x1(693870263);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        DefaultGuardAction.run();
                        return;
                    }
                    ThirdGuardAction.run();
                    return;
                }
                SecondGuardAction.run();
                return;
            }
            FirstGuardAction.run();
            return;
        }
        // Same gate as notifyEndedIfCurrent, reached after the native check at the top of this
        // method.
        if (JniBridge.ji(running.get() ? 1 : 0, -1121815731, -1643489851, -693005227) != 0
                && JniBridge.jac(listener, targetListener, -996766593, 986147391, 197678237)) {
            targetListener.onConnectionChanged(true);
        }
    }

    public final void scheduleRetry() {
        if (JniBridge.ji(running.get() ? 1 : 0, 962081898, 841541723, -18256148) == 0) {
            return;
        }
        // incrementAndGet makes the first retry after a reset see 1.
        int retry = retryCount.incrementAndGet();
        // Exponential backoff, capped
        long delay = Math.min(
                ConstEncrypt.b(-7124571643965408656L, -378451822470808163L),
                ConstEncrypt.b(-3298089526292331510L, -5357662016524683969L)
                        * (ConstEncrypt.b(5298851123288715391L, 3320941561764905635L) << Math.min(JniBridge.g(retry, 1), 5))
        );
        // close() removes the delayed post, and retryFetch still checks running when it fires.
        mainHandler.postDelayed(retryTask, delay);
    }

    /**
     * Runs on the main thread; tests running again because the flag may have changed during the
     * delay.
     */
    public final void retryFetch() {
        if (JniBridge.ji(running.get() ? 1 : 0, -490370246, 246851194, 434806685) == 0) {
            return;
        }
        fetchRoomData();
    }

    /**
     * Tolerates a null response and ignores errors from closing.
     */
    public static void closeQuietly(Response response) {
        try {
            if (JniBridge.jo(response, 1106949556, -2065462739, 813731140) != null) {
                response.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Pairs a server timestamp with its parsed event so a batch can be sorted before delivery;
     * equality and hashing use both components.
     */
    public static final class TimedRoomEvent extends BaseModel {
        public final long timestamp;
        public final RoomEvent event;

        public TimedRoomEvent(long timestamp, RoomEvent event) {
            this.timestamp = timestamp;
            this.event = event;
        }

        private boolean sameComponents(Object o) {
            if (o instanceof TimedRoomEvent) {
                TimedRoomEvent other = (TimedRoomEvent) o;
                if (timestamp == other.timestamp && Objects.equals(event, other.event)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] components() {
            return new Object[]{timestamp, event};
        }

        public static long getTimestamp(TimedRoomEvent timedEvent) {
            return timedEvent.timestamp;
        }

        public static RoomEvent getEvent(TimedRoomEvent timedEvent) {
            return timedEvent.event;
        }

        @Override
        public final boolean equals(Object o) {
            return sameComponents(o);
        }

        @Override
        public final int hashCode() {
            // On a non-zero native result the hash is 0 after the guard action runs.
            int guard = JniBridge.x1(177906753);
            if (guard != 0) {
                if (guard != 1) {
                    if (guard != 2) {
                        if (guard != 3) {
                            DefaultGuardAction.run();
                            return 0;
                        }
                        ThirdGuardAction.run();
                        return 0;
                    }
                    SecondGuardAction.run();
                    return 0;
                }
                FirstGuardAction.run();
                return 0;
            }
            return TwoFieldHasher.hash(timestamp, event);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(components(), TimedRoomEvent.class, "du;mp");
        }
    }
}
