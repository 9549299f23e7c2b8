/*
 * Integer codes for an ad's resource kind: none (0), image (2) or video (4).
 */
package com.bririvan.sdk.ads.code;

public interface AdResourceType {
    //0=text（无资源）
    int NONE = 0;
    //2=纯图片
    int IMAGE = 2;
    //4=视频
    int VIDEO = 4;
}
