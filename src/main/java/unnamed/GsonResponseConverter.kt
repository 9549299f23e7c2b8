/*
 * Turns a Retrofit response body into an object by reading the whole body as one string and
 * parsing it with the supplied Gson TypeAdapter.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseConverter: Converter<ResponseBody, Any> {
    private val gson: Gson
    private val adapter: TypeAdapter<*>
    internal constructor(gson: Gson, adapter: TypeAdapter<*>) {
        this.gson = gson
        this.adapter = adapter
    }
    override fun convert(responseBody: ResponseBody): Any?{
        val json = responseBody.string()
        return adapter.fromJson(json)
    }
}
