/*
 * Exposes encryptor.readRealIv() as a no-argument function, and each invoke reads it again.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

class AesCbcEncryptorLambda(
    private val encryptor: AesCbcEncryptor
) : Function0<String> {
    override fun invoke(): String {
        return encryptor.readRealIv()
    }
}
