package com.tapsdk.tapad;

/**
 * A splash as AdClickHandler binds its clicks: the clicks go to its owner's click handler.
 */
public final class ClickableAdViewImpl implements AdClickHandler.ClickableAdView {
    public final SplashAdView owner;

    public ClickableAdViewImpl(SplashAdView owner) {
        this.owner = owner;
    }
}
