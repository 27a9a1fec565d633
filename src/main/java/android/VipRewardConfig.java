/*
 * Holds reward and VIP settings that Gson fills from JSON through the SerializedName keys. Each
 * getter returns its field as stored, except getInviteTiers, which first asks native code for a
 * state and only returns the tiers when that state is zero.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.util.List;

public class VipRewardConfig {
    @SerializedName("inviteeReward")
    private int inviteeReward;

    /**
     * The Integer fields stay null when the JSON omits their key, while the int fields default to
     * 0.
     */
    @SerializedName("inviterRewardExp")
    private Integer inviterRewardExp;

    @SerializedName("permanentVipCount")
    private Integer permanentVipCount;

    @SerializedName("rewardVideoMaxPerDay")
    private int rewardVideoMaxPerDay;

    @SerializedName("rewardVideoPoints")
    private int rewardVideoPoints;

    @SerializedName("vipExchangeDays")
    private List<Integer> vipExchangeDays;

    @SerializedName("inviteTiers")
    private List<DateRange> inviteTiers;

    @SerializedName("vipPerDay")
    private int vipPerDay;

    public VipRewardConfig() {
    }

    public Integer getInviterRewardExp() {
        return this.inviterRewardExp;
    }

    public int getRewardVideoMaxPerDay() {
        return this.rewardVideoMaxPerDay;
    }

    /**
     * Returns the list that Gson stored, which is null when the key was absent.
     */
    public List getVipExchangeDays() {
        return this.vipExchangeDays;
    }

    public int getVipPerDay() {
        return this.vipPerDay;
    }

    public int getInviteeReward() {
        return this.inviteeReward;
    }

    public Integer getPermanentVipCount() {
        return this.permanentVipCount;
    }

    public int getRewardVideoPoints() {
        return this.rewardVideoPoints;
    }

    // Any non-zero native state runs its handler and withholds the tiers.
    public List getInviteTiers() {
        // The fixed argument is passed straight to the native call. Only the returned integer is
        // used here.
        int state = JniBridge.x1(474059880);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                    } else {
                        StateThreeHandler.handle();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                StateOneHandler.handle();
            }
            // Every non-zero state ends with null even when the JSON held tiers, so callers must
            // handle a null list.
            return null;
        }
        return this.inviteTiers;
    }
}
