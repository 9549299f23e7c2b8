/*
 * Two top-level app states, Menu and Game, with no data attached.
 */
package com.dalroza.yuzhang.ui

enum class AppFlow { Menu, Game }
