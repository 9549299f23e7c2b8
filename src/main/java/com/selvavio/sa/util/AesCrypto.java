/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, storing a random IV in front of
 * the ciphertext. Keys come in as hex strings and hexToBytes turns them into bytes. encryptToHex
 * emits IV plus ciphertext as lowercase hex, and decrypt expects exactly that layout. Both string
 * methods log failures and return an empty string instead of throwing.
 */
package com.selvavio.sa.util;

import com.selvavio.core.logging.Timber;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCrypto {

    //加密
    public static byte[] encrypt(byte[] data, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // The key must be 16, 24 or 32 bytes for AES, or init throws InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int len = cipher.getBlockSize();
        byte[] iv = new byte[len];
        // A fresh IV per call makes the same input encrypt differently each time. The IV is stored
        // in the output rather than kept secret.
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));//CBC模式
        byte[] encrypted = cipher.doFinal(data);
        // The output is the IV followed by the ciphertext. For example, 5 input bytes pad to one
        // 16-byte block, giving 16 + 16 = 32 bytes.
        byte[] mergeData = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, mergeData, 0, iv.length);
        System.arraycopy(encrypted, 0, mergeData, iv.length, encrypted.length);
        return mergeData;
    }

    //解密
    public static String decrypt(String data, String key) {
        byte[] result = new byte[0];
        try {
            byte[] dataBytes = hexToBytes(data);
            byte[] keyBytes = hexToBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first block-size bytes are the IV that encrypt wrote; the rest is ciphertext.
            byte[] iv = Arrays.copyOfRange(dataBytes, 0, cipher.getBlockSize());
            byte[] encrypted = Arrays.copyOfRange(dataBytes, cipher.getBlockSize(), dataBytes.length);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));//CBC模式
            result = cipher.doFinal(encrypted);
        } catch (Exception e) {
            Timber.e(e);
        }
        // If anything failed, result is still the empty array, so the caller gets "".
        return new String(result);
    }

    /**
     * 将16进制字符串转成byte字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Expects an even-length hex string. Each pair of characters becomes one byte, so "0aff"
        // gives {0x0a, (byte) 0xff}.
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    public static String encryptToHex(String data, String key) {
        byte[] dataBytes = new byte[0];
        try {
            // getBytes uses the platform default charset, which is also the charset decrypt's new
            // String uses.
            dataBytes = encrypt(data.getBytes(), hexToBytes(key));
        } catch (Exception e) {
            Timber.e(e);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte dataByte : dataBytes) {
            // Two lowercase hex digits per byte, so 32 bytes become 64 characters. After a failure
            // the loop runs zero times and "" is returned.
            stringBuilder.append(String.format("%02x", dataByte));
        }
        return stringBuilder.toString();
    }
}
