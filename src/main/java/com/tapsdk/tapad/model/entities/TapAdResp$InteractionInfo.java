package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.InteractionType;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * The ad server's interaction message of an ad (a plain model class): its interaction type.
 */
public final class TapAdResp$InteractionInfo extends GeneratedMessageLite {
    static final TapAdResp$InteractionInfo DEFAULT_INSTANCE = new TapAdResp$InteractionInfo();

    public InteractionType type;

    public static GeneratedMessageLite.a newBuilder() {
        return new GeneratedMessageLite.a(DEFAULT_INSTANCE);
    }

    public static void setType(TapAdResp$InteractionInfo message, InteractionType type) {
        message.type = type;
    }

    @Override
    protected GeneratedMessageLite newInstance() {
        return new TapAdResp$InteractionInfo();
    }

    @Override
    protected GeneratedMessageLite.a createBuilder() {
        return newBuilder();
    }
}
