// Stand-in for the ToBid (WindMill) mediation's base of one native ad's data, which a custom adapter fills and the
// host's app reads, renders and listens to.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.WindMillError;

import java.util.List;

public abstract class WMNativeAdData {

    public interface NativeAdInteractionListener {
        void onADExposed(Object adInfo);

        void onADClicked(Object adInfo);

        void onADRenderSuccess(Object adInfo, View view, float width, float height);

        void onADError(Object adInfo, WindMillError error);
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    public interface AppDownloadListener {
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoCompleted();
    }

    /** A loaded ad's data is ready until the adapter says otherwise. */
    public boolean isReady() {
        return true;
    }

    public abstract int getInteractionType();

    public abstract int getAdPatternType();

    public abstract View getExpressAdView();

    public abstract void render();

    public abstract boolean isExpressAd();

    public abstract String getCTAText();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract Bitmap getAdLogo();

    public abstract String getIconUrl();

    public abstract int getNetworkId();

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);

    public abstract void bindViewForInteraction(Context context, View nativeView, List<View> clickViews, List<View> creativeViews, View dislikeView);

    public abstract void bindImageViews(Context context, List<ImageView> imageViews, int logoLayoutSize);

    public abstract List<String> getImageUrlList();

    public abstract void bindMediaView(Context context, ViewGroup viewGroup);

    public abstract List<WMImage> getImageList();

    public abstract Object getNativeAd();

    public abstract void destroy();

    public abstract boolean isNativeDrawAd();

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setMediaListener(NativeADMediaListener listener);
}
