package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The slice categories of the featured-slice screen: one tab per category. */
public class zp0 {
    @SerializedName("data")
    public List<qx> data;

    public List<qx> qx() {
        return data;
    }

    /** A slice category: its id and name. */
    public static class qx {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;

        public Integer du() {
            return id;
        }

        public String qx() {
            return name;
        }
    }
}
