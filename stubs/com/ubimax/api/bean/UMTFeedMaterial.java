// Stand-in for the UBiX mediation's feed-ad material: what a self-rendered feed ad shows.
package com.ubimax.api.bean;

import android.view.View;

import java.util.List;

public interface UMTFeedMaterial {
    String getTitle();

    String getDescription();

    String getSource();

    int getInteractionType();

    boolean isVideo();

    DownloadAppInfo getDownloadAppInfo();

    View getAdMediaView();

    UMTImage getMainImgInfo();

    UMTImage getIconMaterialInfo();

    UMTImage getLogoMaterialInfo();

    String getCTAText();

    UMTVideo getVideoInfo();

    int getAdPatternType();

    List<UMTImage> getImageList();

    /** The app a download ad offers. */
    interface DownloadAppInfo {
        String getAppName();

        String getAppVersionName();

        String getAppPublisher();

        String getPrivacyAgreementUrl();

        String getPermissionUrl();

        String getFunctionUrl();

        long getAppSize();
    }
}
