/*
 * Holds a serialized id; updatedAt is not serialized and defaults to construction time in
 * milliseconds.
 */
package com.taptap.sdk.gid.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Gid(
    @SerialName("id")
    val id: String,

    /**
     * gid更新的时间
     */
    @Transient
    val updatedAt: Long = System.currentTimeMillis()
)
