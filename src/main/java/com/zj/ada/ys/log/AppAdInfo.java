package com.zj.ada.ys.log;

public class AppAdInfo {
    private int type;
    private int fromType;
    private long duration;
    private long costTime;
    private int errorCode;
    private String errorMsg;
    private String extra;
    private String adPosition;
    private int adSource;
    private String adId;
    private String advId;
    private String adTitle;
    private String adMaterialId;
    private String adOrderId;
    private String adRuleId;
    private String appId;
    private String appReqId;
    private String requestId;
    private String bid;
    private String signature;
    private String mediaId;
    private String packageName;
    private String sdkVersion;
    private String dexVersion;
    private String areaId;
    private String oaid;
    private String gaid;
    private String miniProgramId;
    private String miniProgramPath;
    private String miniProgramExtData;
    private String speed;
    private String angle;
    private int coldMode;
    private int grayTypeFlag;
    private int cache;
    private int contentShowFlag;
    private int clickAreaLimitFlag;
    private int biddingLevel;
    private int biddingType;
    private int biddingFlag;
    private int biddingLossReason;
    private int parallelFlag;
    private int defaultAdv;
    private double salePrice;
    private double thirdMediaBidPrice;
    /** The ad's eCPM level; a public field, as the tracker writes it by this name. */
    public String ECPMLevel = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdMaterialId() {
        return adMaterialId;
    }

    public void setAdMaterialId(String adMaterialId) {
        this.adMaterialId = adMaterialId;
    }

    public String getAdOrderId() {
        return adOrderId;
    }

    public void setAdOrderId(String adOrderId) {
        this.adOrderId = adOrderId;
    }

    public String getAdRuleId() {
        return adRuleId;
    }

    public void setAdRuleId(String adRuleId) {
        this.adRuleId = adRuleId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppReqId() {
        return appReqId;
    }

    public void setAppReqId(String appReqId) {
        this.appReqId = appReqId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getDexVersion() {
        return dexVersion;
    }

    public void setDexVersion(String dexVersion) {
        this.dexVersion = dexVersion;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramExtData() {
        return miniProgramExtData;
    }

    public void setMiniProgramExtData(String miniProgramExtData) {
        this.miniProgramExtData = miniProgramExtData;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public int getColdMode() {
        return coldMode;
    }

    public void setColdMode(int coldMode) {
        this.coldMode = coldMode;
    }

    public int getGrayTypeFlag() {
        return grayTypeFlag;
    }

    public void setGrayTypeFlag(int grayTypeFlag) {
        this.grayTypeFlag = grayTypeFlag;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public int getContentShowFlag() {
        return contentShowFlag;
    }

    public void setContentShowFlag(int contentShowFlag) {
        this.contentShowFlag = contentShowFlag;
    }

    public int getClickAreaLimitFlag() {
        return clickAreaLimitFlag;
    }

    public void setClickAreaLimitFlag(int clickAreaLimitFlag) {
        this.clickAreaLimitFlag = clickAreaLimitFlag;
    }

    public int getBiddingLevel() {
        return biddingLevel;
    }

    public void setBiddingLevel(int biddingLevel) {
        this.biddingLevel = biddingLevel;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingFlag() {
        return biddingFlag;
    }

    public void setBiddingFlag(int biddingFlag) {
        this.biddingFlag = biddingFlag;
    }

    public int getBiddingLossReason() {
        return biddingLossReason;
    }

    public void setBiddingLossReason(int biddingLossReason) {
        this.biddingLossReason = biddingLossReason;
    }

    public int getParallelFlag() {
        return parallelFlag;
    }

    public void setParallelFlag(int parallelFlag) {
        this.parallelFlag = parallelFlag;
    }

    public int getDefaultAdv() {
        return defaultAdv;
    }

    public void setDefaultAdv(int defaultAdv) {
        this.defaultAdv = defaultAdv;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getThirdMediaBidPrice() {
        return thirdMediaBidPrice;
    }

    public void setThirdMediaBidPrice(double thirdMediaBidPrice) {
        this.thirdMediaBidPrice = thirdMediaBidPrice;
    }
}
