/*
 * Converts advertising-ID type codes 1 to 3 into their names, in a throwing and a non-throwing
 * form.
 */
package com.tapsdk.tapad;

/**
 * 广告标识符类型编号（1、2、3）与名称之间的转换。
 */
public final class AdvertisingIdType {

    /**
     * @return 指定广告标识符类型的名称；未知类型时抛出异常。
     */
    public static String describeOrThrow(final int adIdType) {
        // Any code outside 1 to 3 reaches throw null, which throws a NullPointerException.
        switch (adIdType) {
        case 1:
            return "DEVELOPER_SUPPLIED";
        case 2:
            return "OPEN_UDID";
        case 3:
            return "ADVERTISING_ID";
        default:
            throw null;
        }
    }

    /**
     * 一个不会抛出的 {@link AdvertisingIdType#describeOrThrow(int)} 变体，
     * 在未知类型时返回 "null"。
     *
     * @param adIdType 用于描述的广告标识符类型。
     * @return 指定广告标识符类型的名称。
     */
    public static String describeOrNull(final int adIdType) {
        switch (adIdType) {
        case 1:
            return "DEVELOPER_SUPPLIED";
        case 2:
            return "OPEN_UDID";
        case 3:
            return "ADVERTISING_ID";
        default:
            // Returns the text "null", not a null reference.
            return "null";
        }
    }

}
