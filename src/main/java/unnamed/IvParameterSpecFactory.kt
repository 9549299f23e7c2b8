/*
 * Builds a new IvParameterSpec on every call from the encryptor's iv string, encoded with its
 * charsetName; an unknown charset name throws.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor
import javax.crypto.spec.IvParameterSpec

internal class IvParameterSpecFactory(private val encryptor: AesCbcEncryptor) : () -> IvParameterSpec {
    override fun invoke(): IvParameterSpec {
        val bytes = encryptor.iv.toByteArray(charset(encryptor.charsetName))
        return IvParameterSpec(bytes)
    }
}
