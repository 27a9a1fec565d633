/*
 * Routes clicks on a video player screen's controls to actions on that screen: back, a toggle,
 * download, comments, share poster, history list and closing dialogs. The screen is held through a
 * weak reference and looked up again at each entry point. Several entry points and callbacks first
 * ask the native bridge for a state and hand any non-zero value to one of four failure handlers
 * instead of acting. Download passes an empty-query check and a storage permission check before
 * opening a selection dialog, while the toggle writes or deletes a local collection record on the
 * database executor and posts a bind request to the server.
 */
package android;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.utils.DownloadSelectDialog;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.db.AppDatabase;
import com.video.db.VideoCollectionDB;
import com.video.utils.LogListManager;
import com.video.utils.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class PlayerActionHandler {
    /**
     * Weak so a pending permission callback or a later resumeDownload call does not keep a
     * finished screen alive; get() can return null, which onViewClick and resumeDownload check
     * before use.
     */
    public final WeakReference<PlayerActivity> activityRef;

    public PlayerActionHandler(PlayerActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
    
    /**
     * Dispatches on the clicked view's id; each branch returns once matched, so one click runs one
     * action, and most buttons have a regular and an _inline id sharing one handler.
     */
    public void onViewClick(View view) {
        // A non-zero native state skips the action.
        int state = JniBridge.x(-1148489287);
        if (state != 0) {
            // States 1, 2 and 3 each go to their own failure handler and any other non-zero value
            // to the unknown one, after which the click does nothing.
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        PlayerActivity activity = activityRef.get();
        // Returns early when the bridge call on the looked-up activity yields null, before any
        // handler receives the activity.
        if (JniBridge.jo(activity, 508683384, 1114860978, -1447347433) == null) return;

        int id = view.getId();
        if (JniBridge.jeq(id, com.video.R.id.iv_back, -1725470574, -1105807315, -760716702)) {
            handleBackPress(activity);
            return;
        }
        if (JniBridge.jeq(id, com.video.R.id.iv_01, 1901079902, -575906350, 1499841105)
                || JniBridge.jeq(id, com.video.R.id.iv_01_inline, 1769820317, -1993656154, 365943526)) {
            onToggleClick(activity, view);
            return;
        }
        // 缓存/下载 按钮
        if (JniBridge.jeq(id, com.video.R.id.iv_02, 1697679684, 2099808100, -310264579)
                || JniBridge.jeq(id, com.video.R.id.iv_02_inline, 1373875418, -2076029033, 540561808)) {
            onDownloadClick(activity, view);
            return;
        }
        if (JniBridge.jeq(id, com.video.R.id.iv_03, 981895118, -1472123089, 1734220348)
                || JniBridge.jeq(id, com.video.R.id.iv_03_inline, 363296910, 1139081769, -1545877382)) {
            onCollectClick(activity, view);
            return;
        }
        // 分享 按钮
        if (JniBridge.jeq(id, com.video.R.id.iv_04, -147826758, 704963052, 682427531)
                || JniBridge.jeq(id, com.video.R.id.iv_04_inline, -992229328, 1930431892, 1112700793)) {
            onShareClick(activity, view);
            return;
        }
        if (JniBridge.jeq(id, com.video.R.id.iv_05, 244591723, 1554195157, -1481720733)
                || JniBridge.jeq(id, com.video.R.id.iv_05_inline, -1708585498, -286310098, -2124415467)) {
            onExitClick(activity, view);
            return;
        }
        if (JniBridge.jeq(id, com.video.R.id.iv_06, -95378002, 1256411462, 1160398389)
                || JniBridge.jeq(id, com.video.R.id.iv_06_inline, -1978052393, -123009575, -2027165741)) {
            onHistoryClick(activity, view);
            return;
        }
        // The cancel button only closes the open dialogs; as the last branch it needs no return.
        if (JniBridge.jeq(id, com.video.R.id.tv_cancel, -2103130215, 1353529777, 663768309)) {
            clearLogs();
        }
    }

    public final void handleBackPress(PlayerActivity activity) {
        // An open log list dialog consumes the back press and is dismissed; the activity handles
        // back only when no such dialog is showing.
        if (JniBridge.ji(LogListManager.getInstance().isDialogShowing() ? 1 : 0, -1106613311, -1614100831, -732356675) != 0) {
            LogListManager.getInstance().dismissDialog();
        } else {
            activity.handleBackPress();
        }
    }

    public final void onToggleClick(PlayerActivity activity, View view) {
        int state = JniBridge.x(762459328);
        if (state != 0) {
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        this.animateScalePulse(view, ConstEncrypt.b(-6146066957407488644L, -3662588205570701569L));
        // The flag becomes true when the bridge returns zero for its current value, so the same
        // click both flips it and, after the UI refresh, passes the new value on.
        activity.fullscreenMode = JniBridge.ji(activity.fullscreenMode ? 1 : 0, 1168893265, 2050062657, -905761075) == 0;
        activity.refreshToggleState();
        // The new flag decides the record: true adds a collection entry and false removes matching
        // ones.
        syncCollection(activity, activity.fullscreenMode);
    }

    public final void onDownloadClick(PlayerActivity activity, View view) {
        this.animateScalePulse(view, ConstEncrypt.b(-5999827798197080880L, -3809126492006555821L));
        // While the bridge reports a non-zero result for the ready flag, a short toast is shown
        // and neither branch below runs.
        if (JniBridge.ji(activity.ready ? 1 : 0, 196954647, 1936728248, -1923819406) != 0) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{64918, 18129, 40113, 3797, 60357, 43275, 29379, 64377}, 1475866009), Toast.LENGTH_SHORT).show();
            return;
        }
        // With the panel not showing the click only stops recommendations; the download path
        // starts only while the panel is showing.
        if (JniBridge.ji(activity.isPanelShowing() ? 1 : 0, 448201435, -1736902009, 2002143873) == 0) {
            activity.stopRecommend();
        } else {
            startDownload(activity);
        }
    }

    public final void onCollectClick(PlayerActivity activity, View view) {
        int state = JniBridge.x1(1416662152);
        if (state != 0) {
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        this.animateScalePulse(view, ConstEncrypt.b(-7534134113198704852L, -1085799386451360593L));
        // The video is bound to the comment loader only when the loader exists and the source URL
        // is non-empty; the controller is attached and shown in every case that passes the state
        // check.
        if (JniBridge.jo(activity.commentLoader, -319701240, 535220247, 110026178) != null
                && JniBridge.ji(TextUtils.isEmpty(activity.sourceUrl) ? 1 : 0, -1883334551, 1341925824, 903545716) == 0) {
            String messageId = activity.sourceUrl;
            activity.commentLoader.setVideo(activity.player, messageId);
        }
        SkipDialogController.getInstance().attachActivity(activity);
        SkipDialogController.getInstance().showFor(activity.commentLoader);
    }

    public final void onShareClick(PlayerActivity activity, View view) {
        int state = JniBridge.x(1031253102);
        if (state != 0) {
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        animateScalePulse(view, ConstEncrypt.b(-1592377637832375188L, -8180318968299358225L));
        // Points the shared poster manager at this activity first, then builds the poster from the
        // channel id and source URL.
        PosterShareManager.getInstance().setActivity(activity);
        PosterShareManager.getInstance().showSharePoster(activity.channelId,activity.sourceUrl);
    }


    public final void onHistoryClick(PlayerActivity activity, View view) {
        int state = JniBridge.x2(-1650517064);
        if (state != 0) {
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        animateScalePulse(view, ConstEncrypt.b(7762504145114443102L, 875637456262831837L));
        // Points the shared log list at this activity before showing it, so the list and its later
        // dismissal act on the current screen.
        LogListManager.getInstance().setActivity(activity);
        LogListManager.getInstance().showLogList();
    }

    /**
     * This handler pulses the button and then calls the activity's shareCurrentTitle.
     */
    public final void onExitClick(PlayerActivity activity, View view) {
        this.animateScalePulse(view, ConstEncrypt.b(-9164124334796873855L, -1779648920185279486L));
        activity.shareCurrentTitle();
    }

    /**
     * Closes both the log list and the skip dialog through their shared instances.
     */
    public final void clearLogs() {
        LogListManager.getInstance().dismissDialog();
        SkipDialogController.getInstance().dismissDialog();
    }

    // ========== 业务逻辑 ==========

    public final void startDownload(PlayerActivity activity) {
        // A download needs a player manager that has both a current URL and a current route;
        // otherwise the short toast at the end is shown instead.
        if (JniBridge.jo(activity.playerManager, 637356450, -1892071652, 1599978595) != null
                && JniBridge.jo(activity.playerManager.getCurrentUrl(), 1464239745, -1527471271, 103520005) != null
                && JniBridge.jo(activity.playerManager.getCurrentRoute(), 1591882498, -1150691061, 269637844) != null) {
            // An empty lastQuery stops the download with a toast before any permission work.
            if (JniBridge.ji(TextUtils.isEmpty(activity.lastQuery) ? 1 : 0, 1548684607, -1216442685, 514339105) != 0) {
                Toast.makeText(activity, StringEncrypt.r(new int[]{4337, 43069, 34711, 241, 49268, 19375, 42073, 57594, 56715}, 1475866009), Toast.LENGTH_SHORT).show();
                return;
            }
            // With storage permission already held the dialog opens at once; otherwise the
            // request's callback decides what follows.
            if (JniBridge.ji(PermissionUtils.hasStoragePermission(activity) ? 1 : 0, -1235383609, -2098779309, -1054665911) != 0) {
                showDownloadSelectDialog(activity);
            } else {
                // The anonymous callback captures the activity passed to startDownload, so it acts
                // on the screen that was clicked even when the result arrives later.
                PermissionUtils.requestPermission(activity, PermissionUtils.storagePermission, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List list, boolean realGranted){
                        int state = JniBridge.x2(682505517);
                        if (state != 0) {
                            if (state == 1) {
                                FirstCheckFailure.handle();
                            } else if (state == 2) {
                                SecondCheckFailure.handle();
                            } else if (state == 3) {
                                ThirdCheckFailure.handle();
                            } else {
                                UnknownCheckFailure.handle();
                            }
                            return;
                        }
                        // Depending on the native result for realGranted, either the dialog opens or the
                        // same toast as the plain denial path is shown.
                        if (JniBridge.ji(realGranted ? 1 : 0, -1888612304, -1193364419, -1037494576) != 0) {
                            // Uses the static helper with the outer instance, which ends in the
                            // same showDownloadSelectDialog call as the direct path.
                            PlayerActionHandler.showDownloadDialogFor(PlayerActionHandler.this, activity);
                        } else {
                            Toast.makeText(activity, StringEncrypt.r(new int[]{37504, 13669, 11403, 28796, 34548, 10186, 11638, 34570, 33750, 9700}, -610402214), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List list, boolean forever) {
                        int state = JniBridge.x(342100933);
                        if (state != 0) {
                            if (state == 1) {
                                FirstCheckFailure.handle();
                            } else if (state == 2) {
                                SecondCheckFailure.handle();
                            } else if (state == 3) {
                                ThirdCheckFailure.handle();
                            } else {
                                UnknownCheckFailure.handle();
                            }
                            return;
                        }
                        // A permanent denial gets a long toast and opens the app settings for the
                        // listed permissions; any other denial gets the short toast also used when
                        // onGranted sees no real grant.
                        if (JniBridge.ji(forever ? 1 : 0, 1524271097, 1593162462, -239693830) != 0) {
                            Toast.makeText(activity, StringEncrypt.r(new int[]{36471, 60364, 64621, 24506, 44954, 61082, 6932, 23727, 40309, 52698, 64052}, -610402214), Toast.LENGTH_LONG).show();
                            PermissionUtils.openAppSettings(activity, list);
                        } else {
                            Toast.makeText(activity, StringEncrypt.r(new int[]{37504, 13669, 11403, 28796, 34548, 10186, 11638, 34570, 33750, 9700}, -610402214), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            // Reached when the player manager, its current URL or its current route is missing.
            Toast.makeText(activity, StringEncrypt.r(new int[]{4337, 43767, 37606, 13911, 56741, 41478}, 1475866009), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-enters the download path for the current screen, after the native state check and a fresh
     * lookup of the weak reference.
     */
    public void resumeDownload() {
        int state = JniBridge.x1(1279225517);
        if (state != 0) {
            if (state == 1) {
                FirstCheckFailure.handle();
            } else if (state == 2) {
                SecondCheckFailure.handle();
            } else if (state == 3) {
                ThirdCheckFailure.handle();
            } else {
                UnknownCheckFailure.handle();
            }
            return;
        }
        PlayerActivity activity = activityRef.get();
        if (JniBridge.jo(activity, -224758178, -1975272889, -1925153084) == null) return;
        startDownload(activity);
    }

    public final void showDownloadSelectDialog(PlayerActivity activity) {
        // Cast playback is stopped before the selection dialog is shown through the activity's
        // fragment manager under a fixed tag.
        activity.stopCast();
        new DownloadSelectDialog(activity, true).show(activity.getSupportFragmentManager(), StringEncrypt.r(new int[]{30263, 53112, 1111, 21321, 37416, 49670, 15529, 29792, 48765, 55567, 8187, 21920, 58362, 41290, 29679, 11472, 59048, 44693, 10421, 60549}, 1475866009));
    }

    public void syncCollection(PlayerActivity activity, boolean isCollect) {
        // The action code is 1 or 0 depending on the bridge's result for isCollect, and is sent
        // with the bind request.
        int action = JniBridge.ji(isCollect ? 1 : 0, -1181375576, -1305805513, -31003582) != 0 ? 1 : 0;
        // URL and channel id are read on the calling thread, so the background task works with the
        // values current at the click.
        String url = activity.sourceUrl;
        String channelId = activity.channelId;
        // Database work runs on the shared executor rather than the calling thread; the state
        // check inside it is repeated on that thread.
        AppDatabase.DB_EXECUTOR.execute(() -> {
            int state = JniBridge.x1(1736659910);
            if (state != 0) {
                if (state == 1) {
                    FirstCheckFailure.handle();
                } else if (state == 2) {
                    SecondCheckFailure.handle();
                } else if (state == 3) {
                    ThirdCheckFailure.handle();
                } else {
                    UnknownCheckFailure.handle();
                }
                return;
            }
            VideoCollectionDao mDao = YcApp.getInstance().getDefaultDao();
            // With no default DAO available the local record is left untouched, while the server
            // request below is still sent.
            if (JniBridge.jo(mDao, 1479841526, -359616345, 1195218060) != null) {
                if (JniBridge.ji(isCollect ? 1 : 0, -60173713, 82028232, 219399802) != 0) {
                    // The stored fields are filled as written here: url takes the channel id and
                    // cover takes the source URL, and removal looks records up by that same cover.
                    VideoCollectionDB db = new VideoCollectionDB();
                    db.setUrl(channelId);
                    db.setCover(url);
                    db.setUpdatedAt(System.currentTimeMillis());
                    mDao.insert(db);
                } else {
                    // Deletes every record whose cover equals the source URL, so repeated inserts
                    // from earlier toggles are all removed.
                    Iterator<VideoCollectionDB> iterator = mDao.findByCover(url).iterator();
                    while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 503671711, 813432967, -606021179) != 0) {
                        mDao.delete(iterator.next());
                    }
                }
            }
        });
        // The server request is issued at once, alongside the database task rather than after it.
        new ApiClient().submitBindRequestAsync(activity.sourceUrl, activity.channelId, action, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String source) {
                int state = JniBridge.x1(84316908);
                if (state != 0) {
                    if (state == 1) {
                        FirstCheckFailure.handle();
                    } else if (state == 2) {
                        SecondCheckFailure.handle();
                    } else if (state == 3) {
                        ThirdCheckFailure.handle();
                    } else {
                        UnknownCheckFailure.handle();
                    }
                    return;
                }
                // Only a collect applies the returned content as configuration through the
                // application context; a removal ignores the response.
                if (JniBridge.ji(isCollect ? 1 : 0, -248889421, -743610056, -685841322) != 0) {
                    ConfigHelper.applyConfig(activity.getApplicationContext(), content);
                }
            }

            @Override
            public void fail(int code, String message) {
            }
        });
    }

    // ========== 动画 ==========

    public void animateScalePulse(View view, long duration) {
        // Animates both scale axes to 1 over the caller's duration with a fast-out, slow-in curve.
        view.animate().scaleX(1f).scaleY(1f)
                .setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    /**
     * Static bridge used by the permission callback to reach the handler's dialog method for a
     * given activity.
     */
    public static void showDownloadDialogFor(PlayerActionHandler handler, PlayerActivity activity) {
        handler.showDownloadSelectDialog(activity);
    }
}
