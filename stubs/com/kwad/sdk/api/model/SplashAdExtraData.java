// Plain stand-in for the Kuaishou (KS) splash request's extra settings.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public boolean disableShakeStatus;

    public void setDisableShakeStatus(boolean disable) {
        this.disableShakeStatus = disable;
    }
}
