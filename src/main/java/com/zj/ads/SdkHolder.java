package com.zj.ads;

import android.tl2;

public final class SdkHolder {
    /**
     * volatile so a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile tl2 instance;
}
