package com.seldenix.ssp.ad.api.n;

/** The scene an ad is shown in: whether its video plays muted. */
public class SAScene {
    private final boolean videoMuted;

    public SAScene(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }
}
