package android;

import android.content.Context;

/**
 * 静态请求头初始化任务。
 */
public final class StaticHeaderInitializer implements Runnable {
    public final Context context;

    public StaticHeaderInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        String msg;
        try {
            String header = SystemInfoCollector.buildStaticHeader(this.context);
            // A null header is stored as an empty string, so this task never leaves staticHeader
            // null.
            SystemInfoCollector.staticHeader = header == null ? "" : header;
            msg = "initStaticHeader() >>> ok, length=" + SystemInfoCollector.staticHeader.length();
        } catch (Throwable th) {
            // On failure the header is reset to empty and the success message is never logged.
            SystemInfoCollector.logError("initStaticHeader() >>> failed", th);
            SystemInfoCollector.staticHeader = "";
            return;
        }
        // Logging sits outside the first try, so a logging error cannot reset the header.
        try {
            LogUtils.logDebug("SystemInfoCollector", msg);
        } catch (Throwable th) {
            // 日志失败时忽略
        }
    }
}
