/*
 * Marker type; VideoDownloader casts it to VideoDownloadListener.
 */
package com.bririvan.sdk.http;

public interface HttpMarker {
}
