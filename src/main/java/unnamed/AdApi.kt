/*
 * Declares the Retrofit endpoints the SDK posts to. Each one is a suspend POST whose {version}
 * path segment comes from the version argument and whose body object becomes the request body, and
 * every one returns BaseResponse.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InItBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AdApi {

    companion object {
        /**
         * Builds the implementation through RetrofitServiceFactory for the given base URL. Every
         * path starts with a slash, so Retrofit resolves each path against the host root, not
         * against any path inside url.
         */
        fun create(url: String): AdApi = RetrofitServiceFactory.createService(url)
    }

    /**
     * 初始化
     */
    @POST("/api/{version}/position/config/init")
    suspend fun initConfig(@Path("version") version: String, @Body t:InItBody): BaseResponse

    /**
     * 初始化设备信息
     */
    @POST("/api/behaviorData/{version}/addInitDeviceData")
    suspend fun addInitDeviceData(@Path("version") version: String, @Body t:InitDeviceBody): BaseResponse
    /**
     * 获取广告位配置信息
     */
    @POST("/api/{version}/position/config/get")
    suspend fun getPositionConfig(@Path("version") version: String, @Body t: PositionBody): BaseResponse

    /**
     * 奖励回调
     */
    @POST("/api/{version}/position/config/rewardCallback")
    suspend fun rewardCallback(@Path("version") version: String, @Body t: RewardCallbackBody):BaseResponse

    /**
     * 请求广告数据接口
     */
    @POST("/api/behaviorData/{version}/addRequestAdData")
    suspend fun addRequestAdData( @Path("version") version: String,@Body t: AddRequestAdBody)
    :BaseResponse
}
