// Plain stand-in for the Vlion SDK's video callbacks of a native (draw) ad.
package cn.vlion.ad.inland.base.natives;

public interface VlionNativesAdVideoListener {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onProgressUpdate(int current, int total);

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();

    void onVideoError(int code, int extraCode);

    void onAdVideoPlayError(String error);
}
