package android;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these by name. A missing key leaves the field null, including the boxed Integers.
 */
public class TextStyle2 {
    @SerializedName("text")
    private String text2;

    @SerializedName("color")
    private String color;

    @SerializedName("opacity")
    private Integer opacity2;

    @SerializedName("fontSize")
    private Integer fontSize2;

    public Integer getFontSize() {
        return fontSize2;
    }

    public Integer getOpacity() {
        return opacity2;
    }

    public String getText() {
        return text2;
    }

    public String getColor() {
        return color;
    }
}
