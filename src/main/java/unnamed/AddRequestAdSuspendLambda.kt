package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

private suspend fun addRequestAdSuspendLambda(data: AddRequestAdBody): Any? {
    return ServerConfig.instance.run {
        runSuspend {
            // Every upload from here uses API version "v1".
            remoteUpload.addRequestAdData("v1", data)
        }
    }
}
