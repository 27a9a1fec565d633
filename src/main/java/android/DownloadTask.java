package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 描述：下载任务实体类
 */
public class DownloadTask {
    /** 任务唯一标识 */
    public String taskId;
    /** 下载 url */
    public String url;
    /** 保存路径 */
    public String savePath;
    /** 文件名 */
    public String fileName;
    /** 任务标题 */
    public String title;
    /** 任务描述 */
    public String description;
    /** 下载进度 */
    public int progress;
    /** 任务状态 */
    public volatile int status = 0;
    /** 文件总大小（字节） */
    public long totalSize;
    /** 已下载字节数 */
    public long downloadedBytes;
    /** 任务创建时间（时间戳） */
    public long createTime;
    /** 下载速度 */
    public long speed;

    /**
     * 构造函数
     * 初始化任务创建时间为当前时间
     */
    public DownloadTask() {
        // Wall-clock time, so it shifts if the system clock is changed.
        this.createTime = System.currentTimeMillis();
    }

    /**
     * 空实现，参数被忽略
     */
    public void setUpdateTime(long value) {
    }

    // ── 以下为 getter/setter 方法 ───────────────────────────────

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getSavePath() {
        // Any non-zero x result runs the matching guard reaction and returns null instead of
        // savePath.
        int x = JniBridge.x(-299314148);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        GuardCaseOther.react();
                    } else {
                        GuardCaseThree.react();
                    }
                } else {
                    GuardCaseTwo.react();
                }
            } else {
                GuardCaseOne.react();
            }
            return null;
        }
        return savePath;
    }
    public void setSavePath(String savePath) {
        // The path is stored only when x1 returns 0; otherwise a guard reaction runs and savePath
        // is left unchanged.
        int x1 = JniBridge.x1(-838817492);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        GuardCaseOther.react();
                        return;
                    }
                    GuardCaseThree.react();
                    return;
                }
                GuardCaseTwo.react();
                return;
            }
            GuardCaseOne.react();
            return;
        }
        this.savePath = savePath;
    }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDescription() {
        // A non-zero x2 result returns null, not the description, after the matching guard
        // reaction.
        int x2 = JniBridge.x2(-729506877);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        GuardCaseOther.react();
                    } else {
                        GuardCaseThree.react();
                    }
                } else {
                    GuardCaseTwo.react();
                }
            } else {
                GuardCaseOne.react();
            }
            return null;
        }
        return description;
    }
    public void setDescription(String description) { this.description = description; }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    /**
     * status is the only volatile field, so it is the only one whose writes are guaranteed visible
     * to readers on other threads without locking.
     */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public long getTotalSize() { return totalSize; }
    /**
     * totalSize never drops below the value ConstEncrypt.b returns; smaller inputs, including
     * negatives, are raised to it.
     */
    public void setTotalSize(long totalSize) { this.totalSize = Math.max(ConstEncrypt.b(7592895620829467872L, 1062978783825454653L), totalSize); }

    public long getDownloadedBytes() { return downloadedBytes; }
    public void setDownloadedBytes(long downloadedBytes) {
        // The byte count is stored only when x returns 0; otherwise the previous value is kept.
        int x = JniBridge.x(-725982168);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        GuardCaseOther.react();
                        return;
                    }
                    GuardCaseThree.react();
                    return;
                }
                GuardCaseTwo.react();
                return;
            }
            GuardCaseOne.react();
            return;
        }
        this.downloadedBytes = downloadedBytes;
    }

    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public long getSpeed() { return speed; }
    public void setSpeed(long speed) {
        // Speed is written only when x2 returns 0; the other results run a guard reaction and
        // return.
        int x2 = JniBridge.x2(178683951);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        GuardCaseOther.react();
                        return;
                    }
                    GuardCaseThree.react();
                    return;
                }
                GuardCaseTwo.react();
                return;
            }
            GuardCaseOne.react();
            return;
        }
        this.speed = speed;
    }
}
