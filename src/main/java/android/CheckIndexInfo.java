/*
 * Holds a check flag and an index string that Gson maps to and from the JSON keys check and index.
 */
package android;

import com.google.gson.annotations.SerializedName;

public class CheckIndexInfo {
    @SerializedName("check")
    private boolean check;
    @SerializedName("index")
    private String index;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
