package com.bririvan.sdk.deeplink;

import com.bririvan.sdk.http.HttpMarker;

import java.io.File;

/**
 * 视频下载结果
 */
public interface VideoDownloadListener extends HttpMarker {

    void onSuccess(File file);

    void onFailure(String msg);
}
