package com.jalnotra.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.adapter.VideoPlaybackAdapter;
import com.jalnotra.ad.reward.GdtRewardVideoAdapter;
import com.jalnotra.ad.reward.KdRewardVideoAdapter;
import com.jalnotra.ad.reward.TtRewardVideoAdapter;
import com.jalnotra.collector.bean.AdApplyBean;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.interfaces.VideoAdCallback;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.FileConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the network's banner, interstitial and splash ads, and the SDK's ad helpers. A plain
 * stand-in for the network's service: each banner, interstitial or splash request is answered
 * (AdUtils.getResponse) on the main looper once the SDK has set its listener (the request may run
 * on another thread): with one plain ad (a solid view, price 0), reported received and ready, or
 * with sources of other networks, which this ad type's adapters load.
 */
public class Ad {
    private static File downloadPath;
    protected final Context context;
    protected final String appId;
    protected final String posId;
    protected AdSpreadListener listener;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /** The ad as drawn: a solid view. */
    protected final View adView;

    protected Ad(Context context, String appId, String posId) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        adView = new View(context);
        adView.setBackgroundColor(Color.rgb(0xE0, 0x80, 0x20));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(Ad.this);
            }
        });
    }

    protected void setListener(AdSpreadListener listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (Ad.this.listener != null) request();
            }
        });
    }

    /** The adapter that loads the answer's source of another network (null: the network's own ad). */
    protected AdBaseAdapter adapter;

    /**
     * Asks the network's server for this slot's ad: its own ad is reported received and ready at
     * once; sources of other networks are handed to this ad type's adapters, tried in turn.
     */
    private void request() {
        List<AdData2> sources = requestSources(context, appId, posId);
        if (sources == null) {
            listener.onAdRecieveFailed(this, "no answer");
            return;
        }
        if (!sources.isEmpty()) {
            new AdapterEvents(sources).load(0);
            return;
        }
        listener.onAdRecieved(this);
        listener.onAdReady(this);
    }

    /** The server's answer for the slot: null for none, else its sources of other networks (empty: the network's own ad). */
    static List<AdData2> requestSources(Context context, String appId, String posId) {
        String answer = AdUtils.getResponse(AdUtils.adbidAddr,
                getApplyInfoContent(initCommonApplyBean(context, appId, posId, 0, AdUtils.VERSION)));
        if (answer == null) return null;
        List<AdData2> sources = getAdData(answer, null).getAgDataBeanList();
        return sources != null ? sources : Collections.<AdData2>emptyList();
    }

    /**
     * One request handed to the answer's sources of other networks in turn: each is loaded by the
     * adapter that createAdapter gives for it; a failed source hands over to the next, the last
     * one's failure goes to onAllFailed. Hears nothing else unless a subclass does.
     */
    abstract static class SourceChain implements AdLoadListener {
        private final Context context;
        private final List<AdData2> sources;
        private int index;

        SourceChain(Context context, List<AdData2> sources) {
            this.context = context;
            this.sources = sources;
        }

        void load(int index) {
            this.index = index;
            AdData2 source = sources.get(index);
            if (handlerAd(context, createAdapter(source.getAggsrc()), source, this, new Bundle()) == null)
                onAdFailed(source, "no adapter for " + source.getAggsrc(), false);
        }

        /** The adapter for a source of another network; null for none. */
        abstract AdBaseAdapter createAdapter(String aggsrc);

        /** The last source failed too. */
        abstract void onAllFailed(String error);

        public void onAdFailed(AdData2 bean, String error, boolean isLocal) {
            AdUtils.logInfo("source failed: " + error);
            if (index + 1 < sources.size()) load(index + 1);
            else onAllFailed(error);
        }

        public void onReceived(AdData2 bean, boolean isLocal) { }
        public void onReady(AdData2 bean, boolean isLocal) { }
        public void onDisplay(AdData2 bean, boolean isLocal) { }
        public void onVideoClicked(AdData2 bean) { }
        public void onVideoPlayStarted(AdData2 bean) { }
        public void onVideoPlayFinished(AdData2 bean) { }
        public void onVideoReceived(String vast) { }
        public void onRewarded(String msg) { }
        public void onDownloadStart() { }
        public void onDownloadReady() { }
        public void onDownloadExist() { }
        public void onDownloadCancel() { }
        public void onVastParseDone() { }
        public void rotatedAd(Message msg) { }
        public AdBean getAdsBean() { return null; }
    }

    /** This ad type's adapter for a source of another network; null for none. */
    protected AdBaseAdapter createAdapter(String aggsrc) {
        return null;
    }

    /** The adapter received its ad. */
    protected void onAdapterReceived() {
    }

    /** The adapter's ad closed. */
    protected void onAdapterClosed() {
        if (listener != null) listener.onAdClosedAd(this);
    }

    /** Hears the adapter of a source of another network and tells this ad's listener. */
    private class AdapterEvents extends SourceChain implements VideoAdCallback {
        AdapterEvents(List<AdData2> sources) {
            super(context, sources);
        }
        AdBaseAdapter createAdapter(String aggsrc) {
            // Set before the load: an adapter that fails at once hands over to the next source inside it.
            return adapter = Ad.this.createAdapter(aggsrc);
        }
        void onAllFailed(String error) {
            if (listener != null) listener.onAdRecieveFailed(Ad.this, error);
        }
        public void onReceived(AdData2 bean, boolean isLocal) {
            onAdapterReceived();
            if (listener != null) listener.onAdRecieved(Ad.this);
        }
        public void onReady(AdData2 bean, boolean isLocal) {
            if (listener != null) listener.onAdReady(Ad.this);
        }
        public void onDisplay(AdData2 bean, boolean isLocal) {
            if (listener != null) listener.onAdDisplayed(Ad.this);
        }
        public void onVideoClicked(AdData2 bean) {
            if (listener != null) listener.onAdClicked(Ad.this);
        }
        public void onCloseBtnClicked() {
            onAdapterClosed();
        }
        public void onError(String error) { }
        public void onReceivedVideo(AdBean bean, int validTime) { }
        public void onFailedReceived(AdBean bean, int adIndex, String error) { }
    }

    public void notifyWinPrice(long price) {
        AdUtils.logInfo("notifyWinPrice " + price);
    }

    public void notifyLossReason(long price, String reason, String winPlatform) {
        AdUtils.logInfo("notifyLossReason " + price + " " + reason + " " + winPlatform);
    }

    public long getPrice() {
        return 0;
    }

    public static void initDownloadPath(Context context) {
        downloadPath = new File(context.getCacheDir(), "adview");
        downloadPath.mkdirs();
        FileConstants.DOWNLOAD_VIDEO_PATH = downloadPath.getPath() + File.separator;
    }

    /** The stand-in collects no device state. */
    public static void registerBatteryReceiver(Context context) {
    }

    public static AdApplyBean initCommonApplyBean(Context context, String appId, String adSpaceId, int getType, int version) {
        return new AdApplyBean(appId, adSpaceId, getType, System.currentTimeMillis());
    }

    public static String getApplyInfoContent(AdApplyBean bean) {
        try {
            return new JSONObject().put("appId", bean.getAppId()).put("adSpaceId", bean.getAdSpaceId())
                    .put("getType", bean.getGetType()).put("adType", bean.getAdType())
                    .put("adCount", bean.getAdCount()).put("time", bean.getTime())
                    .put("token", bean.getToken()).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** The ads of a bid answer ({"res":1,"ad":[...]}). */
    public static class BidAnswer {
        private final JSONArray ads;

        BidAnswer(JSONArray ads) {
            this.ads = ads;
        }

        public JSONArray getAds() {
            return ads;
        }
    }

    public static BidAnswer parseBIDOuterJson(String content) throws Exception {
        return new BidAnswer(new JSONObject(content).optJSONArray("ad"));
    }

    public static List<AdBean> parseFromAds(JSONArray ads, int version) {
        List<AdBean> list = new ArrayList<>();
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad == null) continue;
            AdBean bean = new AdBean();
            bean.setAdId(ad.optString("adi"));
            bean.setAdType(ad.optInt("at"));
            bean.setVastXml(ad.optString("vast", null));
            bean.setEcpm(ad.optLong("ecpm"));
            list.add(bean);
        }
        return list;
    }

    /**
     * A bean for an answer that is not a bid answer: it keeps the raw text and the answer's
     * sources of other networks ({"agdata":[{"aggsrc","appid","posid"}]}), tried in turn.
     */
    public static AdBean getAdData(String content, AdBean bean) {
        AdBean result = bean != null ? bean : new AdBean();
        result.setRawData(content);
        try {
            JSONArray ag = new JSONObject(content).optJSONArray("agdata");
            if (ag != null) {
                List<AdData2> list = new ArrayList<>();
                for (int i = 0; i < ag.length(); i++) {
                    JSONObject o = ag.getJSONObject(i);
                    list.add(new AdData2(o.optString("aggsrc"), o.optString("appid"), o.optString("posid")));
                }
                result.setAgDataBeanList(list);
            }
        } catch (Exception e) {
            AdUtils.logInfo("getAdData " + e);
        }
        return result;
    }

    /** The adapter that loads and plays the answer's ad; listener hears of its progress. */
    public static AdBaseAdapter handlerAd(Context context, boolean isLocalData, int index, AdData2 bean,
                                          AdLoadListener listener, Bundle extras) {
        boolean agg = bean != null && !TextUtils.isEmpty(bean.getAggsrc());
        return handlerAd(context, agg ? createAggAdapter(bean.getAggsrc()) : new VideoPlaybackAdapter(), bean, listener, extras);
    }

    /** Loads bean's source (if it names one) with adapter (null: none for it); listener hears of its progress. */
    public static AdBaseAdapter handlerAd(Context context, AdBaseAdapter adapter, AdData2 bean, AdLoadListener listener,
                                   Bundle extras) {
        extras.putSerializable("interface", listener);
        if (adapter == null) return null;
        if (bean != null && !TextUtils.isEmpty(bean.getAggsrc())) {
            extras.putString("appId", bean.getAppId());
            extras.putString("posId", bean.getPosId());
        }
        adapter.init(context, listener, bean);
        adapter.handleAd(context, extras);
        return adapter;
    }

    /** The rewarded-video adapter for a source of another network: gdt (GDT), tt (CSJ), kd (Dydroid); null for any other. */
    private static AdBaseAdapter createAggAdapter(String aggsrc) {
        switch (aggsrc) {
            case "gdt":
                return new GdtRewardVideoAdapter();
            case "tt":
                return new TtRewardVideoAdapter();
            case "kd":
                return new KdRewardVideoAdapter();
            default:
                AdUtils.logInfo("no adapter for " + aggsrc);
                return null;
        }
    }

    /** The next source after bean in the answer's source list, or -1 when none is left. */
    public static int getAgDataBeanPosition(AdBean adsBean, AdData2 bean) {
        List<AdData2> list = adsBean == null ? null : adsBean.getAgDataBeanList();
        if (list == null) return -1;
        int next = list.indexOf(bean) + 1;
        return next > 0 && next < list.size() ? next : -1;
    }
}
