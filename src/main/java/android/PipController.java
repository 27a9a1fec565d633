/*
 * Puts a PlayerActivity's PlayerView into picture-in-picture and switches a fullscreen layout on
 * and off. enterPipMode builds the PiP params: aspect ratio, source rectangle and three remote
 * actions. The PendingIntents of those actions broadcast back to the receiver that register()
 * installs, which dispatches to seekBy, pausePlayback or resumePlayback. The pause and resume
 * paths then post a delayed updatePipParams so the middle action matches the playback state. For
 * fullscreen, hideChrome and adjustLayoutForVideo save visibilities and layout params into one
 * LayoutState, which restoreChrome and restoreLayout write back, so a hide must come before its
 * restore.
 */
package android;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 画中画（PiP）控制器
 *
 * 包含：
 * - enterPipMode()       进入画中画
 * - enterPip()           配置参数并进入画中画
 * - buildActions()       构建 PiP 控制按钮
 * - createRemoteAction() 创建单个远程操作按钮
 * - updatePipParams()    更新 PiP 播放状态
 * - setFullscreen()      进入或退出全屏
 * - enterFullscreen()    隐藏 UI 进入全屏
 * - restoreChrome()      恢复 UI
 * - hideChrome()         隐藏 UI
 * - restoreLayout()      恢复播放区域布局
 * - adjustLayoutForVideo() 将播放区域布局调整为铺满
 * - register() / release() 注册/注销广播接收器
 * - registerMediaReceiver() / registerPipReceiver() 接收 PiP 媒体事件和状态变化
 */
public class PipController {

  /**
   * Held weakly so the controller does not keep the activity alive. Methods that fetch it through
   * getActivity() return early once it has been cleared.
   */
  public final WeakReference<PlayerActivity> activityRef;
  public final PlayerView playerView;
  /**
   * Shared between the hide path (hideChrome, adjustLayoutForVideo), which writes it, and the
   * restore path (restoreChrome, restoreLayout, syncControls), which reads it.
   */
  public final LayoutState layoutState = new LayoutState();
  /**
   * Non-null from registerMediaReceiver until unregisterMediaReceiver clears it while the activity
   * is still reachable.
   */
  public BroadcastReceiver mediaControlReceiver;
  public BroadcastReceiver pipStateReceiver;

  public PipController(PlayerActivity activity, PlayerView playerView) {
    this.activityRef = new WeakReference<>(activity);
    this.playerView = playerView;
  }

  public final PlayerActivity getActivity() {
    return activityRef.get();
  }

  /**
   * Each register method unregisters its previous receiver first, so calling this twice replaces
   * the receivers instead of stacking duplicates.
   */
  public void register() {
    registerMediaReceiver();
    registerPipReceiver();
  }

  /**
   * Each unregister does nothing when its field is null or the activity is gone, and it swallows
   * exceptions from unregisterReceiver.
   */
  public void release() {
    unregisterMediaReceiver();
    unregisterPipReceiver();
  }

  public void enterPipMode() {
    PlayerActivity activity = getActivity();
    if (activity == null || playerView == null) {
      return;
    }
    // A dialog fragment with the tag checked in isDialogShowing blocks PiP while it is on screen;
    // no toast is shown in that case.
    if (isDialogShowing(activity)) {
      return;
    }

    // Covers a missing activity, an SDK level below the threshold and a missing system feature.
    // Each case shows the same toast as the generic failure below.
    if (isPipUnsupported()) {
      ToastUtils.showToastDefault(
          activity,
          StringEncrypt.r(
              new int[] { 53706, 32386, 18575, 52529, 7000, 24663, 39128, 50734, 14098, 27456, 45735,
                  52699 },
              163050305));
      return;
    }

    // Already in PiP, so rebuilding and re-entering would have no effect.
    if (activity.isInPictureInPictureMode()) {
      return;
    }

    showOnboardingOnce(activity);
    // Read before enterPip so that, if entering PiP stops playback, the view can be resumed
    // afterwards.
    boolean wasPlaying = activity.player != null && activity.player.isPlaying();

    // IllegalStateException gets its own toast text; any other exception gets the generic one.
    // enterPip also catches exceptions from its own body.
    try {
      enterPip(activity);
      if (wasPlaying && activity.player != null && !activity.player.isPlaying()) {
        playerView.onResume();
      }
    } catch (IllegalStateException e) {
      ToastUtils.showToastDefault(
          activity,
          StringEncrypt.r(
              new int[] { 54402, 25811, 19690, 50515, 8302, 19285, 36578, 55604, 9776, 57719, 21361,
                  64020, 17261, 14523, 49554, 36075, 46984 },
              163050305));
    } catch (Exception e) {
      ToastUtils.showToastDefault(
          activity,
          StringEncrypt.r(
              new int[] { 53706, 32386, 18575, 52529, 7000, 24663, 39128, 50734, 14098, 27456, 45735,
                  52699 },
              163050305));
    }
  }

  /**
   * Returns true, meaning unsupported, when the activity is gone, when the SDK level is below a
   * threshold, or when the package manager does not report the system feature named by the decoded
   * string.
   */
  public boolean isPipUnsupported() {
    Context context = getActivity();
    if (context == null) {
      return true;
    }
    if (Build.VERSION.SDK_INT < ConstEncrypt.a(140774936, -33702689)) {
      return true;
    }
    return !context
        .getPackageManager()
        .hasSystemFeature(
            StringEncrypt.r(
                new int[] { 45315, 2152, 50005, 37956, 21818, 1297, 64445, 45883, 31052, 7700, 55520,
                    37536, 9471, 26190, 46280, 60365, 8694, 27032, 61346, 11152, 25167, 46484, 63087,
                    8273, 39643, 20823, 7751, 65302, 47679, 29995, 1443, 51077, 36962, 18722, 137 },
                163050305));
  }

  /**
   * Repeats the SDK check because it is public and can be called without enterPipMode. It resumes
   * a paused view and hides the controller with auto-show off, so the controls do not reappear
   * over the small window. It then builds params from the video's aspect ratio and the view's
   * on-screen rectangle. The actions are built as if playing, whatever the real state is. The same
   * params are stored on the activity and passed to enterPictureInPictureMode. Any failure shows a
   * toast and leaves the activity as it was.
   */
  public final void enterPip(PlayerActivity activity) {
    if (playerView == null || Build.VERSION.SDK_INT < ConstEncrypt.a(430489745, -332303786)) {
      return;
    }
    try {
      if (activity.player != null && !activity.player.isPlaying()) {
        playerView.onResume();
      }

      playerView.hideController();
      playerView.setControllerAutoShow(false);

      Rect sourceRect = new Rect();
      // Fills sourceRect with the view's visible area in window coordinates. PiP uses it as the
      // hint for the area to animate from.
      playerView.getGlobalVisibleRect(sourceRect);

      PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
      applyAspectRatio(activity, builder);
      builder.setSourceRectHint(sourceRect);
      builder.setActions(buildActions(true));

      PictureInPictureParams params = builder.build();
      // Storing the params on the activity means the later updatePipParams calls replace this set
      // instead of starting from empty params.
      activity.setPictureInPictureParams(params);
      activity.enterPictureInPictureMode(params);
    } catch (Exception e) {
      ToastUtils.showToastDefault(
          activity,
          StringEncrypt.r(
              new int[] { 54402, 25811, 19690, 50515, 8302, 19285, 36578, 55604, 9776 },
              163050305));
    }
  }

  /**
   * Stores the shown flag in the app-wide private preferences file. The first call shows the long
   * toast and sets the flag; later calls return right after the lookup. apply() writes the flag
   * asynchronously, but the in-memory preferences already return true to the next call.
   */
  public static void showOnboardingOnce(Context context) {
    SharedPreferences preferences =
        context
            .getApplicationContext()
            .getSharedPreferences(
                StringEncrypt.r(
                    new int[] { 45347, 2154, 50008, 37967, 21792, 1302 }, 163050305),
                Context.MODE_PRIVATE);
    String onboardingKey =
        StringEncrypt.r(
            new int[] {
                45330, 2159, 49985, 37993, 21793, 1297, 64425, 45898, 31052, 7699, 55529, 37539, 9446 },
            163050305);
    if (preferences.getBoolean(onboardingKey, false)) {
      return;
    }
    ToastUtils.showLongToast(
        context,
        StringEncrypt.r(
            new int[] {
                60560, 22278, 38686, 5596, 2045, 28739, 46580, 50734, 4894, 16756, 10122, 62076,
                30567, 10442, 58258, 24598, 24246, 10181, 48824, 48670, 2399, 59262, 30432 },
            163050305));
    preferences.edit().putBoolean(onboardingKey, true).apply();
  }

  /**
   * Kept separate so enterPip and updatePipParams share one ratio rule.
   */
  public final void applyAspectRatio(PlayerActivity activity, PictureInPictureParams.Builder builder) {
    builder.setAspectRatio(computeAspectRatio(activity));
  }

  /**
   * Falls back to a fixed ratio when there is no player or ExoPlayer, or when a dimension is zero
   * or negative, as media3 reports before the size is known. It divides in float: 1920/1080 in int
   * would give 1, but the float gives about 1.78. A ratio above the upper constant or below the
   * lower constant is replaced by a fixed Rational. Otherwise the exact size is returned, for
   * example Rational(1920, 1080).
   */
  public static Rational computeAspectRatio(PlayerActivity activity) {
    if (activity.player == null || activity.player.getExoPlayer() == null) {
      return new Rational(ConstEncrypt.a(2138718042, -1964798569),
          ConstEncrypt.a(51635693, -158705863));
    }
    VideoSize videoSize = activity.player.getExoPlayer().getVideoSize();
    int videoWidth = videoSize.width;
    int videoHeight = videoSize.height;

    if (videoWidth <= 0 || videoHeight <= 0) {
      return new Rational(ConstEncrypt.a(-1766208889, 1663072330),
          ConstEncrypt.a(-935630245, 1034082447));
    }
    float aspectRatio = (float) videoWidth / videoHeight;
    if (aspectRatio > ConstEncrypt.c(2105976748, -939007822)) {
      return new Rational(ConstEncrypt.a(2030626301, -1936631857),
          ConstEncrypt.a(1357452906, -1519344429));
    }
    if (aspectRatio < ConstEncrypt.c(-904787587, 22905463)) {
      return new Rational(ConstEncrypt.a(-958235497, 863751726),
          ConstEncrypt.a(1586233172, -1424863898));
    }
    return new Rational(videoWidth, videoHeight);
  }

  /**
   * Returns an empty list when the activity is gone. Otherwise the list always holds three actions
   * in a fixed order: rewind, play/pause, fast-forward. Each action gets its own request code
   * because PendingIntent matching ignores extras; intents that differ only in the command extra
   * would otherwise share one PendingIntent and fire the same command.
   */
  public final List<RemoteAction> buildActions(boolean isPlaying) {
    PlayerActivity activity = getActivity();
    List<RemoteAction> actions = new ArrayList<>(3);
    if (activity == null) {
      return actions;
    }
    actions.add(
        createRemoteAction(
            activity,
            ConstEncrypt.a(472863643, -373890781),
            StringEncrypt.r(
                new int[] { 45330, 2164, 50004, 37952 },
                163050305),
            R.mipmap.ic_media_rew,
            StringEncrypt.r(
                new int[] { 61065, 38918 },
                163050305),
            StringEncrypt.r(
                new int[] { 61065, 38918, 49920, 37891, 11399 },
                163050305)));
    // The middle action shows the opposite of the current state. When isPlaying is true it carries
    // the pause command, icon and texts; when false it carries play. updatePipParams rebuilds it
    // after each pause or resume.
    actions.add(
        createRemoteAction(
            activity,
            ConstEncrypt.a(-1753321430, 1659355795),
            isPlaying
                ? StringEncrypt.r(
                    new int[] { 45330, 2151, 49988, 37957, 21808 },
                    163050305)
                : StringEncrypt.r(
                    new int[] { 45330, 2154, 50000, 37967 },
                    163050305),
            isPlaying ? R.mipmap.ic_media_pause : R.mipmap.ic_media_play,
            isPlaying
                ? StringEncrypt.r(
                    new int[] { 55264, 22618 },
                    163050305)
                : StringEncrypt.r(
                    new int[] { 54735, 27960 },
                    163050305),
            isPlaying
                ? StringEncrypt.r(
                    new int[] { 55264, 22618, 42908, 61704 },
                    163050305)
                : StringEncrypt.r(
                    new int[] { 61026, 20941, 42908, 61704 },
                    163050305)));
    actions.add(
        createRemoteAction(
            activity,
            ConstEncrypt.a(-401788321, 496271588),
            StringEncrypt.r(
                new int[] { 45324, 2147, 49993, 37954 },
                163050305),
            R.mipmap.ic_media_ff,
            StringEncrypt.r(
                new int[] { 61065, 34781 },
                163050305),
            StringEncrypt.r(
                new int[] { 61065, 34781, 49920, 37891, 11399 },
                163050305)));
    return actions;
  }

  /**
   * Wraps a broadcast intent that carries the command string as an extra, and setPackage limits
   * delivery to this app. registerMediaReceiver filters on the same action string, decoded from
   * the same array and key. The PendingIntent flags come from ConstEncrypt. The icon is loaded
   * from the given resource, and the action is enabled before it is returned.
   */
  public static RemoteAction createRemoteAction(
      Activity activity,
      int requestCode,
      String action,
      int iconRes,
      CharSequence title,
      CharSequence description) {
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(
            activity,
            requestCode,
            new Intent(
                    StringEncrypt.r(
                        new int[] { 45313, 2153, 50012, 37912, 21795, 1297, 64445, 45936, 31056, 7765,
                            55527, 37559, 9468, 26182, 46293, 60358, 8694, 27064, 61314, 11171,
                            25188, 46498, 63058, 8314, 39632, 20844, 7782, 65285 },
                        163050305))
                .putExtra(
                    StringEncrypt.r(
                        new int[] { 45313, 2153, 50015, 37954, 21799, 1303, 64437, 45898, 31051, 7682,
                            55542, 37553 },
                        163050305),
                    action)
                .setPackage(activity.getPackageName()),
            ConstEncrypt.a(1126692680, -1161935467));
    RemoteAction remoteAction = new RemoteAction(
        Icon.createWithResource(activity, iconRes),
        title,
        description,
        pendingIntent);
    remoteAction.setEnabled(true);
    return remoteAction;
  }

  /**
   * Refreshes the actions from the real playing state and recomputes the aspect ratio without
   * entering PiP. No source rectangle is set here. A failure shows a toast with the exception
   * message appended.
   */
  public final void updatePipParams() {
    PlayerActivity activity = getActivity();
    if (activity == null || playerView == null
        || Build.VERSION.SDK_INT < ConstEncrypt.a(-735029249, 564782392)) {
      return;
    }
    boolean isPlaying = activity.player != null && activity.player.isPlaying();
    try {
      PictureInPictureParams.Builder builder =
          new PictureInPictureParams.Builder().setActions(buildActions(isPlaying));
      applyAspectRatio(activity, builder);
      activity.setPictureInPictureParams(builder.build());
    } catch (Exception e) {
      ToastUtils.showToastDefault(
          activity,
          StringEncrypt.r(
              new int[] { 55190, 28086, 46602, 55835, 8302, 26335, 43503, 53276, 60817, 18250, 21923,
                  37614, 9384 },
              163050305)
              + e.getMessage());
    }
  }

  /**
   * true hides the surrounding UI; false restores it. Both paths depend on LayoutState, so a
   * restore without an earlier hide uses the LayoutState defaults.
   */
  public void setFullscreen(boolean enter) {
    PlayerActivity activity = getActivity();
    if (activity == null || playerView == null) {
      return;
    }
    if (enter) {
      enterFullscreen(activity);
    } else {
      restoreChrome(activity);
    }
  }

  /**
   * The chrome is hidden at once, but the system bars are hidden and configured only after the
   * ConstEncrypt delay, posted to the main looper. The lambda runs even if the activity has since
   * finished.
   */
  public final void enterFullscreen(PlayerActivity activity) {
    hideChrome(activity);

    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              activity.hideSystemUi();
              SystemBarsHelper.forActivity(activity).setExtendIntoStatusBar(false).apply();
            },
            ConstEncrypt.b(353914085213809398L, 7167000763002296399L));
  }

  /**
   * Every visibility is saved before it is overwritten, so restoreChrome can return each view to
   * its previous state rather than to a fixed value. A view that is not found keeps the last saved
   * value, VISIBLE by default. The status bar placeholder's visibility is changed but not saved.
   */
  public final void hideChrome(PlayerActivity activity) {
    if (playerView == null) {
      return;
    }

    // Read later by syncControls to decide whether the fullscreen controls come back shown.
    layoutState.controllerWasVisible =
        activity.fullscreenController != null && activity.fullscreenController.getControlsShown();

    View contentContainer = activity.findViewById(R.id.content_container);
    if (contentContainer != null) {
      layoutState.savedContentVisibility = contentContainer.getVisibility();
      contentContainer.setVisibility(ConstEncrypt.a(776266131, -606252218));
    }

    View bottomBar = activity.findViewById(R.id.bottom_bar_container);
    if (bottomBar != null) {
      layoutState.savedBarVisibility = bottomBar.getVisibility();
      bottomBar.setVisibility(ConstEncrypt.a(-768293576, 665679853));
    }

    View statusPlaceholder = activity.findViewById(R.id.player_status_bar_placeholder);
    if (statusPlaceholder != null) {
      statusPlaceholder.setVisibility(ConstEncrypt.a(-1222101933, 1118930566));
    }

    // Runs after the sibling views are hidden so the player column can take over the freed space.
    adjustLayoutForVideo(activity);

    if (activity.fullscreenController != null && activity.fullscreenController.backContainer != null) {
      activity.fullscreenController.backContainer.setVisibility(ConstEncrypt.a(-1801055646, 1631559863));
    }

    playerView.hideController();
    playerView.setControllerAutoShow(false);
  }

  /**
   * The short-drama bar and ad visibilities are captured again on every call, with a ConstEncrypt
   * default when a view is absent. The size params are captured only while layoutChanged is false,
   * as the comment below says.
   */
  public final void adjustLayoutForVideo(PlayerActivity activity) {
    View portraitShortDramaChromeBar = activity.findViewById(R.id.portrait_short_drama_chrome_bar);
    View portraitBottomAdOuter = activity.findViewById(R.id.portrait_bottom_ad_outer);
    layoutState.savedShortDramaVisibility =
        portraitShortDramaChromeBar != null
            ? portraitShortDramaChromeBar.getVisibility()
            : ConstEncrypt.a(408249841, -305342684);
    layoutState.savedAdVisibility =
        portraitBottomAdOuter != null
            ? portraitBottomAdOuter.getVisibility()
            : ConstEncrypt.a(1904009586, -2065345625);

    View playerVideoColumn = activity.findViewById(R.id.player_video_column);
    View playerContainer = (View) playerView.getParent();

    // 仅在首次调整时保存原始布局参数
    if (!layoutState.layoutChanged && playerVideoColumn != null && playerContainer != null) {
      // Saving needs both param types to match: RelativeLayout params on the column and
      // LinearLayout params on the container. If either differs, layoutChanged stays false and
      // restoreLayout skips restoring the sizes.
      ViewGroup.LayoutParams pvParams = playerVideoColumn.getLayoutParams();
      if (pvParams instanceof RelativeLayout.LayoutParams) {
        RelativeLayout.LayoutParams pvLp = (RelativeLayout.LayoutParams) pvParams;
        ViewGroup.LayoutParams ctParams = playerContainer.getLayoutParams();
        if (ctParams instanceof LinearLayout.LayoutParams) {
          LinearLayout.LayoutParams ctLp = (LinearLayout.LayoutParams) ctParams;
          layoutState.savedPlayerHeight = pvLp.height;
          layoutState.savedPlayerWidth = pvLp.width;
          layoutState.savedParentHeight = ctLp.height;
          layoutState.savedParentWeight = ctLp.weight;
          layoutState.layoutChanged = true;
        }
      }
    }

    if (portraitShortDramaChromeBar != null) {
      portraitShortDramaChromeBar.setVisibility(ConstEncrypt.a(1132993969, -1240354972));
    }
    if (portraitBottomAdOuter != null) {
      portraitBottomAdOuter.setVisibility(ConstEncrypt.a(-455975343, 290188420));
    }

    if (playerVideoColumn != null) {
      ViewGroup.LayoutParams pvParams = playerVideoColumn.getLayoutParams();
      if (pvParams instanceof RelativeLayout.LayoutParams) {
        RelativeLayout.LayoutParams pvLp = (RelativeLayout.LayoutParams) pvParams;
        // A subject of 0 removes the BELOW anchor, so the column is no longer placed under the
        // status bar placeholder and can fill from the top.
        pvLp.addRule(RelativeLayout.BELOW, 0);
        pvLp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        pvLp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        playerVideoColumn.setLayoutParams(pvLp);
      }
    }

    if (playerContainer != null) {
      ViewGroup.LayoutParams ctParams = playerContainer.getLayoutParams();
      if (ctParams instanceof LinearLayout.LayoutParams) {
        LinearLayout.LayoutParams ctLp = (LinearLayout.LayoutParams) ctParams;
        ctLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // With the weight cleared, LinearLayout no longer hands out leftover space by weight, and
        // the MATCH_PARENT height takes effect.
        ctLp.weight = 0f;
        playerContainer.setLayoutParams(ctLp);
      }
    }
  }

  /**
   * When the activity is finishing or destroyed, it releases the player and skips all view work.
   * Otherwise it restores the layout first, then the visibilities saved by hideChrome, then shows
   * the system UI. It syncs the fullscreen controls and finally re-enables controller auto-show
   * and shows the controller.
   */
  public final void restoreChrome(PlayerActivity activity) {
    if (activity.isFinishing() || activity.isDestroyed()) {
      if (activity.player != null) {
        activity.player.release();
      }
      return;
    }

    restoreLayout(activity);

    View contentContainer = activity.findViewById(R.id.content_container);
    if (contentContainer != null) {
      contentContainer.setVisibility(layoutState.savedContentVisibility);
    }

    View bottomBar = activity.findViewById(R.id.bottom_bar_container);
    if (bottomBar != null) {
      bottomBar.setVisibility(layoutState.savedBarVisibility);
    }

    activity.showSystemUi();
    syncControls(activity);
    playerView.setControllerAutoShow(true);
    playerView.showController();
  }

  /**
   * Sizes are written back only if adjustLayoutForVideo saved them. The BELOW anchor removed there
   * is re-added under the status bar placeholder. Clearing layoutChanged lets the next adjustment
   * capture fresh values. The short-drama and ad visibilities are restored on every call, from the
   * LayoutState defaults if they were never saved.
   */
  public final void restoreLayout(PlayerActivity activity) {
    View playerContainer = playerView != null ? (View) playerView.getParent() : null;

    if (layoutState.layoutChanged) {
      if (playerContainer != null) {
        ViewGroup.LayoutParams ctParams = playerContainer.getLayoutParams();
        if (ctParams instanceof LinearLayout.LayoutParams) {
          LinearLayout.LayoutParams ctLp = (LinearLayout.LayoutParams) ctParams;
          ctLp.height = layoutState.savedParentHeight;
          ctLp.weight = layoutState.savedParentWeight;
          playerContainer.setLayoutParams(ctLp);
        }
      }

      View playerVideoColumn = activity.findViewById(R.id.player_video_column);
      if (playerVideoColumn != null) {
        ViewGroup.LayoutParams pvParams = playerVideoColumn.getLayoutParams();
        if (pvParams instanceof RelativeLayout.LayoutParams) {
          RelativeLayout.LayoutParams pvLp = (RelativeLayout.LayoutParams) pvParams;
          pvLp.height = layoutState.savedPlayerHeight;
          pvLp.width = layoutState.savedPlayerWidth;
          pvLp.addRule(RelativeLayout.BELOW, R.id.player_status_bar_placeholder);
          playerVideoColumn.setLayoutParams(pvLp);
        }
      }

      layoutState.layoutChanged = false;
    }

    View portraitShortDramaChromeBar = activity.findViewById(R.id.portrait_short_drama_chrome_bar);
    View portraitBottomAdOuter = activity.findViewById(R.id.portrait_bottom_ad_outer);

    if (portraitShortDramaChromeBar != null) {
      portraitShortDramaChromeBar.setVisibility(layoutState.savedShortDramaVisibility);
    }
    if (portraitBottomAdOuter != null) {
      portraitBottomAdOuter.setVisibility(layoutState.savedAdVisibility);
    }
  }

  /**
   * If playback is active, it restores the saved controlsShown flag and reapplies the screen mode.
   * If not, a controller that was visible switches to landscape; otherwise the back button is
   * shown and the screen returns to portrait.
   */
  public final void syncControls(PlayerActivity activity) {
    if (activity.fullscreenController == null) {
      return;
    }
    if (activity.isPlaybackActive2()) {
      activity.fullscreenController.controlsShown = layoutState.controllerWasVisible;
      activity.fullscreenController.applyScreenMode();
    } else if (layoutState.controllerWasVisible) {
      activity.fullscreenController.setLandscape(true);
    } else {
      activity.fullscreenController.backContainer.setVisibility(View.VISIBLE);
      activity.fullscreenController.switchToPortrait();
    }
  }

  /**
   * Does nothing unless the player is playing. It pauses both the view and the ExoPlayer. The
   * delayed updatePipParams reads isPlaying when it runs and, if playback has stopped, swaps the
   * middle action to play.
   */
  public final void pausePlayback() {
    PlayerActivity activity = getActivity();
    if (activity == null || activity.player == null || !activity.player.isPlaying()) {
      return;
    }
    playerView.onPause();
    if (activity.player.getExoPlayer() != null) {
      activity.player.getExoPlayer().pause();
    }
    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              updatePipParams();
            },
            ConstEncrypt.b(-2298121016976980851L, -8681681309977545164L));
  }

  /**
   * Mirror of pausePlayback: only acts while paused, resumes the view and ExoPlayer, then
   * refreshes the PiP actions after a delay.
   */
  public final void resumePlayback() {
    PlayerActivity activity = getActivity();
    if (activity == null || activity.player == null || activity.player.isPlaying()) {
      return;
    }
    playerView.onResume();
    if (activity.player.getExoPlayer() != null) {
      activity.player.getExoPlayer().play();
    }
    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              updatePipParams();
            },
            ConstEncrypt.b(-3502367774394893930L, -6270698619755361489L));
  }

  /**
   * Clamps the target to a lower bound, and to the duration only when the duration is above a
   * threshold. For example, a clamped target of 40000 with a duration of 35000 becomes 35000. The
   * seek runs on the UI thread and calls resumeAfterCheck when the player is not playing
   * afterwards. Exceptions are swallowed, so a failed seek leaves playback unchanged.
   */
  public final void seekBy(long offsetMs) {
    PlayerActivity activity = getActivity();
    if (activity == null || playerView == null || activity.player == null) {
      return;
    }
    try {
      long currentPos = activity.player.getCurrentPosition();
      long duration = activity.player.getDuration();
      long newPos = Math.max(ConstEncrypt.b(-3886335572170061975L, -5940281273094277708L), currentPos + offsetMs);
      if (duration > ConstEncrypt.b(-7273083333529345773L, -247760673433267250L)) {
        newPos = Math.min(duration, newPos);
      }
      // newPos is reassigned above, so it is not effectively final; the lambda needs this final
      // copy.
      final long seekPos = newPos;
      activity.runOnUiThread(
          () -> {
            if (activity.player != null) {
              activity.player.seekTo(seekPos);
              if (!activity.player.isPlaying()) {
                activity.player.resumeAfterCheck();
              }
            }
          });
    } catch (Exception e) {
    }
  }

  /**
   * Removes any earlier receiver, then listens for the broadcast action that createRemoteAction
   * puts on each PiP button intent. The receiver reads the command extra and dispatches it to one
   * of two seek offsets, pause or resume. A null or unrecognised command is ignored.
   * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
   */
  public final void registerMediaReceiver() {
    PlayerActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    unregisterMediaReceiver();

    IntentFilter filter = new IntentFilter();
    filter.addAction(
        StringEncrypt.r(
            new int[] { 45313, 2153, 50012, 37912, 21795, 1297, 64445, 45936, 31056, 7765, 55527,
                37559, 9468, 26182, 46293, 60358, 8694, 27064, 61314, 11171, 25188, 46498, 63058,
                8314, 39632, 20844, 7782, 65285 },
            163050305));
    mediaControlReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            String action =
                intent.getStringExtra(
                    StringEncrypt.r(
                        new int[] { 7099, 41683, 27109, 16120, 65437, 44973, 20751, 6640, 54257, 46264,
                            29260, 14347 },
                        -474001549));
            if (action == null || playerView == null) {
              return;
            }
            if (action.equals(
                StringEncrypt.r(
                    new int[] { 7080, 41678, 27118, 16122 },
                    -474001549))) {
              // The two seek commands differ only in the ConstEncrypt offset passed to seekBy.
              seekBy(ConstEncrypt.b(-4588148149147832667L, 6355555072441260304L));
            } else if (action.equals(
                StringEncrypt.r(
                    new int[] { 7094, 41689, 27123, 16120 },
                    -474001549))) {
              seekBy(ConstEncrypt.b(3583851202813645259L, 6206930514159982990L));
            } else if (action.equals(
                StringEncrypt.r(
                    new int[] { 7080, 41693, 27134, 16127, 65418 },
                    -474001549))) {
              pausePlayback();
            } else if (action.equals(
                StringEncrypt.r(
                    new int[] { 7080, 41680, 27114, 16117 },
                    -474001549))) {
              resumePlayback();
            }
          }
        };
    ContextCompat.registerReceiver(
        activity, mediaControlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * unregisterReceiver throws for a receiver that is not registered; the exception is swallowed so
   * release() can be called repeatedly. The field is cleared only while the activity is still
   * reachable.
   */
  public final void unregisterMediaReceiver() {
    Context context = getActivity();
    if (context != null && mediaControlReceiver != null) {
      try {
        context.unregisterReceiver(mediaControlReceiver);
      } catch (Exception e) {
      }
      mediaControlReceiver = null;
    }
  }

  /**
   * Listens for two broadcast actions. The receiver fetches the activity again on each broadcast
   * and ignores everything unless the activity exists and is in PiP. Only an action equal to the
   * decoded constant pauses playback, and only while it is playing; other actions are ignored.
   */
  public final void registerPipReceiver() {
    PlayerActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    unregisterPipReceiver();

    IntentFilter filter = new IntentFilter();
    filter.addAction(
        StringEncrypt.r(
            new int[] { 45315, 2152, 50005, 37956, 21818, 1297, 64445, 45883, 31062, 7701, 55538,
                37553, 9446, 26203, 46228, 60361, 8635, 27036, 61346, 11164, 25173, 46543, 63054,
                8311, 39638, 20859, 7788, 65287, 47632, 29965, 1414, 51127 },
            163050305));
    filter.addAction(
        StringEncrypt.r(
            new int[] { 45315, 2152, 50005, 37956, 21818, 1297, 64445, 45883, 31062, 7701, 55538,
                37553, 9446, 26203, 46228, 60361, 8635, 27036, 61346, 11164, 25173, 46543, 63048,
                8295, 39617, 20844, 7798, 65305, 47645, 29959, 1427, 51124, 36953, 18692 },
            163050305));

    pipStateReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            PlayerActivity activity = getActivity();
            if (activity == null || playerView == null || !activity.isInPictureInPictureMode()) {
              return;
            }
            String action = intent.getAction();
            if (StringEncrypt.r(
                new int[] { 7709, 42870, 27723, 15194, 64036, 43535, 21667, 7205, 54856, 45323,
                    30700, 15791, 35832, 51525, 7050, 17623, 36517, 50818, 16572, 33922, 52555,
                    6865, 22864, 36713, 13768, 65125, 45426, 20505, 5390, 55827, 43672, 26793 },
                1170116389)
                .equals(action)) {
              if (activity.player != null && activity.player.isPlaying()) {
                pausePlayback();
              }
            }
          }
        };
    ContextCompat.registerReceiver(
        activity, pipStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  public final void unregisterPipReceiver() {
    Context context = getActivity();
    if (context != null && pipStateReceiver != null) {
      try {
        context.unregisterReceiver(pipStateReceiver);
      } catch (Exception e) {
      }
      pipStateReceiver = null;
    }
  }

  /**
   * Returns true only when the fragment with this tag is a DialogFragment whose dialog exists and
   * is showing. A missing fragment, another fragment type or any exception returns false.
   */
  public static boolean isDialogShowing(PlayerActivity activity) {
    try {
      Fragment fragment =
          activity
              .getSupportFragmentManager()
              .findFragmentByTag(
                  StringEncrypt.r(
                      new int[] { 45350, 2153, 49990, 37976, 21817, 1303, 64440, 45937, 31084, 7710,
                          55530, 37553, 9451, 26203, 46334, 60353, 8633, 27012, 61348, 11156 },
                      163050305));
      if (fragment instanceof DialogFragment) {
        DialogFragment dialog = (DialogFragment) fragment;
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
      }
    } catch (Exception ignored) {
    }
    return false;
  }

  /**
   * The saved size fields are meaningful only while layoutChanged is true. The visibility fields
   * start at the defaults the restore path uses when nothing was saved.
   */
  public static final class LayoutState {
    public int savedContentVisibility = View.VISIBLE;
    public int savedBarVisibility = View.VISIBLE;
    /**
     * Used by restoreLayout when adjustLayoutForVideo has not run or the view was absent then.
     */
    public int savedShortDramaVisibility =
        ConstEncrypt.a(689977854, -591819989);
    public int savedAdVisibility =
        ConstEncrypt.a(902316284, -1068371415);
    public boolean controllerWasVisible;

    public boolean layoutChanged = false;
    public int savedPlayerHeight;
    public int savedPlayerWidth;
    public int savedParentHeight;
    public float savedParentWeight;
  }
}
