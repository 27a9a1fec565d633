package com.zj.ada.ys.data.model;

import java.util.List;
import java.util.Map;

public class AdSdkConfigInfo {
    private Map<String, String> config;
    private Map<String, String> otherConfig;
    private List<PackageName> appList;
    private List<BudgetImages> budgetCacheImgList;
    private String replaceInfos;
    private String dpReplaceInfos;
    /** The SDK config in use: merged key/value settings, the app list and the budget images. */

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public Map<String, String> getOtherConfig() {
        return otherConfig;
    }

    public void setOtherConfig(Map<String, String> otherConfig) {
        this.otherConfig = otherConfig;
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

    public String getReplaceInfos() {
        return replaceInfos;
    }

    public void setReplaceInfos(String replaceInfos) {
        this.replaceInfos = replaceInfos;
    }

    public String getDpReplaceInfos() {
        return dpReplaceInfos;
    }

    public void setDpReplaceInfos(String dpReplaceInfos) {
        this.dpReplaceInfos = dpReplaceInfos;
    }
}
