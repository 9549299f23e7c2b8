package com.dalroza.yuzhang.ui

/**
 * Visible only in this file; Done comes after the last gate.
 */
private enum class GateStage { Privacy, Login, Compliance, Done }
