package com.zj.ads;

import com.zj.ada.ys.http.bean.BaseResp;
import com.zj.ada.ys.http.bean.BaseRespV3;

/** An ad server call that failed: the server's code, the SDK's error code and a message to show. */
public class AdApiException extends Exception {
    public final int code;
    public final int resultCode;
    public final int subCode;
    public final String errorMessage;
    public final int type;
    public final Object response;

    public AdApiException(String message, int code) {
        super(message);
        this.code = code;
        this.resultCode = code;
        this.subCode = 0;
        this.errorMessage = message;
        this.type = 0;
        this.response = null;
    }

    public AdApiException(int resultCode, String message, int code, String errorMessage, int type, BaseResp response) {
        super(message);
        this.code = code;
        this.resultCode = resultCode;
        this.subCode = 0;
        this.errorMessage = errorMessage;
        this.type = type;
        this.response = response;
    }

    public AdApiException(int subCode, int resultCode, String message, int code, String errorMessage, int type,
                          BaseRespV3 response) {
        super(message);
        this.code = code;
        this.resultCode = resultCode;
        this.subCode = subCode;
        this.errorMessage = errorMessage;
        this.type = type;
        this.response = response;
    }
}
