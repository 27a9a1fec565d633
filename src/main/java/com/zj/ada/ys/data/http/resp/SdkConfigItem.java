package com.zj.ada.ys.data.http.resp;

public class SdkConfigItem {
    private String configInfo;
    private String otherConfigInfo;
    /** One SDK's config as JSON objects of settings. */

    public String getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public String getOtherConfigInfo() {
        return otherConfigInfo;
    }

    public void setOtherConfigInfo(String otherConfigInfo) {
        this.otherConfigInfo = otherConfigInfo;
    }
}
