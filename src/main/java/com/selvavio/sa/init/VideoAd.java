/*
 * Wraps one native video ad from the AiClkAdManager SDK in the VideoBaseAd lifecycle. loadAd
 * requests the slot with a VideoLoadListener, which stores the ad in multiAd and fills the
 * NativeHolder with its rendering data; bid notices, showAd and destroyAd act on that object and
 * skip while it is null. showAd binds the ad's events to the holder's container and media view
 * with this object as listener, so exposure reports show success, a failure reports a 9904 error,
 * and a close reaches the holder's listener.
 */
package com.selvavio.sa.init;

import android.os.Bundle;

import com.selvavio.advlib.api.AiClkAdManager;
import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.advlib.core.IMultiAdRequest;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.baseads.VideoBaseAd;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.nativead.NativeAdHolder;
import com.selvavio.sa.nativead.NativeHolder;

import java.lang.ref.SoftReference;

public final class VideoAd extends VideoBaseAd implements IMultiAdObject.ADStateListener, IMultiAdObject.ADEventListener {

    public IMultiAdObject multiAd;
    /**
     * Also read by VideoLoadListener, which fills it with the ad's render data when it is not
     * null.
     */
    public final NativeHolder container;

    public VideoAd(SoftReference reference, NativeHolder container) {
        super(reference, container);
        this.container = container;
    }

    @Override
    public void loadAd() {
        // Nothing is requested unless AdInitializer.initAd accepts this ad; the request uses the
        // same type value as FeedAd2.
        if (AdInitializer.initAd(this)) {
            AdRequestParam requestParam = new AdRequestParam.Builder()
                    .adslotID(adInfo.slotId)
                    .adType(3)
                    .extraBundle(null)
                    .adLoadListener(new VideoLoadListener(this))
                    .build();
            IMultiAdRequest mAdRequest = AiClkAdManager.getInstance().createAdRequest();
            // A null request from createAdRequest means nothing is sent.
            if (mAdRequest != null) {
                mAdRequest.invokeADV(requestParam);
            }
        }
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 nextWinConfig) {
        // Notices are sent only once an ad is stored, each with the highest price from
        // nextWinConfig.
        if (multiAd != null) {
            if (isWin) {
                multiAd.winNotice(nextWinConfig.highestPrice);
            } else {
                // noAdFlag 0 selects "101" and any other value "104".
                multiAd.lossNotice(nextWinConfig.highestPrice, nextWinConfig.noAdFlag == 0 ? "101" : "104", "other");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (multiAd != null) {
            multiAd.destroy();
        }
    }

    @Override
    public void showAd() {
        if (multiAd != null) {
            // The cast requires a NativeAdHolder, whose container and mediaView both receive the
            // ad's events.
            NativeAdHolder holder = (NativeAdHolder) container;
            multiAd.bindEvent(holder.container, holder.mediaView, this);
        }
    }

    @Override
    public void onADExposed() {
        // Relies on multiAd having been stored before exposure; the eCPM is passed as float.
        reportShowSuccess((float) multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String s) {
        // File logging is switched per slot by SaLogger, and the message is also sent as a 9904
        // failure.
        Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.slotId))
                .i(logTag + "onVideoPlayError,extra = " + s);
        reportFailure(StarsAdError.parseErr("9904", "onVideoPlayError,extra = " + s));
    }

    @Override
    public void onAdEvent(int type, Bundle bundle) {
        // event 2: the ad is being closed
        if (type == 2) {
            if (container != null) {
                NativeAdHolder holder = (NativeAdHolder) container;
                // The supplier is updated with this ad's info before the holder's listener hears
                // of the close; other event types are ignored.
                holder.updateSupplier(adInfo);
                SABaseADListener listener = holder.listener;
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        }
    }
}
