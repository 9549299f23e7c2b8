/*
 * Runs the prison staff roster held in a GameState: daily fatigue, morale and skill drift with
 * random resignations, hiring with randomly rolled attributes and a story seed, and paid firing
 * and training, plus duty toggling, specialization and two read-only metrics. The engine keeps no
 * state of its own; every method reads and writes the GameState it is given. Paid actions check
 * prison.money first and return null or false without touching anything when it falls short;
 * otherwise they deduct the cost and add it to totalMoneySpent. Removals assign state.guards a new
 * filtered list instead of editing it in place.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.GuardSpecialization
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import kotlin.random.Random

class GuardEngine {

    /**
     * Called once per simulated day. Each guard is updated in turn, then resignations are rolled
     * over the whole list.
     */
    fun processDay(state: GameState) {
        for (guard in state.guards) {
            if (guard.isOnDuty) {
                // All stats are clamped to 0..100, so a rested guard at fatigue 2 drops to 0 off
                // duty, not -3.
                guard.fatigue = (guard.fatigue + 3f).coerceIn(0f, 100f)
                guard.morale = (guard.morale - 1f).coerceIn(0f, 100f)
                guard.skill = (guard.skill + 0.2f).coerceIn(0f, 100f)
            } else {
                guard.fatigue = (guard.fatigue - 5f).coerceIn(0f, 100f)
                guard.morale = (guard.morale + 2f).coerceIn(0f, 100f)
            }
            guard.daysEmployed++
            guard.experience++

            if (guard.fatigue > 80f) {
                guard.isOnDuty = false
            }
        }

        // Each guard below morale 20 independently has a 10% chance to quit, and the roll happens
        // after this day's morale change.
        val quitGuards = state.guards.filter { guard ->
            guard.morale < 20f && Random.nextFloat() < 0.1f
        }
        // Quitters are matched by id, and the list is only replaced when someone actually quit.
        val quitIds = quitGuards.map { it.id }.toSet()
        if (quitIds.isNotEmpty()) {
            state.guards = state.guards.filter { it.id !in quitIds }.toMutableList()
        }
    }

    /**
     * Returns null when the roster is at prison.maxGuards or the treasury cannot cover
     * type.hireCost; neither check changes state.
     */
    fun hireGuard(state: GameState, type: StaffType = StaffType.GUARD): GuardEntity? {
        val cost = type.hireCost
        if (state.currentGuardCount >= state.prison.maxGuards) return null
        if (state.prison.money < cost) return null

        val guardNames = listOf("Li Officer", "Wang Officer", "Zhao Officer", "Zhang Officer", "Liu Officer")
        val storySeed = rollGuardStory(type)
        val attributes = generateGuardPersonalAttributes(type)
        // These casts depend on the exact order of the array built in
        // generateGuardPersonalAttributes; reordering it there makes these casts throw
        // ClassCastException.
        val currentSkill = attributes[0] as Float
        val loyalty = attributes[1] as Float
        val honor = attributes[2] as Float
        val corruptionRisk = attributes[3] as Float
        val imperialFavor = attributes[4] as Float
        val careerGoal = attributes[5] as String
        val personalityTraits = attributes[6] as String
        
        // The new id is one above the current highest, or 1 for an empty roster. For example, ids
        // 3 and 7 give 8. Skill is rolled separately in 60 to under 90, while skillLevel takes the
        // per-type roll. Morale starts equal to loyalty.
        val guard = GuardEntity(
            id = (state.guards.maxOfOrNull { it.id } ?: 0) + 1,
            name = guardNames.random(),
            type = type.name,
            age = Random.nextInt(22, 50),
            skill = Random.nextFloat() * 30f + 60f,
            morale = loyalty,
            salary = type.dailySalary,
            storyArc = storySeed.arc,
            storyFlag = storySeed.flag,
            familyName = storySeed.family,
            skillLevel = currentSkill,
            loyalty = loyalty,
            professionalism = honor,
            careerGoal = careerGoal,
            personalityTraits = personalityTraits
        )
        state.guards.add(guard)
        state.prison.money -= cost
        state.prison.totalMoneySpent += cost
        return guard
    }

    /**
     * nextInt's upper bound is exclusive, so a GUARD's skill lands in 50..69 and a CHIEF's in
     * 70..89. Corruption risk and imperial favor use the same range for every type.
     */
    private fun generateGuardPersonalAttributes(type: StaffType): Array<Any> {
        val currentSkill = when (type) {
            StaffType.GUARD -> Random.nextInt(50, 70)
            StaffType.CHIEF -> Random.nextInt(70, 90)
            StaffType.DOCTOR -> Random.nextInt(60, 80)
            StaffType.TEACHER -> Random.nextInt(60, 80)
            StaffType.MAINTENANCE -> Random.nextInt(50, 70)
            StaffType.COOK -> Random.nextInt(50, 70)
            StaffType.ADMIN -> Random.nextInt(65, 85)
        }.toFloat()
        
        val loyalty = when (type) {
            StaffType.GUARD -> Random.nextInt(30, 50)
            StaffType.CHIEF -> Random.nextInt(60, 80)
            StaffType.DOCTOR -> Random.nextInt(50, 70)
            StaffType.TEACHER -> Random.nextInt(50, 70)
            StaffType.MAINTENANCE -> Random.nextInt(40, 60)
            StaffType.COOK -> Random.nextInt(30, 50)
            StaffType.ADMIN -> Random.nextInt(50, 70)
        }.toFloat()
        
        val honor = when (type) {
            StaffType.GUARD -> Random.nextInt(20, 40)
            StaffType.CHIEF -> Random.nextInt(60, 80)
            StaffType.DOCTOR -> Random.nextInt(30, 50)
            StaffType.TEACHER -> Random.nextInt(30, 50)
            StaffType.MAINTENANCE -> Random.nextInt(20, 40)
            StaffType.COOK -> Random.nextInt(20, 40)
            StaffType.ADMIN -> Random.nextInt(40, 60)
        }.toFloat()
        
        val corruptionRisk = Random.nextInt(40, 80).toFloat()
        val imperialFavor = Random.nextInt(50, 90).toFloat()
        val careerGoal = generateCareerGoal(type)
        val personalityTraits = generateGuardPersonalityTraits(type)
        
        return arrayOf(currentSkill, loyalty, honor, corruptionRisk, imperialFavor, careerGoal, personalityTraits)
    }
    
    /**
     * Guards and chiefs draw from their own three goals; every other type shares one list.
     */
    private fun generateCareerGoal(type: StaffType): String {
        return when (type) {
            StaffType.GUARD -> listOf("希望晋升为首席警卫，带领团队", "追求稳定的职业生涯，直到退休", "渴望学习新技能，提升自己").random()
            StaffType.CHIEF -> listOf("目标是成为最年轻的监狱长", "希望改革监狱管理系统", "追求卓越，成为行业标杆").random()
            else -> listOf("在专业领域深耕，成为专家", "平衡工作和生活，照顾家庭", "寻找机会，实现个人价值").random()
        }
    }

    /**
     * Returns a fixed JSON-array-formatted string of three traits per type, so all staff of one
     * type share the same traits.
     */
    private fun generateGuardPersonalityTraits(type: StaffType): String {
        return when (type) {
            StaffType.GUARD -> "[\"负责\", \"严格\", \"公正\"]"
            StaffType.CHIEF -> "[\"领导\", \"果断\", \"战略\"]"
            StaffType.DOCTOR -> "[\"仁慈\", \"冷静\", \"专业\"]"
            StaffType.TEACHER -> "[\"耐心\", \"智慧\", \"引导\"]"
            StaffType.MAINTENANCE -> "[\"踏实\", \"细致\", \"可靠\"]"
            StaffType.COOK -> "[\"热情\", \"创意\", \"关怀\"]"
            StaffType.ADMIN -> "[\"高效\", \"严谨\", \"组织\"]"
        }
    }

    /**
     * Rolls a family relation from twelve options and an arc from the list for the staff type,
     * then derives a flag from the arc.
     */
    private fun rollGuardStory(type: StaffType): GuardStorySeed {
        val relation = listOf("妻子", "父亲", "儿子", "女儿", "母亲", "弟弟", "妹妹", "未婚妻", "祖父", "祖母", "岳父", "岳母").random()
        
        val arc = when (type) {
            StaffType.GUARD -> listOf(
                "ROOKIE_IDEALIST",
                "BURNOUT_VETERAN",
                "CORRUPTION_TEMPTED",
                "FAMILY_DEBT",
                "QUIET_HERO",
                "FORMER_INMATE",             // 刑满释放人员
                "MILITARY_VETERAN",          // 退伍军人
                "SECOND_CAREER",             // 第二职业
                "IDEALISTIC_YOUTH",          // 理想主义青年
                "PRAGMATIC_SURVIVOR"         // 务实生存者
            ).random()
            
            StaffType.CHIEF -> listOf(
                "AMBITIOUS_LEADER",          // 野心勃勃的领导者
                "CAREER_BUREAUCRAT",         // 职业官僚
                "REFORMER",                  // 改革派
                "OLD_SCHOOL",                // 传统主义者
                "POLITICAL_APPointee"        // 政治任命
            ).random()
            
            StaffType.DOCTOR -> listOf(
                "PRISON_DOCTOR_OATH",        // 监狱医生的誓言
                "OLD_MALPRACTICE",
                "EPIDEMIC_TRAUMA",           // 在疫情中受过创伤
                "COMPASSIONATE_HEALER",      // 富有同情心的治疗者
                "RELUCTANT_MEDIC",           // 不情愿的医务人员
                "RESEARCHER"                 // 研究人员转型
            ).random()
            
            StaffType.TEACHER -> listOf(
                "TEACHER_REFORMER",          // 教师改革派
                "FAILED_SCHOOL",             // 学校教育失败者
                "BOOK_DONOR",                // 书籍捐赠者
                "LITERACY_CHAMPION",         // 识字项目倡导者
                "ART_THERAPIST",             // 艺术治疗师
                "FORMER_INMATE_TEACHER"      // 刑满释放教师
            ).random()
            
            StaffType.MAINTENANCE -> listOf(
                "MAINTENANCE_SABOTEUR",      // 维修破坏者
                "OLD_ENGINEER",              // 老工程师
                "DEBT_WORKER",               // 债务工人
                "CRAFTSMAN",                 // 手艺人
                "JACK_OF_ALL_TRADES",        // 万事通
                "RETIRED_SKILLED_WORKER"     // 退休技术工人
            ).random()
            
            StaffType.COOK -> listOf(
                "CANTEEN_ARTIST",            // 食堂艺术家
                "FOOD_SCANDAL",              // 食物丑闻
                "FAMILY_RECIPE",             // 家传食谱
                "NUTRITION_ENTHUSIAST",      // 营养爱好者
                "FORMER_RESTAURANT_OWNER",   // 前餐馆老板
                "BAKER"                      // 面包师
            ).random()
            
            StaffType.ADMIN -> listOf(
                "PAPERWORK_GENIUS",          // 文书工作天才
                "POLITICAL_SPY",             // 政治间谍
                "BUDGET_SAVER",              // 预算节省者
                "ORGANIZATIONAL_EXPERT",     // 组织专家
                "TECH_SAVVY",                // 技术精通
                "EFFICIENCY_MASTER"          // 效率大师
            ).random()
        }
        
        // The flag is found by exact string match on the arc, so an arc renamed above without
        // updating this list falls to "neutral". For example, FAMILY_DEBT yields "risk",
        // ROOKIE_IDEALIST "hope" and MILITARY_VETERAN "neutral".
        val flag = when (arc) {
            "TEACHER_REFORMER", "COMPASSIONATE_HEALER", "PRISON_DOCTOR_OATH", 
            "ROOKIE_IDEALIST", "BOOK_DONOR", "QUIET_HERO", "CRAFTSMAN",
            "NUTRITION_ENTHUSIAST", "ORGANIZATIONAL_EXPERT", "LITERACY_CHAMPION" -> "hope"
            
            "CORRUPTION_TEMPTED", "MAINTENANCE_SABOTEUR", "FOOD_SCANDAL", 
            "FAMILY_DEBT", "POLITICAL_SPY" -> "risk"
            
            else -> "neutral"
        }
        
        return GuardStorySeed(arc = arc, flag = flag, family = relation)
    }


    /**
     * Firing costs a flat 400. It returns false, with no change, if the id is unknown or the money
     * falls short.
     */
    fun fireGuard(state: GameState, guardId: Int): Boolean {
        val guard = state.guards.find { it.id == guardId } ?: return false
        
        val fireCost = 400L
        if (state.prison.money < fireCost) return false
        
        state.guards = state.guards.filter { it.id != guardId }.toMutableList()
        state.prison.money -= fireCost
        state.prison.totalMoneySpent += fireCost
        return true
    }
    
    /**
     * Training costs a flat 150 and adds 5 skill, capped at 100. For example, skill 97 becomes
     * 100. Each successful call also counts one training day.
     */
    fun trainGuard(state: GameState, guardId: Int): Boolean {
        val guard = state.guards.find { it.id == guardId } ?: return false
        val trainingCost = 150L
        if (state.prison.money < trainingCost) return false
        
        state.prison.money -= trainingCost
        state.prison.totalMoneySpent += trainingCost
        guard.skill = (guard.skill + 5f).coerceAtMost(100f)
        guard.trainingDays++
        return true
    }

    /**
     * Free of charge, but only for guards with skill of at least 50. A later call replaces the
     * earlier specialization, and its bonus stacks on the current skill up to 100. For example,
     * skill 55 with a bonus of 10 becomes 65.
     */
    fun specialize(
        state: GameState,
        guardId: Int,
        specialization: GuardSpecialization
    ): Boolean {
        val guard = state.guards.find { it.id == guardId } ?: return false
        if (guard.skill < 50f) return false
        guard.specialization = specialization.name
        guard.skill = (guard.skill + specialization.skillBonus).coerceAtMost(100f)
        return true
    }

    /**
     * The result is not capped at 1. For example, two on-duty guards with skill 70 and 80 give
     * 1.5. Off-duty guards add nothing.
     */
    fun getSecurityCoverage(state: GameState): Float {
        val onDutyGuards = state.guards.filter { it.isOnDuty }
        if (onDutyGuards.isEmpty()) return 0f
        // Sum of on-duty skill, scaled down by 100
        val avgSkill = onDutyGuards.sumOf { it.skill.toDouble() }.toFloat() / 100f
        return avgSkill
    }

    /**
     * Flips duty with no fatigue check. A guard put on duty above 80 fatigue is taken off again by
     * the next processDay after gaining 3 more.
     */
    fun toggleDuty(state: GameState, guardId: Int): Boolean {
        val guard = state.guards.find { it.id == guardId } ?: return false
        guard.isOnDuty = !guard.isOnDuty
        return true
    }

    /**
     * Counts guards with skill strictly above 80, whether or not they are on duty.
     */
    fun getEliteGuardCount(state: GameState): Int {
        return state.guards.count { guard ->
            guard.skill > 80f
        }
    }

    /**
     * Carries the rolled arc, its hope/risk/neutral flag and the family relation from
     * rollGuardStory into the new GuardEntity.
     */
    private data class GuardStorySeed(
        val arc: String,
        val flag: String,
        val family: String
    )
}
