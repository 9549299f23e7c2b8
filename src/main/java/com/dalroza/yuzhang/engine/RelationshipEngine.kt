/*
 * Simulates daily relationships among inmates. Each inmate's ties are stored in relationshipIds as
 * a comma-separated string of "id:type" entries. processDay visits every inmate, sometimes forms a
 * tie with a random other inmate based on personality compatibility, and then rewrites that
 * inmate's existing ties from current morale and behavior. All reads go through parseRelationships
 * and all writes rebuild the string with joinToString, so the two formats must stay in step.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.InmatePersonality
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import kotlin.random.Random

class RelationshipEngine {

    fun processDay(state: GameState) {
        // With fewer than two inmates there is no one to pair with.
        if (state.inmates.size < 2) return

        for (inmate in state.inmates) {
            val others = state.inmates.filter { it.id != inmate.id }
            if (others.isEmpty()) continue

            // Randomly form new relationships
            if (Random.nextFloat() < 0.05f) {
                // Each inmate has roughly a 5% chance per day to form a tie. The target can never
                // be the inmate itself, because others excludes its id.
                val target = others.random()
                formRelationship(state, inmate, target)
            }

            // Update existing relationships
            updateRelationships(state, inmate)
        }
    }

    private fun formRelationship(state: GameState, inmate: InmateEntity, target: InmateEntity) {
        // Personality names that don't match an enum constant fall back to NORMAL instead of
        // throwing.
        val p1 = try { InmatePersonality.valueOf(inmate.personality) } catch (e: Exception) { InmatePersonality.NORMAL }
        val p2 = try { InmatePersonality.valueOf(target.personality) } catch (e: Exception) { InmatePersonality.NORMAL }

        // Compatibility-based relationship
        val compatibility = calculateCompatibility(p1, p2)
        // The comparisons are strict, so exactly 0.3 is neutral, 0.25 is rival and 0.9 is friend.
        val relationshipType = when {
            compatibility > 0.6f -> "friend"
            compatibility < 0.3f -> "rival"
            else -> "neutral"
        }

        val strength = ((compatibility * 100).toInt()).coerceIn(10, 100)

        // Parse existing relationships
        val relationships = parseRelationships(inmate.relationshipIds)
        // If an entry for the target already exists, it is kept as is, so the same id is never
        // added twice.
        if (relationships.none { it.first == target.id }) {
            relationships.add(target.id to relationshipType)
            inmate.relationshipIds = relationships.joinToString(",") { "${it.first}:${it.second}" }
        }

        // Mutual
        val otherRelationships = parseRelationships(target.relationshipIds)
        // The reciprocal entry gets the same type. It is checked separately, because one side may
        // already hold an entry.
        if (otherRelationships.none { it.first == inmate.id }) {
            otherRelationships.add(inmate.id to relationshipType)
            target.relationshipIds = otherRelationships.joinToString(",") { "${it.first}:${it.second}" }
        }
    }

    private fun updateRelationships(state: GameState, inmate: InmateEntity) {
        val relationships = parseRelationships(inmate.relationshipIds)
        val updated = mutableListOf<Pair<Int, String>>()

        for ((targetId, type) in relationships) {
            // Entries whose id matches no current inmate are dropped from the rebuilt string.
            val target = state.inmates.find { it.id == targetId } ?: continue

            // Relationships change based on behavior and morale
            val newType = when {
                // The first matching branch wins. Only the third branch changes a type; the first
                // two return what else would. For example, a friend tie with inmate morale 25
                // becomes neutral.
                type == "friend" && inmate.morale > 60 && target.morale > 60 -> "friend"
                type == "rival" && (inmate.behavior < 40 || target.behavior < 40) -> "rival"
                type == "friend" && inmate.morale < 30 -> "neutral" // Friendship fades when miserable
                else -> type
            }
            updated.add(targetId to newType)
        }

        // Only this inmate's string is rewritten, so the target's reciprocal entry can end up with
        // a different type.
        inmate.relationshipIds = updated.joinToString(",") { "${it.first}:${it.second}" }
    }

    /**
     * The pair checks depend on order, so AGGRESSIVE with FRIENDLY matches but FRIENDLY with
     * AGGRESSIVE takes the random branch. That branch yields values in [0.3, 0.7), which are never
     * rival and are friend only above 0.6.
     */
    private fun calculateCompatibility(p1: InmatePersonality, p2: InmatePersonality): Float {
        return when {
            p1 == InmatePersonality.FRIENDLY && p2 == InmatePersonality.FRIENDLY -> 0.9f
            p1 == InmatePersonality.AGGRESSIVE && p2 == InmatePersonality.AGGRESSIVE -> 0.2f
            p1 == InmatePersonality.CALM && p2 == InmatePersonality.CALM -> 0.8f
            p1 == InmatePersonality.INTELLIGENT && p2 == InmatePersonality.INTELLIGENT -> 0.85f
            p1 == InmatePersonality.AGGRESSIVE && p2 == InmatePersonality.FRIENDLY -> 0.3f
            p1 == InmatePersonality.PARANOID && p2 == InmatePersonality.CHARISMATIC -> 0.25f
            else -> 0.3f + Random.nextFloat() * 0.4f
        }
    }

    private fun parseRelationships(ids: String): MutableList<Pair<Int, String>> {
        // A literal "[]" is treated as an empty list.
        if (ids.isBlank() || ids == "[]") return mutableListOf()
        return ids.split(",").mapNotNull { entry ->
            val parts = entry.split(":")
            // Entries without exactly one colon, or with a non-integer id, are skipped.
            if (parts.size == 2) {
                val id = parts[0].trim().toIntOrNull()
                val type = parts[1].trim()
                if (id != null) id to type else null
            } else null
        }.toMutableList()
    }

    fun getRelationships(inmate: InmateEntity): List<Pair<Int, String>> {
        return parseRelationships(inmate.relationshipIds)
    }

    fun getFriends(inmate: InmateEntity): List<Int> {
        return getRelationships(inmate).filter { it.second == "friend" }.map { it.first }
    }

    fun getRivals(inmate: InmateEntity): List<Int> {
        return getRelationships(inmate).filter { it.second == "rival" }.map { it.first }
    }

    fun getRelationshipEffect(inmate: InmateEntity, state: GameState): Float {
        // Friends add, rivals subtract; clamped to [-10, 10]
        val friendCount = getFriends(inmate).size
        val rivalCount = getRivals(inmate).size
        // For example, 3 friends and 2 rivals give 6 - 6 = 0, while 6 rivals give -18, which is
        // clamped to -10.
        return (friendCount * 2f - rivalCount * 3f).coerceIn(-10f, 10f)
    }

    fun areFriends(id1: Int, id2: Int, state: GameState): Boolean {
        val inmate1 = state.inmates.find { it.id == id1 } ?: return false
        // Only id1's list is checked, so the result can differ when the arguments are swapped.
        return getFriends(inmate1).contains(id2)
    }

    fun areRivals(id1: Int, id2: Int, state: GameState): Boolean {
        val inmate1 = state.inmates.find { it.id == id1 } ?: return false
        return getRivals(inmate1).contains(id2)
    }
}
