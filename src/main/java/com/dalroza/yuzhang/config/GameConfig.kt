/*
 * Holds the game's tuning constants in one object: pacing, economy, inmate need decay, morale and
 * behavior factors, capacity limits, event probabilities and rewarded-ad payouts. Nothing here
 * computes or changes state; other code reads the values directly. The four per-job maps use the
 * same six job strings as keys, and a lookup with any other string returns null.
 */
package com.dalroza.yuzhang.config

object GameConfig {
    // ── Time & Pace ───────────────────────────────────────────────────────
    const val BASE_GAME_MINUTES_PER_TICK = 5
    const val DAYS_PER_MONTH = 30
    const val MONTHS_PER_YEAR = 12
    /**
     * This is 20 minutes in milliseconds: 20 × 60 × 1000 = 1,200,000. The L suffix makes the
     * product a Long.
     */
    const val AD_SPEED_UNLOCK_MS = 20 * 60 * 1000L   // 20 min

    // ── Economy ───────────────────────────────────────────────────────────
    const val GOV_FUND_REP_MULT = 0.02f
    const val DAILY_GOVERNMENT_FUND = 400L
    const val CRISIS_FOOD_THRESH = 15f
    const val CRISIS_HEALTH_THRESH = 30f
    const val CRISIS_BEHAVIOR_THRESH = 20f
    const val CRISIS_MORALE_THRESH = 25f
    const val CRISIS_ESCALATION = 0.10f
    const val EMERGENCY_REPAIR_MULT = 2.0f

    const val LEVEL_INCOME_BONUS = 100L

    // ── Income & Cost ─────────────────────────────────────────────────────
    const val WORK_INCOME_BASE = 20L
    const val WORK_SKILL_MULT = 0.5f
    const val RAW_MATERIAL_COST = 12L

    /**
     * Income rises with the matching skill requirement in WORK_SKILL_REQ. Workshop pays 35 and
     * needs skill 35, while cleaning pays 12 and needs skill 3.
     */
    val WORK_INCOME = mapOf(
        "kitchen" to 22L, "laundry" to 18L, "workshop" to 35L,
        "cleaning" to 12L, "farming" to 28L, "maintenance" to 20L
    )
    val WORK_SKILL_REQ = mapOf(
        "kitchen" to 15f, "laundry" to 8f, "workshop" to 35f,
        "cleaning" to 3f, "farming" to 12f, "maintenance" to 25f
    )
    /**
     * Morale values can be negative: laundry, workshop and cleaning lower morale, and maintenance
     * leaves it unchanged.
     */
    val WORK_MORALE = mapOf(
        "kitchen" to 0.5f, "laundry" to -0.2f, "workshop" to -0.3f,
        "cleaning" to -0.5f, "farming" to 0.8f, "maintenance" to 0.0f
    )
    val WORK_BEHAVIOR = mapOf(
        "kitchen" to 0.1f, "laundry" to 0.0f, "workshop" to 0.2f,
        "cleaning" to 0.0f, "farming" to 0.3f, "maintenance" to 0.1f
    )
    const val FOOD_COST_PER_INMATE = 10L
    const val TRAINING_COST = 150L
    const val HIRE_COST = 800L
    const val FIRE_SEVERANCE = 400L
    const val GUARD_SALARY_BASE = 200L

    // ── Inmate Decay ──────────────────────────────────────────────────────
    const val DECAY_FOOD = 2.5f
    const val DECAY_SOCIAL = 0.8f
    const val DECAY_HYGIENE = 1.8f
    const val DECAY_ENTERTAINMENT = 1.2f
    const val DECAY_EDUCATION = 0.5f
    const val DECAY_WORK_IDLE = 1.0f

    // Morale factors
    const val MORALE_FOOD = 3.0f
    const val MORALE_ENTERTAINMENT = 2.0f
    const val MORALE_SOLITARY = 3.0f
    const val MORALE_HEALTH = 0.05f
    const val MORALE_FRIEND = 0.3f
    const val MORALE_RIVAL = -0.5f
    const val MORALE_GANG = 0.02f
    const val MORALE_PERSONALITY = 0.01f

    // ── Behavior Dynamics ─────────────────────────────────────────────────
    const val BEHAVIOR_EDU_BONUS = 0.2f
    const val BEHAVIOR_SKILL_BONUS = 0.01f
    const val BEHAVIOR_SOLITARY = 0.5f
    const val BEHAVIOR_DAILY_GOOD = 0.3f
    const val BEHAVIOR_DAILY_BAD = 0.8f

    // ── Behavior Thresholds ───────────────────────────────────────────────
    const val BEHAVIOR_GOOD = 70f
    /**
     * Together with BEHAVIOR_GOOD, this splits the behavior scale into a bad band near 30, a good
     * band near 70 and a middle band between them.
     */
    const val BEHAVIOR_BAD = 30f
    const val MORALE_SENSITIVITY = 4.0f

    // ── Reputation & Capacity ─────────────────────────────────────────────
    const val MAX_FACILITY_LEVEL = 5
    const val CELL_PER_LEVEL = 5

    const val STARTING_MONEY = 50_000L
    const val STARTING_REPUTATION = 50
    /**
     * Reputation runs from 0 to 100, and the starting value of 50 is the midpoint. GameBalance
     * warns below 20 and praises above 80.
     */
    const val MIN_REPUTATION = 0
    const val MAX_REPUTATION = 100
    const val STARTING_MAX_INMATES = 30
    const val STARTING_MAX_GUARDS = 8

    // ── Events ────────────────────────────────────────────────────────────
    const val EVENT_BASE_CHANCE = 0.07f
    const val EVENT_COOLDOWN = 15
    const val FIGHT_BASE = 0.02f
    const val FIGHT_MORALE_FACTOR = -0.0003f
    const val FIGHT_BEHAVIOR_FACTOR = -0.0002f
    const val SICK_BASE = 0.008f
    const val SICK_HYGIENE_FACTOR = 0.0004f
    const val ESCAPE_BASE = 0.008f
    const val ESCAPE_MORALE_FACTOR = 0.0004f
    const val ESCAPE_GUARD_FACTOR = -0.006f
    const val OVERCROWD_PENALTY = 50L
    const val GUARD_MORALE_GAIN = 2f
    const val GUARD_MORALE_LOSS = 1f
    const val GUARD_SKILL = 0.2f
    const val GUARD_FATIGUE_ON = 3f
    /**
     * The signs are opposite, so fatigue rises by 3 on duty and falls by 5 off duty.
     */
    const val GUARD_FATIGUE_OFF = -5f
    const val MAINTENANCE_BASE = 80L
    const val MAINTENANCE_PER_CONDITION = 2L
    const val GANG_MIN = 3
    const val GANG_FORMATION = 15

    // Drive & satisfaction weights
    const val W_FOOD = 0.25f
    const val W_SOCIAL = 0.10f
    const val W_WORK = 0.15f
    const val W_HYGIENE = 0.15f
    const val W_ENTERTAINMENT = 0.15f
    /**
     * The six weights add up to exactly 1.0: 0.25 + 0.10 + 0.15 + 0.15 + 0.15 + 0.20.
     */
    const val W_EDUCATION = 0.20f

    // Rewarded ad reward values
    const val AD_STARTER_BONUS = 15_000L
    const val AD_CASHFLOW_GRANT = 10_000L
    const val AD_CONTRACT_SUPPORT_GRANT = 8_000L
    /**
     * This is the same 20-minute span as AD_SPEED_UNLOCK_MS, given in minutes. Changing one of
     * them without the other makes the two disagree.
     */
    const val AD_SPEED_UNLOCK_MINUTES = 20
    const val AD_FACILITY_REPAIR_GRANT = 4_500L
    const val AD_PRODUCTION_MATERIALS = 120
}
