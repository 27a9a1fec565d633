/*
 * Tracks the video playing on the player screen: setData stores its id, title, episode, data bean
 * and source, and later calls act on those fields. saveCurrent reads a stored VideoHistoryDB row
 * on AppDatabase.DB_EXECUTOR and posts it to the player on the main looper. onPlayStart builds a
 * fresh row and upserts it, and sends a report through ApiClient from a background task; onExit
 * sends a report by way of DB_EXECUTOR. saveCurrent, setData, onPlayStart, reportIfNeeded and
 * hasDataBean first make a native guard call and, on a non-zero result, run one of four handlers
 * and stop. Most decisions pass a null or emptiness test through a JniBridge call whose result is
 * compared with zero or null.
 */
package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.db.AppDatabase;
import com.video.db.VideoHistoryDB;

/**
 * PlaybackReporter - 播放状态上报
 */

public class PlaybackReporter {
    
    public final Context context;
    public final RoutePlayerController player;
    public final VideoProgressTracker progressTracker;

    public String videoId;
    public String title;
    public String episode;
    public SearchContentBean.DataBean dataBean;
    public String sourceUrl;

    public PlaybackReporter(Context context,
                            RoutePlayerController player,
                            VideoProgressTracker progressTracker) {
        this.context = context;
        this.player = player;
        this.progressTracker = progressTracker;
    }


    
    /**
     * 从数据库读取播放记录并恢复到播放器（仅在 force 为 false 时）
     */
    public void saveCurrent(boolean force) {
        // 原生完整性校验，非 0 时交由对应处理
        int guard = JniBridge.x(1638566341);
        // A result of 1, 2 or 3 goes to its own handler and any other non-zero value to the
        // default handler; in each case nothing is restored.
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        IntegrityDefaultHandler.handle();
                        return;
                    }
                    IntegrityCodeThreeHandler.handle();
                    return;
                }
                IntegrityCodeTwoHandler.handle();
                return;
            }
            IntegrityCodeOneHandler.handle();
            return;
        }
        
        // Nothing below runs unless the JniBridge call made on the force flag returns 0.
        if (JniBridge.ji(force ? 1 : 0, -108903408, -451046584, -385456763) == 0) {
            // Order matters here: the PlayerActivity cast in the second operand is evaluated only
            // when the first call, made on the context's class check, returns non-zero.
            if ((JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, 1947076140, -1329031819, 828318084) == 0
                    || JniBridge.ji(((PlayerActivity) context).isPlaybackBlocked() ? 1 : 0, 1160704034, 1125223331, -207173284) == 0)
                    && JniBridge.ji(TextUtils.isEmpty(videoId) ? 1 : 0, 1607731367, 537313373, -1974765017) == 0
                    && JniBridge.jo(player, -1786142526, -982027419, -1519951494) != null) {
                // Copied into locals so the background task uses the values at call time, even if
                // setData changes the fields before it runs.
                String currentVideoId = videoId;
                String currentTitle = title;
                // The dao lookup runs on DB_EXECUTOR, and restoreHistory then moves the player
                // updates back to the main looper.
                AppDatabase.DB_EXECUTOR.execute(() -> {
                    restoreHistory(currentVideoId, currentTitle);
                });
            }
        }
    }



    public void setData(String videoId,
                        String title,
                        String episode,
                        SearchContentBean.DataBean dataBean,
                        String folderSource) {
        // 原生完整性校验，非 0 时交由对应处理
        int guard = JniBridge.x1(969421001);
        // Same dispatch as saveCurrent; on any non-zero result every field keeps its previous
        // value.
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        IntegrityDefaultHandler.handle();
                        return;
                    }
                    IntegrityCodeThreeHandler.handle();
                    return;
                }
                IntegrityCodeTwoHandler.handle();
                return;
            }
            IntegrityCodeOneHandler.handle();
            return;
        }
        // replaceAll treats the first StringEncrypt.r result as a regular expression, applied
        // after trimming; the other branch stores a StringEncrypt.r result in place of the id.
        this.videoId = JniBridge.jo(videoId, -1991735103, 512809784, 1648484644) != null
                ? videoId.trim().replaceAll(StringEncrypt.r(new int[]{23271}, -889451551), StringEncrypt.r(new int[0], -889451551))
                : StringEncrypt.r(new int[0], -889451551);
        // The remaining values are stored as given, with no checks.
        this.title = title;
        this.episode = episode;
        this.dataBean = dataBean;
        this.sourceUrl = folderSource;
    }



    /**
     * 播放开始
     */
    public void onPlayStart(String playUrl) {
        // 原生完整性校验，非 0 时交由对应处理
        int guard = JniBridge.x1(199621575);
        // Same dispatch as saveCurrent; a non-zero result skips both the report and the history
        // write.
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        IntegrityDefaultHandler.handle();
                        return;
                    }
                    IntegrityCodeThreeHandler.handle();
                    return;
                }
                IntegrityCodeTwoHandler.handle();
                return;
            }
            IntegrityCodeOneHandler.handle();
            return;
        }
        // playUrl is used only in this check and is not stored anywhere.
        if (JniBridge.jo(player, -2074415776, 2080894461, 230994496) != null
                && JniBridge.ji(TextUtils.isEmpty(playUrl) ? 1 : 0, -1292062500, 1730909616, 542021553) == 0
                && JniBridge.ji(TextUtils.isEmpty(videoId) ? 1 : 0, 774055480, 1819352165, -1211398016) == 0) {
            // As in saveCurrent, the cast is reached only when the first JniBridge call returns
            // non-zero.
            if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -240156992, 1070907236, 1004696441) == 0
                    || JniBridge.ji(((PlayerActivity) context).isPlaybackBlocked() ? 1 : 0, -1896609750, 892604467, 1314499268) == 0) {
                // position comes from the tracker and cachedDuration from a dao query on the
                // calling thread; either may be null and is passed on unchanged.
                Long position = loadProgress();
                Long cachedDuration = getSavedProgress();
        
                // The report goes to a background task while the history write goes to
                // DB_EXECUTOR, and the two run on separate executors with no ordering between
                // them.
                AsyncTaskRunner.executeBackground(() -> {
                    reportIfNeeded(position, cachedDuration);
                });
        
                // Built on the calling thread, so the row captures the player's index, current URL
                // and group index at play start.
                VideoHistoryDB history = buildHistory();
                String currentVideoId = videoId;
                // Read now, so upsertHistory can compare it with the stored row's count to decide
                // on lastPlayedAt.
                int episodeCount = history.getEpisodeCount();
        
                AppDatabase.DB_EXECUTOR.execute(() -> {
                    upsertHistory(currentVideoId, episodeCount, history);
                });
            }
        }
    }

    /**
     * 播放结束
     */
    public void onExit() {
        // onExit makes no guard call; it checks only videoId and the PlayerActivity state before
        // scheduling a report.
        if (JniBridge.ji(TextUtils.isEmpty(videoId) ? 1 : 0, 521266667, 2052093766, -1864884112) == 0) {
            if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -482806871, -524382602, -165687550) == 0
                    || JniBridge.ji(((PlayerActivity) context).isPlaybackBlocked() ? 1 : 0, -991837641, -799945821, -517358775) == 0) {
                AppDatabase.DB_EXECUTOR.execute(() -> {
                    scheduleReport();
                });
            }
        }
    }

    /**
     * 重置进度
     */
    public void removeHistory() {
        // Only the tracker's position is reset; this method makes no dao call, so any stored
        // history row is left as it is.
        if (JniBridge.jo(progressTracker, -579878048, 1543857356, 1962087793) != null
                && JniBridge.ji(TextUtils.isEmpty(videoId) ? 1 : 0, 1345605791, 435735977, -1135267861) == 0) {
            progressTracker.resetPosition(videoId);
        }
    }


    /**
     * Runs on DB_EXECUTOR. It looks up the row through getByTitle with the video id; an existing
     * row gets the new fields copied in and is updated, and otherwise the new row is inserted. Any
     * exception is logged with its message and goes no further.
     */
    public final void upsertHistory(String currentVideoId, int episodeCount, VideoHistoryDB history) {
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(dao, 1721902919, 1885514498, -480690536) == null) return;
            
            VideoHistoryDB existing = dao.getByTitle(currentVideoId);
            if (JniBridge.jo(existing, 1584972860, -834746686, 1709158435) != null) {
                // Computed from the stored episode count before copyFields overwrites it;
                // computing it after the copy would read the new count instead.
                boolean shouldUpdateTime = !JniBridge.jeq(existing.getEpisodeCount(), episodeCount, -1976661727, -933755648, -1209057540);
                copyFields(existing, history);
                if (JniBridge.ji(shouldUpdateTime ? 1 : 0, 860843689, 463296275, -582251673) != 0) {
                    existing.setLastPlayedAt(ConstEncrypt.b(9028670026521462980L, 1932976941290158617L));
                }
                dao.update(existing);
            } else {
                // Both branches set lastPlayedAt from ConstEncrypt.b, each with different
                // arguments.
                history.setLastPlayedAt(ConstEncrypt.b(-8025029729522710368L, -630985266324030851L));
                dao.insert(history);
            }
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{13617,39120,33149,10419,5483,37283,28501,9891,45707,54741}, -889451551) + e.getMessage());
        }
    }

    /**
     * Copies the main fields unconditionally, but not cover or lastPlayedAt. The last three fields
     * are copied only behind a TextUtils.isEmpty check run through JniBridge.ji; when a copy is
     * skipped, the target keeps its stored value.
     */
    public final void copyFields(VideoHistoryDB target, VideoHistoryDB source) {
        target.setUrl(source.getUrl());
        target.setEpisodeCount(source.getEpisodeCount());
        target.setSource(source.getSource());
        target.setImageUrl(source.getImageUrl());
        target.setPlayUrl(source.getPlayUrl());
        target.setWatchTime(source.getWatchTime());
        target.setRemark(source.getRemark());
        target.setEpisodeIndex(source.getEpisodeIndex());
        target.setFinished(source.isFinished());

        if (JniBridge.ji(TextUtils.isEmpty(source.getEpisodeTitle()) ? 1 : 0, -895728315, -1165096895, -2054422567) == 0) {
            target.setEpisodeTitle(source.getEpisodeTitle());
        }
        if (JniBridge.ji(TextUtils.isEmpty(source.getNextUrl()) ? 1 : 0, 1534990575, -354036010, 1141013732) == 0) {
            target.setNextUrl(source.getNextUrl());
        }
        if (JniBridge.ji(TextUtils.isEmpty(source.getThumbnail()) ? 1 : 0, 29468510, 625808674, -787152735) == 0) {
            target.setThumbnail(source.getThumbnail());
        }
    }

    /**
     * The setter names don't match what is stored: videoId goes into cover, title into url,
     * episode into source, sourceUrl into imageUrl, the player URL into remark and hasDataBean
     * into finished. playUrl is set only when the dataBean check passes.
     */
    public final VideoHistoryDB buildHistory() {
        VideoHistoryDB history = new VideoHistoryDB();
        history.setCover(videoId);
        history.setUrl(title);
        history.setEpisodeCount(player.getPlayIndex());
        history.setSource(episode);
        history.setImageUrl(sourceUrl);
        history.setWatchTime(System.currentTimeMillis());
        history.setRemark(player.getCurrentUrl());
        history.setEpisodeIndex(player.getGroupIndex());
        history.setFinished(hasDataBean());
        if (JniBridge.jo(dataBean, -1805493319, -197025963, -1782942159) != null) {
            history.setPlayUrl(resolveRuleId(dataBean));
        }
        return history;
    }

    /**
     * Any non-zero guard result runs its handler and returns false, which also makes buildHistory
     * store finished as false and sendReport pass false.
     */
    public final boolean hasDataBean() {
        // 原生完整性校验，非 0 时交由对应处理
        int guard = JniBridge.x2(871240208);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        IntegrityDefaultHandler.handle();
                    } else {
                        IntegrityCodeThreeHandler.handle();
                    }
                } else {
                    IntegrityCodeTwoHandler.handle();
                }
            } else {
                IntegrityCodeOneHandler.handle();
            }
            return false;
        }
        return JniBridge.jo(dataBean, -1563149609, -1163060471, -304049405) != null;
    }

    /**
     * Starts from getApiRuleId and, under the second condition, replaces it with
     * ScriptHelper.getName of the bean's jsCode; the final check can still turn the result into
     * null.
     */
    public static String resolveRuleId(SearchContentBean.DataBean dataBean) {
        if (JniBridge.jo(dataBean, -698447977, 109342370, 625171432) == null) return null;
        String rule = dataBean.getApiRuleId();
        if (JniBridge.ji(TextUtils.isEmpty(rule) ? 1 : 0, -359149527, 221859347, 305605863) != 0
                && JniBridge.ji(TextUtils.isEmpty(dataBean.getJsCode()) ? 1 : 0, -1772679471, 354045380, 1993667016) == 0) {
            rule = ScriptHelper.getName(dataBean.getJsCode());
        }
        if (JniBridge.ji(TextUtils.isEmpty(rule) ? 1 : 0, -1733453380, -853866341, -1607523334) != 0) return null;
        return rule;
    }


    /**
     * Runs on DB_EXECUTOR; url2 is the title captured in saveCurrent. The fields are copied into
     * locals before posting, so the main-thread lambda never touches the entity.
     */
    public final void restoreHistory(String currentVideoId, String url2) {
        VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
        if (JniBridge.jo(dao, -632873262, 1951470878, 1536145681) == null) return;
        VideoHistoryDB history = dao.getByTitle(currentVideoId);
        if (JniBridge.jo(history, 1308582103, 1612455704, -663040750) == null) return;

        int episodeCount = history.getEpisodeCount();
        String url = history.getUrl();
        int groupIndex = history.getEpisodeIndex();
        String episodeTitle = history.getEpisodeTitle();
        String nextUrl = history.getNextUrl();
        String imageUrl = history.getThumbnail();

        // The player updates are posted to the main looper because applyToPlayer changes the
        // player and the activity's player.
        new Handler(Looper.getMainLooper()).post(() -> {
            applyToPlayer(episodeCount, url, url2, groupIndex, episodeTitle, nextUrl, imageUrl);
        });
    }

    public final void applyToPlayer(int episodeCount, String url, String url2, int groupIndex, String episodeTitle, String nextUrl, String imageUrl) {
        // The stored episode count is applied as the player's episode index.
        player.setEpisodeIndex(episodeCount);

        // The route index is restored only behind a check that compares the stored url with url2;
        // buildHistory stores the title in url, so both hold titles.
        if (JniBridge.jo(url, -2070784778, -2083484827, -220500658) != null
                && JniBridge.ji(url.equals(url2) ? 1 : 0, 1531521653, -2122561874, 799858182) != 0) {
            player.setRouteIndex(groupIndex);
        }

        // The setters below need a PlayerActivity with a player; otherwise the method stops after
        // the index updates above.
        if (JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -1188200648, -892936127, -2039337564) == 0) return;

        PlayerActivity activity = (PlayerActivity) context;
        if (JniBridge.jo(activity.player, 717871631, 720063073, -172285261) == null) return;

        if (JniBridge.ji(TextUtils.isEmpty(episodeTitle) ? 1 : 0, -967870915, -6200892, -864574172) == 0) {
            activity.player.setEpisodeTitle(episodeTitle);
        }
        if (JniBridge.ji(TextUtils.isEmpty(nextUrl) ? 1 : 0, -454667372, 1453850213, 1205346092) == 0) {
            activity.player.setNextUrl(nextUrl);
        }
        if (JniBridge.ji(TextUtils.isEmpty(imageUrl) ? 1 : 0, -151090528, 1664334756, 1616151513) == 0) {
            activity.player.setThumbnail(imageUrl);
        }
    }

    /**
     * 从数据库获取保存的进度
     */
    public final Long getSavedProgress() {
        // Queries the dao synchronously on the calling thread. Any exception yields null, as does
        // a duration not above the ConstEncrypt.b value.
        if (JniBridge.ji(TextUtils.isEmpty(videoId) ? 1 : 0, 2104871853, -897124467, 1114279677) != 0) return null;
        try {
            VideoHistoryDao historyDao =
                    YcApp.getInstance().getOtherDao();
            if (JniBridge.jo(historyDao, 1807921336, 1562079982, -1019187061) == null) return null;
            VideoHistoryDB existing = historyDao.getByTitle(videoId);
            if (JniBridge.jo(existing, -679035711, -577652369, -7424141) != null
                    && existing.getDuration() > ConstEncrypt.b(2094529288973626282L, 8831088890152819063L)) {
                return existing.getDuration();
            }
        } catch (Exception ignored) {}
        return null;
    }


    /**
     * Returns null when the tracker check fails; otherwise it returns whatever the tracker holds
     * for videoId.
     */
    public final Long loadProgress() {
        if (JniBridge.jo(progressTracker, -152837660, 523968192, 474041849) == null) return null;
        return progressTracker.getSavedPosition(videoId);
    }

    public final void reportIfNeeded(Long position, Long cachedDuration) {
        // 原生完整性校验，非 0 时交由对应处理
        int guard = JniBridge.x1(997311413);
        // Same dispatch as saveCurrent; only a zero result lets sendReport run.
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        IntegrityDefaultHandler.handle();
                        return;
                    }
                    IntegrityCodeThreeHandler.handle();
                    return;
                }
                IntegrityCodeTwoHandler.handle();
                return;
            }
            IntegrityCodeOneHandler.handle();
            return;
        }
        sendReport(position, cachedDuration);
    }

    /**
     * The fields and player state are read at send time, so a setData call between scheduling and
     * sending changes the reported title, episode and source, while position and duration stay as
     * captured.
     */
    public final void sendReport(Long position, Long cachedDuration) {
        try {
            ApiClient client = new ApiClient();
            client.postRecordAsync(
                    videoId,
                    title,
                    episode,
                    JniBridge.jo(player, 48763687, -384123092, 510336726) != null ? player.getPlayIndex() : 0,
                    JniBridge.jo(player, 1317574786, 1915152086, -919090039) != null ? player.getCurrentUrl() : StringEncrypt.r(new int[0], -889451551),
                    JniBridge.jo(player, -1839861320, -1117272381, -626293338) != null ? player.getGroupIndex() : 0,
                    hasDataBean(),
                    sourceUrl,
                    JniBridge.jo(dataBean, 1822114472, -742755182, 1253606631) != null ? resolveRuleId(dataBean) : null,
                    position,
                    cachedDuration
            );
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{13542,36008,33149,10419,5483,37283,26982,62910,45707,54741}, -889451551) + e.getMessage());
        }
    }

    /**
     * Runs on DB_EXECUTOR, so getSavedProgress's dao query stays off the thread that called
     * onExit; the sending itself then goes to a background task.
     */
    public final void scheduleReport() {
        Long position = loadProgress();
        Long cachedDuration = getSavedProgress();
        AsyncTaskRunner.executeBackground(() -> {
            doReport(position, cachedDuration);
        });
    }

    /**
     * Calls sendReport directly, without the guard dispatch that reportIfNeeded performs first.
     */
    public final void doReport(Long position, Long cachedDuration) {
        sendReport(position, cachedDuration);
    }


}
