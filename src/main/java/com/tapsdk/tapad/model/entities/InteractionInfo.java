package com.tapsdk.tapad.model.entities;

/**
 * What a click on an ad does: its interaction and landing types, the deeplink, the landing page and the mini
 * program to open.
 */
public final class InteractionInfo {
    public int interactionType;
    public int type;
    public int dialogMode;
    public int landingType;
    public String landingUrl;
    public String deeplink;
    public WxMiniProgramInfo miniProgramInfo;
    /** The reward screen's skip button: 1 makes it shorten the reward countdown, anything else skips the ad. */
    public int value;
    public boolean shakeEnabled;
    public boolean hotAreaEnabled;
}
