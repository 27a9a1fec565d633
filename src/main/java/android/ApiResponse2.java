/*
 * Gson model for a message-list JSON reply: a top-level object with a numeric code and a data
 * object, which holds a list of message items, an unread count and a hasMore flag. Each item may
 * carry a nested extra object with notice details. The Java field names follow the SerializedName
 * keys, so the two can differ, as with itemId for id and videoName for videoname.
 */
package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse2 {
    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public MessageList data;

    public static class MessageList {
        @SerializedName("list")
        public List<MessageItem> list;

        @SerializedName("unread")
        public int unread;

        /**
         * Gson keeps a field's default when its key is absent, so a missing hasMore reads as false
         * and a missing unread as 0.
         */
        @SerializedName("hasMore")
        public boolean hasMore;
    }

    public static class MessageItem {
        @SerializedName("id")
        public String itemId;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("time")
        public String time;

        @SerializedName("read")
        public boolean read;

        @SerializedName("type")
        public String type;

        @SerializedName("category")
        public String category;

        @SerializedName("subtitle")
        public String subtitle;

        /**
         * Stays null when the item has no extra object, so readers must check it before touching
         * NoticeDetail fields.
         */
        @SerializedName("extra")
        public NoticeDetail extra;

        @SerializedName("action")
        public String action;

    }

    public static class NoticeDetail {
        @SerializedName("videoname")
        public String videoName;

        /**
         * The boxed Integer fields in this class stay null when their key is missing, which lets
         * callers tell an absent value from 0.
         */
        @SerializedName("bulletinId")
        public Integer bulletinId;

        @SerializedName("bulletinText")
        public String bulletinText;

        @SerializedName("bulletinHtml")
        public String bulletinHtml;

        @SerializedName("state")
        public Integer state;

        @SerializedName("image")
        public String image;

        @SerializedName("jump")
        public String jump;

        @SerializedName("url")
        public String url;

        @SerializedName("content")
        public String content;

        @SerializedName("announceId")
        public Integer announceId;

        @SerializedName("displayMode")
        public Integer displayMode;
    }
}
