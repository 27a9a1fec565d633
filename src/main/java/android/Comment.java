/*
 * Holds one comment entry that Gson maps from JSON through the SerializedName keys, plus two
 * transient fields for replies and a selected index that Gson leaves out. Most accessors are
 * plain, but several first call a JniBridge method with a fixed int and touch the field only when
 * that call returns 0. Any other result runs one of four handler classes, chosen by whether it is
 * 1, 2, 3 or anything else. The getter then returns null, false or 0, and the setter leaves the
 * field unchanged. Gson fills fields directly by reflection, so these checks affect only code that
 * calls the accessors.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

public class Comment {
    /**
     * The JSON key "id" lands in commentId, which getCommentId and setCommentId reach with no
     * check.
     */
    @SerializedName("id")
    private int commentId;

    @SerializedName("uid")
    private String uid;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("content")
    private String content;

    @SerializedName("date")
    private String date;

    @SerializedName("isLiked")
    private boolean isLiked;

    @SerializedName("likeCount")
    private int likeCount;

    @SerializedName("isOwner")
    private boolean isOwner;

    /**
     * Both accessors for this field are checked, so a failed check reads as level 0 and a failed
     * write keeps the old level.
     */
    @SerializedName("user_level")
    private int userLevel;

    @SerializedName("level_name")
    private String levelName;

    @SerializedName("vip_permanent")
    private int vipPermanent;

    @SerializedName("vipExpireDate")
    private String vipExpireDate;

    /**
     * Read through a checked getter that reports 0 on a failed check, while the setter writes with
     * no check.
     */
    @SerializedName("avatar_frame_effective")
    private int avatarFrameEffective;

    /**
     * Being transient keeps this out of Gson parsing and output, so it stays null after parsing
     * until setReplies is called; the raw List declares no element type.
     */
    public transient java.util.List replies;
    /**
     * Also transient, so Gson never fills it and it starts at 0 on each parsed comment.
     */
    public transient int selectedIndex;

    public int getCommentId() { return commentId; }
    public void setCommentId(int commentId) { this.commentId = commentId; }

    // A non-zero native check result runs its handler and skips the field access.
    public String getUid() {
        int check = JniBridge.x(997496778);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return null;
        }
        return uid;
    }
    public void setUid(String uid) { this.uid = uid; }

    public String getNickname() { return nickname; }
    /**
     * Checked setter: on a nonzero result from JniBridge.x2 the handler runs and the old nickname
     * stays, so the call has no effect on the field.
     */
    public void setNickname(String nickname) {
        int check = JniBridge.x2(-1354302626);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return;
        }
        this.nickname = nickname;
    }

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }

    public boolean isLiked() { return isLiked; }
    public void setLiked(boolean liked) { isLiked = liked; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public String getContent() { return content; }
    /**
     * Same pattern through JniBridge.x1; for example a result of 2 runs CheckResultTwo.handle and
     * content keeps its earlier value.
     */
    public void setContent(String content) {
        int check = JniBridge.x1(-171905337);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return;
        }
        this.content = content;
    }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    /**
     * A failed check returns false, the same value an unowned entry has, so the caller cannot tell
     * the two apart.
     */
    public boolean isOwner() {
        int check = JniBridge.x2(1331955074);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return false;
        }
        return isOwner;
    }
    /**
     * The setter is named setIsOwner rather than setOwner; a nonzero check leaves isOwner as it
     * was.
     */
    public void setIsOwner(boolean owner) {
        int check = JniBridge.x(515545420);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return;
        }
        isOwner = owner;
    }

    /**
     * A result of 5 from JniBridge.x falls to the else branch, runs CheckResultOther.handle and
     * returns 0 instead of the stored level.
     */
    public int getUserLevel() {
        int check = JniBridge.x(-2044573807);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return 0;
        }
        return userLevel;
    }
    public void setUserLevel(int userLevel) {
        int check = JniBridge.x2(1307025590);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return;
        }
        this.userLevel = userLevel;
    }

    /**
     * Returns null on a failed check, so callers need a null case even when the JSON carried a
     * level name.
     */
    public String getLevelName() {
        int check = JniBridge.x(1745096209);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return null;
        }
        return levelName;
    }
    public void setLevelName(String levelName) {
        int check = JniBridge.x(-1807974381);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return;
        }
        this.levelName = levelName;
    }

    public int getVipPermanent() { return vipPermanent; }
    public void setVipPermanent(int vipPermanent) { this.vipPermanent = vipPermanent; }

    public String getVipExpireDate() { return vipExpireDate; }
    public void setVipExpireDate(String d) { this.vipExpireDate = d; }

    /**
     * Returns 0 on a failed check; the setter below has no check, so writes to this field always
     * take effect.
     */
    public int getAvatarFrameEffective() {
        int check = JniBridge.x2(415076687);
        if (check != 0) {
            if (check == 1) {
                CheckResultOne.handle();
            } else if (check == 2) {
                CheckResultTwo.handle();
            } else if (check == 3) {
                CheckResultThree.handle();
            } else {
                CheckResultOther.handle();
            }
            return 0;
        }
        return avatarFrameEffective;
    }
    public void setAvatarFrameEffective(int effective) { this.avatarFrameEffective = effective; }

    /**
     * Returns the stored list itself with no copy, so changes made through it are seen by every
     * holder of that list.
     */
    public java.util.List getReplies() { return replies; }
    public void setReplies(java.util.List replies) { this.replies = replies; }

    public int getSelectedIndex() { return selectedIndex; }
    public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }
}
