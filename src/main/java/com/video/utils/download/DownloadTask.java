package com.video.utils.download;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表下载记录：DownloadManager2 下载、DownloadCache 保存的条目。
 * status 为任务状态（1 排队、2 下载中、3 完成、4 失败、5 取消），percent 为百分比进度，
 * progress 为已完成的分片数，分片下载开始后 type 为分片总数。
 */
public class DownloadTask {
    public String url;
    public String sourceUrl;
    public String saveDir;
    public String cacheName;
    public String filePath;
    public String fileName;
    public volatile int status;
    public int percent;
    public int type;
    public int progress;
    public long startTime;
    public long contentLength;
    public long totalSize;
    public int enabled;
    public boolean enabledFlag = true;
    /** 已下载完成的分片序号 */
    public List<Integer> segments = new ArrayList<>();
    public TaskDetail detail;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getSourceUrl() { return sourceUrl; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }

    public String getSaveDir() { return saveDir; }
    public void setSaveDir(String saveDir) { this.saveDir = saveDir; }

    public String getCacheName() { return cacheName; }
    public void setCacheName(String cacheName) { this.cacheName = cacheName; }

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public int getPercent() { return percent; }
    public void setPercent(int percent) { this.percent = percent; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getContentLength() { return contentLength; }
    public void setContentLength(long contentLength) { this.contentLength = contentLength; }

    /** 从记录文件读回的文本长度；无法解析时记为 0 */
    public void setContentLength(String contentLength) {
        try {
            this.contentLength = Long.parseLong(contentLength.trim());
        } catch (RuntimeException e) {
            this.contentLength = 0;
        }
    }

    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }

    public int isEnabled() { return enabled; }
    public void setEnabled(int enabled) { this.enabled = enabled; }

    public boolean isEnabledFlag() { return enabledFlag; }
    public void setEnabledFlag(boolean enabledFlag) { this.enabledFlag = enabledFlag; }

    public List<Integer> getSegments() { return segments; }
    public void setSegments(List<Integer> segments) { this.segments = segments; }

    public void addSegment(int index) {
        if (segments == null) segments = new ArrayList<>();
        if (!segments.contains(index)) segments.add(index);
    }

    public boolean hasSegment(int index) {
        return segments != null && segments.contains(index);
    }

    public TaskDetail getDetail() { return detail; }
    public void setDetail(TaskDetail detail) { this.detail = detail; }

    /**
     * 播放列表详情：来源地址、分片基准地址、分片列表，以及完成后本地文件的路径。
     */
    public static class TaskDetail {
        public String name;
        public String label;
        public String path;
        public String baseUrl;
        public List<Segment> items = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }

        public String getBaseUrl() { return baseUrl; }
        public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

        public List<Segment> getItems() { return items; }
        public void setItems(List<Segment> items) { this.items = items; }
    }

    /**
     * 播放列表中的一个分片：地址、文件名与时长。
     */
    public static class Segment {
        public String path;
        public String name;
        public float weight;

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public float getWeight() { return weight; }
        public void setWeight(float weight) { this.weight = weight; }
    }
}
