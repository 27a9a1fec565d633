package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the catalogue's filtered video list. */
public class LibraryData {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("list")
    public List<VideoItem> list;

    public List<VideoItem> getList() {
        return list;
    }

    /** A catalogue video: its id on its rule, name, poster and the facts its meta line shows. */
    public static class VideoItem {
        @SerializedName("vod_id")
        public int id;
        @SerializedName("vod_name")
        public String title;
        @SerializedName("vod_pic")
        public String cover;
        @SerializedName("rule_id")
        public String source;
        @SerializedName("vod_play_url")
        public String link;
        @SerializedName("vod_remarks")
        public String remarks;
        @SerializedName("vod_year")
        public String year;
        @SerializedName("vod_area")
        public String area;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getCover() { return cover; }
        public String getSource() { return source; }
        public String getLink() { return link; }
        public String getRemarks() { return remarks; }
        public String getYear() { return year; }
        public String getArea() { return area; }
    }
}
