package com.zj.ada.ys.http.bean;

/** The envelope of the ad server's older API: resultCode 0 is success. body keeps the raw text. */
public class BaseResp {
    public int resultCode;
    public String resultDes;
    public transient String body;

    public String getBody() {
        return body;
    }
}
