/*
 * Holds one task record that Gson fills from JSON fields named in the annotations, including
 * progress counts, rewards, a trigger key, a jump target and a list of milestones. getJumpTarget
 * returns the stored target when it is non-null and non-empty, and otherwise a fixed default built
 * by StringEncrypt.r. hasCustomJumpTarget compares the result against that same default.
 * isTriggerKeyMatched compares triggerKey with another fixed string from StringEncrypt.r.
 * getJumpTarget and isTriggerKeyMatched return null or false when their JniBridge switch gives a
 * nonzero code.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.List;

public class TaskBean {
    @SerializedName("taskKey")
    public String taskKey;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("icon")
    public String icon;
    @SerializedName("taskType")
    public int taskType;
    @SerializedName("status")
    public int status;
    @SerializedName("progress")
    public int progress;
    @SerializedName("targetCount")
    public int targetCount;
    @SerializedName("claimedCount")
    public int claimedCount;
    @SerializedName("rewardIntegral")
    public int rewardIntegral;
    @SerializedName("rewardExp")
    public int rewardExp;
    @SerializedName("autoClaim")
    public int autoClaim;
    @SerializedName("triggerKey")
    public String triggerKey;
    @SerializedName("jumpTarget")
    public String jumpTarget;
    @SerializedName("milestones")
    public List<Milestone> milestones;
    @SerializedName("sortOrder")
    public int sortOrder;

    public String getJumpTarget() {
        // Only a result of 0 lets the lookup run; any other result calls a handler and returns
        // null.
        switch (JniBridge.x(-717452937)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return null;
            case 2:
                CheckCodeTwoHandler.handle();
                return null;
            case 3:
                CheckCodeThreeHandler.handle();
                return null;
            default:
                CheckCodeOtherHandler.handle();
                return null;
        }

        // A null target and an empty target both fall back to the default, so this path never
        // returns an empty string.
        if (JniBridge.jo(jumpTarget, 602917454, 113110452, -791964377) != null
                && JniBridge.ji(jumpTarget.isEmpty() ? 1 : 0, -916248779, -1146292179, -2024378939) == 0) {
            return jumpTarget;
        }
        return StringEncrypt.r(new int[]{65510, 18051, 36277, 55993}, 286511681);
    }

    /** True when getJumpTarget() differs from the default target. */
    public boolean hasCustomJumpTarget() {
        // Since getJumpTarget substitutes the default, a stored target that equals the default
        // also counts as not custom.
        return JniBridge.ji(StringEncrypt.r(new int[]{65510, 18051, 36277, 55993}, 286511681)
                        .equals(getJumpTarget()) ? 1 : 0,
                1678283287, -1375595043, 1066611991) == 0;
    }

    /**
     * One progress step: its threshold value, plus flags for whether it was reached and whether it
     * was claimed.
     */
    public static class Milestone {
        @SerializedName("value")
        public int value;
        @SerializedName("reached")
        public boolean reached;
        @SerializedName("claimed")
        public boolean claimed;
    }

    public boolean isTriggerKeyMatched() {
        switch (JniBridge.x1(-213173990)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return false;
            case 2:
                CheckCodeTwoHandler.handle();
                return false;
            case 3:
                CheckCodeThreeHandler.handle();
                return false;
            default:
                CheckCodeOtherHandler.handle();
                return false;
        }

        // equals is called on the fixed string, so a null triggerKey gives false instead of
        // throwing.
        return StringEncrypt.r(new int[]{65535, 18061, 36271, 55999, 7127, 19405, 46407, 64918, 14264, 20724},
                286511681).equals(triggerKey);
    }
}
