/*
 * Computes the SHA-256 digest of a string's UTF-8 bytes and returns it as lowercase hex.
 */
package unnamed

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha256Util {
    // 计算字符串的SHA-256摘要，返回十六进制字符串
    @JvmStatic
    fun sha256(str: String): String {
        var result = ""
        try {
            // 使用SHA-256摘要算法
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            // 按UTF-8编码后计算摘要
            messageDigest.update(str.toByteArray(StandardCharsets.UTF_8))
            val hashCode: ByteArray = messageDigest.digest()
            val stringBuffer: StringBuffer = StringBuffer()
            for (b in hashCode) {
                // Masking with 0xFF maps a signed byte into 0..255, so byte -1 becomes 255 and hex
                // ff. Byte 10 gives a, which is padded to 0a, so a successful result is always 64
                // characters.
                val temp: String = Integer.toHexString(b.toInt() and 0xFF)
                if (temp.length == 1) {
                    // 1个字节转成16进制字符串应为2位，不够的补0
                    stringBuffer.append("0")
                }
                stringBuffer.append(temp)
            }
            result = stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result
    }
}
