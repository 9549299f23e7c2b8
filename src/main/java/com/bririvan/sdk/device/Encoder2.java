package com.bririvan.sdk.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class Encoder2 {

    /** 小写十六进制 MD5；空值返回空串 */
    public static String md5(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 视频缓存文件名的前缀：链接的 MD5 */
    public static String encodeUrl(String url) {
        return md5(url);
    }
}
