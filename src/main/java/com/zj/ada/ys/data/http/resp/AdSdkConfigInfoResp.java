package com.zj.ada.ys.data.http.resp;

import com.zj.ada.ys.data.model.BudgetImages;
import com.zj.ada.ys.data.model.PackageName;
import com.zj.ada.ys.http.bean.BaseResp;
import java.util.List;

public class AdSdkConfigInfoResp extends BaseResp {
    private List<SdkConfigItem> sdkConfigVoList;
    private List<PackageName> appList;
    private List<BudgetImages> budgetCacheImgList;
    private int adYsFlag;
    private int adThirdFlag;
    private String replaceInfosStr;
    private String dpReplaceInfosStr;

    public List<SdkConfigItem> getSdkConfigVoList() {
        return sdkConfigVoList;
    }

    public void setSdkConfigVoList(List<SdkConfigItem> sdkConfigVoList) {
        this.sdkConfigVoList = sdkConfigVoList;
    }

    public List<PackageName> getAppList() {
        return appList;
    }

    public void setAppList(List<PackageName> appList) {
        this.appList = appList;
    }

    public List<BudgetImages> getBudgetCacheImgList() {
        return budgetCacheImgList;
    }

    public void setBudgetCacheImgList(List<BudgetImages> budgetCacheImgList) {
        this.budgetCacheImgList = budgetCacheImgList;
    }

    public int getAdYsFlag() {
        return adYsFlag;
    }

    public void setAdYsFlag(int adYsFlag) {
        this.adYsFlag = adYsFlag;
    }

    public int getAdThirdFlag() {
        return adThirdFlag;
    }

    public void setAdThirdFlag(int adThirdFlag) {
        this.adThirdFlag = adThirdFlag;
    }

    public String getReplaceInfosStr() {
        return replaceInfosStr;
    }

    public void setReplaceInfosStr(String replaceInfosStr) {
        this.replaceInfosStr = replaceInfosStr;
    }

    public String getDpReplaceInfosStr() {
        return dpReplaceInfosStr;
    }

    public void setDpReplaceInfosStr(String dpReplaceInfosStr) {
        this.dpReplaceInfosStr = dpReplaceInfosStr;
    }
}
