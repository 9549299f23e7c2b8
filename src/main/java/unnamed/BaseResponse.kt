/*
 * Gson-mapped server reply envelope holding a status code, message, untyped payload and success
 * flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName(value = "code") val code: Int,
    @SerializedName(value = "msg") val message: String,
    @SerializedName(value = "data") val data: Any?,
    @SerializedName(value = "success") val success: Boolean
)
