package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Request bodies go out AES-encrypted (EncryptedRequestConverter); responses are plain JSON
 * (GsonResponseConverter).
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        GsonResponseConverter(gson, gson.getAdapter(TypeToken.get(type)))

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> =
        EncryptedRequestConverter(gson, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>)

    companion object {
        fun create(gson: Gson): JsonConverterFactory = JsonConverterFactory(gson)
    }
}
