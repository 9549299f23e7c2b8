/*
 * Serializes each request object to JSON with Gson, encrypts that text with the shared AES-CBC
 * encryptor, and sends it as a JSON-typed request body.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.RequestBody
import retrofit2.Converter

class EncryptedRequestConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any>
) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val postBodyString = gson.toJson(value)
        return RequestBody.create(JsonMediaTypes.getMediaType(), AesCbcEncryptor.getInstance().encrypt(postBodyString))
    }
}
