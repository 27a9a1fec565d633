package android;

import android.view.View;
import android.widget.ImageView;

import com.video.R;
import com.video.app.YcApp;

/**
 * Avatar frames: one frame per user level (1..LEVEL_FRAMES), then the invite-bonus frame and the
 * VIP frame. Frame id 0 means no frame and -1 "the frame of my level". Used by the frame picker,
 * the profile, rank rows, comment rows and the level-reward list.
 */
public final class AvatarFrameUtils {
    public static final int LEVEL_FRAMES = 15;
    public static final int BONUS_FRAME = LEVEL_FRAMES + 1;
    public static final int VIP_FRAME = LEVEL_FRAMES + 2;
    /** Every frame the picker offers after "my level" (-1) and "none" (0). */
    public static final int[] FRAMES;

    private static final int[] FRAME_DRAWABLES = {
            R.drawable.account_frame_1, R.drawable.account_frame_2, R.drawable.account_frame_3,
            R.drawable.account_frame_4, R.drawable.account_frame_5, R.drawable.account_frame_6,
            R.drawable.account_frame_7, R.drawable.account_frame_8, R.drawable.account_frame_9,
            R.drawable.account_frame_10, R.drawable.account_frame_11, R.drawable.account_frame_12,
            R.drawable.account_frame_13, R.drawable.account_frame_14, R.drawable.account_frame_15,
            R.drawable.account_frame_16, R.drawable.account_frame_17};
    private static final String KEY_HIDE_SUPER_ADMIN = "hide_super_admin_frame";

    static {
        FRAMES = new int[VIP_FRAME];
        for (int i = 0; i < VIP_FRAME; i++) {
            FRAMES[i] = i + 1;
        }
    }

    private AvatarFrameUtils() {
    }

    /** The drawable of a frame, 0 for none (0, -1 or an unknown id). */
    public static int getFrameDrawable(int frameId) {
        return frameId >= 1 && frameId <= FRAME_DRAWABLES.length ? FRAME_DRAWABLES[frameId - 1] : 0;
    }

    public static String getFrameName(int frameId) {
        if (frameId == BONUS_FRAME) {
            return "Invite frame";
        }
        if (frameId == VIP_FRAME) {
            return "VIP frame";
        }
        return "Lv." + frameId + " frame";
    }

    /** How a locked frame is unlocked. */
    public static String getFrameHint(int frameId) {
        if (frameId == BONUS_FRAME) {
            return "Unlocked by inviting friends";
        }
        if (frameId == VIP_FRAME) {
            return "Unlocked by VIP";
        }
        return "Unlocked at Lv." + frameId;
    }

    /** The level frame a user of this level wears by default. */
    public static int getDefaultFrame(int level) {
        return Math.max(1, Math.min(level, LEVEL_FRAMES));
    }

    /**
     * Level frames unlock with the level; the invite-bonus frame with either privilege, the VIP
     * frame with the first one only. Ids 0 and -1 are always available.
     */
    public static boolean isUnlocked(int frameId, int userLevel, boolean vipUnlocked, boolean bonusUnlocked) {
        if (frameId <= 0) {
            return true;
        }
        if (frameId <= LEVEL_FRAMES) {
            return frameId <= userLevel;
        }
        if (frameId == BONUS_FRAME) {
            return vipUnlocked || bonusUnlocked;
        }
        return frameId == VIP_FRAME && vipUnlocked;
    }

    /** Shows the frame over the avatar, or the plain ring when there is none. */
    public static void applyFrame(ImageView frameView, View ring, int frameId) {
        int drawable = getFrameDrawable(frameId);
        if (frameView != null) {
            if (drawable != 0) {
                frameView.setImageResource(drawable);
                frameView.setVisibility(View.VISIBLE);
            } else {
                frameView.setImageDrawable(null);
                frameView.setVisibility(View.GONE);
            }
        }
        if (ring != null) {
            ring.setVisibility(drawable != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** A row of another user (or of the current one, whose local choice wins). */
    public static void apply(ImageView frameView, String uid, int frameEffective, boolean self) {
        applyFrame(frameView, null, computeFrameRes(uid, frameEffective, self));
    }

    public static int computeFrameRes(String uid, int frameEffective, boolean self) {
        return self ? frameFor(AppSettings.logLevel) : frameEffective;
    }

    /** The frame the user shows: the worn one, with "my level" resolved to the level frame. */
    public static int frameFor(UserInfoSource.UserInfo user) {
        if (user == null) {
            return 0;
        }
        return buildFrameInfo(getWornFrame(user), getUserLevel(user), user.isSuperAdmin(), isSuperAdminHidden());
    }

    public static int resolveFrame(UserInfoSource.UserInfo user) {
        return frameFor(user);
    }

    public static int getWornFrame(UserInfoSource.UserInfo user) {
        return user == null ? -1 : user.getAvatarFrame();
    }

    public static int getUserLevel(UserInfoSource.UserInfo user) {
        Integer level = user == null ? null : user.getLevel();
        return level == null ? 1 : Math.max(1, level);
    }

    /** A super admin may hide the admin look; the choice is kept on this device. */
    public static boolean isSuperAdminHidden() {
        return PrefsHelper.getPrefs(YcApp.getContext(), AppSettings.spName).getBoolean(KEY_HIDE_SUPER_ADMIN, false);
    }

    /** The frame others see for a worn frame: "my level" (-1) becomes the level frame. */
    public static int buildFrameInfo(int frameId, int level, boolean superAdmin, boolean hideSuperAdmin) {
        return frameId == -1 ? getDefaultFrame(level) : frameId;
    }
}
