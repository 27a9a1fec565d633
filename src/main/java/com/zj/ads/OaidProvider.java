package com.zj.ads;

/** A maker's service that hands out the device's OAID. */
public interface OaidProvider {
    void requestOaid(OaidCallback callback);

    boolean isSupported();
}
