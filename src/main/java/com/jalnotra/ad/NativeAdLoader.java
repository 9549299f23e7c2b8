package com.jalnotra.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.nativead.ExpressFeedAdapter;
import com.jalnotra.ad.nativead.GdtNativeAdapter;
import com.jalnotra.ad.nativead.JdFeedAdapter;
import com.jalnotra.ad.nativead.TTNativeExpressAdapter;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The network's native ads. A plain stand-in for the network's service: each request is answered
 * (AdUtils.getResponse) on the main looper once the SDK has set its callback (the request may run
 * on another thread): with the asked number of plain ads (a solid view each, price 0), or with
 * sources of other networks, which the native adapters load, tried in turn.
 */
public class NativeAdLoader {
    private NativeAdCallback callback;
    private final Context context;
    private final String appId;
    private final String posId;
    private int requested;
    private int width;
    private int height;

    public NativeAdLoader(Context context, String appId, String posId) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
    }

    public void setNativeAdCallBack(NativeAdCallback callback) {
        this.callback = callback;
        answer();
    }

    public void setBrowserType(int type) {
    }

    public void setNativeSize(int width, int height) {
        this.width = width;
        this.height = height;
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
                if (callback == null) return;
                List<AdData2> sources = Ad.requestSources(context, appId, posId);
                if (sources == null) {
                    callback.onNativeAdReceiveFailed("no answer");
                    return;
                }
                if (!sources.isEmpty()) {
                    new SourceRequest(sources, count).load(0);
                    return;
                }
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

    /** One request handed to the answer's sources in turn; the first that loads answers the callback. */
    private class SourceRequest extends Ad.SourceChain implements AdInterfaceData {
        private final int count;

        SourceRequest(List<AdData2> sources, int count) {
            super(context, sources);
            this.count = count;
        }

        /** The native adapter for a source of another network: gdt (GDT, self-rendered), jd (JD), kd (Dydroid, the ads it draws), tt (CSJ express); null for none. */
        AdBaseAdapter createAdapter(String aggsrc) {
            switch (aggsrc) {
                case "gdt":
                    return new GdtNativeAdapter();
                case "jd":
                    return new JdFeedAdapter();
                case "kd":
                    return new ExpressFeedAdapter();
                case "tt":
                    return new TTNativeExpressAdapter();
                default:
                    return null;
            }
        }

        void onAllFailed(String error) {
            if (callback != null) callback.onNativeAdReceiveFailed(error);
        }

        public int getNativeWidth() { return width; }
        public int getNativeHeight() { return height; }
        public int getAdCount() { return count; }

        public void onNativeAdsLoaded(AdBaseAdapter adapter, List<HashMap<String, Object>> maps) {
            ArrayList<NativeAd> ads = new ArrayList<>();
            for (HashMap<String, Object> map : maps) ads.add(new AdapterNativeAd(context, adapter, map));
            if (callback != null) callback.onNativeAdReceived(ads);
        }
    }

    /** A native ad of another network, as its adapter handed it over (a map: nativeView, adItem, title, …). */
    static class AdapterNativeAd extends PlainNativeAd {
        private final AdBaseAdapter adapter;
        private final HashMap<String, Object> map;

        AdapterNativeAd(Context context, AdBaseAdapter adapter, HashMap<String, Object> map) {
            super(context);
            this.adapter = adapter;
            this.map = map;
        }

        @Override
        public View getNativeView() { return (View) map.get("nativeView"); }
        @Override
        public void renderExpressNativeAd(AdNativeInteractionListener listener) {
            adapter.renderExpressNativeAd(map.get("adItem"), listener);
        }
        @Override
        public void renderNativeAd(ViewGroup adContainer, List<View> clickableViews, AdNativeInteractionListener listener) {
            adapter.renderNativeAd(map.get("adItem"), adContainer, clickableViews, listener);
        }
        @Override
        public String getTitle() { return (String) map.get("title"); }
    }

    public void destroyNativeAd() {
        callback = null;
    }
}
