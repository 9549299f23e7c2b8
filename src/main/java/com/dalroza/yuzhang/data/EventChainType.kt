/*
 * Enum of event chain kinds, each carrying a Chinese display name given through its constructor.
 */
package com.dalroza.yuzhang.data

enum class EventChainType(val displayName: String) {
    GANG_WAR("帮派火并"),
    ESCAPE_PLOT("越狱图谋"),
    MEDIA_STORM("媒体风暴"),
    REFORM_STORY("改造故事"),
    GUARD_STORY("警卫故事"),
    PRISONER_RELATIONSHIP("囚犯关系"),
    FACILITY_CRISIS("设施危机"),
    CONTRACT_CONFLICT("合同冲突")
}
