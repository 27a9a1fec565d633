/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.stu.upload;

import java.io.File;
import java.util.Map;

/** Uploads an SDK crash log to the ad network's log service; that service can't be reached. */
public class LogUploadTask implements Runnable {
    public final Map<String, Object> params;
    public final File file;

    public LogUploadTask(Map<String, Object> params, File file) {
        this.params = params;
        this.file = file;
    }

    @Override
    public void run() {
    }
}
