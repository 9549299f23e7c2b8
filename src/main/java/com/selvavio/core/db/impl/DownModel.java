package com.selvavio.core.db.impl;

/**
 * One row of the download table: an APK download and how far it got (state -1 new, 0 paused, 1 running, 2 done).
 */
public class DownModel {
    private int id;
    private String path;
    private String url;
    private long downSize;
    private long totalSize;
    private int state;
    private int percent;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getDownSize() { return downSize; }
    public void setDownSize(long downSize) { this.downSize = downSize; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getPercent() { return percent; }
    public void setPercent(int percent) { this.percent = percent; }
}
