package com.zj.ads;

/**
 * Carries a result code as a string together with a message. The int constructor stores the code
 * in decimal, and toString renders both as a JSON-style object.
 */
public class ResultInfo {

    public final String code;

    public final String msg;

    public ResultInfo(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ResultInfo(int code, String msg) {
        this.code = String.valueOf(code);
        this.msg = msg;
    }


    @Override public String toString() {
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}";
    }
}
