package com.zj.ads;

public interface SdkInitListener {
    void onSuccess();

    void onFail(ResultInfo error);
}
