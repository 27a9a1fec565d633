package android;

/**
 * The server's answer that carries the signed-in user (read with Gson). The same user object is kept
 * in AppSettings.logLevel while the app runs.
 */
public class UserInfoSource {
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The user's profile, points, level, VIP and invite state. */
    public static class UserInfo {
        public String userId;
        public String nickname;
        public String displayName;
        public String avatar;
        public String avatarUrl;
        public int avatarFrame;
        public int frame;
        public String backgroundUrl;
        public String signature;
        public String email;
        public String mobile;
        public String account;
        public String accountId;
        public String accountKey;
        public String extra;
        public String platform;
        public String deviceModel;
        public String processName;
        public String endpointUrl;
        public boolean encryptEnabled;
        public int integral;
        public Integer todayIntegral;
        public int exp;
        public Integer growth;
        public Integer level;
        public int levelValue;
        public String levelName;
        public String levelIcon;
        public int levelStartExp;
        public int nextLevelExp;
        public String nextLevelName;
        public int next;
        public String title;
        public Boolean vipFlag;
        public Integer vipLevel;
        public boolean vip;
        public boolean superAdmin;
        public boolean signed;
        public int signInTotal;
        public int signStreak;
        public int streak;
        public String inviteCode;
        public Integer inviteCodeStatus;
        public Integer inviteCount;
        public boolean permanent;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String value) {
            nickname = value;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String value) {
            avatar = value;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(int value) {
            avatarFrame = value;
        }

        public int getFrame() {
            return frame;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getSignature() {
            return signature;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public String getExtra() {
            return extra;
        }

        public String getPlatform() {
            return platform;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getProcessName() {
            return processName;
        }

        public String getEndpointUrl() {
            return endpointUrl;
        }

        public boolean isEncryptEnabled() {
            return encryptEnabled;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int value) {
            integral = value;
        }

        public Integer getTodayIntegral() {
            return todayIntegral;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int value) {
            exp = value;
        }

        public Integer getGrowth() {
            return growth;
        }

        public void setGrowth(Integer value) {
            growth = value;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer value) {
            level = value;
        }

        public int getLevelValue() {
            return levelValue;
        }

        public void setLevelValue(int value) {
            levelValue = value;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String value) {
            levelName = value;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public int getLevelStartExp() {
            return levelStartExp;
        }

        public void setLevelStartExp(int value) {
            levelStartExp = value;
        }

        public int getNextLevelExp() {
            return nextLevelExp;
        }

        public void setNextLevelExp(int value) {
            nextLevelExp = value;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String value) {
            nextLevelName = value;
        }

        public int getNext() {
            return next;
        }

        public String getTitle() {
            return title;
        }

        public Boolean getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(Boolean value) {
            vipFlag = value;
        }

        public Integer getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(Integer value) {
            vipLevel = value;
        }

        public boolean isVip() {
            return vip;
        }

        public boolean isSuperAdmin() {
            return superAdmin;
        }

        public boolean isSigned() {
            return signed;
        }

        public int getSignInTotal() {
            return signInTotal;
        }

        public int getSignStreak() {
            return signStreak;
        }

        public int getStreak() {
            return streak;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String value) {
            inviteCode = value;
        }

        public Integer getInviteCodeStatus() {
            return inviteCodeStatus;
        }

        public void setInviteCodeStatus(Integer value) {
            inviteCodeStatus = value;
        }

        public Integer getInviteCount() {
            return inviteCount;
        }

        public boolean isPermanent() {
            return permanent;
        }

        public void setSigned(boolean value) {
            signed = value;
        }

        public void setSignStreak(int value) {
            signStreak = value;
        }

        public void setSignInTotal(int value) {
            signInTotal = value;
        }

        public void setEmail(String value) {
            email = value;
        }

        public void setSignature(String value) {
            signature = value;
        }

        /** The frame others see (AvatarFrameUtils.buildFrameInfo of the worn frame). */
        public int frameInfo;

        public void setFrameInfo(int value) {
            frameInfo = value;
        }
    }
}
