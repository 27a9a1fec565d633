/*
 * Gson-mapped holder for UI style settings read from JSON. There are no setters, so values come
 * only from deserialization, and a key absent from the JSON leaves its field at 0 or false. Most
 * getters return their field directly. getSkin, getHomeResumeBlurOverlay and
 * getPlayerVideoBarPlacement first take a status from JniBridge, and when it is non-zero they call
 * one of four handlers and return 0 instead of the stored value.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

public class UiStyleConfig {
    @SerializedName("skin")
    private int skin;

    @SerializedName("watchHistoryExpanded")
    private boolean watchHistoryExpanded;

    @SerializedName("homeBannerStyle")
    private int homeBannerStyle;

    @SerializedName("homeTopChromeStyle")
    private int homeTopChromeStyle;

    @SerializedName("homeResumeStyle")
    private int homeResumeStyle;

    @SerializedName("homeResumeBlurOverlay")
    private int homeResumeBlurOverlay;

    @SerializedName("bottomBarStyle")
    private int bottomBarStyle;

    @SerializedName("playerDetailHeaderStyle")
    private int playerDetailHeaderStyle;

    @SerializedName("playerVideoBarPlacement")
    private int playerVideoBarPlacement;

    @SerializedName("nightMode")
    private int nightMode;

    @SerializedName("cornerRadius")
    private int cornerRadius;

    /**
     * Plain getters such as this one return the deserialized field unchanged, with no status
     * check.
     */
    public boolean getWatchHistoryExpanded() {
        return watchHistoryExpanded;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHomeBannerStyle() {
        return homeBannerStyle;
    }

    // native 校验返回非 0 时交给对应处理器，并返回 0
    public int getSkin() {
        int status = JniBridge.x1(2001856407);
        if (status != 0) {
            switch (status) {
                case 1:
                    CheckCodeOneHandler.handle();
                    break;
                case 2:
                    CheckCodeTwoHandler.handle();
                    break;
                case 3:
                    CheckCodeThreeHandler.handle();
                    break;
                default:
                    CheckCodeOtherHandler.handle();
                    break;
            }
            return 0;
        }
        return this.skin;
    }

    public int getHomeResumeStyle() {
        return homeResumeStyle;
    }

    public int getHomeTopChromeStyle() {
        return homeTopChromeStyle;
    }

    public int getHomeResumeBlurOverlay() {
        // Handles the status the same way as getSkin, so a returned 0 cannot be told apart from a
        // stored 0.
        int status = JniBridge.x1(-1104097433);
        if (status != 0) {
            switch (status) {
                case 1:
                    CheckCodeOneHandler.handle();
                    break;
                case 2:
                    CheckCodeTwoHandler.handle();
                    break;
                case 3:
                    CheckCodeThreeHandler.handle();
                    break;
                default:
                    CheckCodeOtherHandler.handle();
                    break;
            }
            return 0;
        }
        return this.homeResumeBlurOverlay;
    }

    public int getNightMode() {
        return this.nightMode;
    }

    public int getBottomBarStyle() {
        return bottomBarStyle;
    }

    public int getPlayerDetailHeaderStyle() {
        return playerDetailHeaderStyle;
    }

    public int getPlayerVideoBarPlacement() {
        // Calls JniBridge.x rather than x1; 1, 2 and 3 each pick their own handler, and every
        // other non-zero status goes to CheckCodeOtherHandler.
        int status = JniBridge.x(1775249882);
        if (status != 0) {
            switch (status) {
                case 1:
                    CheckCodeOneHandler.handle();
                    break;
                case 2:
                    CheckCodeTwoHandler.handle();
                    break;
                case 3:
                    CheckCodeThreeHandler.handle();
                    break;
                default:
                    CheckCodeOtherHandler.handle();
                    break;
            }
            return 0;
        }
        return this.playerVideoBarPlacement;
    }
}
