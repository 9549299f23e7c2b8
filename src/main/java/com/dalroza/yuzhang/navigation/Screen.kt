/*
 * Names each navigation destination as a singleton subclass holding a fixed route string. Because
 * the class is sealed, a `when` over Screen can cover every destination without an else branch.
 */
package com.dalroza.yuzhang.navigation

sealed class Screen(val route: String) {
    object Home : Screen("home")
    object Inmates : Screen("inmates")
    object Guards : Screen("guards")
    object Facilities : Screen("facilities")
    object Contracts : Screen("contracts")
    object Finance : Screen("finance")
    object Policy : Screen("policy")
    object Research : Screen("research")
    object Reports : Screen("reports")
    object Schedule : Screen("schedule")
    /**
     * The only route made of two words, joined with an underscore, so any match against it must
     * use this exact text.
     */
    object PrisonMap : Screen("prison_map")
    object Settings : Screen("settings")
    object Gangs : Screen("gangs")
    object Stories : Screen("stories")
    object Achievements : Screen("achievements")
    object Tutorial : Screen("tutorial")
}
