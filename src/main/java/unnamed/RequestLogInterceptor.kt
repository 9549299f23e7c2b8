/*
 * OkHttp interceptor that logs each request with its response. It proceeds first, reads the
 * response body into a string, decrypts the request body with AesCbcEncryptor and parses it as
 * JSON to pull out trackId, ad type and behavior type, then rebuilds the response with a new body
 * from the saved string. Responses whose body or content type is null pass through unlogged.
 */
package unnamed

import android.util.Log
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject

class RequestLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        var mediaType: MediaType? = null
        var content: String? = null
        if (response.body()?.contentType() != null) {
            mediaType = response.body()?.contentType()
            // string() consumes the one-shot body, which is why a new body with the same media
            // type is built from content before returning.
            content = response.body()?.string()
            // Requests without a body are not logged, but the response is still rebuilt.
            chain.request().body()?.let { requestBody ->
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val requestStr: String = buffer.readUtf8()

                try{
                    val logResponse = StringBuilder()
                    logResponse.append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")
                    logResponse.append("║ 请求地址：" + chain.request().url() + "\n")
                    logResponse.append("║ 请求方式：" + chain.request().method() + "\n")
                    // 请求体是加密的，先解密再解析
                    val json = JSONObject(AesCbcEncryptor.getInstance().decrypt(requestStr))
                    if (json.has("trackId")) {
                        logResponse.append("║ 请求TrackId：" + json.get("trackId") + "\n")
                    }
                    if (json.has("adType")) {
                        // An unknown code makes get return null, so the log line shows the text
                        // null.
                        val adType = json.optInt("adType",0)
                        logResponse.append("║ 请求广告类型：" + PostionEnum.get(adType)?.content + "\n")
                    }
                    if (json.has("requestBehaviorType")) {
                        val requestBehaviorType = json.optInt("requestBehaviorType",0)
                        logResponse.append("║ 行为类型：" + SDKRequestBehaviorTypeEnum.get(requestBehaviorType)?.content + "\n")
                    }
                    logResponse.append("║ 请求结果：" + content + "\n")
                    logResponse.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                    // The request body is decrypted and the text built even when debug is off;
                    // only the output is gated.
                    if (AdDebugConfig.isDebug) {
                        Log.i("Tosin_Ad_Request", logResponse.toString())
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }catch (e: Throwable){
                    e.printStackTrace()
                }

            }
            //构建新的响应体
            return response.newBuilder()
                .body(ResponseBody.create(mediaType, content ?: ""))
                .build()
        }
        // Reached only when the response body or its content type is null.
        return response
    }
}
