/*
 * Mutable record of one event chain's kind, stage, countdown, flags and related ids. Every
 * property has a default, so it can be built with no arguments.
 */
package com.dalroza.yuzhang.data

data class EventChainEntity(
    var id: String = "",
    var type: String = "",
    var stage: String = "LATENT",
    var title: String = "",
    var description: String = "",
    var daysRemaining: Int = 0,
    var maxDays: Int = 0,
    var isActive: Boolean = false,
    var alertPending: Boolean = false,
    var relatedGangId: Int = -1,
    var relatedGangId2: Int = -1,
    var relatedInmateId: Int = -1,
    var relatedInmateId2: Int = -1,
    var relatedGuardId: Int = -1,
    var relatedFacilityId: Int = -1,
    var relatedContractId: String = "",
    var outcome: String = ""
)
