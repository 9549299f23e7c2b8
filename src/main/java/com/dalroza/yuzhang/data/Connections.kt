/*
 * Mutable holder of five integer relationship scores, each starting at its own default value.
 */
package com.dalroza.yuzhang.data

data class Connections(
    var superiorRelation: Int = 50,         // 上级关系
    var subordinateLoyalty: Int = 60,       // 下属忠诚
    var mediaRelation: Int = 40,            // 媒体关系
    var communityRelation: Int = 50,        // 社区关系
    var familySupport: Int = 70             // 家族支持
)
