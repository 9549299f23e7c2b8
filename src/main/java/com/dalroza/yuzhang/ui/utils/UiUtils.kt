package com.dalroza.yuzhang.ui.utils

// ARK Tools UI 工具类
// 包含一些常用的 UI 辅助函数

object UiUtils {
    
    /**
     * 格式化数字为带千分位的字符串
     * @param number 需要格式化的数字
     * @return 格式化后的字符串
     */
    fun formatNumber(number: Int): String {
        // The grouping separator follows the device's default locale.
        return String.format("%,d", number)
    }
    
    /**
     * 格式化数字为带千分位的字符串
     * @param number 需要格式化的数字
     * @return 格式化后的字符串
     */
    fun formatNumber(number: Long): String {
        return String.format("%,d", number)
    }
    
    /**
     * 格式化百分比
     * @param value 当前值
     * @param maxValue 最大值
     * @return 格式化后的百分比字符串
     */
    fun formatPercentage(value: Float, maxValue: Float = 100f): String {
        // Truncates rather than rounds: value 2 with maxValue 3 gives 66%.
        return "${(value / maxValue * 100).toInt()}%"
    }
    
    /**
     * 格式化金额
     * @param money 金额
     * @return 格式化后的字符串
     */
    fun formatMoney(money: Long): String {
        // A negative amount renders as "$-1,000".
        return "$" + String.format("%,d", money)
    }
}
