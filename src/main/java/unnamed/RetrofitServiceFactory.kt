/*
 * Builds an AdApi Retrofit client for a base URL using OkHttp with two interceptors, 30-second
 * timeouts, retry on connection failure and a JSON converter. Each call builds a new client and
 * Gson; nothing is cached.
 */
package unnamed

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitServiceFactory {

    fun createService(url: String): AdApi {

        val builder = OkHttpClient.Builder()
        // Interceptors run in the order added, so RequestLogInterceptor receives the request after
        // RebuildRequestInterceptor has handled it.
        builder.addInterceptor(RebuildRequestInterceptor())
        builder.addInterceptor(RequestLogInterceptor())
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)

        val build = builder.build()
        val gson = Gson()

        // Retrofit rejects a base URL whose path does not end in "/" with
        // IllegalArgumentException.
        return Retrofit.Builder().baseUrl(url).client(build)
            .addConverterFactory(JsonConverterFactory.create(gson)).build().create(AdApi::class.java)
    }
}
