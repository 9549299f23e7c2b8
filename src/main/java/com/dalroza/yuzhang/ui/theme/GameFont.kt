package com.dalroza.yuzhang.ui.theme

/** 可选的游戏字体 */
enum class GameFont { Lenovo, Pixel }
