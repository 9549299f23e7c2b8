package com.seldenix.ssp.ad.bean;

/** What a loaded ad tells its caller about itself: ids, landing page, title and description. */
public class YTAdInfo {
    private final String ytAdId;
    private final String landingPage;
    private final String title;
    private final String desc;
    private final String adId;

    public YTAdInfo(String ytAdId, String landingPage, String title, String desc, String adId) {
        this.ytAdId = ytAdId;
        this.landingPage = landingPage;
        this.title = title;
        this.desc = desc;
        this.adId = adId;
    }

    public String getYtAdId() {
        return ytAdId;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdId() {
        return adId;
    }
}
