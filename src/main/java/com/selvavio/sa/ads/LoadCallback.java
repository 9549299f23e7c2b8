package com.selvavio.sa.ads;

/**
 * Told by AdLoader.load whether the Ptg channel may request an ad for the presenter.
 */
public interface LoadCallback {
    void success();

    void onFailure(String errCode, String errMsg);
}
