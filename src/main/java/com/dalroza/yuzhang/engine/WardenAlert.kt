/*
 * One alert or pushed message, with factories for the daily 06:00 notice and for a plain notice
 * that has no time label.
 */
package com.dalroza.yuzhang.engine

/**
 * 警报 / 消息推送数据结构。
 */
data class WardenAlert(
    val id: String,
    val title: String,
    val message: String,
    val timeLabel: String,          // "06:00"
    val severity: AlertSeverity = AlertSeverity.INFO,
    val choices: List<String> = listOf("收到"),
) {
    companion object {
        /**
         * Ids are the kind prefix followed by the epoch milliseconds at call time.
         */
        fun daily(title: String, message: String) = WardenAlert(
            id = "daily-${System.currentTimeMillis()}",
            title = title, message = message, timeLabel = "06:00",
            severity = AlertSeverity.INFO, choices = listOf("查看办公室"),
        )

        /**
         * Uses the default severity and choices, with an empty timeLabel.
         */
        fun info(title: String, message: String) = WardenAlert(
            id = "info-${System.currentTimeMillis()}",
            title = title, message = message, timeLabel = "",
            severity = AlertSeverity.INFO, choices = listOf("收到"),
        )
    }
}
