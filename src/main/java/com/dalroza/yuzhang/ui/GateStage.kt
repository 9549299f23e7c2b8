package com.dalroza.yuzhang.ui

/**
 * Done comes after the last gate.
 */
internal enum class GateStage { Privacy, Login, Compliance, Done }
