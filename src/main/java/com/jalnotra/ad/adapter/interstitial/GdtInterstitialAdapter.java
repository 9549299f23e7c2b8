/*
 * Loads one GDT unified interstitial and relays its callbacks to the AdBaseAdapter hooks. handleAd
 * starts the SDK, applies the privacy setting and starts loading with this object as the listener.
 * The SDK then calls onADReceive or onVideoCached, which mark the ad ready so that showInstl can
 * show it once. The firstReceive and firstNoAd flags let the received and failed events reach the
 * base class at most once per instance.
 */
package com.jalnotra.ad.adapter.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtInterstitialAdapter extends AdBaseAdapter implements UnifiedInterstitialADListener {
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Set only by the first receive callback and cleared by showInstl, so it allows a single show.
     */
    private boolean adReady = false;
    private boolean closed = false;
    private boolean enabled = true;
    private boolean firstReceive = true;
    private boolean firstNoAd = true;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTInstl2Adapter");
    }

    @Override
    public void handleAd(final Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")) {
                onAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
                return;
            }
            String gdtAppID = bundle.getString("appId");
            String gdtPosID = bundle.getString("posId");
            // The app id from the bundle initializes the SDK without starting it. The start
            // listener ignores both outcomes, so loading goes ahead even if the start fails.
            GDTAdSdk.initWithoutStart(context, gdtAppID);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                }

                @Override
                public void onStartFailed(Exception e) {
                }
            });
            // Do not let the SDK read the device id
            Map<String, Boolean> status = new HashMap<String, Boolean>();
            status.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(status);
            // The context must be an Activity; any other context throws ClassCastException, which
            // the catch below reports as a failure.
            this.interstitialAD = new UnifiedInterstitialAD((Activity) context, gdtPosID, this);
            interstitialAD.loadAD();
        } catch (Throwable t) {
            // Any throwable during setup ends here, not only a missing class, and is reported with
            // this message.
            super.onAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
            t.printStackTrace();
        }
    }

    @Override
    public boolean showInstl(Activity act) {
        try {
            // The flag is cleared before showing, so a second call returns false; it is never set
            // again because firstReceive is already false.
            if (adReady) {
                adReady = false;
                show();
                return true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public void show() {
        try {
            interstitialAD.show();
            super.onExposed();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onADReceive() {
        try {
            // For example, if onADReceive arrives and then onVideoCached calls in, the second call
            // finds firstReceive false and does nothing, so onAdShown and onAdReceived each fire
            // once.
            if (firstReceive) {
                adReady = true;
                onAdShown();
                onAdReceived();
                firstReceive = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onVideoCached() {
        onADReceive();
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            // Only the first error is logged and forwarded; later onNoAD calls are ignored.
            if (firstNoAd) {
                String errorMsg = String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());
                AdUtils.logInfo(errorMsg);
                onAdFailed(errorMsg);
                firstNoAd = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADClicked() {
        try {
            onAdClick(null, null, 888f, 888f);
            // The interstitial is closed as soon as the click has been reported to the base class.
            interstitialAD.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADClosed() {
        try {
            onAdClosed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }
}
