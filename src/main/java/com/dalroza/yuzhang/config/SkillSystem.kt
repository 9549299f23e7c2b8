/*
 * Turns a map of skill levels into modifiers for work income, behavior and escape risk, each a
 * weighted sum over a few chosen skills where absent skills add nothing. It also maps a work type
 * to minimum skill values, and converts skill progress to and from text. serializeSkills writes
 * comma-separated SKILL:level:experience entries, which parseSkills reads back.
 */
package com.dalroza.yuzhang.config

object SkillSystem {

    /**
     * Skills outside the four listed are ignored; e.g. COOKING 3 and ELECTRICAL 2 give 3*2 + 2*4 =
     * 14.
     */
    fun getWorkIncomeBonus(skills: Map<InmateSkill, Int>): Float {
        var bonus = 0f
        skills[InmateSkill.COOKING]?.let { bonus += it * 2f }
        skills[InmateSkill.CARPENTRY]?.let { bonus += it * 3f }
        skills[InmateSkill.ELECTRICAL]?.let { bonus += it * 4f }
        skills[InmateSkill.FARMING]?.let { bonus += it * 2f }
        return bonus
    }

    /**
     * LEADERSHIP subtracts, so the result can be negative: LITERACY 2 and LEADERSHIP 5 give 2 - 5
     * = -3.
     */
    fun getBehaviorBonus(skills: Map<InmateSkill, Int>): Float {
        var bonus = 0f
        skills[InmateSkill.LITERACY]?.let { bonus += it * 1f }
        skills[InmateSkill.TUTORING]?.let { bonus += it * 2f }
        skills[InmateSkill.LEADERSHIP]?.let { bonus -= it * 1f }
        return bonus
    }

    /**
     * STEALTH weighs three times NEGOTIATION: STEALTH 2 and NEGOTIATION 1 give 7.
     */
    fun getEscapeRisk(skills: Map<InmateSkill, Int>): Float {
        var risk = 0f
        skills[InmateSkill.STEALTH]?.let { risk += it * 3f }
        skills[InmateSkill.NEGOTIATION]?.let { risk += it * 1f }
        return risk
    }

    /**
     * The skill argument is not used, so only the level matters: level 4 gives 20.
     */
    fun getSkillBonus(skill: InmateSkill, level: Int): Float {
        return level * 5f
    }

    /**
     * Matching is exact, so unknown or differently cased work types get an empty map.
     */
    fun getRequiredSkillForWork(workType: String): Map<InmateSkill, Float> {
        return when (workType) {
            "kitchen" -> mapOf(InmateSkill.COOKING to 20f)
            "workshop" -> mapOf(InmateSkill.CARPENTRY to 30f, InmateSkill.ELECTRICAL to 20f)
            "tutoring" -> mapOf(InmateSkill.LITERACY to 50f, InmateSkill.TUTORING to 30f)
            "maintenance" -> mapOf(InmateSkill.ELECTRICAL to 25f, InmateSkill.CARPENTRY to 15f)
            "laundry" -> mapOf(InmateSkill.CLEANING to 10f)
            "farming" -> mapOf(InmateSkill.FARMING to 15f)
            "cleaning" -> mapOf(InmateSkill.CLEANING to 5f)
            else -> emptyMap()
        }
    }

    /**
     * Expects entries like COOKING:3:40.0 or "COOKING":3, so it reads what serializeSkills writes;
     * a missing experience is 0. An unknown skill name drops that entry, a non-integer level
     * becomes 0, and any exception yields an empty map.
     */
    fun parseSkills(json: String): Map<InmateSkill, SkillProgress> {
        if (json.isBlank() || json == "{}") return emptyMap()
        return try {
            // removeSurrounding strips only when both braces are present, so braceless
            // serializeSkills output passes through unchanged.
            val pairs = json.removeSurrounding("{", "}").split(",")
            pairs.mapNotNull { pair ->
                val parts = pair.split(":")
                // An entry with no colon, or more than two, is skipped.
                if (parts.size == 2 || parts.size == 3) {
                    val skill = try { InmateSkill.valueOf(parts[0].trim().removeSurrounding("\"")) } catch (_: Exception) { null }
                    val level = parts[1].trim().toIntOrNull() ?: 0
                    val experience = parts.getOrNull(2)?.trim()?.toFloatOrNull() ?: 0f
                    // If a skill appears twice, toMap keeps the later entry.
                    if (skill != null) skill to SkillProgress(skill, level, experience) else null
                } else null
            }.toMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    fun serializeSkills(skills: Map<InmateSkill, SkillProgress>): String {
        // Only the empty case writes braces, and parseSkills treats "{}" as empty.
        if (skills.isEmpty()) return "{}"
        // A COOKING entry at level 3 with 40.0 experience becomes "COOKING:3:40.0".
        return skills.entries.joinToString(",") { "${it.key.name}:${it.value.level}:${it.value.experience}" }
    }
}
