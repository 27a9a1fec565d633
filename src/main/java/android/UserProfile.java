/*
 * Gson-mapped user record. Each field is filled from the JSON key in its SerializedName; for
 * example, "head" fills avatarUrl and "id" fills userId.
 */
package android;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("id") public String userId;
    @SerializedName("head") public String avatarUrl;
    @SerializedName("nickname") public String nickname;
    @SerializedName("createTime") public String createTime;
    @SerializedName("addExp") public int addExp;
    @SerializedName("addVipDays") public int addVipDays;
}
