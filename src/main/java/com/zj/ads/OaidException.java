package com.zj.ads;

public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }
}
