/*
 * Takes the SDK's load result for a VideoAd and stores the ad with empty download and media-state
 * listeners attached. When the video ad has a container, the ad's title, description, image URLs
 * and app details are copied into a SARenderAdBean handed to the NativeAdHolder, and material
 * types 4 and 9 also get the SDK's video view placed there. Load success with the eCPM is reported
 * after this setup, and a null ad or an SDK failure becomes a failure report.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.bean.SARenderAdBean;
import com.selvavio.sa.nativead.NativeAdHolder;

import java.util.ArrayList;
import java.util.List;

public final class VideoLoadListener implements AdRequestParam.ADLoadListener {

    public final VideoAd videoAd;

    public VideoLoadListener(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void onADLoaded(IMultiAdObject object) {
        // A null object is reported with an empty error code and leaves multiAd untouched.
        if (object == null) {
            videoAd.reportFailure(StarsAdError.parseErr("", "ad object is null"));
            return;
        }
        videoAd.multiAd = object;
        object.setDownloadListener(new VideoDownloadListener());
        videoAd.multiAd.setOnMediaStateListener(new VideoMediaStateListener());
        if (videoAd.container != null) {
            // adId falls back to an empty string when adInfo is null; it keys both setAdData and
            // setVideoView.
            String adId = videoAd.adInfo != null ? videoAd.adInfo.adId : "";
            IMultiAdObject multiAd = videoAd.multiAd;
            SARenderAdBean adBean = new SARenderAdBean();
            SARenderAdBean.TitleBean titleBean = new SARenderAdBean.TitleBean();
            titleBean.setText(multiAd.getTitle());
            adBean.setTitle(titleBean);
            SARenderAdBean.TitleBean descBean = new SARenderAdBean.TitleBean();
            descBean.setText(multiAd.getDesc());
            adBean.setDesc(descBean);
            ArrayList<SARenderAdBean.ImgBean> imgList = new ArrayList<>();
            // Each image URL becomes its own ImgBean, in the order the SDK gives them; the list is
            // cast unchecked to List<String>.
            for (String url : (List<String>) multiAd.getImageUrls()) {
                SARenderAdBean.ImgBean imgBean = new SARenderAdBean.ImgBean();
                imgBean.setUrl(url);
                imgList.add(imgBean);
            }
            adBean.setImgList(imgList);
            SARenderAdBean.AdAppBean appBean = new SARenderAdBean.AdAppBean();
            appBean.setAppName(multiAd.getAppName());
            appBean.setPackageName(multiAd.getAppPackageName());
            appBean.setIconUrl(multiAd.getAppLogoUrl());
            adBean.setAdApp(appBean);
            ((NativeAdHolder) videoAd.container).setAdData(adId, adBean);
            // material types 4 and 9 carry a video view
            if (videoAd.multiAd.getMaterialType() == 4 || videoAd.multiAd.getMaterialType() == 9) {
                // The video view is built with the Context of the holder's container, so that view
                // must already exist on the holder.
                NativeAdHolder holder = (NativeAdHolder) videoAd.container;
                holder.setVideoView(adId, videoAd.multiAd.getVideoView(holder.container.getContext()));
            }
        }
        // Reached whether or not a container was present, and only after any holder setup above.
        videoAd.reportLoadSuccess(videoAd.multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        videoAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
