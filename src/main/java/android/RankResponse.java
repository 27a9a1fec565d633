package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model whose JSON keys come only from SerializedName. Fields can be renamed, but changing an
 * annotation breaks parsing.
 */
public class RankResponse {
    /**
     * A missing key leaves list, self and strings null, numbers zero and booleans false, so
     * readers must null-check.
     */
    @SerializedName("list")
    public List<RankEntry> list;
    @SerializedName("self")
    public SelfStats self;

    public static class RankEntry {
        @SerializedName("avatar_frame_effective")
        public int avatarFrameEffective;
        @SerializedName("head")
        public String head;
        @SerializedName("is_member")
        public boolean isMember;
        @SerializedName("level_name")
        public String levelName;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("seconds")
        public long seconds;
        @SerializedName("total_sec")
        public long totalSec;
        @SerializedName("uid")
        public String uid;
        @SerializedName("user_level")
        public int userLevel;
        @SerializedName("vip_permanent")
        public int vipPermanent;
    }

    public static class SelfStats {
        @SerializedName("avatar_frame_effective")
        public int avatarFrameEffective;
        @SerializedName("level_name")
        public String levelName;
        /**
         * Only the caller's own stats carry a rank position.
         */
        @SerializedName("rank")
        public int rank;
        @SerializedName("seconds")
        public long seconds;
        @SerializedName("total_sec")
        public long totalSec;
        @SerializedName("user_level")
        public int userLevel;
        @SerializedName("vip_permanent")
        public int vipPermanent;
    }
}
