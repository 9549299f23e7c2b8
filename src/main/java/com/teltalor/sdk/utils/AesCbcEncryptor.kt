/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode and exchanges the ciphertext as
 * unwrapped Base64. The single shared instance builds its key and IV lazily from literal
 * fragments, and each call creates its own Cipher, so calls share no cipher state.
 */
package com.teltalor.sdk.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC 加解密
 */
class AesCbcEncryptor private constructor() {

    private val AES_ALGORITHM = "AES"
    private val AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private val CHARSET = "UTF-8"

    // 固定 IV
    private val FIXED_IV: String by lazy { getRealIv() }
    // 固定 Key
    private val FIXED_KEY: String by lazy { getRealKey() }

    private val secretKey by lazy { SecretKeySpec(
        FIXED_KEY.toByteArray(Charset.forName(CHARSET)), AES_ALGORITHM) }
    private val ivSpec by lazy { IvParameterSpec(FIXED_IV.toByteArray(Charset.forName(CHARSET))) }

    companion object {
        private val instance = AesCbcEncryptor()
        fun getInstance(): AesCbcEncryptor {
            return instance
        }
    }

    private fun getRealIv(): String {
        // The three fragments join to 16 characters, giving the 16-byte IV that CBC needs for
        // AES's block size.
        return String("IVPRT1".toCharArray() + "IVPT2".toCharArray() + "IVPT3".toCharArray())
    }

    private fun getRealKey(): String {
        // This also joins to 16 characters, so the key is 16 bytes and selects AES-128.
        return String("KEYP1".toCharArray() + "KEYPT2".toCharArray() + "KEYP3".toCharArray())
    }

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET)))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP).trim()

    }

    fun decrypt(cipherTextBase64: String): String {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        // Input that is not valid Base64 throws IllegalArgumentException; doFinal throws on a
        // length that is not a multiple of 16 or on bad padding.
        val decryptedBytes = cipher.doFinal(Base64.decode(cipherTextBase64, Base64.NO_WRAP))
        return String(decryptedBytes, Charset.forName(CHARSET))
    }

}
