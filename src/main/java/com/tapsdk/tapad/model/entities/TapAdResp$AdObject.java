package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * The ad server's message for one ad (a plain model class): its track id and its interaction.
 */
public final class TapAdResp$AdObject extends GeneratedMessageLite {
    static final TapAdResp$AdObject DEFAULT_INSTANCE = new TapAdResp$AdObject();

    public String trackId;
    public TapAdResp$InteractionInfo interactionInfo;

    public static final class Builder extends GeneratedMessageLite.a {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static void setInteractionInfo(TapAdResp$AdObject message, TapAdResp$InteractionInfo interactionInfo) {
        message.interactionInfo = interactionInfo;
    }

    @Override
    protected GeneratedMessageLite newInstance() {
        return new TapAdResp$AdObject();
    }

    @Override
    protected GeneratedMessageLite.a createBuilder() {
        return new Builder();
    }
}
