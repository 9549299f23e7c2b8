/*
 * Holds the warden's mutable profile: management style, connections, prestige, five traits
 * starting at 50, background story and career tallies.
 */
package com.dalroza.yuzhang.data

/**
 * Every property has a default, so the no-argument constructor gives a starting warden, and
 * nothing here bounds any value.
 */
data class WardenPersonalSystem(
    var managementStyle: ManagementStyle = ManagementStyle.BALANCED,
    var connections: Connections = Connections(),
    var prestige: Int = 50,
    
    var decisionMaking: Int = 50, // 决策
    var charisma: Int = 50,      // 魅力
    var authority: Int = 50,     // 威严
    var empathy: Int = 50,       // 同理心
    var cunning: Int = 50,       // 狡黠
    
    var background: WardenBackground = WardenBackground.FORMER_POLICE,
    var personalStory: String = "",
    var storyProgress: Int = 0,
    
    var successfulReforms: Int = 0,
    var majorIncidentsHandled: Int = 0,
    var prisonerReformRate: Float = 0f,
    var guardRetentionRate: Float = 0f
)
