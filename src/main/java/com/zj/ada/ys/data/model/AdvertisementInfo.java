package com.zj.ada.ys.data.model;

import java.util.List;
import java.util.Map;

public class AdvertisementInfo {
    private int adType;
    private String adId;
    private String appId;
    private String appReqId;
    private String reqId;
    private String adOrderId;
    private String adMaterialId;
    private String adRuleId;
    private int adCategory;
    private String adTitle;
    private String adContent;
    private String adTip;
    private String adImageUrl;
    private String adVideoUrl;
    private String packageName;
    private boolean openExternal;
    private String redirectUrl;
    private String loadingUrl;
    private String miniProgramId;
    private String miniProgramPath;
    private String miniProgramExtData;
    private String mediaExtra;
    private String budgetKey;
    private String biddingInfo;
    private String buyerId;
    /** The ad's eCPM level; a public field, as callers read it by this name. */
    public String ECPMLevel;
    private String id;
    private String requestId;
    private long curTime;
    private String incentiveVideoCallbackUrl;
    private long fetchTimeout;
    private String expireTime;
    private long showTime;
    private int defaultAdv;
    private double salePrice;
    private double basePrice;
    private double thirdMediaBidPrice;
    private boolean ezvizAd;
    private boolean sdkAd;
    private boolean bizAd;
    private boolean valid;
    private boolean budgetRes;
    private boolean cacheRes;
    private boolean cacheAd;
    private boolean parallelFlag;
    private boolean biddingFlag;
    private int cacheState;
    private int curType;
    private int biddingLossReason;
    private int biddingType;
    private int biddingLevel;
    private int adBiddingType;
    private int adPositionType;
    private int adTemplateType;
    private int skipType;
    private int showType;
    private int interstitialShowType;
    private int hasVideo;
    private int hideButton;
    private int clickAreaLimitFlag;
    private int contentShowFlag;
    private int combType;
    private float rockSpeed;
    private float rockAngle;
    private Map<String, List<String>> es;
    private List<String> ec;
    private List<String> videoQuartileUrls;
    private List<String> videoHalfUrls;
    private List<String> videoThreeQuartileUrls;
    private List<String> videoCompleteUrls;
    private List<String> videoSkipUrls;
    private List<String> videoCloseUrls;
    private List<String> videoFailUrls;
    private List<String> dpSuccessMonitorUrls;
    private List<String> dpFailMonitorUrls;

    /** One line naming the ad, for the log. */
    public String adInfo() {
        return "adType:" + adType + " adId:" + adId + " adOrderId:" + adOrderId + " salePrice:" + salePrice + " title:" + adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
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

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getAdOrderId() {
        return adOrderId;
    }

    public void setAdOrderId(String adOrderId) {
        this.adOrderId = adOrderId;
    }

    public String getAdMaterialId() {
        return adMaterialId;
    }

    public void setAdMaterialId(String adMaterialId) {
        this.adMaterialId = adMaterialId;
    }

    public String getAdRuleId() {
        return adRuleId;
    }

    public void setAdRuleId(String adRuleId) {
        this.adRuleId = adRuleId;
    }

    public int getAdCategory() {
        return adCategory;
    }

    public void setAdCategory(int adCategory) {
        this.adCategory = adCategory;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getAdTip() {
        return adTip;
    }

    public void setAdTip(String adTip) {
        this.adTip = adTip;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdVideoUrl() {
        return adVideoUrl;
    }

    public void setAdVideoUrl(String adVideoUrl) {
        this.adVideoUrl = adVideoUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean getOpenExternal() {
        return openExternal;
    }

    public void setOpenExternal(boolean openExternal) {
        this.openExternal = openExternal;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getLoadingUrl() {
        return loadingUrl;
    }

    public void setLoadingUrl(String loadingUrl) {
        this.loadingUrl = loadingUrl;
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

    public String getMediaExtra() {
        return mediaExtra;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public String getBudgetKey() {
        return budgetKey;
    }

    public void setBudgetKey(String budgetKey) {
        this.budgetKey = budgetKey;
    }

    public String getBiddingInfo() {
        return biddingInfo;
    }

    public void setBiddingInfo(String biddingInfo) {
        this.biddingInfo = biddingInfo;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }


    public String getIncentiveVideoCallbackUrl() {
        return incentiveVideoCallbackUrl;
    }

    public void setIncentiveVideoCallbackUrl(String incentiveVideoCallbackUrl) {
        this.incentiveVideoCallbackUrl = incentiveVideoCallbackUrl;
    }

    public long getFetchTimeout() {
        return fetchTimeout;
    }

    public void setFetchTimeout(long fetchTimeout) {
        this.fetchTimeout = fetchTimeout;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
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

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getThirdMediaBidPrice() {
        return thirdMediaBidPrice;
    }

    public void setThirdMediaBidPrice(double thirdMediaBidPrice) {
        this.thirdMediaBidPrice = thirdMediaBidPrice;
    }

    public boolean isEzvizAd() {
        return ezvizAd;
    }

    public void setEzvizAd(boolean ezvizAd) {
        this.ezvizAd = ezvizAd;
    }

    public boolean isSdkAd() {
        return sdkAd;
    }

    public void setSdkAd(boolean sdkAd) {
        this.sdkAd = sdkAd;
    }

    public boolean isBizAd() {
        return bizAd;
    }

    public void setBizAd(boolean bizAd) {
        this.bizAd = bizAd;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean getBudgetRes() {
        return budgetRes;
    }

    public void setBudgetRes(boolean budgetRes) {
        this.budgetRes = budgetRes;
    }

    public boolean getCacheRes() {
        return cacheRes;
    }

    public void setCacheRes(boolean cacheRes) {
        this.cacheRes = cacheRes;
    }

    public boolean getCacheAd() {
        return cacheAd;
    }

    public void setCacheAd(boolean cacheAd) {
        this.cacheAd = cacheAd;
    }

    public boolean getParallelFlag() {
        return parallelFlag;
    }

    public void setParallelFlag(boolean parallelFlag) {
        this.parallelFlag = parallelFlag;
    }

    public boolean getBiddingFlag() {
        return biddingFlag;
    }

    public void setBiddingFlag(boolean biddingFlag) {
        this.biddingFlag = biddingFlag;
    }

    public int getCacheState() {
        return cacheState;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public int getCurType() {
        return curType;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public int getBiddingLossReason() {
        return biddingLossReason;
    }

    public void setBiddingLossReason(int biddingLossReason) {
        this.biddingLossReason = biddingLossReason;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingLevel() {
        return biddingLevel;
    }

    public void setBiddingLevel(int biddingLevel) {
        this.biddingLevel = biddingLevel;
    }

    public int getAdBiddingType() {
        return adBiddingType;
    }

    public void setAdBiddingType(int adBiddingType) {
        this.adBiddingType = adBiddingType;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public int getAdTemplateType() {
        return adTemplateType;
    }

    public void setAdTemplateType(int adTemplateType) {
        this.adTemplateType = adTemplateType;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getInterstitialShowType() {
        return interstitialShowType;
    }

    public void setInterstitialShowType(int interstitialShowType) {
        this.interstitialShowType = interstitialShowType;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getHideButton() {
        return hideButton;
    }

    public void setHideButton(int hideButton) {
        this.hideButton = hideButton;
    }

    public int getClickAreaLimitFlag() {
        return clickAreaLimitFlag;
    }

    public void setClickAreaLimitFlag(int clickAreaLimitFlag) {
        this.clickAreaLimitFlag = clickAreaLimitFlag;
    }

    public int getContentShowFlag() {
        return contentShowFlag;
    }

    public void setContentShowFlag(int contentShowFlag) {
        this.contentShowFlag = contentShowFlag;
    }

    public int getCombType() {
        return combType;
    }

    public void setCombType(int combType) {
        this.combType = combType;
    }

    public float getRockSpeed() {
        return rockSpeed;
    }

    public void setRockSpeed(float rockSpeed) {
        this.rockSpeed = rockSpeed;
    }

    public float getRockAngle() {
        return rockAngle;
    }

    public void setRockAngle(float rockAngle) {
        this.rockAngle = rockAngle;
    }

    public Map<String, List<String>> getEs() {
        return es;
    }

    public void setEs(Map<String, List<String>> es) {
        this.es = es;
    }

    public List<String> getEc() {
        return ec;
    }

    public void setEc(List<String> ec) {
        this.ec = ec;
    }

    public List<String> getVideoQuartileUrls() {
        return videoQuartileUrls;
    }

    public void setVideoQuartileUrls(List<String> videoQuartileUrls) {
        this.videoQuartileUrls = videoQuartileUrls;
    }

    public List<String> getVideoHalfUrls() {
        return videoHalfUrls;
    }

    public void setVideoHalfUrls(List<String> videoHalfUrls) {
        this.videoHalfUrls = videoHalfUrls;
    }

    public List<String> getVideoThreeQuartileUrls() {
        return videoThreeQuartileUrls;
    }

    public void setVideoThreeQuartileUrls(List<String> videoThreeQuartileUrls) {
        this.videoThreeQuartileUrls = videoThreeQuartileUrls;
    }

    public List<String> getVideoCompleteUrls() {
        return videoCompleteUrls;
    }

    public void setVideoCompleteUrls(List<String> videoCompleteUrls) {
        this.videoCompleteUrls = videoCompleteUrls;
    }

    public List<String> getVideoSkipUrls() {
        return videoSkipUrls;
    }

    public void setVideoSkipUrls(List<String> videoSkipUrls) {
        this.videoSkipUrls = videoSkipUrls;
    }

    public List<String> getVideoCloseUrls() {
        return videoCloseUrls;
    }

    public void setVideoCloseUrls(List<String> videoCloseUrls) {
        this.videoCloseUrls = videoCloseUrls;
    }

    public List<String> getVideoFailUrls() {
        return videoFailUrls;
    }

    public void setVideoFailUrls(List<String> videoFailUrls) {
        this.videoFailUrls = videoFailUrls;
    }

    public List<String> getDpSuccessMonitorUrls() {
        return dpSuccessMonitorUrls;
    }

    public void setDpSuccessMonitorUrls(List<String> dpSuccessMonitorUrls) {
        this.dpSuccessMonitorUrls = dpSuccessMonitorUrls;
    }

    public List<String> getDpFailMonitorUrls() {
        return dpFailMonitorUrls;
    }

    public void setDpFailMonitorUrls(List<String> dpFailMonitorUrls) {
        this.dpFailMonitorUrls = dpFailMonitorUrls;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    /**
     * A cached ad may be shown again while its valid flag is set and its expiry time
     * ("yyyy-MM-dd HH:mm:ss", none means no expiry) has not passed.
     */
    public boolean isCacheValid() {
        if (!valid) return false;
        if (expireTime == null || expireTime.isEmpty()) return true;
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).parse(expireTime);
            return date == null || System.currentTimeMillis() < date.getTime();
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** Seconds a rewarded video must play before it may be closed. */
    private long forceDuration;
    /** The advertiser's icon and the line shown beside it. */
    private String icon;
    private String iconCopywriting;

    public long getForceDuration() {
        return forceDuration;
    }

    public void setForceDuration(long forceDuration) {
        this.forceDuration = forceDuration;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconCopywriting() {
        return iconCopywriting;
    }

    public void setIconCopywriting(String iconCopywriting) {
        this.iconCopywriting = iconCopywriting;
    }

    /**
     * Hands this ad's load result (price, validity, cache state) to the entry of a bidding level
     * for the same slot, when client bidding has already loaded it.
     */
    public void copy(AdvertisementInfo target) {
        if (target == null || target == this) return;
        target.salePrice = salePrice;
        target.thirdMediaBidPrice = thirdMediaBidPrice;
        target.valid = valid;
        target.cacheState = cacheState;
        target.biddingFlag = biddingFlag;
        target.biddingLossReason = biddingLossReason;
    }

    /** Seconds the splash stays on screen. */
    private int openScreenDuring;

    public int getOpenScreenDuring() {
        return openScreenDuring;
    }

    public void setOpenScreenDuring(int openScreenDuring) {
        this.openScreenDuring = openScreenDuring;
    }
}
