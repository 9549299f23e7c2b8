package com.bririvan.sdk.util;

import com.bririvan.sdk.device.Logger;

/**
 * 数字解析
 */
public class NumberUtils {

    /** 解析整数；空值或非数字返回 0 */
    public static int parseInt(String value, String tag) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            Logger.error(tag + "数字解析失败: " + value);
            return 0;
        }
    }
}
