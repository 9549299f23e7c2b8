/*
 * Holds one download's request data and the values the probe fills in, shared by the manager, the
 * plan builder and its threads.
 */
package com.jalnotra.net;

import com.jalnotra.interfaces.DownloadStatusListener;

public class DownloadTask {
    public String url;          //下载的url
    public String filePath;
    public String fileName;
    /**
     * Filled in from the response's content length by checkUrl.
     */
    public long lenght;         //文件长度
    public Boolean isSupportMultiThread = false;    //是否支持断点续传
    /**
     * Incremented once for each thread the plan builder creates.
     */
    public int threadConut = 0;
    public int threadFinishConut = 0;
    public int pos = 0;
    /**
     * pos and creativePos are echoed back in every listener callback.
     */
    public int creativePos = 0;
    public DownloadStatusListener downloadStatusInterface;
    public boolean isHtml = false;

    public DownloadTask(int p, int cp, String url, DownloadStatusListener listener, Boolean html) {
        this.pos = p;
        this.creativePos = cp;
        this.url = url;
        this.downloadStatusInterface=listener;
        this.isHtml = html;
    }
}
