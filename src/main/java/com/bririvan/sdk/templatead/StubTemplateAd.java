/*
 * A DMTemplateAd that holds only a view, shake info, a bid price and a ready flag set by its
 * owner. Every listener setter, startRender, the show methods, the bidding methods and destroy do
 * nothing, and getDMAdInfo returns null. isReady reflects only setReady, so the ad stays not ready
 * until a caller marks it.
 */
package com.bririvan.sdk.templatead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

public class StubTemplateAd implements DMTemplateAd {

  public View templateView;
  public ShakeInfo shakeInfo;
  /**
   * AdRecord's template constructor reads this once, so set it before wrapping the stub in a
   * record.
   */
  public long bidPrice = 0;
  public boolean ready = false;

  public void setTemplateView(View templateView) {
    this.templateView = templateView;
  }

  public void setShakeInfo(ShakeInfo shakeInfo) {
    this.shakeInfo = shakeInfo;
  }

  public void setBidPrice(long bidPrice) {
    this.bidPrice = bidPrice;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  @Override
  public void biddingSuccess(long dblPrice) {

  }

  @Override
  public void biddingFailed(long dblWinPrice, DMAdBiddingCode dmAdBiddingCode) {

  }

  public void reportBiddingResult(long result, DMAdBiddingCode dmAdBiddingCode) {

  }

  @Override
  public DMAdInfo getDMAdInfo() {
    return null;
  }

  @Override
  public void setTemplateAdListener(AdInteractionListener listener) {

  }

  @Override
  public void setTemplateAdListener(AdListener listener) {

  }

  @Override
  public void setDislikeAdListener(DislikeAdListener listener) {

  }

  @Override
  public void setRewardAdListener(RewardAdListener listener) {

  }

  @Override
  public void setSplashAdListener(SplashAdListener listener) {

  }

  @Override
  public void startRender() {

  }

  @Override
  public View getTemplateView() {
    // Null until setTemplateView is called.
    return templateView;
  }

  public void resetState() {

  }

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public long getBidPrice() {
    return bidPrice;
  }

  @Override
  public ShakeInfo getShakeInfo() {
    return shakeInfo;
  }

  @Override
  public void showSplashAd(ViewGroup parent) {

  }

  @Override
  public void showRewardVideoAd(Activity activity) {

  }

  @Override
  public void showInteractionAd(Activity activity) {

  }

  @Override
  public void destroy() {

  }
}
