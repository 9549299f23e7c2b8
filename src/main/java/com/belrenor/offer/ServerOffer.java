package com.belrenor.offer;

/** An offer that came from the offer server, with its settings. */
public class ServerOffer extends Offer {
    private final OfferSetting offerSetting;

    public ServerOffer(String offerId, String videoUrl, OfferSetting offerSetting) {
        super(offerId, videoUrl);
        this.offerSetting = offerSetting;
    }

    public OfferSetting getOfferSetting() {
        return offerSetting;
    }
}
