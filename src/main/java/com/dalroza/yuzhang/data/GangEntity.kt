/*
 * Holds mutable state for one gang, and every field has a default.
 */
package com.dalroza.yuzhang.data

data class GangEntity(
    var id: Int = 0,
    var name: String = "",
    var leaderId: Int = -1,        // 首领ID
    var memberIds: String = "[]",  // 成员ID
    var territory: String = "",    // 领地
    var resources: Int = 0,       // 资源
    var power: Int = 50,          // 势力
    var morale: Float = 50f,      // 士气
    var rivalGangIds: String = "[]",  // 敌对帮派ID
    var alliedGangIds: String = "[]"  // 盟友帮派ID
)
