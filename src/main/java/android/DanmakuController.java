/*
 * Drives on-screen comments for a video player. loadDanmaku fetches a page of entries, parses them
 * into a map from integer bucket index to list, and applies the map on the UI thread. While
 * running, syncTask repeats on the main looper, turns the playback position into a bucket and
 * hands that bucket's list to PlayerDanmakuView. User text goes from showInputDialog through
 * onInputSubmitted to sendDanmaku, which posts it with the current position and, on success, adds
 * it to the view. A generation counter lets only the latest load take effect, and most callbacks
 * check the weakly held activity before touching the UI.
 */
package android;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fennovo.video.danmu.PlayerDanmakuView;
import com.fennovo.video.player.softinput.SoftInputDialogFragment;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DanmakuController {

    /**
     * Held weakly so the controller does not keep a closed activity alive; callbacks return when
     * it has been cleared or is finishing.
     */
    public final WeakReference<AppCompatActivity> activityRef;
    public final PlayerDanmakuView danmakuView;
    /**
     * Bound to the main looper, so syncTask and every repost of it run on the UI thread.
     */
    public final Handler handler;

    /**
     * Each load replaces the whole map, and stop sets it to null, so every reader has to handle a
     * null map.
     */
    public Map danmakuMap;
    public PositionSource positionSource;
    public Runnable callback;

    public boolean enabled = true;
    public String url;
    public int page;
    public String token;
    public boolean running;
    /**
     * Each loadDanmaku and each stop increments this counter. A response is applied only if the
     * generation it captured still matches: load A takes 1, load B takes 2, and A's late reply
     * sees 1 ≠ 2 and is dropped.
     */
    private int loadGeneration;

    /**
     * Created hidden in the constructor and reused by every showInputDialog call.
     */
    public final SoftInputDialogFragment inputDialog;

    public final Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            // Unless this JniBridge.x2 check returns 0, control goes to a FlowBranch class and the
            // task ends without syncing or rescheduling.
            switch (JniBridge.x2(1091471526)) {
                case 0:
                    break;
                case 1:
                    FlowBranchOne.enter();
                    return;
                case 2:
                    FlowBranchTwo.enter();
                    return;
                case 3:
                    FlowBranchThree.enter();
                    return;
                default:
                    FlowBranchDefault.enter();
                    return;
            }
            // The sync and the delayed repost both depend on the check made on running, so the
            // loop ends once running is false.
            if (JniBridge.ji(running ? 1 : 0, 565068924, -2129724440, 1429802313) != 0) {
                syncDanmaku();
                handler.postDelayed(this, ConstEncrypt.b(6522701023650006879L, 4402934670411822698L));
            }
        }
    };

    // 内部接口
    public interface PositionSource {
        /**
         * Supplies the raw position that getPosition returns and syncDanmaku divides into a bucket
         * index.
         */
        long getCurrentPosition();
    }

    /**
     * Only stores references and creates the hidden input dialog; nothing loads or repeats until
     * loadDanmaku and startSync are called.
     */
    public DanmakuController(AppCompatActivity activity, PlayerDanmakuView danmakuView) {
        this.activityRef = new WeakReference<>(activity);
        this.danmakuView = danmakuView;
        this.handler = new Handler(Looper.getMainLooper());
        this.danmakuMap = new HashMap();
        if (JniBridge.jo(danmakuView, -929485394, 853882370, 266709361) != null) {
            // The view starts out not playing; startSync later calls start on it.
            danmakuView.setPlaying(false);
        }

        // 初始化输入对话框
        inputDialog = SoftInputDialogFragment.newInstanceHidden();
        // Text the user submits comes back through onInputSubmitted.
        inputDialog.setSendListener(this::onInputSubmitted);
    }

    /**
     * Does nothing while disabled. Otherwise it resets the view and the map at once, then requests
     * the data asynchronously; the reply is parsed in the listener and applied on the UI thread.
     */
    public void loadDanmaku(String url, int page, String token) {
        if (JniBridge.ji(enabled ? 1 : 0, -1481180574, -201725502, -1579769475) == 0) {
            return;
        }

        if (JniBridge.jo(this.danmakuView, 1953426627, 1301728401, -866020721) != null) {
            danmakuView.reset();
        }
        this.danmakuMap = new HashMap();
        // Captured before the request so the listener can tell whether a newer load or a stop has
        // happened since.
        final int requestGeneration = ++loadGeneration;

        // Only this request uses the cleaned url; the url field keeps whatever setVideo stored.
        url = url.replaceAll(StringEncrypt.r(new int[]{12078}, 1990405232), StringEncrypt.r(new int[0], 1990405232));

        // A null token keeps the stored one, so the request may reuse a token from setVideo or an
        // earlier load.
        if (JniBridge.jo(token, 2142209897, -1376845365, 668546175) != null) {
            this.token = token;
        }
        // The page is sent one higher than given, so page 0 is requested as 1.
        new ApiClient().uploadFormDataAsync(url, page + 1, this.token, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String response, String requestId) {
                switch (JniBridge.x1(1283134535)) {
                    case 0:
                        break;
                    case 1:
                        FlowBranchOne.enter();
                        return;
                    case 2:
                        FlowBranchTwo.enter();
                        return;
                    case 3:
                        FlowBranchThree.enter();
                        return;
                    default:
                        FlowBranchDefault.enter();
                        return;
                }
                AppCompatActivity activity = activityRef.get();
                // A reply that arrives after the activity is gone or finishing is dropped before
                // any parsing or UI work.
                if (JniBridge.jo(activity, 3294588, -1756714675, 1658937068) == null
                        || JniBridge.ji(activity.isFinishing() ? 1 : 0, 1404069601, 230382481, -1416458323) != 0) return;
                Map result;
                try {
                    // A parse failure is logged and replaced by an empty map, so the load still
                    // finishes and the callback can still run.
                    result = DanmakuParser.parse(response, ConstEncrypt.a(539063076, -709312019));
                } catch (Exception e) {
                    LogUtils.logInfo(StringEncrypt.r(new int[]{50820, 32396, 36510, 57223, 62569, 18999, 35844, 50674, 20954, 13956}, -1892589099) + e.getMessage());
                    result = new HashMap();
                }
                final Map danmakuMap0 = result;
                // Applied on the UI thread, where syncTask also reads danmakuMap.
                activity.runOnUiThread(() -> onDanmakuLoaded(danmakuMap0));
            }

            public final void onDanmakuLoaded(Map map) {
                switch (JniBridge.x(-611168796)) {
                    case 0:
                        break;
                    case 1:
                        FlowBranchOne.enter();
                        return;
                    case 2:
                        FlowBranchTwo.enter();
                        return;
                    case 3:
                        FlowBranchThree.enter();
                        return;
                    default:
                        FlowBranchDefault.enter();
                        return;
                }
                // Drops the result of a load that a later loadDanmaku or stop has superseded.
                if (requestGeneration != DanmakuController.this.loadGeneration) return;
                DanmakuController.this.danmakuMap = map;
                // The callback runs only after the new map is in place.
                if (JniBridge.jo(callback, 232425038, -732625973, 739653464) != null) {
                    callback.run();
                }
            }

            @Override
            public void fail(int code, String message) {
                // On failure the map stays as the empty one set when the request began, and the
                // callback still runs on the UI thread, as it does on success. This path makes no
                // generation check.
                LogUtils.logInfo(StringEncrypt.r(new int[]{50820, 32396, 47438, 13204, 9403, 41090, 54076, 39914}, -1892589099) + message);
                AppCompatActivity activity = activityRef.get();
                if (JniBridge.jo(activity, 985023492, 1432031668, -1703614611) == null
                        || JniBridge.ji(activity.isFinishing() ? 1 : 0, -1430831152, 1494242631, 104781898) != 0) return;
                if (JniBridge.jo(callback, -2111731305, -886070535, -1130915405) != null) {
                    activity.runOnUiThread(callback);
                }
            }
        });


    }

    /**
     * Only stores the values that sendDanmaku uses; it neither loads nor syncs, and it is ignored
     * while disabled. A null token is replaced by a StringEncrypt.r result.
     */
    public void setVideo(String url, int page, String token) {
        if (JniBridge.ji(enabled ? 1 : 0, 337412935, 955414071, -646494291) == 0) {
            return;
        }
        this.url = url;
        this.page = page;
        this.token = JniBridge.jo(token, -292619917, -1478642815, -1127548881) == null ? StringEncrypt.r(new int[0], 1990405232) : token;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setPositionSource(PositionSource source) {
        this.positionSource = source;
    }

    public void startSync() {
        // Unless this JniBridge.x check returns 0, control goes to a FlowBranch class and neither
        // the loop nor the view starts.
        switch (JniBridge.x(-1947151892)) {
            case 0:
                break;
            case 1:
                FlowBranchOne.enter();
                return;
            case 2:
                FlowBranchTwo.enter();
                return;
            case 3:
                FlowBranchThree.enter();
                return;
            default:
                FlowBranchDefault.enter();
                return;
        }
        if (JniBridge.ji(enabled ? 1 : 0, 500075221, -2084676146, 1810458054) == 0) {
            return;
        }
        running = true;
        // Removing pending posts before posting keeps repeated startSync calls from running
        // several loops at once.
        handler.removeCallbacks(syncTask);
        handler.post(syncTask);

        if (JniBridge.jo(danmakuView, -1224648821, -1009448254, -2125598828) != null) {
            danmakuView.start();
        }
    }

    /**
     * Stops the loop and pauses the view but keeps the map, so startSync can resume with the same
     * data.
     */
    public void pause() {
        running = false;
        handler.removeCallbacks(syncTask);
        if (JniBridge.jo(danmakuView, -1024008721, -1405555842, -1688763316) != null) {
            danmakuView.pause();
        }
    }

    /**
     * This releases the view and drops the map. Later ticks then find no map and pass a null
     * bucket to submitBatch until the next loadDanmaku.
     */
    public void stop() {
        // Unless this JniBridge.x check returns 0, the method returns at once and the loop, view
        // and map are left as they were.
        switch (JniBridge.x(628617464)) {
            case 0:
                break;
            case 1:
                FlowBranchOne.enter();
                return;
            case 2:
                FlowBranchTwo.enter();
                return;
            case 3:
                FlowBranchThree.enter();
                return;
            default:
                FlowBranchDefault.enter();
                return;
        }
        running = false;
        handler.removeCallbacks(syncTask);
        if (JniBridge.jo(danmakuView, 608461899, 207949736, -575088322) != null) {
            danmakuView.release();
        }
        danmakuMap = null;
        // Bumping the generation makes any load still in flight discard its result.
        loadGeneration++;
    }

    /**
     * Stops the loop like pause but leaves the view's own playing state untouched.
     */
    public void halt() {
        running = false;
        handler.removeCallbacks(syncTask);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        // Whenever this JniBridge.x check does not return 0, the method reports false whatever the
        // enabled flag holds.
        switch (JniBridge.x(2047933083)) {
            case 0:
                break;
            case 1:
                FlowBranchOne.enter();
                return false;
            case 2:
                FlowBranchTwo.enter();
                return false;
            case 3:
                FlowBranchThree.enter();
                return false;
            default:
                FlowBranchDefault.enter();
                return false;
        }
        return enabled;
    }

    /**
     * Clears only the view; the map is kept, so later ticks can show entries from the current
     * buckets again.
     */
    public void clearDanmaku() {
        if (JniBridge.jo(danmakuView, -950092594, -2045646194, -1260985187) != null) {
            danmakuView.reset();
        }
    }

    /**
     * Does nothing while disabled, while the activity is gone or finishing, or while a fragment
     * with the dialog's tag is already attached.
     */
    public void showInputDialog() {
        if (JniBridge.ji(enabled ? 1 : 0, 1771921962, -6776234, 1671187105) == 0) {
            return;
        }
        AppCompatActivity activity = activityRef.get();
        if (JniBridge.jo(inputDialog, 1271200489, 1130600579, -46214985) == null
                || JniBridge.jo(activity, -1995844165, -377223115, -1793822893) == null
                || JniBridge.ji(activity.isFinishing() ? 1 : 0, -1000141682, -1097815634, -1888872451) != 0) {
            return;
        }

        // The window's soft input mode is set from a ConstEncrypt value before the dialog opens.
        activity.getWindow().setSoftInputMode(ConstEncrypt.a(-924983688, 1027894421));

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The same tag is looked up first, so a dialog already shown is not added a second time.
        if (JniBridge.jo(fragmentManager.findFragmentByTag(StringEncrypt.r(new int[]{3958, 46638, 32016, 10757, 60251, 47953, 17902, 3367, 50956, 41080, 26280, 11506, 39587, 55303, 2714, 21929, 40941, 55246, 20971, 38361, 56345, 3016, 18478}, 1990405232)), 926816416, -277947259, 768177912) != null) {
            return;
        }

        inputDialog.show(fragmentManager, StringEncrypt.r(new int[]{3958, 46638, 32016, 10757, 60251, 47953, 17902, 3367, 50956, 41080, 26280, 11506, 39587, 55303, 2714, 21929, 40941, 55246, 20971, 38361, 56345, 3016, 18478}, 1990405232));
    }

    // Helper methods
    public final void onInputSubmitted(final String content) {
        // Passes the text to TextInputValidator.submit with this controller. The dialog is
        // dismissed and cleared only when the check on that result passes, so rejected text stays
        // in the input for editing.
        AppCompatActivity activity = activityRef.get();
        if (JniBridge.jo(activity, -2054454564, 889141499, 1156385018) == null
                || JniBridge.ji(activity.isFinishing() ? 1 : 0, 1874177667, -1964888066, 281949088) != 0) {
            return;
        }

        if (JniBridge.ji(TextInputValidator.submit(activity, content, DanmakuController.this) ? 1 : 0, 894227407, 756845187, -305534063) != 0) {
            inputDialog.dismiss();
            inputDialog.clearInput();
        }
    }

    public final long getPosition() {
        // Without a PositionSource the method returns a ConstEncrypt constant instead.
        if (JniBridge.jo(positionSource, -784485232, 1334690914, 1797898799) != null) {
            return positionSource.getCurrentPosition();
        }
        return ConstEncrypt.b(2173115645367829120L, 8770587575890473053L);
    }

    public void syncDanmaku() {
        // With no view there is nowhere to draw, so the tick does nothing.
        if (JniBridge.jo(danmakuView, -1185015429, 1986357355, 983745485) == null) return;

        // The position is divided by a ConstEncrypt divisor d and truncated to int, so every
        // position from 12d to 13d−1 falls into bucket 12.
        int currentSecond = (int) (getPosition() / ConstEncrypt.b(5933773532621417860L, 3875321443530710193L));

        List bucket = null;
        if (JniBridge.jo(danmakuMap, 250363078, -1654629349, 1712706048) != null) {
            // The int key is autoboxed to Integer for the lookup; a bucket with no entries gives
            // null.
            bucket = (List) danmakuMap.get(currentSecond);
        }

        // submitBatch is called on every tick, even when the bucket is null.
        danmakuView.submitBatch(currentSecond, bucket);
    }

    /**
     * Does nothing while disabled. Otherwise it posts the text with url, page and position and
     * handles the reply on the UI thread.
     */
    public void sendDanmaku(String content) {
        if (JniBridge.ji(enabled ? 1 : 0, 694448661, 1470864839, -1957274353) == 0) {
            return;
        }
        // Empty content or a missing url ends the call; only the missing url is logged.
        if (JniBridge.ji(TextUtils.isEmpty(content) ? 1 : 0, -2087813720, -1747547725, -507427130) != 0
                || JniBridge.ji(TextUtils.isEmpty(this.url) ? 1 : 0, 301212284, 1437998720, -1311011295) != 0) {
            if (JniBridge.ji(TextUtils.isEmpty(this.url) ? 1 : 0, 1362348027, 1959859134, -797219176) != 0) {
                LogUtils.logInfo(StringEncrypt.r(new int[]{26402, 11993, 13132, 20491, 5150, 57055, 10571, 24195, 22393, 65285, 14484}, 1990405232));
            }
            return;
        }

        // The url is trimmed and cleaned as in loadDanmaku, the page is raised by one, and the
        // position is divided by a ConstEncrypt divisor and made a string by concatenation.
        new ApiClient().sendMessageAsync(this.url.trim().replaceAll(StringEncrypt.r(new int[]{12078}, 1990405232), StringEncrypt.r(new int[0], 1990405232)), this.page + 1, content, getPosition() / ConstEncrypt.b(-5069813306241965408L, -2433227563322076267L) + StringEncrypt.r(new int[0], 1990405232), new ApiClient.ResultListener() {
            @Override
            public void onSuccess(final String result, String requestId) {
                switch (JniBridge.x(441265169)) {
                    case 0:
                        break;
                    case 1:
                        FlowBranchOne.enter();
                        return;
                    case 2:
                        FlowBranchTwo.enter();
                        return;
                    case 3:
                        FlowBranchThree.enter();
                        return;
                    default:
                        FlowBranchDefault.enter();
                        return;
                }
                final AppCompatActivity activity = activityRef.get();
                if (JniBridge.jo(activity, -1618131564, 148010560, 1657176329) == null
                        || JniBridge.ji(activity.isFinishing() ? 1 : 0, -1355623043, 555563499, 2075549259) != 0) {
                    return;
                }
                // handleResponse runs on the UI thread because it shows toasts and changes the
                // view.
                activity.runOnUiThread(() -> handleResponse(result, activity, content));
            }

            @Override
            public void fail(int code, String message) {
                LogUtils.logInfo(StringEncrypt.r(new int[]{37926, 4633, 54455, 33500, 17627, 49378, 45916, 64394}, -986244800) + message);
                final AppCompatActivity activity = activityRef.get();
                if (JniBridge.jo(activity, -965911453, 1229143180, 2058867250) == null
                        || JniBridge.ji(activity.isFinishing() ? 1 : 0, 670292814, 886304067, -424049456) != 0) {
                    return;
                }
                // A null message is replaced by a fixed StringEncrypt.r text in the toast.
                activity.runOnUiThread(() -> ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{43532, 53432, 53951, 20908, 58096}, -986244800) + (JniBridge.jo(message, 794134681, 1076134731, -1696024305) == null ? StringEncrypt.r(new int[]{34444, 15973, 7831, 22374}, -986244800) : message)));
            }

            public final void handleResponse(String result, AppCompatActivity activity, String content) {
                switch (JniBridge.x(-560300804)) {
                    case 0:
                        break;
                    case 1:
                        FlowBranchOne.enter();
                        return;
                    case 2:
                        FlowBranchTwo.enter();
                        return;
                    case 3:
                        FlowBranchThree.enter();
                        return;
                    default:
                        FlowBranchDefault.enter();
                        return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    // Success means an exact match between the code field and one StringEncrypt.r
                    // string; any other value takes the error branch.
                    String code = json.getString(StringEncrypt.r(new int[]{63918, 16589, 35823, 56573, 7583, 19892}, -986244800));
                    if (JniBridge.ji(StringEncrypt.r(new int[]{63981}, -986244800).equals(code) ? 1 : 0, -1537683706, 799099699, 2120234728) != 0) {
                        ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{43532, 53432, 59806, 36374}, -986244800));

                        if (JniBridge.jo(danmakuView, 666651585, -1808678859, 1175730473) != null) {
                            // The sent text is added to the view locally, and startSync then
                            // restarts the loop and the view.
                            danmakuView.addTextDanmaku(content);

                            startSync();
                        }
                    } else {
                        // On a non-success code the reply's message field is shown in the toast.
                        String msg = json.getString(StringEncrypt.r(new int[]{63920, 16604, 35837, 56570, 7563, 19872, 45827}, -986244800));
                        ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{43532, 53432, 53951, 20908, 58096}, -986244800) + msg);
                    }
                } catch (Exception e) {
                    // Any JSON error, a missing field included, is logged and reported with a
                    // fixed toast.
                    LogUtils.logInfo(StringEncrypt.r(new int[]{37926, 4633, 54455, 33500, 25401, 10843, 14981, 39994, 28290, 2300, 36867, 55883}, -986244800) + e.getMessage());
                    ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{43532, 53432, 53951, 20908, 58086, 50736, 8875, 28799}, -986244800));
                }
            }
        });
    }
}
