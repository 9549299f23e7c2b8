package com.seldenix.ssp.ad.api;

/**
 * What one ad request asks for: the position id, sound, how many ads and the accepted image size.
 */
public class SAAllianceAdParams {
    public String posId;
    public boolean mute;
    private int adCount = 1;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setImageAcceptedWidth(int width) {
        this.imageAcceptedWidth = width;
    }

    public void setImageAcceptedHeight(int height) {
        this.imageAcceptedHeight = height;
    }
}
