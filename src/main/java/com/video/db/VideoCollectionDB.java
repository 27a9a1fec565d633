/*
 * Holds one saved video entry (id, list position, title, cover, play address, update time) and
 * lets Android pass it between components as a Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order: a flag byte, the id only when the flag is
 * nonzero, then position, title, cover, url and updatedAt. The long id cannot be null, so
 * setCollectionId and getCollectionId map null to and from ConstEncrypt.b values. Several
 * accessors first run a JniBridge check and act only when it returns zero.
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
 * 视频收藏实体
 */
public class VideoCollectionDB implements Parcelable {
    
    /**
     * 收藏ID
     */
    public long collectionId;
    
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
     * 更新时间
     */
    private long updatedAt;

    public int position;

    /**
     * The field changes only when JniBridge.x returns 0. Results 1, 2, 3 and any other value each
     * call one qx method and leave position as it was. The other gated accessors below follow the
     * same pattern with their own keys.
     */
    public void setPosition(int position) {
        switch (JniBridge.x(-946051387)) {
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

    public VideoCollectionDB() {}
    
    public VideoCollectionDB(Parcel in) {
        // A zero byte means the writer left the id out, so no long is read and the id is taken
        // from ConstEncrypt.b. Otherwise the next long is the id. Every later read must stay in
        // writeToParcel's order.
        if (JniBridge.ji(in.readByte(), -1680805701, -993103866, -1433980320) == 0) {
            collectionId = ConstEncrypt.b(3988701753738818231L, 5820234944614350954L);
        } else {
            collectionId = in.readLong();
        }
        position = in.readInt();
        title = in.readString();
        cover = in.readString();
        url = in.readString();
        updatedAt = in.readLong();
    }
    
    /**
     * Android finds the unmarshalling factory through this public static field named CREATOR, so
     * the field cannot be renamed.
     */
    public static final Creator<VideoCollectionDB> CREATOR = new Creator<VideoCollectionDB>() {
        @Override
        public VideoCollectionDB createFromParcel(Parcel in) {
            return new VideoCollectionDB(in);
        }
        
        @Override
        public VideoCollectionDB[] newArray(int size) {
            return new VideoCollectionDB[size];
        }
    };
    
    @Override
    public int describeContents() {
        // Returns 0 on every path, meaning the flattened data holds no file descriptors. A nonzero
        // check result still triggers one qx call first.
        switch (JniBridge.x2(1258215485)) {
            case 0:
                return 0;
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
        return 0;
    }
    
    public String getUrl() {
        // Returns null instead of the stored url when the check result is nonzero, so a null here
        // does not prove the field is empty.
        switch (JniBridge.x2(-2125462283)) {
            case 0:
                return url;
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

    public void setUrl(String url) {
        switch (JniBridge.x1(-1012345894)) {
            case 0:
                this.url = url;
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
        switch (JniBridge.x1(-2017162442)) {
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
    
    public void setCover(String cover) {
        this.cover = cover;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public long getUpdatedAt() {
        return updatedAt;
    }

    public Long getCollectionId() {
        // Compares the id with a ConstEncrypt.b value. When that comparison, passed through
        // JniBridge.ji, gives zero, the caller gets null; otherwise the caller gets the boxed id.
        // A nonzero check result also gives null.
        switch (JniBridge.x1(-1909730280)) {
            case 0:
                return JniBridge.ji(Long.compare(collectionId, ConstEncrypt.b(-6671775560017010184L, -4254211977773837531L)), -1928208531, 395975849, 1863479577) == 0 ? null : collectionId;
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

    public String getTitle() {
        return title;
    }

    public void setUpdatedAt(long updatedAt) {
        switch (JniBridge.x1(-2080122561)) {
            case 0:
                this.updatedAt = updatedAt;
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
        // The flag byte and the optional long must pair with the constructor's read. When the flag
        // is 0 no id is written, so the reader must not read one.
        parcel.writeByte((byte) (JniBridge.ji(Long.compare(collectionId, ConstEncrypt.b(48043096111296653L, 7437053992796291664L)), 804261281, -949527837, 487515551) == 0 ? 0 : 1));
        if (JniBridge.ji(Long.compare(collectionId, ConstEncrypt.b(3041916105388109660L, 5595750369329880449L)), -1755823415, -1633452905, -60650365) != 0) {
            parcel.writeLong(collectionId);
        }
        parcel.writeInt(position);
        parcel.writeString(title);
        parcel.writeString(cover);
        parcel.writeString(url);
        parcel.writeLong(updatedAt);
    }

    public void setCollectionId(Long l) {
        // A null argument is stored as a ConstEncrypt.b value because the primitive field cannot
        // hold null. With a nonzero check result the field is left unchanged.
        switch (JniBridge.x2(-964688812)) {
            case 0:
                this.collectionId = JniBridge.jo(l, 792479655, 1395414274, -1987469192) == null ? ConstEncrypt.b(8050240405673412814L, 587479215170959891L) : l;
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
}
