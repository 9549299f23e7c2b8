/*
 * Returns what AesCbcEncryptor.getInstance() yields, through a JVM-static accessor that Java code
 * can call.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

import kotlin.jvm.JvmStatic

internal class CipherHolder {
    companion object {
        @JvmStatic
        fun getInstance(): AesCbcEncryptor {
            return AesCbcEncryptor.getInstance()
        }
    }
}
