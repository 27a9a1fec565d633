/*
 * Holds one playback-history entry and carries it through Android Parcels. The entry has an id, a
 * list position, descriptive strings, an episode index and count, a watch time, a finished flag,
 * play and next addresses, a last-played time and a duration. The Parcel constructor and
 * writeToParcel define one fixed layout that both must follow field for field. Fields declared
 * further down the class, such as thumbnail or duration, are still part of that layout. The
 * primitive historyId stands in for a nullable id through ConstEncrypt.b values in setHistoryId
 * and getHistoryId. Many accessors, creation from a Parcel and writeToParcel act only when a
 * JniBridge check returns zero.
 */
package com.video.db;

import android.aj8;
import android.bj8;
import android.os.Parcel;
import android.os.Parcelable;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 视频播放历史记录实体
 */
public class VideoHistoryDB implements Parcelable {
    
    /**
     * 历史记录ID
     */
    public long historyId;
    
    /**
     * 视频标题
     */
    private String title;
    
    /**
     * 视频封面
     */
    private String cover;
    
    /**
     * 播放地址
     */
    private String url;
    
    /**
     * 播放源
     */
    private String source;
    
    /**
     * 视频描述
     */
    private String summary;
    
    /**
     * Text form of the episode. The int episodeIndex and the String episodeTitle are kept
     * alongside it and are parceled at other positions.
     */
    private String episode;
    
    private String site;
    
    /**
     * 视频质量
     */
    private String quality;
    
    /**
     * 备注信息
     */
    private String remark;
    
    /**
     * 视频剧集索引
     */
    private int episodeIndex;
    
    /**
     * 剧集总数
     */
    private int episodeCount;
    
    /**
     * 当前播放时间
     */
    private long watchTime;
    
    /**
     * 是否已播放完成
     */
    public boolean finished;

    /**
     * Private here, unlike the public position in VideoCollectionDB. It is parceled right after
     * the optional id.
     */
    private int position;

    /**
     * position changes only when JniBridge.x returns 0. Results 1, 2, 3 or any other value each
     * call one qx method and leave the field as it was. Every gated setter in this class follows
     * this pattern with its own key, and gated getters return null or 0 in those cases.
     */
    public void setPosition(int position) {
        switch (JniBridge.x(-1413062844)) {
            case 0:
                this.position = position;
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }

    public int getPosition() {
        return position;
    }

    public String getSource() {
        return this.source;
    }
    
    public VideoHistoryDB() {}
    
    public VideoHistoryDB(Parcel in) {
        // A zero flag byte means no id follows, so the id comes from ConstEncrypt.b and the next
        // value read is position.
        if (JniBridge.ji(in.readByte(), -1518168187, -1760227622, -955372670) == 0) {
            historyId = ConstEncrypt.b(-6525714039693668880L, -4400273695858344147L);
        } else {
            historyId = in.readLong();
        }
        // The reads from here on must match writeToParcel one for one: position, nine strings from
        // title to remark, two ints, watchTime, the finished byte, imageUrl and playUrl, two
        // longs, then episodeTitle, nextUrl and thumbnail. A new field must be added at the same
        // spot in both methods.
        position = in.readInt();
        title = in.readString();
        cover = in.readString();
        url = in.readString();
        source = in.readString();
        summary = in.readString();
        episode = in.readString();
        site = in.readString();
        quality = in.readString();
        remark = in.readString();
        episodeIndex = in.readInt();
        episodeCount = in.readInt();
        watchTime = in.readLong();
        // Any nonzero value from the check counts as finished.
        finished = JniBridge.ji(in.readByte(), -1912778312, 999269763, 1139492582) != 0;
        imageUrl = in.readString();
        playUrl = in.readString();
        lastPlayedAt = in.readLong();
        duration = in.readLong();
        episodeTitle = in.readString();
        nextUrl = in.readString();
        thumbnail = in.readString();
    }
    
    /**
     * Android locates this factory through the public static CREATOR field when reading a
     * VideoHistoryDB back from a Parcel.
     */
    public static final Creator<VideoHistoryDB> CREATOR = new Creator<VideoHistoryDB>() {
        @Override
        public VideoHistoryDB createFromParcel(Parcel in) {
            // Builds the object only when JniBridge.x returns 0. Otherwise one qx method runs and
            // null is returned, and this call reads nothing from the Parcel.
            switch (JniBridge.x(-2007747616)) {
                case 0:
                    return new VideoHistoryDB(in);
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }
        
        @Override
        public VideoHistoryDB[] newArray(int size) {
            return new VideoHistoryDB[size];
        }
    };
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the Parcelable flag value here.
        return 0;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getRemark() {
        switch (JniBridge.x(1347604529)) {
            case 0:
                return remark;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return null;
    }
    
    public String getPlayUrl() {
        return playUrl;
    }
    
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
    
    public void setCover(String cover) {
        switch (JniBridge.x(644205491)) {
            case 0:
                this.cover = cover;
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }
    
    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared here but still part of the Parcel layout, as the last string written and read.
     */
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        switch (JniBridge.x1(-1056589884)) {
            case 0:
                this.thumbnail = thumbnail;
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }

    public String getUrl() {
        return url;
    }
    
    /**
     * playUrl and nextUrl are kept apart from url. In the Parcel, playUrl sits after imageUrl, and
     * nextUrl comes near the end.
     */
    private String playUrl;
    private String nextUrl;
    
    /**
     * 最后播放时间
     */
    private long lastPlayedAt;

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLastPlayedAt() {
        return lastPlayedAt;
    }
    
    public void setLastPlayedAt(long lastPlayedAt) {
        this.lastPlayedAt = lastPlayedAt;
    }
    
    public long getDuration() {
        // Returns 0 rather than the stored duration when the check result is nonzero, so a 0 here
        // does not prove the field is 0.
        switch (JniBridge.x1(971430723)) {
            case 0:
                return duration;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return 0L;
    }
    
    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }
    
    public void setSource(String source) {
        switch (JniBridge.x1(263249610)) {
            case 0:
                this.source = source;
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }

    public String getCover() {
        switch (JniBridge.x1(-1664495217)) {
            case 0:
                return cover;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return null;
    }
    
    public void setSite(String site) {
        this.site = site;
    }
    
    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getSite() {
        return site;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public void setHistoryId(Long historyId) {
        // When the check on the argument gives null, a ConstEncrypt.b value is stored instead,
        // since the primitive field cannot hold null. Otherwise the Long is unboxed into the
        // field.
        this.historyId = JniBridge.jo(historyId, 1206528061, -470884498, 1369261454) == null ? ConstEncrypt.b(1725746067866417580L, 8100853279500389233L) : historyId;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public String getQuality() {
        return quality;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
    
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
    
    /**
     * 视频时长
     */
    private long duration;
    
    /**
     * Parceled between duration and nextUrl, not next to episode.
     */
    private String episodeTitle;
    
    /**
     * 视频图片地址
     */
    private String imageUrl;
    
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        switch (JniBridge.x1(1486913077)) {
            case 0:
                return imageUrl;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return null;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setEpisode(String episode) {
        switch (JniBridge.x2(-1509188835)) {
            case 0:
                this.episode = episode;
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every field is written only when JniBridge.x returns 0. With any other result the method
        // calls one qx method and writes nothing to the parcel.
        switch (JniBridge.x(-1571519276)) {
            case 0:
                // The flag byte tells the reader whether an id long follows. The second comparison
                // decides whether that long is actually written, and both must agree with the
                // constructor's read.
                parcel.writeByte((byte) (JniBridge.ji(Long.compare(historyId, ConstEncrypt.b(8372599554718102474L, 1418182170509918487L)), -664147923, 1562680885, 1892992197) == 0 ? 0 : 1));
                if (JniBridge.ji(Long.compare(historyId, ConstEncrypt.b(148552302065892138L, 7318582821364009463L)), -304281157, -1126042497, -1532670183) != 0) {
                    parcel.writeLong(historyId);
                }
                parcel.writeInt(position);
                parcel.writeString(title);
                parcel.writeString(cover);
                parcel.writeString(url);
                parcel.writeString(source);
                parcel.writeString(summary);
                parcel.writeString(episode);
                parcel.writeString(site);
                parcel.writeString(quality);
                parcel.writeString(remark);
                parcel.writeInt(episodeIndex);
                parcel.writeInt(episodeCount);
                parcel.writeLong(watchTime);
                // finished goes out as one byte, 0 or 1, and is read back as true for any nonzero
                // value.
                parcel.writeByte((byte) (JniBridge.ji(finished ? 1 : 0, 749892819, -1969583766, 1404129124) == 0 ? 0 : 1));
                parcel.writeString(imageUrl);
                parcel.writeString(playUrl);
                parcel.writeLong(lastPlayedAt);
                parcel.writeLong(duration);
                parcel.writeString(episodeTitle);
                parcel.writeString(nextUrl);
                parcel.writeString(thumbnail);
                return;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
    
    public Long getHistoryId() {
        // Gives null when comparing the id with a ConstEncrypt.b value yields zero through
        // JniBridge.ji; otherwise it gives the boxed id. This is the read side of setHistoryId's
        // null handling.
        return JniBridge.ji(Long.compare(historyId, ConstEncrypt.b(-6497404807716150259L, -4446316151752862000L)), -1146480205, 1899910648, 1057881750) == 0 ? null : historyId;
    }
    
    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }
    
    public String getEpisode() {
        // With a nonzero check result this returns null even when episode is set.
        switch (JniBridge.x1(687044281)) {
            case 0:
                return episode;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return null;
    }

}
