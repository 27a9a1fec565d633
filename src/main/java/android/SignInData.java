package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SignIn API response data
 */
public class SignInData {

    /**
     * Gson maps each field by its SerializedName key, so the Java names can change without
     * changing the JSON mapping.
     */
    @SerializedName("signedToday")
    public boolean signedToday;

    @SerializedName("streak")
    public int streak;

    @SerializedName("signInTotal")
    public int signInTotal;

    @SerializedName("integralAddedThisCall")
    public int integralAddedThisCall;

    @SerializedName("rewardIntegral")
    public int rewardIntegral;

    @SerializedName("cycleLength")
    public int cycleLength;

    @SerializedName("days")
    public List<Object> days;
}
