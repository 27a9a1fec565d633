package android;

/**
 * 下载任务状态监听器
 */
public interface TaskStateListener {

    /**
     * 下载完成的回调
     *
     * @param task 当前下载任务对象
     */
    void onCompleted(DownloadTask task);

    /**
     * 下载进度更新的回调
     *
     * @param task     当前下载任务对象
     * @param progress 进度值
     */
    void onProgress(DownloadTask task, int progress);

    /**
     * 下载已暂停的回调
     *
     * @param task 当前下载任务对象
     */
    void onPaused(DownloadTask task);

    /**
     * 下载失败的回调
     *
     * @param task  当前下载任务对象
     * @param error 错误描述信息
     */
    void onFailed(DownloadTask task, String error);

    /**
     * 下载开始的回调
     *
     * @param task 当前下载任务对象
     */
    void onStarted(DownloadTask task);

    /**
     * 下载进入等待的回调
     *
     * @param task 当前下载任务对象
     */
    void onWaiting(DownloadTask task);
}
