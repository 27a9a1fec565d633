/*
 * Holds one VOD task rating result, filled by Gson from the JSON keys named in each
 * SerializedName.
 */
package android;

import com.google.gson.annotations.SerializedName;

/**
 * VOD Task 评分信息
 */
public class VodTaskInfo {

    @SerializedName("taskTitle")
    public String taskTitle;

    @SerializedName("vodName")
    public String vodName;

    @SerializedName("myScore")
    public double myScore;

    @SerializedName("avgScore")
    public double averageScore;

    @SerializedName("ratingCount")
    public int ratingCount;

    /**
     * The JSON key taskCompletedNow maps to taskCompleted, so renaming the field must keep the
     * annotation.
     */
    @SerializedName("taskCompletedNow")
    public boolean taskCompleted;
}
