package com.zj.ads;

import android.os.Handler;
import android.os.Looper;

/** The result of an HTTP request; results are handed to the main thread by the subclass. */
public abstract class HandlerCallback {
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(byte[] body);

    public abstract void onFailure(Throwable tr);
}
