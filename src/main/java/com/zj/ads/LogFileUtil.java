/*
 * Builds and queues log uploads. uploadLogFile reads a file into one string and passes it to
 * uploadLog. uploadLog wraps the text with time, app, SDK and device details and submits a
 * LogUploadTask on the IO executor. isCalledFromSdk checks the current stack for frames from
 * com.zj.ada classes.
 */
package com.zj.ads;

import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.stu.device.AppInfo;
import com.zj.ada.stu.device.DeviceInfo;
import com.zj.ada.stu.upload.LogUploadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

public class LogFileUtil {

    public static void uploadLog(String errormsg, File file, String content) {
        // Null or empty text uploads nothing. Errors while collecting the fields are swallowed,
        // and errors from submitting the task are logged.
        if (errormsg != null && !errormsg.isEmpty()) {
            try {
                // The time is sent in whole seconds since the epoch.
                long update_time = System.currentTimeMillis() / 1000L;
                HashMap params = new HashMap();
                params.put("log", errormsg);
                params.put("time", update_time);
                params.put("type", content);
                AppInfo appInfo = AppInfo.Holder.instance;
                params.put("app_name", appInfo.getAppName());
                params.put("package_name", appInfo.getPackageName());
                params.put("sdk_version", StarsCoreSdk.Holder.INSTANCE.getSdkVersion());
                params.put("sdk_name", "cx");
                params.put("media_id", SdkConfig.mediaId);
                params.put("device_info", DeviceInfo.Holder.INSTANCE.toBriefJson());
                try {
                    SAExecutorUtils.Holder.instance.getIoExecutor().execute(new LogUploadTask(params, file));
                } catch (Throwable e) {
                    LogUtil2.logError(e);
                }
            } catch (Exception e) {
                ;
            }
        }
    }

    public static void uploadLogFile(File file, String content) {
        BufferedReader reader = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            reader = new BufferedReader(new FileReader(file));
            String line;
            // Every line gets a trailing newline, the last one included, so a one-line file
            // without a final newline is sent with one added. An empty file yields an empty string
            // and therefore no upload.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            uploadLog(stringBuilder.toString(), file, content);
        } catch (Exception e) {
            TimberImpl.Holder.INSTANCE.w(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns true as soon as any frame's class name starts with com.zj.ada. This class's own
     * package, com.zj.ads, does not match that prefix, so its own frames never count. The result
     * is also logged.
     */
    public static boolean isCalledFromSdk() {
        boolean isCalledFromSdk;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        //确定调用来源
        int length = stackTrace.length;

        isCalledFromSdk = false;
        for (int i = 0; i < length; ++i) {
            StackTraceElement stackTraceElement = stackTrace[i];
            isCalledFromSdk = stackTraceElement.getClassName().startsWith("com.zj.ada");
            if (isCalledFromSdk) {
                break;
            }
        }

        LogUtil2.getTagged().i("isFromSDK:" + isCalledFromSdk);
        return isCalledFromSdk;
    }

}
