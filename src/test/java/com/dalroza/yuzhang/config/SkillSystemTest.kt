package com.dalroza.yuzhang.config

import org.junit.Assert.assertEquals
import org.junit.Test

class SkillSystemTest {
    @Test fun skillsSurviveTheSaveFormat() {
        val skills = mapOf(InmateSkill.COOKING to SkillProgress(InmateSkill.COOKING, 3, 40f), InmateSkill.STEALTH to SkillProgress(InmateSkill.STEALTH, 2))
        val parsed = SkillSystem.parseSkills(SkillSystem.serializeSkills(skills))
        assertEquals(mapOf(InmateSkill.COOKING to 3, InmateSkill.STEALTH to 2), parsed.mapValues { it.value.level })
        assertEquals(40f, parsed.getValue(InmateSkill.COOKING).experience, 0f)
        assertEquals(6f, SkillSystem.getEscapeRisk(parsed.mapValues { it.value.level }), 0f)
    }

    @Test fun experienceGainsOneLevelAndStopsAtTheTop() {
        assertEquals(1, SkillProgress(InmateSkill.COOKING, 0, 90f).addExperience(30f).level)
        assertEquals(10, SkillProgress(InmateSkill.COOKING, 10).addExperience(5000f).level)
    }
}
