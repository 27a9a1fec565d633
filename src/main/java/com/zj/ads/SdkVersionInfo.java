package com.zj.ads;

/** The Stars SDK's version, as a name and a number. */
public class SdkVersionInfo {
    public final String versionName;
    public final int versionCode;

    public SdkVersionInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
