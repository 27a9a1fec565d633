/*
 * Carries one reply to a comment as Gson-mapped JSON fields, with plain getters and setters for
 * most of them. Several accessors first call a JniBridge method with a fixed integer and branch on
 * the returned status. Only status 0 reads or writes the field; 1 to 3 call the handler of that
 * rank and any other value calls FallbackTamperHandler. Guarded getters then return null or 0
 * instead of the stored value.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

/*
 * Some accessors first ask the native bridge for a status code; any non-zero code
 * is routed to a handler and the field is left untouched.
 */
public class CommentReply {
    /**
     * SerializedName ties each field to its JSON key, so a field can be renamed freely but editing
     * a key string changes which JSON property fills it; user_level, level_name, vip_permanent and
     * avatar_frame_effective use snake case unlike the other keys.
     */
    @SerializedName("replyId") private long replyId;
    @SerializedName("parentCommentId") private int parentCommentId;
    @SerializedName("uid") private String uid;
    @SerializedName("nickname") private String nickname;
    @SerializedName("avatar") private String avatar;
    @SerializedName("content") private String content;
    @SerializedName("replyToNickname") private String replyToNickname;
    @SerializedName("replyToContent") private String replyToContent;
    @SerializedName("date") private String date;
    @SerializedName("user_level") private int userLevel;
    @SerializedName("level_name") private String levelName;
    @SerializedName("vip_permanent") private int vipPermanent;
    @SerializedName("vipExpireDate") private String vipExpireDate;
    @SerializedName("avatar_frame_effective") private int avatarFrameEffective;

    public long getReplyId() { return replyId; }
    public void setReplyId(long replyId) { this.replyId = replyId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) {
        // Only status 0 stores the new avatar; on any other status the caller gets no sign that
        // the value was dropped.
        int status = JniBridge.x1(-1782264998);
        switch (status) {
            case 0: this.avatar = avatar; break;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
    }

    public String getReplyToContent() { return replyToContent; }

    public void setReplyToContent(String replyToContent) {
        // Guarded the same way as setAvatar, while getReplyToContent reads the field with no
        // check.
        int status = JniBridge.x1(-170284898);
        switch (status) {
            case 0: this.replyToContent = replyToContent; break;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
    }

    public String getDate() {
        // getDate and getUserLevel call x, while the other guarded accessors call x1.
        int status = JniBridge.x(-1653286487);
        switch (status) {
            case 0: return date;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
        // Reached only after a handler has run, so null here can mean a non-zero status rather
        // than a missing date.
        return null;
    }

    public void setDate(String date) { this.date = date; }

    /**
     * parentCommentId is written here or by Gson, and nothing in this class reads it back.
     */
    public void setParentCommentId(int parentCommentId) { this.parentCommentId = parentCommentId; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getReplyToNickname() { return replyToNickname; }

    public void setReplyToNickname(String replyToNickname) { this.replyToNickname = replyToNickname; }

    public int getUserLevel() {
        int status = JniBridge.x(-1473451153);
        switch (status) {
            case 0: return userLevel;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
        // A non-zero status yields 0, which callers cannot tell apart from a stored level of 0.
        return 0;
    }

    public void setUserLevel(int level) { this.userLevel = level; }

    public String getLevelName() {
        int status = JniBridge.x1(-426658012);
        switch (status) {
            case 0: return levelName;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
        // Returns null on any non-zero status, even when levelName holds a value.
        return null;
    }

    public void setLevelName(String levelName) { this.levelName = levelName; }
    /**
     * The VIP getters bypass the bridge; only setVipExpireDate is guarded.
     */
    public int getVipPermanent() { return vipPermanent; }
    public void setVipPermanent(int vipPermanent) { this.vipPermanent = vipPermanent; }
    public String getVipExpireDate() { return vipExpireDate; }

    public void setVipExpireDate(String vipExpireDate) {
        // The expiry string is written only for status 0, like the other guarded setters.
        int status = JniBridge.x1(-2006355832);
        switch (status) {
            case 0: this.vipExpireDate = vipExpireDate; break;
            case 1: PrimaryTamperHandler.handle(); break;
            case 2: SecondaryTamperHandler.handle(); break;
            case 3: TertiaryTamperHandler.handle(); break;
            default: FallbackTamperHandler.handle(); break;
        }
    }

    /**
     * avatarFrameEffective is read and written with no bridge check.
     */
    public void setAvatarFrameEffective(int avatarFrameEffective) { this.avatarFrameEffective = avatarFrameEffective; }
    public int getAvatarFrameEffective() { return avatarFrameEffective; }

}
