package com.zj.ads;

import android.content.Context;

import com.zj.ada.stu.device.DeviceInfo;

/** Collects the device information the SDK reports, off the main thread, at init. */
public class BackgroundInitTask implements Runnable {
    public final Context context;

    public BackgroundInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DeviceInfo.Holder.INSTANCE.toBriefJson();
    }
}
