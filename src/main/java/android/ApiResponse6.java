/*
 * Gson model of a response holding a "code" string and a "data" list of items, each with an id,
 * name and imageUrl; only the item list and item names have getters.
 */
package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse6 {

    @SerializedName("code")
    private String code;

    @SerializedName("data")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        @SerializedName("id")
        private int itemId;

        @SerializedName("name")
        private String name;

        @SerializedName("imageUrl")
        private String imageUrl;

        public String getName() {
            return name;
        }
    }
}
