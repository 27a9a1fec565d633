package com.zj.ada.stu.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.zj.ada.core.StarsCoreSdk;

/** The host app's name and package, as the SDK reports them. */
public class AppInfo {
    public static class Holder {
        public static final AppInfo instance = new AppInfo();
    }

    public String getPackageName() {
        Context context = StarsCoreSdk.Holder.INSTANCE.context;
        return context != null ? context.getPackageName() : "";
    }

    public String getAppName() {
        Context context = StarsCoreSdk.Holder.INSTANCE.context;
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        return label != null ? label.toString() : "";
    }
}
