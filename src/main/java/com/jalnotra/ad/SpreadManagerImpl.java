/*
 * Exposes splash-style ad control through the SpreadManager interface by handing every call to one
 * SpreadAd created in loadSpreadAd. The host loads first, then attaches a listener, then shows the
 * ad in a ViewGroup and forwards lifecycle and bidding calls. Each delegating method checks the
 * held SpreadAd for null before using it. Events from the SpreadAd are turned into the public
 * AdViewSpreadListener callbacks, and each one is logged on the way through.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdSize;
import com.jalnotra.open.SpreadManager;
import com.jalnotra.open.interfaces.AdViewSpreadListener;
import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.utils.AdUtils;

/**
 * Thin wrapper over a single SpreadAd. Each successful load replaces the previous SpreadAd, and
 * calls made before any load are ignored.
 */
public class SpreadManagerImpl implements SpreadManager {
    /**
     * Null until loadSpreadAd gets a non-empty appId and posId. Each later valid load swaps in a
     * new instance, which drops any listener, background color or notify type set on the old one.
     */
    private SpreadAd spreadAd;
    @Override
    public void loadSpreadAd(Context context, String appId, String posId) {
        // Delegates with a null size, so size handling is left to SpreadAd.
        loadSpreadAd(context,appId,posId,null);
    }

    @Override
    public void loadSpreadAd(Context context, String appId, String posId, AdSize size) {
        // Rejected ids only log a message, and the SpreadAd from an earlier valid load, if any,
        // stays in place.
        if (!TextUtils.isEmpty(appId)&&!TextUtils.isEmpty(posId)){
            AdUtils.logInfo("loadSpreadAd appId: "+appId+"posId"+posId);
            spreadAd=new SpreadAd(context,appId,posId,size);
        }else{
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
        }
    }
    @Override
    public void setSpreadListener(final AdViewSpreadListener spreadListener) {
        // Must run after a valid load: with no SpreadAd the listener is dropped and never attached
        // later. It also has to be set again after each reload, because the new SpreadAd starts
        // without it.
        if (spreadAd!=null){
            spreadAd.setOnAdSpreadListener(new AdSpreadListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    AdUtils.logInfo("onAdClicked");
                    if (spreadListener!=null){
                        spreadListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed(Ad ad) {
                    AdUtils.logInfo("onAdDisplayed");
                    if (spreadListener!=null){
                        spreadListener.onAdDisplayed();
                    }
                }

                // Both onAdReady and onRenderSuccess map to the public onRenderSuccess, so a host
                // can receive that callback from either event.
                @Override
                public void onAdReady(Ad ad) {
                    AdUtils.logInfo("onAdReady");
                    if (spreadListener!=null){
                        spreadListener.onRenderSuccess();
                    }
                }

                @Override
                public void onAdRecieved(Ad ad) {
                    AdUtils.logInfo("onAdRecieved");
                    if (spreadListener!=null){
                        spreadListener.onAdReceived();
                    }
                }

                @Override
                public void onAdRecieveFailed(Ad ad, String error) {
                    AdUtils.logInfo("onAdRecieveFailed errorCode"+error);
                    if (spreadListener!=null){
                        spreadListener.onAdFailedReceived(error);
                    }
                }

                // Close events are only logged, and nothing is forwarded to the public listener.
                @Override
                public void onAdClosedAd(Ad ad) {
                    AdUtils.logInfo("onAdClosedAd");
                }

                @Override
                public void onAdSpreadPrepareClosed() {
                    AdUtils.logInfo("onAdSpreadPrepareClosed");
                    if (spreadListener!=null){
                        spreadListener.onAdSpreadPrepareClosed();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    AdUtils.logInfo("onRenderSuccess");
                    if (spreadListener!=null){
                        spreadListener.onRenderSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        AdUtils.logInfo("setBackgroundColor color:"+color);
        if (spreadAd!=null){
            spreadAd.setBackgroundColor(color);
        }
    }

    @Override
    public void setSpreadNotifyType(int type) {
        AdUtils.logInfo("setSpreadNotifyType type:"+type);
        if (spreadAd!=null){
            spreadAd.setSpreadNotifyType(type);
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        AdUtils.logInfo("showAd");
        if (spreadAd!=null){
            spreadAd.showAd(viewGroup);
        }
    }

    @Override
    public void onResume() {
        AdUtils.logInfo("onResume");
        if (spreadAd!=null){
            spreadAd.onResume();
        }
    }

    @Override
    public void onPause() {
        AdUtils.logInfo("onPause");
        if (spreadAd!=null){
            spreadAd.onPause();
        }
    }

    @Override
    public void destroy() {
        AdUtils.logInfo("destroy");
        if (spreadAd!=null){
            spreadAd.destroy();
        }
    }

    @Override
    public void notifyWinPrice(long winPrice) {
        AdUtils.logInfo("notifyWinPrice price:"+winPrice);
        if (spreadAd!=null){
            spreadAd.notifyWinPrice(winPrice);
        }
    }

    @Override
    public void notifyLossReason(AdLossInfo adLossInfo) {
        AdUtils.logInfo("notifyLossReason");
        if (spreadAd!=null){
            // Splits the AdLossInfo into win price, loss reason and winning platform, the three
            // arguments SpreadAd takes.
            spreadAd.notifyLossReason(adLossInfo.getWinPrice(),adLossInfo.getLossReason(),adLossInfo.getWinPlatform());
        }
    }
    @Override
    public long getPrice() {
        // Reports 0 when nothing has been loaded yet.
        if (spreadAd!=null){
            return spreadAd.getPrice();
        }
        return 0;
    }
}
