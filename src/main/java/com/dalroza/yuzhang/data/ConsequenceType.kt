/*
 * Lists the eight kinds of value a consequence can change.
 */
package com.dalroza.yuzhang.data

enum class ConsequenceType {
    MONEY, REPUTATION, INMATE_MORALE, GUARD_MORALE,
    FACILITY_CONDITION, CONTRABAND_LEVEL, ESCAPE_RISK, FIGHT_RISK
}
