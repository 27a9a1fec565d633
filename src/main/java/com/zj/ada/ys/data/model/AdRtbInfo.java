package com.zj.ada.ys.data.model;

import java.util.List;
import java.util.Map;

public class AdRtbInfo {
    private Map<String, List<AdvertisementInfo>> adsMap;
    private AdvertisementInfo adDefaultInfo;
    /** The ads of an RTB request by level, and the default ad shown when none wins. */

    public Map<String, List<AdvertisementInfo>> getAdsMap() {
        return adsMap;
    }

    public void setAdsMap(Map<String, List<AdvertisementInfo>> adsMap) {
        this.adsMap = adsMap;
    }

    public AdvertisementInfo getAdDefaultInfo() {
        return adDefaultInfo;
    }

    public void setAdDefaultInfo(AdvertisementInfo adDefaultInfo) {
        this.adDefaultInfo = adDefaultInfo;
    }
}
