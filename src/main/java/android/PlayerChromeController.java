/*
 * Manages the overlay views of a PlayerActivity: the short-drama chrome bar with episode, quality
 * and clear-screen controls, the centered pause overlay, the episode-switch blackout and the
 * danmaku controls. bindViews fills the view fields that the other methods read, so it must run
 * before them. onSessionStart sets the shortDramaSession flag, and onEpisodeAdvanced raises
 * playCount. Together these feed isEligibleForOverlay, which decides whether postInitialUpdate
 * posts applyPendingState onto the player view. When the activity is paused, that check records
 * pendingLayout instead, and resumePendingLayout retries it later.
 */
package android;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.ui.PlayerView;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.CommentPanel;
import com.fennovo.video.player.VideoPlayer;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.fennovo.video.player.watchtogether.WatchTogetherManager;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.main.mine.setting.activity.Activity_Player_Settings;

/**
 * 控制播放器的浮层（顶部条、暂停遮罩、弹幕控件、清屏图标、选集黑屏视图等）。
 */
public final class PlayerChromeController {

    /**
     * Host activity, the source of every view lookup here and of the playback, controls, route and
     * watch-together managers.
     */
    public final PlayerActivity activity;

    /**
     * These view fields are null until bindViews runs. Each stays null if the layout has no view
     * with that id, because findViewById returns null for a missing id.
     */
    public View shortDramaChromeBar;
    public TextView episodeText;
    public android.widget.ImageView clearScreenButton;
    public android.widget.ImageView centerPauseOverlay;
    public View episodeSwitchBlackout;
    public View statusBarPlaceholder;

    /**
     * Written only by onSessionStart from the launching Intent. setupDanmakuControls,
     * onEpisodeAdvanced, shouldBlockOverlay and isEligibleForOverlay all pass it through
     * JniBridge.ji before acting.
     */
    public boolean shortDramaSession;
    /**
     * Set by isEligibleForOverlay when the activity is paused, and cleared by resumePendingLayout
     * before it retries.
     */
    public boolean pendingLayout;
    /**
     * Raised only by onEpisodeAdvanced and never reset in this class. The overlay is tried only
     * when JniBridge.jeq(playCount, 1, ...) holds.
     */
    public int playCount;

    public PlayerChromeController(PlayerActivity activity) { this.activity = activity; }

    /**
     * Looks up the overlay views by id and wires click listeners on the clear-screen button,
     * episode chip and quality label. It also hands episodeText to the route manager. Each wiring
     * step sits behind JniBridge.jo checks on the objects it touches. It ends with updateChromeBar
     * so the bar matches the current playback state at once.
     */
    public void bindViews() {
        shortDramaChromeBar = activity.findViewById(R.id.portrait_short_drama_chrome_bar);
        episodeText = activity.findViewById(R.id.portrait_strip_episode_text);
        clearScreenButton = activity.findViewById(R.id.portrait_strip_clear_screen);
        centerPauseOverlay = activity.findViewById(R.id.portrait_center_pause_overlay);
        episodeSwitchBlackout = activity.findViewById(R.id.portrait_episode_switch_blackout);
        statusBarPlaceholder = activity.findViewById(R.id.player_status_bar_placeholder);
        View chip = activity.findViewById(R.id.portrait_strip_episode_chip);
        if (JniBridge.jo(clearScreenButton, 1801581100, 20416692, -1613772731) != null) clearScreenButton.setOnClickListener(this::onClearScreenClick);
        RoutePlayerController ms = activity.routePlayerManager;
        if (JniBridge.jo(ms, 549898169, -1524354815, 1887126629) != null
                && JniBridge.jo(episodeText, 869809095, 78642883, -1024559143) != null) ms.bindEpisodeTextView(episodeText);
        // A tap on the chip calls episodeText.performClick, so the chip reuses whatever click
        // handler episodeText carries.
        if (JniBridge.jo(chip, -649650664, -974354733, -382588394) != null
                && JniBridge.jo(episodeText, -293779295, 238885375, 366601091) != null) chip.setOnClickListener(this::forwardEpisodeClick);
        TextView quality = activity.findViewById(R.id.portrait_strip_quality);
        if (JniBridge.jo(quality, 182433583, 2122316884, -2126906970) != null) quality.setOnClickListener(this::onQualityClick);
        updateChromeBar();
    }

    /**
     * Reads exo_controller's current visibility and flips it through setControllerVisible. It then
     * passes the old visibility, not the new one, to the WatchTogetherManager, and refreshes the
     * clear-screen icon to match.
     */
    public void toggleController() {
        PlayerView playerView = activity.playerView;
        if (JniBridge.jo(playerView, -1295397452, -1804753111, -750921664) == null) return;
        View controller = playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
        boolean visible = JniBridge.jo(controller, -239304193, 1043622242, 974215744) != null
                && JniBridge.ji(controller.getVisibility(), 458093712, 2117809107, -1863354978) == 0;
        boolean next = JniBridge.ji(visible ? 1 : 0, 838666122, -1357330940, 1803318099) == 0;
        setControllerVisible(playerView, controller, next);
        WatchTogetherManager manager = activity.getWatchTogetherManager();
        if (JniBridge.jo(manager, -1031383356, 337816693, 591218796) != null) manager.onControllerToggled(visible);
        updateClearScreenIcon();
    }

    /**
     * Bar visibility follows PlaybackHelper.shouldShowChromeBar: View.VISIBLE on one branch, the
     * ConstEncrypt.a value on the other. The episode text is refreshed only on the shown branch.
     */
    public void updateChromeBar() {
        if (JniBridge.jo(shortDramaChromeBar, -1944862683, 276709264, 1777618280) == null) return;
        PlaybackHelper helper = activity.getPlaybackHelper();
        boolean chromeEnabled = JniBridge.jo(helper, -1727481421, -1802498869, -134150235) != null
                && JniBridge.ji(helper.shouldShowChromeBar() ? 1 : 0, -888209436, -427729995, -669641076) != 0;
        shortDramaChromeBar.setVisibility(JniBridge.ji(chromeEnabled ? 1 : 0, 1337191394, 47953305, -1192104794) == 0
                ? ConstEncrypt.a(444397539, -270187210) : View.VISIBLE);
        if (JniBridge.ji(chromeEnabled ? 1 : 0, 591851443, 1401470109, -2057838093) != 0) updateEpisodeText();
    }

    /** 隐藏暂停遮罩。 */
    public void hidePauseOverlay() {
        if (JniBridge.jo(centerPauseOverlay, -767182374, -1656191354, -1164669567) != null) {
            centerPauseOverlay.setVisibility(ConstEncrypt.a(-1222101695, 1118930836));
        }
    }

    /** 暂停时显示暂停居中遮罩。 */
    public void updatePauseOverlay() {
        // JniBridge 分派：非 0 状态交由对应处理器后退出
        int state = JniBridge.x2(-1297569988);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return;
        }
        // This path only ever makes the overlay visible, when ControlsController reports isPaused.
        // Hiding is left to hidePauseOverlay, so calling this during playback leaves the overlay
        // as it was.
        if (JniBridge.jo(centerPauseOverlay, 1787499871, 1305130316, -757591346) == null) return;
        ControlsController controls = activity.controlsController;
        if (JniBridge.jo(controls, -552407534, -1775666042, -1130225591) != null
                && JniBridge.ji(controls.isPaused() ? 1 : 0, -2110822709, -1923652770, -85870776) != 0) {
            centerPauseOverlay.setVisibility(View.VISIBLE);
        }
    }

    /** 隐藏选集黑屏视图。 */
    public void hideEpisodeSwitch() {
        int state = JniBridge.x(1613430323);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return;
        }
        if (JniBridge.jo(this.episodeSwitchBlackout, -1785849577, -2108888082, -497336284) == null) return;
        // Margins go back to zero before the visibility change, so a later showEpisodeSwitch
        // starts from no inset offsets.
        applyEpisodeSwitchMargins(false);
        this.episodeSwitchBlackout.setVisibility(ConstEncrypt.a(-1631021838, 1800480295));
    }

    /** 显示选集黑屏视图。 */
    public void showEpisodeSwitch() {
        // The view is made visible first, and the inset margins are applied from a posted
        // runnable. restoreEpisodeSwitch checks the view's visibility again through JniBridge.ji
        // before applying them, so a hide in between can skip them.
        if (JniBridge.jo(this.episodeSwitchBlackout, -55253610, 982145719, 866586108) == null) return;
        final View blackout = this.episodeSwitchBlackout;
        blackout.setVisibility(View.VISIBLE);
        blackout.post(() -> restoreEpisodeSwitch(blackout));
    }

    /** 黑屏视图可见时应用系统栏避让 margins。 */
    public final void restoreEpisodeSwitch(View blackout) {
        if (JniBridge.ji(blackout.getVisibility(), -442499529, -905701419, -637379777) == 0) applyEpisodeSwitchMargins(true);
    }

    /** 满足条件时延后显示浮层。 */
    public final void postInitialUpdate() {
        // Eligibility is checked now and again inside applyPendingState, because the activity can
        // finish, be destroyed or lose eligibility before the posted runnable runs.
        if (JniBridge.ji(isEligibleForOverlay() ? 1 : 0, 1286364684, -989582343, 2083637032) == 0) return;
        View root = activity.playerView;
        if (JniBridge.jo(root, -512535536, 1442782419, 1091959326) != null) root.post(this::applyPendingState);
    }

    /** 处理挂起的浮层：重新评估是否需要显示。 */
    public void resumePendingLayout() {
        // The flag is cleared before retrying. If the activity is still paused,
        // isEligibleForOverlay sets it again, which keeps one pending retry instead of looping.
        if (JniBridge.ji(pendingLayout ? 1 : 0, -1722541079, 1223455594, 606198366) == 0) return;
        pendingLayout = false;
        postInitialUpdate();
    }

    /** 短剧模式是否已激活。 */
    public boolean isShortDramaMode() {
        // Returns false, not the session flag, whenever JniBridge.x2 yields a nonzero state.
        int state = JniBridge.x2(-24249883);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return false;
        }
        return shortDramaSession;
    }

    /** 是否应该阻止叠加层显示。 */
    public boolean shouldBlockOverlay(com.fennovo.video.player.VideoPlayer player) {
        // Combines the session flag with the player's isOverlayBlocking, each passed through
        // JniBridge.ji. isOverlayBlocking is called only when the session test fails and
        // JniBridge.jo accepts the player.
        return JniBridge.ji(shortDramaSession ? 1 : 0, 1782809610, -2105452375, 492531326) != 0
                || (JniBridge.jo(player, 1839624858, 1736237157, -12378078) != null
                && JniBridge.ji(player.isOverlayBlocking() ? 1 : 0, 1469864531, 1670607358, -1047094928) != 0);
    }

    /**
     * Turns danmaku off on the player and binds the danmaku, input, placeholder and settings views
     * to it. The danmu, audio and subtitle tabs get the ConstEncrypt.a visibility and lose their
     * click listeners. updateDanmakuState then runs once now and once more, posted on the view
     * found by the ConstEncrypt.a id.
     */
    public void setupDanmakuControls() {
        if (JniBridge.ji(shortDramaSession ? 1 : 0, -1049110955, -1978670102, -1092515998) == 0) return;
        VideoPlayer player = activity.videoPlayer;
        View root = activity.playerView;
        if (JniBridge.jo(player, 1735765406, -465552012, 1990992439) == null
                || JniBridge.jo(root, -204264876, 615213833, 585233280) == null) return;
        player.setDanmakuEnabled(false);
        android.widget.TextView danmu = root.findViewById(R.id.tv_sub_danmu);
        android.widget.TextView input = root.findViewById(R.id.tv_send_danmu);
        View inputBg = root.findViewById(R.id.view_placeholder);
        android.widget.ImageView settings = root.findViewById(R.id.iv_danmaku_settings);
        if (JniBridge.jo(danmu, 1104712458, 1049818233, -1965828690) != null
                && JniBridge.jo(input, -1701702632, -1674751084, -215550639) != null) {
            // inputBg and settings reach bindUi without checks of their own; only danmu and input
            // are tested first.
            player.bindUi(danmu, input, inputBg, settings);
        }
        if (JniBridge.jo(danmu, 2121491750, -1973217454, 25804969) != null) {
            danmu.setVisibility(ConstEncrypt.a(346120418, -516369865));
            danmu.setOnClickListener(null);
        }
        android.widget.TextView audio = root.findViewById(R.id.tv_sub_audio);
        if (JniBridge.jo(audio, 845316134, 552000202, -417470415) != null) {
            audio.setVisibility(ConstEncrypt.a(-2028398794, 1921033699));
            audio.setOnClickListener(null);
        }
        android.widget.TextView subtitle = root.findViewById(R.id.tv_sub_subtitle);
        if (JniBridge.jo(subtitle, 1723553661, -1404929047, 1063296585) != null) {
            subtitle.setVisibility(ConstEncrypt.a(-1004677435, 830759952));
            subtitle.setOnClickListener(null);
        }
        updateDanmakuState();
        View danmuRoot = activity.findViewById(ConstEncrypt.a(939868193, -861998338));
        if (JniBridge.jo(danmuRoot, 422075404, -1687816958, 2010389459) != null) danmuRoot.post(this::updateDanmakuState);
    }

    /** 累计播放集数，首集时尝试显示浮层。 */
    public void onEpisodeAdvanced() {
        // playCount rises on every call in a session and is never reset here. postInitialUpdate is
        // attempted only when JniBridge.jeq(playCount, 1, ...) holds.
        if (JniBridge.ji(shortDramaSession ? 1 : 0, -2067219439, 783685867, 1608980007) == 0) return;
        playCount++;
        if (JniBridge.jeq(playCount, 1, -1528395874, 2131973171, 778854768)) postInitialUpdate();
    }

    /** 初始化短剧会话状态。 */
    public void onSessionStart(Intent intent, DanmakuInputPanel danmakuInput,
            TabBarController danmakuController, CommentPanel commentController, int initialCount) {
        // Recomputes the flag from the Intent, disables danmaku input for such sessions and passes
        // the flag to the tab bar's sort toggle. The sort label is updated only when a comment
        // panel is also supplied. playCount and pendingLayout are left unchanged.
        shortDramaSession = SearchContentBean.isShortDramaSession(intent);
        if (JniBridge.jo(danmakuInput, -754343183, 1494377405, 2139255697) != null) danmakuInput.setDisabled(shortDramaSession);
        if (JniBridge.jo(danmakuController, -180171153, -1654686850, -1652291636) != null) {
            danmakuController.setSortEnabled(shortDramaSession);
            if (JniBridge.jo(commentController, 1449147772, -1999215968, 724561153) != null) {
                danmakuController.updateSortLabel(initialCount, commentController.getTotalCount());
            }
        }
    }

    /**
     * Runs from the runnable that postInitialUpdate posts. It stops when the activity is
     * finishing, destroyed or no longer eligible. Otherwise it marks the controls shown, reapplies
     * the screen mode and then sets up the danmaku controls, in that order.
     */
    public final void applyPendingState() {
        int state = JniBridge.x(-1762498803);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return;
        }
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1620556583, -534682029, 1966043049) != 0
                || JniBridge.ji(activity.isDestroyed() ? 1 : 0, -433374969, 1823805107, 2131199337) != 0
                || JniBridge.ji(isEligibleForOverlay() ? 1 : 0, 1931690827, -1087649913, 965817873) == 0) return;
        ControlsController controls = activity.controlsController;
        if (JniBridge.jo(controls, -61584556, -149449555, -19239644) != null) {
            controls.controlsShown = true;
            controls.applyScreenMode();
            setupDanmakuControls();
        }
    }

    /**
     * Checks, in order: a short-drama session with the playCount test, the playback flag from
     * Activity_Player_Settings, not being in picture-in-picture, a ControlsController that is
     * present and not blocking, and finally the activity not being paused. Only the paused case
     * records pendingLayout, so a pause is the one failure that resumePendingLayout can retry.
     */
    public final boolean isEligibleForOverlay() {
        int state = JniBridge.x2(-1351300470);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return false;
        }
        if (JniBridge.ji(shortDramaSession ? 1 : 0, -1436431537, 456138213, 1153983607) == 0
                || !JniBridge.jeq(playCount, 1, -515103396, -378115143, -39584712)) return false;
        if (JniBridge.ji(Activity_Player_Settings.isPlaybackFlagOnAlt(activity) ? 1 : 0, 1718079304, -721621921, 1191350730) == 0) return false;
        if (JniBridge.ji(activity.isInPictureInPictureMode() ? 1 : 0, -1851836247, 432164401, 2110047301) != 0) return false;
        ControlsController controls = activity.controlsController;
        if (JniBridge.jo(controls, 1902878809, 1847868671, -355062149) == null
                || JniBridge.ji(controls.isBlocking() ? 1 : 0, -560289442, 1236084947, 1655583568) != 0) return false;
        if (JniBridge.ji(activity.isActivityPaused() ? 1 : 0, 1341328379, 394206182, -1391091008) != 0) { pendingLayout = true; return false; }
        return true;
    }

    /**
     * Forwards the chip's tap so the chip and the episode text share one click handler.
     */
    public final void forwardEpisodeClick(View v) {
        this.episodeText.performClick();
    }

    public final void onClearScreenClick(View v) {
        toggleController();
    }

    public final void onQualityClick(View v) {
        activity.showQualityPicker();
    }

    /** 应用选集黑屏视图的动态 margins（考虑系统栏避让）。 */
    public final void applyEpisodeSwitchMargins(boolean show) {
        // Only FrameLayout params are adjusted. When shown, the left, top and right margins come
        // from the system bar insets, with the top taken from the placeholder's height when it
        // qualifies. The bottom margin is the negative bottom inset, so the view reaches past its
        // parent's bottom by that amount. Example: insets 0, 48, 0, 96 with a laid-out 60 px
        // placeholder give 0, 60, 0, -96, before JniBridge.t is applied to the first three.
        if (JniBridge.jo(episodeSwitchBlackout, 1327872843, 86559862, -1080769056) == null) return;
        ViewGroup.LayoutParams lp = episodeSwitchBlackout.getLayoutParams();
        if (JniBridge.ji(JniBridge.i(lp, FrameLayout.LayoutParams.class) ? 1 : 0, 1819070439, 1966280583,
                -322538819) == 0) return;
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) lp;
        if (JniBridge.ji(show ? 1 : 0, -344883332, -1315756630, -1350834165) == 0) {
            lp2.setMargins(0, 0, 0, 0);
        } else {
            Insets insets = getSystemBarInsets();
            int topInset = statusBarHeightOr(insets.top);
            lp2.setMargins(JniBridge.t(insets.left), JniBridge.t(topInset), JniBridge.t(insets.right), -insets.bottom);
        }
        episodeSwitchBlackout.setLayoutParams(lp2);
    }

    /** 刷新选集文案。 */
    public final void updateEpisodeText() {
        // Shows a fixed string when there are no episodes. Otherwise the number is the route's
        // normalized episode number, or, if that is empty, the current index plus one clamped to
        // 1..total. A negative index falls back to the default index. Example: index 7 with total
        // 5 shows 5, and index -1 with default 0 shows 1.
        RoutePlayerController ms = activity.routePlayerManager;
        if (JniBridge.jo(episodeText, -1502630227, -1470249158, -72623286) == null
                || JniBridge.jo(ms, -1620758013, -726455925, -1102075563) == null) return;
        int total = ms.getEpisodeCount();
        if (total <= 0) { episodeText.setText(StringEncrypt.r(new int[]{20992, 60843}, -1391285019)); return; }
        String vid = AppUtils.normalizeNumericId(ms.getEpisodeNumber());
        if (JniBridge.ji(TextUtils.isEmpty(vid) ? 1 : 0, -1738859872, -2041033463, -342170252) != 0) {
            int idx = ms.getCurrentIndex();
            if (idx < 0) idx = ms.getDefaultIndex();
            vid = AppUtils.normalizeNumericId(String.valueOf(Math.min(Math.max(idx + 1, 1), total)));
        }
        // The label is assembled from fixed string pieces around the number and the total, and the
        // clear-screen icon is refreshed afterwards.
        episodeText.setText(StringEncrypt.r(new int[]{20992, 60843, 45178, 59370, 9758}, -1391285019) + vid
                + StringEncrypt.r(new int[]{49705, 31706, 45178, 46636}, -1391285019) + total
                + StringEncrypt.r(new int[]{21711}, -1391285019));
        updateClearScreenIcon();
    }

    /** 刷新清屏按钮图标（根据控制条显隐状态）。 */
    public void updateClearScreenIcon() {
        // The screen counts as cleared when JniBridge.jo returns null for exo_controller or
        // JniBridge.ji on its visibility is nonzero. In that case the restore icon and restore
        // label are shown; otherwise the clear ones are.
        if (JniBridge.jo(clearScreenButton, 106364182, -2017586515, 1953586534) == null
                || JniBridge.jo(activity.playerView, 975890762, -1138470457, 1939278416) == null) return;
        View controller = activity.playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
        boolean cleared = JniBridge.jo(controller, 1130599442, -486852816, 1409356287) == null
                || JniBridge.ji(controller.getVisibility(), 802348889, -652531410, 55592106) != 0;
        clearScreenButton.setImageResource(JniBridge.ji(cleared ? 1 : 0, 675438332, -1429939251, 1998534636) != 0
                ? R.drawable.ic_player_restore_screen : R.drawable.ic_player_clear_screen);
        clearScreenButton.setContentDescription(activity.getString(JniBridge.ji(cleared ? 1 : 0, 483679958, 1387815850, -1141534815) != 0
                ? R.string.player_restore_screen : R.string.player_clear_screen));
    }

    /** 切换控制条可见性（取消进行中的动画）。 */
    public final void setControllerVisible(PlayerView playerView, View controller, boolean visible) {
        // Any running animation is cancelled before alpha is forced, so an unfinished fade cannot
        // move alpha away from the new value. When showing, setUseController(true) comes before
        // the view is revealed. When hiding, it is turned off only after the view is hidden.
        if (JniBridge.ji(visible ? 1 : 0, 1251211104, -186339583, 1273948860) != 0) {
            playerView.setUseController(true);
            if (JniBridge.jo(controller, 966654593, 1752730756, -1535327016) != null) {
                controller.animate().cancel();
                controller.setAlpha(1f);
                controller.setVisibility(View.VISIBLE);
            }
        } else {
            if (JniBridge.jo(controller, 1896825725, -1977484187, 246877637) != null) {
                controller.animate().cancel();
                controller.setAlpha(0f);
                controller.setVisibility(ConstEncrypt.a(-724469987, 558417352));
            }
            playerView.setUseController(false);
        }
    }

    /** 读取系统栏内边距（状态栏/底部导航）。 */
    public final Insets getSystemBarInsets() {
        // Takes insets from the status bar placeholder, or from the blackout view if that check
        // fails. It returns Insets.NONE when no source view or no root insets are available. A
        // nonzero JniBridge.x1 state returns null instead.
        int state = JniBridge.x1(-385082482);
        if (state != 0) {
            if (state == 1) FlowGuard.trip();
            else if (state == 2) StateGuard.trip();
            else if (state == 3) FlowTrap.trip();
            else StateTrap.trip();
            return null;
        }
        View source = JniBridge.jo(statusBarPlaceholder, -287841225, 1475436291, 1287588329) != null
                ? statusBarPlaceholder : episodeSwitchBlackout;
        if (JniBridge.jo(source, 202726899, 497092087, -466752807) == null) return Insets.NONE;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(source);
        if (JniBridge.jo(insets, -836029479, -120485583, -1016920011) != null) { return insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()); }
        return Insets.NONE;
    }

    /** 状态栏占位高度，回退到给定值。 */
    public final int statusBarHeightOr(int fallback) {
        // Uses the placeholder's height only when it is present, passes the visibility check and
        // has a positive height. Before layout getHeight is 0, so the fallback is returned then.
        if (JniBridge.jo(statusBarPlaceholder, 1762512094, 33013065, -1654406326) != null
                && JniBridge.ji(statusBarPlaceholder.getVisibility(), 1812601795, 1840907883, -198594699) == 0
                && statusBarPlaceholder.getHeight() > 0) {
            return statusBarPlaceholder.getHeight();
        }
        return fallback;
    }

    /** 刷新排序标签。 */
    public final void updateDanmakuState() {
        // Updates the sort label from the activity's initial count and the comment panel's total.
        // It does nothing unless JniBridge.jo accepts both the tab bar and the panel.
        TabBarController tabBar = activity.getTabBarController();
        CommentPanel panel = activity.getCommentPanel();
        if (JniBridge.jo(tabBar, 782017914, 1963591360, -1374744217) != null
                && JniBridge.jo(panel, 274913956, 1816548582, -1984086881) != null) {
            tabBar.updateSortLabel(activity.getInitialCount(), panel.getTotalCount());
        }
    }
}
