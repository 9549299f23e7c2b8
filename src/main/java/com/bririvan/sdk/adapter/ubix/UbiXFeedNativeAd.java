/*
 * Wraps one DMNativeAd as a self-rendered feed ad bean for the mediation framework. init stores
 * the ad and server config and, if the ad has material, installs a material object whose getters
 * read title, images, app details and media from that material on each call. The framework then
 * uses the bean's readiness, bidding and media-view methods and calls register to bind its ad
 * view, so that show and click events are forwarded. onDestroy releases the ad. Because each
 * method checks nativeAd first, they fall back to not ready, a zero price or the superclass
 * default after destruction.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.view.View;

import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.bean.UMTFeedExtraInfo;
import com.ubimax.api.bean.UMTFeedMaterial;
import com.ubimax.api.bean.UMTImage;
import com.ubimax.api.bean.UMTVideo;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.feed.api.UMTAbsFeedMaterial;
import com.ubimax.feed.api.UMTCustomFeedAdBean;
import com.ubimax.feed.api.UMTFeedAdView;

import java.util.ArrayList;
import java.util.List;

public class UbiXFeedNativeAd extends UMTCustomFeedAdBean {

    /**
     * Set by init and cleared by onDestroy; readiness and bid price depend only on this field.
     */
    public DMNativeAd nativeAd;
    public UMTAdnServerConfig serverConfig;

    public void init(DMNativeAd nativeAd, UMTAdnServerConfig serverConfig) {
        try {
            this.nativeAd = nativeAd;
            this.serverConfig = serverConfig;
            // When the ad has no material, nativeAd and serverConfig stay set but no material info
            // is installed.
            final DMFeedMaterial nativeResponse = nativeAd.getNativeResponse();
            if (null == nativeResponse) {
                Logger.error("UbiX-自渲染信息流->广告素材对象为空,初始化失败");
                return;
            }

            // nativeResponse is captured once, so every getter reads from the same material
            // object.
            setMaterialInfo(new UMTAbsFeedMaterial() {
                @Override
                public String getTitle() {
                    return null != nativeResponse ? nativeResponse.getTitle() : null;
                }

                @Override
                public String getDescription() {
                    return null != nativeResponse ? nativeResponse.getDesc() : null;
                }

                @Override
                public String getSource() {
                    return null != nativeResponse ? nativeResponse.getAdSource() : null;
                }

                // Maps the SDK's action type to the mediation interaction type
                @Override
                public int getInteractionType() {
                    // Action types map as 1 to 2, 2 to 1, 3 to 3 and 4 to 6; any other value gives
                    // 0.
                    int actionType = nativeResponse.getAdActionType();
                    switch (actionType) {
                        case 1:
                            return 2;
                        case 3:
                            return 3;
                        case 2:
                            return 1;
                        case 4:
                            return 6;
                        default:
                            return 0;
                    }
                }

                @Override
                public boolean isVideo() {
                    // Material type 4 is the only one treated as video, here as well as in
                    // getAdMediaView and getAdPatternType.
                    return null != nativeResponse && nativeResponse.getMaterialType() == 4;
                }

                @Override
                public UMTFeedMaterial.DownloadAppInfo getDownloadAppInfo() {
                    // A new info object is built on each call; each getter reads through to the
                    // material, and app size falls back to 0.
                    return new UMTFeedMaterial.DownloadAppInfo() {
                        @Override
                        public String getAppName() {
                            return null != nativeResponse ? nativeResponse.getAppName() : null;
                        }

                        @Override
                        public String getAppVersionName() {
                            return null != nativeResponse ? nativeResponse.getAppVersion() : null;
                        }

                        @Override
                        public String getAppPublisher() {
                            return null != nativeResponse ? nativeResponse.getAppDeveloper() : null;
                        }

                        @Override
                        public String getPrivacyAgreementUrl() {
                            return null != nativeResponse ? nativeResponse.getAppPrivacyUrl() : null;
                        }

                        @Override
                        public String getPermissionUrl() {
                            return null != nativeResponse ? nativeResponse.getAppPermissionUrl() : null;
                        }

                        @Override
                        public String getFunctionUrl() {
                            return null != nativeResponse ? nativeResponse.getAppIntroductionUrl() : null;
                        }

                        @Override
                        public long getAppSize() {
                            return null != nativeResponse ? nativeResponse.getAppSize() : 0;
                        }
                    };
                }

                @Override
                public View getAdMediaView() {
                    // Only video material returns a media view; other material returns null.
                    return nativeResponse != null &&
                            nativeResponse.getMaterialType() == 4 ?
                            nativeResponse.getVideoView() : null;
                }

                @Override
                public UMTImage getMainImgInfo() {
                    if (null != nativeResponse) {
                        List<String> mImageList = nativeResponse.getImgUrlList();
                        if (null != mImageList && mImageList.size() > 0) {
                            // Uses only the first URL with the material's overall width and
                            // height; a list of three URLs yields the first.
                            return new UMTImage(mImageList.get(0), nativeResponse.getWidth(), nativeResponse.getHeight());
                        }
                    }
                    return null;
                }

                @Override
                public UMTImage getIconMaterialInfo() {
                    // Icon and logo both come from the ad logo URL and carry no size.
                    return null != nativeResponse ? new UMTImage(nativeResponse.getAdLogoUrl()) : null;
                }

                @Override
                public UMTImage getLogoMaterialInfo() {
                    return null != nativeResponse ? new UMTImage(nativeResponse.getAdLogoUrl()) : null;
                }

                @Override
                public String getCTAText() {
                    return null != nativeResponse ? nativeResponse.getAdWords() : null;
                }

                @Override
                public UMTVideo getVideoInfo() {
                    // No video info is supplied; video reaches the framework through
                    // getAdMediaView instead.
                    return null;
                }

                @Override
                public int getAdPatternType() {
                    // Material type 4 gives pattern 1 and material type 2 gives 11; any other
                    // type, or no material, gives 0.
                    if (null != nativeResponse) {
                        int materialType = nativeResponse.getMaterialType();
                        // 视频
                        if (materialType == 4) {
                            return 1;
                        }
                        else if (materialType == 2) {
                            return 11;
                        }
                    }
                    return 0;
                }

                @Override
                public List<UMTImage> getImageList() {
                    try {
                        if (null != nativeResponse) {
                            List<String> mImageList = nativeResponse.getImgUrlList();
                            // A null or empty URL list returns null rather than an empty list;
                            // every image shares the material's width and height.
                            if (null != mImageList && mImageList.size() > 0) {
                                List<UMTImage> imgList = new ArrayList<>();
                                for (String url : mImageList) {
                                    // 初始化组图所有的图片集合
                                    imgList.add(new UMTImage(url, nativeResponse.getWidth(), nativeResponse.getHeight()));
                                }
                                return imgList;
                            }
                        }
                    } catch (Throwable e) {
                        // An exception while building the list is logged, and the method returns
                        // null.
                        Logger.error("UbiX-自渲染信息流->设置图片列表异常: " + e);
                    }
                    return null;
                }
            });

        } catch (Throwable e) {
            Logger.error("UbiX-自渲染信息流->设置自渲染广告内容异常: " + e);
        }
    }

    @Override
    public boolean isFeedExpress() {
        return false;
    }

    /**
     * 是否是客户端竞价
     */
    @Override
    public boolean isClientBidding() {
        // Client bidding holds exactly when the server config's bidding type is 1; without a
        // config the superclass decides.
        if (null != serverConfig) {
            return serverConfig.getBiddingType() == 1;
        }
        Logger.error("UbiX-自渲染信息流->是否是客户端竞价判断失败,serverConfig为空");
        return super.isClientBidding();
    }

    public long getBiddingPrice() {
        // Returns the native ad's bid price, or 0 before init or after onDestroy has cleared the
        // ad.
        if (null != nativeAd) {
            return nativeAd.getBidPrice();
        }
        Logger.error("UbiX-自渲染信息流->获取价格失败,广告为空");
        return 0;
    }

    @Override
    public View getNativeMediaView() {
        // Returns the material's video view without checking the material type, unlike
        // getAdMediaView; with no ad or no material the superclass default is used.
        if (null != nativeAd) {
            DMFeedMaterial data = nativeAd.getNativeResponse();
            if (null != data) {
                return data.getVideoView();
            }
        }
        Logger.error("UbiX-自渲染信息流->获取广告View失败");
        return super.getNativeMediaView();
    }

    @Override
    public AdnReadyStatus getReadyStatus() {
        // Reports ready whenever nativeAd is set, even if init found no material.
        return null != nativeAd ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void register(Activity activity, UMTFeedAdView adView, UMTFeedExtraInfo extraInfo) {
        // Binding needs the ad, the view and the extra info; the click views come from extraInfo,
        // and activity is passed on without a check.
        if (nativeAd != null && adView != null && extraInfo != null) {
            nativeAd.registerNativeAdInteraction(activity, adView, extraInfo.getClickViewList(), new DMNativeAd.NativeAdListener() {
                @Override
                public void onAdShow() {
                    // Show and click events from the SDK are forwarded to the framework callbacks.
                    callAdShow();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }
            });
        } else {
            Logger.error("UbiX-自渲染信息流->绑定View失败,广告是否为空: " + (nativeAd != null) + ",UbiX 配置是否为空" + (extraInfo != null));
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the field makes a second call a no-op and switches readiness to not ready.
        if (null != nativeAd) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

}
