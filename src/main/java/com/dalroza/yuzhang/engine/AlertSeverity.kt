package com.dalroza.yuzhang.engine

// =====================================================================
// Alert System
// =====================================================================

enum class AlertSeverity { INFO, WARNING, IMPORTANT, CRITICAL }
