package com.belrenor.offer;

/** An offer: its id and the video the player plays. */
public class Offer {
    private final String offerId;
    private final String videoUrl;

    public Offer(String offerId, String videoUrl) {
        this.offerId = offerId;
        this.videoUrl = videoUrl;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
