package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

internal suspend fun deviceInitSuspendLambda(serverConfig: ServerConfig, version: String, data: InitDeviceBody): RequestResult<Any?> {
    val initDeviceBaseResponse = serverConfig.remoteUpload.addInitDeviceData(version, data)
    // Any code other than 200 becomes a FailureResult that carries the server message.
    return if(initDeviceBaseResponse.code == 200){
        SuccessResult(initDeviceBaseResponse.data)
    }else{
        val exception = Exception(initDeviceBaseResponse.message)
        FailureResult(exception)
    }
}
