/*
 * Turns a ranking item, or the latest watch-history row, into a player launch.
 * launchPlayerFromFragment looks up a stored history record on AppDatabase.DB_EXECUTOR, falls back
 * to the passed item, and returns to the UI thread to call startPlayer. startPlayer fills an
 * Intent for PlayerActivity and starts it only when SearchHelper.resolvePlayData returns data.
 * toPlayInfo converts history rows for both currentHistoryItem and findHistoryRecord, and
 * parseEpisodeNumber derives an episode number from the item. Several methods first dispatch on a
 * JniBridge state and leave through a BridgeCode handler when it is not 0.
 */
package android;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fennovo.video.PlayerActivity;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.db.AppDatabase;
import com.video.db.VideoHistoryDB;
import com.video.helper.SearchHelper;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PlaybackLauncher {

    /**
     * parseEpisodeNumber reads group 1 of each match, so this pattern must keep at least one
     * capture group.
     */
    public static final Pattern EPISODE_NUMBER_PATTERN = Pattern.compile(
            StringEncrypt.r(new int[]{20910, 59582, 9137, 29945, 46488}, 88264709));
    public static final Pattern SECONDARY_PATTERN = Pattern.compile(
            StringEncrypt.r(new int[]{20910, 59582, 9137, 29945, 46488, 58816, 6990, 21467, 39412, 65219, 14353, 29210, 50244, 34455, 21562, 2919, 49429}, 88264709));

    /**
     * Returns the latest history row as a RankItem on the calling thread. It returns null when the
     * state is not 0, when the database or DAO check fails, when there is no history, or when any
     * exception occurs.
     */
    public static PlaybackModels.RankItem currentHistoryItem() {
        // Non-zero native check results are handed to their handlers
        int state = JniBridge.x2(-288239782);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                    } else {
                        BridgeCodeThree.handle();
                    }
                } else {
                    BridgeCodeTwo.handle();
                }
            } else {
                BridgeCodeOne.handle();
            }
            // Unlike the void methods, this one returns null after the handler in every non-zero
            // case.
            return null;
        }
        PlaybackModels.RankItem item = null;
        try {
            if (JniBridge.jo(YcApp.getInstance().getDatabase(), -759970310, -63784493, -619131148) == null) {
                return null;
            }
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, 568633825, -116336845, 762170383) == null) {
                return null;
            }
            VideoHistoryDB history = dao.getLatest();
            if (JniBridge.jo(history, 100580659, 1949711748, -2075053462) == null) {
                return null;
            }
            // toPlayInfo may itself return null after its own state dispatch.
            item = toPlayInfo(history);
        } catch (Exception ignored) {
        }
        return item;
    }

    public static void launchPlayerFromFragment(Fragment fragment, PlaybackModels.RankItem cached) {
        int state = JniBridge.x2(1816640500);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        Activity activity = fragment.getActivity();
        if (JniBridge.jo(activity, -950481401, 1106380895, 1932752005) == null) {
            return;
        }
        // The history lookup runs on the database executor, and only the launch goes back to the
        // UI thread through the activity captured earlier.
        AppDatabase.DB_EXECUTOR.execute(() -> {
            PlaybackModels.RankItem resolved = findHistoryRecord(cached);
            // The cached item is used when no stored record is found.
            PlaybackModels.RankItem target = JniBridge.jo(resolved, -1513925721, 1866026538, 1063497552) != null ? resolved : cached;
            activity.runOnUiThread(() -> {
                // The fragment may have lost its activity while the query ran, so this is checked
                // again before launching.
                if (JniBridge.jo(fragment.getActivity(), 2127243485, 1345021168, -612761872) == null) {
                    return;
                }
                startPlayer(fragment, target);
            });
        });
    }

    /**
     * Launches PlayerActivity only when the context check passes and the interceptPlay check
     * yields 0. It also requires SearchHelper.resolvePlayData to return data; otherwise nothing
     * starts. Any exception is swallowed.
     */
    public static void startPlayer(Fragment fragment, PlaybackModels.RankItem playItem) {
        int state = JniBridge.x(-1187352620);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        Context context = fragment.getContext();
        Object checkedContext = JniBridge.jo(context, 815910650, -2064315652, 1103984347);
        try {
            if (checkedContext != null
                    && JniBridge.ji(SearchHelper.interceptPlay(context, playItem) ? 1 : 0, 1743563575, 1702235119, -150793723) == 0) {
                String videoName = playItem.getVideoName();
                // A null or blank video name is replaced by a fixed fallback string before it goes
                // into the intent.
                if (JniBridge.jo(videoName, -1042837359, 159910358, 1036397466) == null
                        || JniBridge.ji(videoName.trim().isEmpty() ? 1 : 0, 1192315530, -904375528, 2022746959) != 0) {
                    videoName = StringEncrypt.r(new int[]{13996, 40711}, 88264709);
                }
                Intent intent = new Intent(fragment.getActivity(), PlayerActivity.class);
                intent.putExtra(StringEncrypt.r(new int[]{20978, 59547, 9125, 29879}, 88264709),
                        StringEncrypt.r(new int[]{20974, 59531, 9126, 29862, 46558, 58862, 6980}, 88264709));
                intent.putExtra(StringEncrypt.r(new int[]{20976, 59531, 9137, 29879, 46558, 58819, 6984, 21379, 39351}, 88264709),
                        playItem.getAddress());
                // The video name goes in under two different extra keys, here and a few lines
                // below.
                intent.putExtra(StringEncrypt.r(new int[]{20978, 59527, 9133, 29862}, 88264709), videoName);
                intent.putExtra(StringEncrypt.r(new int[]{20982, 59534, 9140, 29862, 46551, 58867, 6991, 21404}, 88264709),
                        playItem.getPlatform());
                intent.putExtra(StringEncrypt.r(new int[]{20962, 59523, 9121, 29875, 46590, 58862, 6996, 21398, 39346, 65265, 14339, 29276}, 88264709),
                        playItem.getPicture());
                intent.putExtra(StringEncrypt.r(new int[]{20978, 59531, 9121, 29886, 46548}, 88264709), videoName);
                intent.putExtra(StringEncrypt.r(new int[]{20975, 59537, 9098, 29875, 46529, 58869, 7010, 21378, 39348, 65258, 14352, 29267, 50185}, 88264709), true);
                // resolvePlayData also receives the partly filled intent; the player starts only
                // when it returns non-null data, which is added as one more extra.
                SearchContentBean.DataBean runtimePlayback = SearchHelper.resolvePlayData(context, playItem, intent);
                if (JniBridge.jo(runtimePlayback, 608122592, -1313156568, 1612469781) != null) {
                    intent.putExtra(StringEncrypt.r(new int[]{20962, 59523, 9121, 29875, 46579, 58873, 7004, 21407}, 88264709), runtimePlayback);
                    fragment.startActivity(intent);
                }
            }
        } catch (Exception ignored) {
            StringEncrypt.r(new int[]{20942, 59533, 9144, 29879, 46563, 58873, 6990, 21380, 39350, 65274, 14378, 29273,
                    50207, 34495, 21553, 2878, 49477}, 88264709);
            StringEncrypt.r(new int[]{20970, 59523, 9120, 29884, 46546, 58868, 7021, 21405, 39354, 65254, 14343, 29250},
                    88264709);
        }
    }

    public static void attachView(FrameLayout container, View source, PlaybackModels.RankItem item) {
        BannerLayoutHelper.attach(container, source, item);
    }

    /**
     * Prefers the number in group 1 of the first EPISODE_NUMBER_PATTERN match in realNumber, when
     * that text is non-empty, parses, and the jlt check against 1 is false. Otherwise it returns
     * episodes + 1, so an episodes value of 0 gives 1, 11 gives 12, and -1 gives null.
     */
    public static Integer parseEpisodeNumber(PlaybackModels.RankItem item) {
        String realNumber = item.getRealNumber();
        if (JniBridge.ji(TextUtils.isEmpty(realNumber) ? 1 : 0, 1208587392, -2007172436, 902618353) == 0) {
            Matcher matcher = EPISODE_NUMBER_PATTERN.matcher(realNumber);
            if (JniBridge.ji(matcher.find() ? 1 : 0, -380736008, 1066769109, 591545840) != 0) {
                try {
                    String digits = matcher.group(1);
                    // If group 1 did not take part in the match, this throws NullPointerException,
                    // which is not caught here; only NumberFormatException is.
                    Objects.requireNonNull(digits);
                    // Digits beyond int range throw NumberFormatException, which leads to the
                    // episodes fallback below.
                    int number = Integer.parseInt(digits);
                    if (!JniBridge.jlt(number, 1, -1015243760, 1948171137, 1123784012)) {
                        return number;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        int episodes = item.getEpisodes();
        if (episodes < 0) {
            return null;
        }
        return episodes + 1;
    }

    /**
     * Looks a history row up by item id first, then by the trimmed video name; it returns null
     * when neither finds a row or when anything throws. launchPlayerFromFragment calls it on the
     * database executor.
     */
    public static PlaybackModels.RankItem findHistoryRecord(PlaybackModels.RankItem cached) {
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, -1875810319, -799903326, -1241865074) == null) {
                return null;
            }
            VideoHistoryDB record = JniBridge.ji(cached.getItemId(), 1149065191, 973960465, -1947627477) != 0
                    ? dao.getById(cached.getItemId()) : null;
            if (JniBridge.jo(record, 1493557901, 443244255, -1225322865) == null
                    && JniBridge.ji(TextUtils.isEmpty(cached.getVideoName()) ? 1 : 0, -639260327, -2105852533, -1375263217) == 0) {
                record = dao.getByTitle(cached.getVideoName().trim());
            }
            if (JniBridge.jo(record, -1750497519, 293166564, 1934190632) != null) {
                return toPlayInfo(record);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Copies one history row into a new RankItem. The fields cross over as written: position goes
     * to itemId, title to uid, cover to videoName, source to picture, imageUrl to platform and
     * playUrl to apiRuleId.
     */
    public static PlaybackModels.RankItem toPlayInfo(VideoHistoryDB source) {
        int state = JniBridge.x2(1790662467);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return null;
                    }
                    BridgeCodeThree.handle();
                    return null;
                }
                BridgeCodeTwo.handle();
                return null;
            }
            BridgeCodeOne.handle();
            return null;
        }
        PlaybackModels.RankItem item = new PlaybackModels.RankItem();
        item.setItemId(source.getPosition());
        item.setUid(source.getTitle());
        item.setVideoName(source.getCover());
        item.setAddress(source.getUrl());
        item.setPicture(source.getSource());
        item.setRealNumber(source.getRemark());
        item.setEpisodes(source.getEpisodeCount());
        item.setApiSource(source.isFinished());
        item.setPlatform(source.getImageUrl());
        item.setApiRuleId(source.getPlayUrl());
        // Seconds and duration are stored only when above their ConstEncrypt.b thresholds;
        // otherwise they are left null.
        item.setSeconds(source.getLastPlayedAt() > ConstEncrypt.b(8605077897723137988L, 1221732264090795289L) ? Long.valueOf(source.getLastPlayedAt()) : null);
        item.setDuration(source.getDuration() > ConstEncrypt.b(5608879040055680634L, 3047153548044184743L) ? Long.valueOf(source.getDuration()) : null);
        return item;
    }
}
