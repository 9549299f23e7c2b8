/*
 * Builds an AES key spec from the encryptor's fixed key string, encoded in the encryptor's charset
 * and tagged with its algorithm name.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

import javax.crypto.spec.SecretKeySpec

/**
 * 密钥提供器
 */
class AesKeyProvider(private val encryptor: AesCbcEncryptor) : () -> SecretKeySpec {
    override fun invoke(): SecretKeySpec {
        val keyBytes = encryptor.getFixedKey().toByteArray(charset(encryptor.getCharset()))
        return SecretKeySpec(keyBytes, encryptor.getAesAlgorithm())
    }
}
