package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The slice categories of the featured-slice screen: one tab per category. */
public class SliceCategoryResponse {
    @SerializedName("data")
    public List<Category> data;

    public List<Category> getData() {
        return data;
    }

    /** A slice category: its id and name. */
    public static class Category {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
