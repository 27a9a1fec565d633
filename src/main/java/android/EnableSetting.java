package android;

import com.google.gson.annotations.SerializedName;

/**
 * One switch of the app config (UrlCenter.AppConfig), applied by NetworkChecker.applyConfig; a
 * missing value leaves the current setting as it is.
 */
public class EnableSetting {
    @SerializedName("value")
    public Boolean value;

    public Boolean getValue() {
        return value;
    }
}
