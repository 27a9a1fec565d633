package com.zj.ada.ys.data.http.resp;

import com.zj.ada.ys.data.model.AdRtbInfo;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.http.bean.BaseResp;
import java.util.ArrayList;

public class AdvertisementInfoResp extends BaseResp {
    private ArrayList<AdvertisementInfo> ad;
    private ArrayList<AdvertisementInfo> sub_ad;
    private AdvertisementInfo default_ad;
    private AdRtbInfo adRtbInfo;
    private String buyerId;
    private String sdkInfo;

    public ArrayList<AdvertisementInfo> getAd() {
        return ad;
    }

    public void setAd(ArrayList<AdvertisementInfo> ad) {
        this.ad = ad;
    }

    public ArrayList<AdvertisementInfo> getSub_ad() {
        return sub_ad;
    }

    public void setSub_ad(ArrayList<AdvertisementInfo> sub_ad) {
        this.sub_ad = sub_ad;
    }

    public AdvertisementInfo getDefault_ad() {
        return default_ad;
    }

    public void setDefault_ad(AdvertisementInfo default_ad) {
        this.default_ad = default_ad;
    }

    public AdRtbInfo getAdRtbInfo() {
        return adRtbInfo;
    }

    public void setAdRtbInfo(AdRtbInfo adRtbInfo) {
        this.adRtbInfo = adRtbInfo;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
