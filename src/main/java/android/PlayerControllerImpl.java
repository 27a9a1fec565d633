/*
 * Serves PlayerControl by reading state from a PlayerActivity and forwarding playback commands to
 * a VideoPlayer. Several methods first switch on a JniBridge check code: 0 lets the method go on,
 * while any other code runs a VerifyCode handler and returns early. URLs, names and the title come
 * from the activity's playerManager, sourceUrl, channelId and lastQuery fields. Each use of
 * playerManager is guarded by a JniBridge.jo result being non-null. The callbacks object exposes
 * resume, pause, seek and position of the player.
 */
package android;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.VideoPlayer;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class PlayerControllerImpl implements PlayerControl {

    /**
     * The activity supplies all URL, name and playlist state; the player receives the playback
     * commands and is getTitle's fallback.
     */
    public final PlayerActivity activity;
    public final VideoPlayer player;

    public PlayerControllerImpl(PlayerActivity activity, VideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }


    @Override
    public boolean hasSource() {
        // Reports a source only from whether JniBridge.jo on playerManager yields non-null;
        // nothing else is read from the manager.
        return JniBridge.jo(activity.playerManager, 476144720, -806393998, 639087103) != null;
    }

    @Override
    public String getVideoName() {
        // Returns the activity's channelId field, not a name held by the player.
        return activity.channelId;
    }

    @Override
    public String getSourceUrl() {
        var url = JniBridge.jo(activity.playerManager, -771088819, 666054308, 2130484);

        // When the playerManager lookup gives null, only the base link is returned: sourceUrl if
        // its own jo check is non-null, otherwise the decoded constant string.
        if (url == null){
            return JniBridge.jo(activity.sourceUrl, -809706840, 1283957326, 1990380091) != null ? activity.sourceUrl : StringEncrypt.r(new int[0], -491179107);
        }

        // 获取链接
        String link = JniBridge.jo(activity.sourceUrl, -1348696562, 1104415539, 466698208) != null ? activity.sourceUrl : StringEncrypt.r(new int[0], -491179107);

        // When JniBridge.ji on the emptiness flag of the normalized id returns 0, the result is
        // link, then a separator string, then the id; otherwise the bare link is returned.
        String cleanId = AppUtils.normalizeNumericId(activity.playerManager.videoId);

        if (JniBridge.ji(TextUtils.isEmpty(cleanId) ? 1 : 0, -648594906, -1167866769, -1767027564) == 0){
            return link  + StringEncrypt.r(new int[]{47888}, -491179107) + cleanId;
        }
        return link;
    }

    @Override
    public String getCleanedUrl() {
        // Native check: 0 continues, other codes go to their handlers.
        switch (JniBridge.x1(1486837882)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return null;
            case 2:
                VerifyCode2Handler.handle();
                return null;
            case 3:
                VerifyCode3Handler.handle();
                return null;
            default:
                VerifyCodeDefaultHandler.handle();
                return null;
        }

        // TextUtils.isEmpty is true for null or "", and any nonzero ji result returns null, so
        // trim is reached only when ji gives 0.
        if (JniBridge.ji(TextUtils.isEmpty(activity.sourceUrl) ? 1 : 0, 323639978, 2044116773, -1627039918) != 0){
            return null;
        }

        // Trims the URL, then replaces every occurrence of one decoded substring with another
        // decoded string.
        return activity.sourceUrl.trim().replace(StringEncrypt.r(new int[]{39739}, -491179107), StringEncrypt.r(new int[]{}, -491179107));
    }

    @Override
    public String getTitle() {
        switch (JniBridge.x2(1866878827)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return null;
            case 2:
                VerifyCode2Handler.handle();
                return null;
            case 3:
                VerifyCode3Handler.handle();
                return null;
            default:
                VerifyCodeDefaultHandler.handle();
                return null;
        }

        // lastQuery wins when ji on its emptiness flag returns 0; otherwise the title falls back
        // to the player's source URL.
        if (JniBridge.ji(TextUtils.isEmpty(activity.lastQuery) ? 1 : 0, 1623785635, -350524515, 2118900195) == 0){
            return activity.lastQuery;
        }
        return player.getSourceUrl();
    }

    @Override
    public boolean isFullscreen() {
        // Every case breaks rather than returning, so whatever code the check yields, the handler
        // runs and the method still returns false.
        switch (JniBridge.x(65032579)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                break;
            case 2:
                VerifyCode2Handler.handle();
                break;
            case 3:
                VerifyCode3Handler.handle();
                break;
            default:
                VerifyCodeDefaultHandler.handle();
                break;
        }
        return false;
    }

    @Override
    public boolean isLastItem() {
        // Without a non-null playerManager result, the current item counts as the last one.
        if (JniBridge.jo(activity.playerManager, -1087227387, 1226063567, 62895639) == null){
            return true;
        }

        BaseQuickAdapter curr = activity.playerManager.getIndexAdapter();
        if (JniBridge.jo(curr, -921402725, 1562531135, 1638884729) != null
                && JniBridge.ji(curr.getItems().isEmpty() ? 1 : 0, -301865377, -393124239, -217500941) == 0) {
            // Returns the negation of jlt on the play index and the value of g for the item count
            // and 1; a missing adapter or an empty item list returns true instead.
            return !JniBridge.jlt(activity.playerManager.getPlayIndex(), JniBridge.g(curr.getItems().size(), 1), 553023208, -396884250, 1027064531);
        }
        return true;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        switch (JniBridge.x(-1750084661)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return null;
            case 2:
                VerifyCode2Handler.handle();
                return null;
            case 3:
                VerifyCode3Handler.handle();
                return null;
            default:
                VerifyCodeDefaultHandler.handle();
                return null;
        }

        // The activity is returned only when the check code is 0; any other code gives null.
        return activity;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Override
    public void refreshPlayer() {
        switch (JniBridge.x1(32275972)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return;
            case 2:
                VerifyCode2Handler.handle();
                return;
            case 3:
                VerifyCode3Handler.handle();
                return;
            default:
                VerifyCodeDefaultHandler.handle();
                return;
        }

        // playNextEpisode runs only when the playerManager jo check is non-null; otherwise the
        // call does nothing.
        if (JniBridge.jo(activity.playerManager, 1622660677, -1492316686, 841181546) != null){
            activity.playerManager.playNextEpisode();
        }
    }

    @Override
    public void finishPlayer() {
        // Nothing is closed here; it only asks the activity to refresh which controls are visible.
        activity.refreshControlsVisibility();
    }

    @Override
    public View findBackView() {
        // findViewById returns null when exo_back1 is not in the activity's current layout.
        return activity.findViewById(com.video.R.id.exo_back1);
    }

    /**
     * One instance is created with the controller and returned by every getCallbacks call; resume
     * and pause pass through a check first, while seekTo and getCurrentPosition go straight to the
     * player.
     */
    private final MediaPlayer2 callbacks = new MediaPlayer2() {

        @Override
        public void resume() {
            switch (JniBridge.x2(-827770336)) {
                case 0:
                    break;
                case 1:
                    VerifyCode1Handler.handle();
                    return;
                case 2:
                    VerifyCode2Handler.handle();
                    return;
                case 3:
                    VerifyCode3Handler.handle();
                    return;
                default:
                    VerifyCodeDefaultHandler.handle();
                    return;
            }
            // Resuming is reached only when the check code is 0.
            player.resumeAfterCheck();
        }

        @Override
        public void seekTo(long pos) {
            player.seekTo(pos);
        }

        @Override
        public void pause() {
            switch (JniBridge.x(-27937119)) {
                case 0:
                    break;
                case 1:
                    VerifyCode1Handler.handle();
                    return;
                case 2:
                    VerifyCode2Handler.handle();
                    return;
                case 3:
                    VerifyCode3Handler.handle();
                    return;
                default:
                    VerifyCodeDefaultHandler.handle();
                    return;
            }
            // The player is paused only when the check code is 0.
            player.pause();
        }

        @Override
        public long getCurrentPosition() {
            return player.getCurrentPosition();
        }
    };

    @Override
    public MediaPlayer2 getCallbacks() {
        return callbacks;
    }

    /**
     * Play state changes are ignored.
     */
    @Override
    public void onPlayStateChanged(boolean b, boolean b1) {

    }
}
