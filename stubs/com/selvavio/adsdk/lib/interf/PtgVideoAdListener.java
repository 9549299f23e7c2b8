// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.interf;

public interface PtgVideoAdListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoResume();

    void onVideoPause();

    void onVideoProgressUpdate(long elapsedTime, long duration);

    void onVideoError(int what, String msg);
}
