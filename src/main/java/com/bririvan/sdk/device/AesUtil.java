/*
 * Encrypts text with AES in ECB mode with PKCS7 padding, Base64-encodes the bytes without line
 * wraps, then URL-encodes that string as UTF-8.
 */
package com.bririvan.sdk.device;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String aesKey = "";

    /**
     * AES加密
     *
     * @param plainText 待加密文字
     * @return 密文
     */
    public static String encrypt(String plainText) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec("".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
            return URLEncoder.encode(Base64.encodeToString(encryptedBytes, Base64.NO_WRAP), "UTF-8");
        } catch (Throwable e) {
            Logger.error("AES加密->Exception : " + e);
            return "";
        }
    }

}
