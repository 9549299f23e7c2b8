/*
 * Exposes the encryptor's key as a no-argument String supplier function.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

class EncryptorSupplier(private val encryptor: AesCbcEncryptor) : () -> String? {
    override fun invoke(): String {
        return encryptor.realKey
    }
}
