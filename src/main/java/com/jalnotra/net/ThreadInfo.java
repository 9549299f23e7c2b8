/*
 * Describes the byte range that one download thread fetches.
 */
package com.jalnotra.net;

public class ThreadInfo {

    public long id;
    public String url;
    public long start;
    public long end;

    /**
     * ThreadPlanBuilder makes end inclusive for every thread but the last. For example, 1000 bytes
     * over 4 threads gives 0–249, 250–499, 500–749 and 750–1000.
     */
    public ThreadInfo(long id, String url, long start, long end) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
    }

    public ThreadInfo(int id, String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public String toString() {
        return "ThreadInfo{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
