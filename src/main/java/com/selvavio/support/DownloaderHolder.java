/*
 * Holds one shared ResourceDownloader, created on first use of this class.
 */
package com.selvavio.support;

public abstract class DownloaderHolder {
    
    public static final ResourceDownloader downloader = new ResourceDownloader();
}
