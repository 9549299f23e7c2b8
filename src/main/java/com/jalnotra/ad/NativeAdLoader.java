package com.jalnotra.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The network's native ads. A plain stand-in for the network's service: each request is answered
 * on the main looper with the asked number of plain ads (a solid view each, price 0), once the SDK
 * has set its callback (the request may run on another thread).
 */
public class NativeAdLoader {
    private NativeAdCallback callback;
    private final Context context;
    private int requested;

    public NativeAdLoader(Context context, String appId, String posId) {
        this.context = context;
    }

    public void setNativeAdCallBack(NativeAdCallback callback) {
        this.callback = callback;
        answer();
    }

    public void setBrowserType(int type) {
    }

    public void setNativeSize(int width, int height) {
    }

    public void setAdAct(int act) {
    }

    public void requestAd(int count) {
        requested = Math.max(count, 1);
        answer();
    }

    private void answer() {
        final int count = requested;
        if (count == 0 || callback == null) return;
        requested = 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<NativeAd> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) ads.add(new PlainNativeAd(context));
                if (callback != null) callback.onNativeAdReceived(ads);
            }
        });
    }

    /** One plain native ad: a solid view, reported displayed once it is on screen. */
    static class PlainNativeAd implements NativeAd {
        private final View view;
        private AdNativeInteractionListener listener;

        PlainNativeAd(Context context) {
            view = new View(context);
            view.setBackgroundColor(Color.rgb(0x40, 0xA0, 0x60));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onNativeViewDisplayed(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onNativeViewClicked(v);
                }
            });
        }

        public View getNativeView() { return view; }
        public void renderExpressNativeAd(AdNativeInteractionListener listener) {
            this.listener = listener;
            listener.onNativeViewRendered(view);
        }
        public void renderNativeAd(ViewGroup adContainer, List<View> clickableViews, AdNativeInteractionListener listener) {
            renderExpressNativeAd(listener);
        }
        public long getPrice() { return 0; }
        public int getAdType() { return 0; }
        public String getEndHtml() { return null; }
        public String getEngHtmlUrl() { return null; }
        public List<String> getImageList() { return new ArrayList<>(); }
        public int getImageWidth() { return 0; }
        public int getImageHeight() { return 0; }
        public int getDuration() { return 0; }
        public String getTitle() { return null; }
        public String getAdImage() { return null; }
        public String getIconUrl() { return null; }
        public int getIconWidth() { return 0; }
        public int getIconHieght() { return 0; }
        public String getPreImgUrl() { return null; }
        public String getVideoUrl() { return null; }
        public String getdAppName() { return null; }
        public String getSec_description() { return null; }
        public String getAdIcon() { return null; }
        public String getAdFlagLogo() { return null; }
        public String getAdFlagIcon() { return null; }
        public void reportImpression(View view) { }
        public void renderVideoAd(ViewGroup mediaView) { }
        public void videoStop() { }
        public void videoResume() { }
        public void reportVideoStatus(Context context, int mediaStatus) { }
        public void notifyWinPrice(long winPrice) { }
        public void notifyLossReason(AdLossInfo adLossInfo) { }
    }

    public void destroyNativeAd() {
        callback = null;
    }
}
