/*
 * Replaces each request with a fresh copy built from it with no fields changed, then passes that
 * copy down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class RebuildRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder().build()

        return chain.proceed(request)
    }
}
