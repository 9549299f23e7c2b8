/*
 * Protobuf enum of ad interaction kinds, each carrying its wire number. UNRECOGNIZED stands for
 * numbers not listed here.
 */
package com.tapsdk.tapad;

import com.google.protobuf.Internal;

/**
 * 交互类型
 */
public enum InteractionType implements Internal.EnumLite {


    /**
     * <code>InteractionType_unknown = 0;</code>
     */
    InteractionType_unknown(0),
    /**
     * <code>InteractionType_appDownload = 1;</code>
     */
    InteractionType_appDownload(1),
    /**
     * <code>InteractionType_deeplink = 2;</code>
     */
    InteractionType_deeplink(2),
    /**
     * <code>InteractionType_landing_url = 3;</code>
     */
    InteractionType_landing_url(3),
    /**
     * <code>InteractionType_mini_program = 4;</code>
     */
    InteractionType_mini_program(4),
    UNRECOGNIZED(-1)
    ;


    @Override
    public final int getNumber() {
      // getNumber throws for UNRECOGNIZED instead of returning -1, so callers must check for it
      // first.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }


    /**
     * Holds -1 for UNRECOGNIZED; reading the field directly gives that value without the
     * exception.
     */
    public final int value;

    InteractionType(int value) {
      this.value = value;
    }
}
