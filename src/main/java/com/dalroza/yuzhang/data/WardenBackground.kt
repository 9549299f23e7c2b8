package com.dalroza.yuzhang.data

/** 典狱长出身 */
enum class WardenBackground {
    FORMER_POLICE
}
