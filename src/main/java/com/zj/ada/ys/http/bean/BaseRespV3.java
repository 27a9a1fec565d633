package com.zj.ada.ys.http.bean;

import java.util.Map;

/** The envelope of the ad server's v3 API: meta.code 200 is success. */
public class BaseRespV3 {
    public Meta meta;
    public transient int httpCode;
    public transient String body;

    public static class Meta {
        public int code;
        public String message;
        public Map<String, Object> moreInfo;

        /** An int from moreInfo, or 0 when it is absent or not a number. */
        public int getMoreInfoInt(String key) {
            Object value = moreInfo != null ? moreInfo.get(key) : null;
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
    }
}
