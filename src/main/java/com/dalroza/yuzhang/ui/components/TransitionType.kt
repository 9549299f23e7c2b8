package com.dalroza.yuzhang.ui.components

/**
 * 转场类型枚举
 */
enum class TransitionType {
    /** 向左滑动 */
    SLIDE_LEFT,
    
    /** 向右滑动 */
    SLIDE_RIGHT,
    
    /** 向上滑动 */
    SLIDE_UP,
    
    /** 淡入淡出 */
    FADE,
    
    /** 缩放 */
    SCALE
}
