/*
 * Runs the daily simulation for every inmate and handles intake, release, solitary confinement and
 * work assignment, all by mutating the shared GameState in place. processDay walks each inmate
 * through a fixed pipeline: needs decay, facility top-ups, morale, behavior plus policy bonus,
 * health, solitary countdown, work, growth, sentence and a sickness roll; inmates whose health
 * reaches 0 are removed afterwards. Later steps read values written by earlier ones in the same
 * day, so reordering the pipeline changes results. Any change to the inmate list is followed by
 * syncCellUsage so cell occupancy matches the headcount.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.config.InmatePersonality
import com.dalroza.yuzhang.config.InmateSkill
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.SkillProgress
import com.dalroza.yuzhang.config.SkillSystem
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import kotlin.random.Random

/**
 * Holds one piece of mutable state, a per-inmate flag that computeBehavior sets and
 * processSentence reads later in the same loop iteration, so one engine instance should not run
 * two processDay calls concurrently.
 */
class InmateEngine {

    // 当前囚犯今日是否累计了良好行为天数
    private var goodBehaviorCountedToday = false

    /**
     * 每日处理所有已入住囚犯
     * 包括：需求衰减、需求满足、情绪计算、行为计算、健康更新、单独禁闭、工作效果
     */
    fun processDay(state: GameState) {
        // Read once before the loop, so every inmate gets the same policy bonuses for the day.
        val activePolicy = state.activePolicyEffects
        for (inmate in state.inmates) {
            // 1. 需求自然衰减（受人数、运营压力、物资储备影响）
            decayNeeds(inmate, state)

            // 2. 设施满足需求
            satisfyNeedsFromFacilities(inmate, state)

            // 3. 情绪计算
            computeMorale(inmate, state)

            // 4. 行为评分计算，随后叠加政策加成
            computeBehavior(inmate, state)
            // Policy bonuses are scaled to 12% and added after computeBehavior, so today's
            // behavior change sees morale without the policy bonus; e.g. moraleBonus 10 adds 1.2
            // morale.
            inmate.morale = (inmate.morale + activePolicy.moraleBonus * 0.12f).coerceIn(0f, 100f)
            inmate.behavior = (inmate.behavior + activePolicy.behaviorBonus * 0.12f).coerceIn(0f, 100f)

            // 5. 健康更新（包括疾病、卫生、饮食影响）
            updateHealth(inmate, state)

            // 6. 单独禁闭处理
            processSolitary(inmate)

            // 7. 劳动技能成长
            processWork(inmate)

            // 8. 自然成长（教育）
            processGrowth(inmate)

            // 9. 服刑天数增加
            processSentence(inmate)

            // 10. 疾病检查：卫生低会提高疾病概率。
            checkSickness(inmate)
        }

        // 清理死亡囚犯
        val deadCount = state.inmates.count { it.health <= 0f }
        // Dead inmates are removed only after the loop finishes, because the loop iterates
        // state.inmates and must not change it mid-iteration. Each death costs 3 reputation,
        // floored at 0, and cells are resynced for the smaller headcount.
        if (deadCount > 0) {
            state.inmates = state.inmates.filter { it.health > 0f }.toMutableList()
            syncCellUsage(state)
            state.prison.reputation = (state.prison.reputation - deadCount * 3).coerceAtLeast(0)
        }
    }

    /**
     * 需求衰减：每日固定衰减基准 + 拥挤、运营压力与物资短缺惩罚。
     */
    private fun decayNeeds(inmate: InmateEntity, state: GameState) {
        // Crowding only counts inmates above 20; e.g. 30 inmates gives (30-20)*0.05 = 0.5 extra
        // food loss per day.
        val crowdingPenalty = if (state.inmates.size > 20) {
            (state.inmates.size - 20) * 0.05f
        } else 0f
        val hygienePressure = state.operatingPressure * 0.012f
        // Supply shortage only bites below a stockpile of 25; e.g. a stockpile of 5 adds
        // (25-5)*0.035 = 0.7, so with 30 inmates food drops 2.5+0.5+0.7 = 3.7 that day.
        val supplyPenalty = (25 - state.prison.supplyStockpile).coerceAtLeast(0) * 0.035f

        // 核心生存需求
        inmate.foodNeed = (inmate.foodNeed - 2.5f - crowdingPenalty - supplyPenalty).coerceIn(0f, 100f)
        // Operating pressure is scaled to 1.2% for hygiene and feeds the other needs at lower
        // fractions; pressure 50 gives 0.6, so hygiene drops 2.4.
        inmate.hygieneNeed = (inmate.hygieneNeed - 1.8f - hygienePressure).coerceIn(0f, 100f)
        // 运营压力同样影响教育、娱乐与社会需求。
        inmate.educationNeed = (inmate.educationNeed - 0.5f - hygienePressure * 0.4f).coerceIn(0f, 100f)

        // 扩展需求的日常小衰减
        inmate.entertainmentNeed = (inmate.entertainmentNeed - 1.2f - hygienePressure * 0.6f).coerceIn(0f, 100f)
        inmate.socialNeed = (inmate.socialNeed - 0.8f - hygienePressure * 0.4f).coerceIn(0f, 100f)

        // 工作需求：有工作时增长，无工作时缓慢下降
        if (inmate.isWorking) {
            // processWork adds another 3 later in the same day, so a working inmate's workNeed
            // rises 4.5 per day in total.
            inmate.workNeed = (inmate.workNeed + 1.5f).coerceIn(0f, 100f)
        } else {
            inmate.workNeed = (inmate.workNeed - 1.0f).coerceIn(0f, 100f)
        }
    }

    /**
     * 设施满足需求：根据已建成的对应设施提高需求满足度。
     * 设施需要 isOperational = true 才生效。
     */
    private fun satisfyNeedsFromFacilities(inmate: InmateEntity, state: GameState) {
        // Every operational facility contributes separately, so two canteens stack; types not
        // listed below, such as CELL or INFIRMARY, add nothing here.
        val facilities = state.facilities.filter { it.isOperational }
        for (facility in facilities) {
            when (facility.type) {
                "CLASSROOM" -> inmate.educationNeed = (inmate.educationNeed + facility.level * 1.5f).coerceIn(0f, 100f)
                "RECREATION" -> inmate.entertainmentNeed = (inmate.entertainmentNeed + facility.level * 1.2f).coerceIn(0f, 100f)
                "YARD" -> {
                    // A level 2 yard adds 4 entertainment and 1 social; each gain is clamped to
                    // 100 immediately.
                    inmate.entertainmentNeed = (inmate.entertainmentNeed + facility.level * 2.0f).coerceIn(0f, 100f)
                    inmate.socialNeed = (inmate.socialNeed + facility.level * 0.5f).coerceIn(0f, 100f)
                }
                "LIBRARY" -> inmate.educationNeed = (inmate.educationNeed + facility.level * 1.0f).coerceIn(0f, 100f)
                "CANTEEN" -> inmate.foodNeed = (inmate.foodNeed + facility.level * 3.0f).coerceIn(0f, 100f)
                "CHAPEL" -> inmate.socialNeed = (inmate.socialNeed + facility.level * 1.5f).coerceIn(0f, 100f)
            }
        }
    }

    /**
     * 情绪计算：需求加权 + 性格 + 关系 + 帮派士气 + 禁闭与健康惩罚，作为当日士气增量。
     */
    private fun computeMorale(inmate: InmateEntity, state: GameState) {
        // 1. 需求满足度影响（高需求→高士气）
        val needsFactor = ((inmate.foodNeed * 0.25f + inmate.hygieneNeed * 0.15f +
            inmate.educationNeed * 0.20f + inmate.workNeed * 0.15f +
            inmate.entertainmentNeed * 0.15f + inmate.socialNeed * 0.10f) / 100f - 0.5f) * 4f

        // 2. 性格基础影响
        val personality = try {
            // An unknown personality string falls back to NORMAL instead of failing the whole day.
            InmatePersonality.valueOf(inmate.personality)
        } catch (_: Exception) {
            InmatePersonality.NORMAL
        }
        // The weights above sum to 1.0, so needsFactor spans -2 to +2; e.g. every need at 75 gives
        // (0.75-0.5)*4 = +1, before the personality modifier scaled to 1%.
        val personalityFactor = personality.moraleMod * 0.01f
        var moraleChange = needsFactor + personalityFactor

        // 3. 关系影响：朋友 +0.3，敌人 -0.5
        val allRelations = inmate.relationshipIds.split(",")
            .filter { it.isNotBlank() && it != "[]" }
        // Entries are expected as "id:type"; any entry that does not split into exactly two parts,
        // or has a type other than friend or rival, is ignored.
        for (rel in allRelations) {
            val parts = rel.split(":")
            if (parts.size == 2) {
                val type = parts[1].trim()
                when (type) {
                    "friend" -> moraleChange += 0.3f
                    "rival" -> moraleChange += -0.5f
                }
            }
        }

        // 4. 帮派凝聚力影响（帮派成员跟随帮派士气）
        if (inmate.gangId != -1) {
            val gang = state.gangs.firstOrNull { it.id == inmate.gangId }
            if (gang != null) {
                // Gang morale is centred on 50, so a gang at 80 adds +0.6 and one at 20 subtracts
                // 0.6; a gangId that matches no gang adds nothing.
                moraleChange += (gang.morale - 50f) * 0.02f
            }
        }

        // 5. 禁闭惩罚
        if (inmate.isInSolitary) {
            moraleChange -= 3.0f
        }

        // 6. 健康不佳惩罚
        if (inmate.health < 50f) {
            // The penalty grows linearly below 50 health; health 30 costs (50-30)*0.05 = 1.0
            // morale.
            moraleChange -= (50f - inmate.health) * 0.05f
        }

        // 7. 更新士气
        inmate.morale = (inmate.morale + moraleChange).coerceIn(0f, 100f)
    }

    /**
     * 行为计算：士气 + 教育 + 识字技能 + 性格 + 单独禁闭惩罚，作为当日行为增量。
     * 士气高时累计良好行为天数，士气低时记警告。
     */
    private fun computeBehavior(inmate: InmateEntity, state: GameState) {
        var behaviorChange = 0f
        // Reset per inmate so processSentence only sees a flag set by this inmate's own behavior
        // step.
        goodBehaviorCountedToday = false

        // 1. 士气直接影响行为
        if (inmate.morale > 70f) {
            // Morale here already includes today's computeMorale change. Above 70 both counts a
            // good-behavior day and sets the flag; below 30 adds a warning; 30 to 70 inclusive
            // does neither.
            behaviorChange += 0.3f
            inmate.goodBehaviorDays += 1
            goodBehaviorCountedToday = true
        } else if (inmate.morale < 30f) {
            behaviorChange -= 0.8f
            inmate.warnings += 1
        }

        // 2. 教育影响：中等以上教育提升行为
        if (inmate.education > 40f) {
            behaviorChange += 0.2f
        }

        // 3. 技能影响
        val skills = SkillSystem.parseSkills(inmate.skills)
        // Literacy level adds 1% per level; a level 5 skill gives +0.05, and a missing skill gives
        // 0.
        behaviorChange += (skills[InmateSkill.LITERACY]?.level ?: 0) * 0.01f

        // 4. 单独禁闭惩罚
        if (inmate.isInSolitary) {
            behaviorChange -= 0.5f
        }

        // 5. 性格基础影响
        val personality = try {
            InmatePersonality.valueOf(inmate.personality)
        } catch (_: Exception) {
            InmatePersonality.NORMAL
        }
        behaviorChange += personality.behaviorMod * 0.01f

        // Clamped to 0–100; policy bonus and processWork adjust behavior again afterwards.
        inmate.behavior = (inmate.behavior + behaviorChange).coerceIn(0f, 100f)
    }

    /**
     * 健康更新：疾病、卫生、营养不良影响。
     */
    private fun updateHealth(inmate: InmateEntity, state: GameState) {
        // 1. 疾病中每日减少
        if (inmate.isSick) {
            // A sick inmate always loses 1.5 health first; only with an operational infirmary is
            // there a 25% chance of cure that also restores 15, e.g. 60 becomes 73.5.
            val hasInfirmary = state.facilities.any { it.type == "INFIRMARY" && it.isOperational }
            inmate.health -= 1.5f
            if (hasInfirmary) {
                if (Random.nextFloat() < 0.25f) {
                    inmate.isSick = false
                    inmate.health = (inmate.health + 15f).coerceIn(0f, 100f)
                }
            }
        }

        // 2. 低卫生影响
        if (inmate.hygieneNeed < 25f) {
            // Thresholds here read needs already adjusted by decay and facilities earlier in the
            // same day.
            inmate.health -= 0.3f
        }

        // 3. 低食物营养影响
        if (inmate.foodNeed < 20f) {
            inmate.health -= 0.4f
        }

        // Health may go below zero in the steps above, so this final clamp keeps the value at 0
        // for the death check in processDay.
        inmate.health = inmate.health.coerceIn(0f, 100f)
    }

    /**
     * 单独禁闭处理：剩余天数减少，娱乐与社交需求额外衰减。
     */
    private fun processSolitary(inmate: InmateEntity) {
        // Morale and behavior penalties for solitary were already applied this day, so a stay of 1
        // day still costs one day of penalties before release.
        if (inmate.isInSolitary) {
            inmate.solitaryDaysLeft -= 1
            inmate.entertainmentNeed = (inmate.entertainmentNeed - 3.0f).coerceIn(0f, 100f)
            inmate.socialNeed = (inmate.socialNeed - 3.0f).coerceIn(0f, 100f)
            if (inmate.solitaryDaysLeft <= 0) {
                inmate.isInSolitary = false
                inmate.solitaryDaysLeft = 0
            }
        }
    }

    /**
     * 工作处理：有工作时增加工作技能经验，提升士气/行为。
     */
    private fun processWork(inmate: InmateEntity) {
        // Inmates in solitary are never working because putInSolitary clears the job.
        if (!inmate.isWorking) return

        // 工作需求满足
        inmate.workNeed = (inmate.workNeed + 3.0f).coerceIn(0f, 100f)

        // 工作对士气/行为的影响
        inmate.morale = (inmate.morale + GameConfig.WORK_MORALE[inmate.workType].orZero()).coerceIn(0f, 100f)
        // A workType missing from either config map contributes 0 instead of throwing.
        inmate.behavior = (inmate.behavior + GameConfig.WORK_BEHAVIOR[inmate.workType].orZero()).coerceIn(0f, 100f)

        // 工作技能与该工种所需技能的经验成长
        inmate.workSkill = (inmate.workSkill + (inmate.workSkill * 0.002f + 0.15f)).coerceIn(0f, 100f)
        val skills = SkillSystem.parseSkills(inmate.skills).toMutableMap()
        val requiredSkills = SkillSystem.getRequiredSkillForWork(inmate.workType)
        // Only the skill names of the job's required skills are used; each gets 3 to under 6
        // experience, and missing skills start from a fresh SkillProgress.
        for ((skillName, _) in requiredSkills) {
            val existing = skills[skillName] ?: SkillProgress(skillName)
            skills[skillName] = existing.addExperience(3f + Random.nextFloat() * 3f)
        }
        // Skills are parsed and written back as a string each time, so processGrowth below reads
        // the updated experience.
        inmate.skills = SkillSystem.serializeSkills(skills)
    }

    /**
     * 自然成长：教育增加。
     */
    private fun processGrowth(inmate: InmateEntity) {
        // Every inmate gains 0.08 education a day regardless of facilities.
        inmate.education = (inmate.education + 0.08f).coerceIn(0f, 100f)

        // 技能经验自然积累
        val skills = SkillSystem.parseSkills(inmate.skills).toMutableMap()
        val lit = skills[InmateSkill.LITERACY] ?: SkillProgress(InmateSkill.LITERACY)
        skills[InmateSkill.LITERACY] = lit.addExperience(1.5f)

        // Behavior read here already includes work and policy adjustments from today; below 35
        // grows stealth, while leadership needs both behavior above 65 and socialNeed above 50.
        if (inmate.behavior < 35f) {
            val stealth = skills[InmateSkill.STEALTH] ?: SkillProgress(InmateSkill.STEALTH)
            skills[InmateSkill.STEALTH] = stealth.addExperience(0.8f)
        }
        if (inmate.behavior > 65f && inmate.socialNeed > 50f) {
            val lead = skills[InmateSkill.LEADERSHIP] ?: SkillProgress(InmateSkill.LEADERSHIP)
            skills[InmateSkill.LEADERSHIP] = lead.addExperience(0.3f)
        }
        inmate.skills = SkillSystem.serializeSkills(skills)
    }

    /**
     * 服刑处理：天数增加，长期良好行为触发减刑。
     */
    private fun processSentence(inmate: InmateEntity) {
        // Every processed day counts as one day served.
        inmate.daysServed += 1

        // 良好行为累积
        if (goodBehaviorCountedToday && inmate.goodBehaviorDays > 0 && inmate.goodBehaviorDays % 50 == 0) {
            // 良好行为天数当日新达到 50 的倍数时，额外计入服刑天数
            inmate.daysServed += 2
        }
    }

    /**
     * 疾病检查：卫生低会提高疾病概率。
     */
    private fun checkSickness(inmate: InmateEntity) {
        if (inmate.isSick) return

        // 卫生差的犯人更容易生病
        val sickProbability = 0.008f + (100f - inmate.hygieneNeed) * 0.0004f
        if (Random.nextFloat() < sickProbability) {
            inmate.isSick = true
        }
    }

    /**
     * 添加囚犯：创建 InmateEntity，随机分配性格和技能，加入 state.inmates
     * 达到法定容量时返回 null
     */
    fun addInmate(state: GameState, type: InmateType = InmateType.entries.random()): InmateEntity? {
        // Returns null with no change to state when the count is at or over the legal capacity.
        if (state.currentInmateCount >= state.legalInmateCapacity) return null

        // 随机姓名池
        val surnames = listOf("Zhang", "Li", "Wang", "Zhao", "Liu", "Chen", "Yang", "Huang", "Zhou", "Wu")
        val badNames = listOf("Wei", "Qiang", "Lei", "Yong", "Jun", "Ming", "Tao", "Chao", "Fei", "Peng")
        val personality = InmatePersonality.entries.random()
        // nextInt upper bounds are exclusive: intelligent inmates get literacy 2 or 3, aggressive
        // ones stealth 1 or 2, everything else 0 or 1, and level 0 skills are left out of the map.
        val skills = mutableMapOf<String, Int>()
        for (skill in InmateSkill.entries) {
            val level = when {
                personality == InmatePersonality.INTELLIGENT && skill == InmateSkill.LITERACY -> Random.nextInt(2, 4)
                personality == InmatePersonality.AGGRESSIVE && skill == InmateSkill.STEALTH -> Random.nextInt(1, 3)
                else -> Random.nextInt(0, 2)
            }
            if (level > 0) skills[skill.name] = level
        }

        // 随机剧情线、剧情标记与探视人
        val storySeed = rollInmateStory(type, personality)

        // 生成个人属性
        val personalAttrs = generateInmatePersonalAttributes(type, personality)
        // The casts depend on the fixed element order returned by
        // generateInmatePersonalAttributes; changing either side alone breaks them.
        val aggression = personalAttrs[0] as Float
        val empathy = personalAttrs[1] as Float
        val discipline = personalAttrs[2] as Float
        val intelligence = personalAttrs[3] as Float
        val emotionalStability = personalAttrs[4] as Float
        val stress = personalAttrs[5] as Float
        val backgroundStory = personalAttrs[6] as String
        val personalityTraits = personalAttrs[7] as String

        // Ids are the current maximum plus one, so they are unique among current inmates, but
        // releasing the highest-id inmate lets the next intake reuse that id.
        val inmateId = (state.inmates.maxOfOrNull { it.id } ?: 0) + 1
        val name = "${surnames.random()}${badNames.random()}"
        // Morale and behavior are base plus modifier without clamping here; processDay clamps them
        // on the next day. Age is 18–54, health 80 up to under 100, and sentenceYears is crime
        // severity times 2 to 5.
        val inmate = InmateEntity(
            id = inmateId,
            name = name,
            type = type.name,
            personality = personality.name,
            age = Random.nextInt(18, 55),
            morale = type.baseMorale + personality.moraleMod,
            health = 80f + Random.nextFloat() * 20f,
            behavior = type.baseBehavior + personality.behaviorMod,
            education = Random.nextFloat() * 15f,
            workSkill = Random.nextFloat() * 15f,
            sentenceYears = type.crimeSeverity * Random.nextInt(2, 6),
            skills = if (skills.isEmpty()) "{}" else skills.entries.joinToString(",") { "${it.key}:${it.value}" },
            // 剧情专属字段
            storyArc = storySeed.arc,
            storyStage = 0,
            storyFlag = storySeed.flag,
            visitorName = storySeed.visitor,
            intakeDay = state.prison.totalDays,
            intakeMonth = state.prison.month,
            intakeYear = state.prison.year,
            violenceTendency = aggression,
            socialAbility = empathy,
            discipline = discipline,
            reformPotential = intelligence,
            mentalState = emotionalStability,
            backgroundStory = backgroundStory,
            personalityTraits = personalityTraits
        )
        // Added to the list in place, then cells are resynced for the new headcount.
        state.inmates.add(inmate)
        syncCellUsage(state)
        return inmate
    }

    /**
     * Bundles the three story fields so rollInmateStory can return them together.
     */
    private data class InmateStorySeed(val arc: String, val flag: String, val visitor: String)

    private fun rollInmateStory(type: InmateType, personality: InmatePersonality): InmateStorySeed {
        val visitors = listOf("母亲", "妹妹", "女儿", "前妻", "老父亲", "弟弟", "儿子", "未婚妻", "小学老师", "受害者家属")
        /**
         * Branches are checked in order and the first match wins; e.g. an ELITE inmate with
         * PARANOID personality gets a manipulator arc, never a paranoid one.
         */
        val arc = when {
            type == InmateType.MINOR && personality in listOf(InmatePersonality.FRIENDLY, InmatePersonality.CALM) ->
                listOf("FIRST_MISTAKE", "FAMILY_PROMISE", "WORKSHOP_REDEMPTION").random()
            type == InmateType.VIOLENT && personality == InmatePersonality.AGGRESSIVE ->
                listOf("PURE_PREDATOR", "GANG_KNIFE", "BROKEN_BOXER").random()
            type == InmateType.ELITE || personality == InmatePersonality.INTELLIGENT ->
                listOf("MASTER_MANIPULATOR", "ACCOUNTANT_SECRET", "LETTER_FORGER").random()
            personality == InmatePersonality.PARANOID ->
                listOf("PARANOID_WITNESS", "NIGHT_TERROR", "HIDDEN_TRUTH").random()
            personality == InmatePersonality.CHARISMATIC ->
                listOf("CELL_BLOCK_SPEAKER", "FALSE_PROPHET", "MEDIATOR").random()
            else ->
                listOf("SECOND_CHANCE", "FAMILY_PROMISE", "QUIET_READER", "OLD_REGRET").random()
        }
        /**
         * Arcs not listed here, such as BROKEN_BOXER, MEDIATOR or SECOND_CHANCE, get the neutral
         * flag.
         */
        val flag = when (arc) {
            "PURE_PREDATOR", "MASTER_MANIPULATOR", "FALSE_PROPHET", "GANG_KNIFE" -> "danger"
            "PARANOID_WITNESS", "ACCOUNTANT_SECRET", "HIDDEN_TRUTH", "LETTER_FORGER" -> "secret"
            "QUIET_READER", "FAMILY_PROMISE", "FIRST_MISTAKE", "WORKSHOP_REDEMPTION" -> "redeemable"
            else -> "neutral"
        }
        /**
         * The visitor is chosen independently of the arc and flag.
         */
        return InmateStorySeed(arc, flag, visitors.random())
    }

    /**
     * 生成囚犯个人属性
     * 返回：攻击性、共情、自律、聪明、情绪稳定、压力、背景故事、性格标签
     */
    private fun generateInmatePersonalAttributes(
        type: InmateType,
        personality: InmatePersonality
    ): Array<Any> {
        // 攻击性：根据犯罪类型
        val baseAggression = when (type) {
            // Upper bounds are exclusive, so violent inmates get 60 to 89 aggression; any type not
            // listed, such as MINOR, gets a flat 30 here and in the two blocks below.
            InmateType.VIOLENT -> Random.nextInt(60, 90)
            InmateType.MODERATE -> Random.nextInt(30, 60)
            InmateType.NON_VIOLENT -> Random.nextInt(10, 40)
            InmateType.GANG -> Random.nextInt(50, 80)
            InmateType.ELITE -> Random.nextInt(20, 50)
            else -> 30
        }.toFloat()

        // 共情：根据犯罪类型
        val baseEmpathy = when (type) {
            InmateType.VIOLENT -> Random.nextInt(10, 40)
            InmateType.MODERATE -> Random.nextInt(30, 60)
            InmateType.NON_VIOLENT -> Random.nextInt(50, 80)
            InmateType.GANG -> Random.nextInt(20, 50)
            InmateType.ELITE -> Random.nextInt(40, 70)
            else -> 30
        }.toFloat()

        // 自律：根据犯罪类型
        val baseDiscipline = when (type) {
            InmateType.VIOLENT -> Random.nextInt(20, 50)
            InmateType.MODERATE -> Random.nextInt(40, 70)
            InmateType.NON_VIOLENT -> Random.nextInt(30, 60)
            InmateType.GANG -> Random.nextInt(60, 90)
            InmateType.ELITE -> Random.nextInt(50, 80)
            else -> 30
        }.toFloat()

        // 聪明
        val intelligence = Random.nextInt(30, 80).toFloat()

        // 情绪稳定
        val emotionalStability = Random.nextInt(50, 100).toFloat()

        // 初始压力
        val stress = Random.nextInt(20, 80).toFloat()

        // 背景故事（简单的）
        val backgroundStory = generateBackgroundStory(type, personality)

        // 性格标签
        val traits = generatePersonalityTraits(personality)

        // Element order is a contract with addInmate, which reads these values by index and casts
        // them to Float or String.
        return arrayOf(baseAggression, baseEmpathy, baseDiscipline, intelligence, emotionalStability, stress, backgroundStory, traits)
    }

    /**
     * 生成背景故事
     */
    private fun generateBackgroundStory(type: InmateType, personality: InmatePersonality): String {
        // One template is picked at random for the crime type; unlisted types share a single
        // generic line.
        val storyTemplates = when (type) {
            InmateType.VIOLENT -> listOf(
                "因斗殴致人重伤而入狱，悔恨不已但难以控制情绪",
                "帮派冲突中失手伤人，对自己的行为感到复杂",
                "多次小偷小摸最终酿成大错，家人失望",
                "酒后失控伤人，清醒后深感愧疚",
                "保护家人时过度反击，如今反思暴力不是答案",
                "从小缺乏家庭教育，不知道如何正确处理冲突"
            )
            InmateType.MODERATE -> listOf(
                "多次小偷小摸，这次终于被抓，家人既生气又担心",
                "吸毒后行为失控，伤了最爱的人，现在戒毒成功",
                "参与聚众斗殴，本来只是围观，却被认定为从犯",
                "因经济压力大，参与了一次盗窃，现在深深后悔",
                "年轻气盛与人冲突，导致对方轻伤，积极赔偿求谅解",
                "被朋友怂恿参与犯罪，现在切断了与不良朋友的联系"
            )
            InmateType.NON_VIOLENT -> listOf(
                "初犯，因一时糊涂参与诈骗，家人相信他能改过自新",
                "白领犯罪，利用职务之便挪用资金，现在深深后悔",
                "交通事故致人死亡，过失犯罪，积极赔偿争取谅解",
                "伪造证件被判刑，实际上是为了给生病的孩子筹医疗费",
                "因贫困被迫参与销赃，现在参加技能培训希望重新做人",
                "被诈骗团伙利用，不知情的情况下成了共犯"
            )
            InmateType.GANG -> listOf(
                "帮派成员，从小在街头长大，只懂得用暴力解决问题",
                "被帮派胁迫参与犯罪，内心渴望摆脱控制",
                "帮派中层干部，有一定的组织能力，但选择错误",
                "加入帮派是为了保护家人，现在意识到这是错误的选择",
                "在监狱中开始反思帮派生活，秘密学习法律知识",
                "帮派底层成员，渴望摆脱控制但不知道如何做起"
            )
            InmateType.ELITE -> listOf(
                "高学历犯罪，利用职务之便贪污，现在反思金钱与道德",
                "商业诈骗主谋，曾经的成功人士，如今一无所有",
                "金融犯罪，设计复杂骗局，现在在监狱中写悔过书",
                "曾经的社会精英，因贪婪毁了一切，现在教导其他囚犯",
                "知识分子犯罪，用自己的才华做了错事，如今反思人生价值"
            )
            else -> listOf("普通犯罪背景")
        }

        return storyTemplates.random()
    }

    /**
     * 生成性格标签
     */
    private fun generatePersonalityTraits(personality: InmatePersonality): String {
        // Returns the traits as a single string shaped like a JSON array rather than a list.
        return when (personality) {
            InmatePersonality.AGGRESSIVE -> """["冲动", "倔强", "不服管"]"""
            InmatePersonality.CALM -> """["冷静", "理性", "自制"]"""
            InmatePersonality.FRIENDLY -> """["友善", "合作", "乐观"]"""
            InmatePersonality.PARANOID -> """["多疑", "敏感", "谨慎"]"""
            InmatePersonality.CHARISMATIC -> """["魅力", "领导", "口才"]"""
            InmatePersonality.INTELLIGENT -> """["聪明", "学习", "反思"]"""
            InmatePersonality.NORMAL -> """["普通", "随和", "适应"]"""
            else -> "[复杂, 多面, 未知]"
        }
    }

    /**
     * 释放囚犯：从 state.inmates 移除，更新 prison.totalPrisonersReleased += 1
     * 声望 += 2，行为良好者额外加成（上限 100）
     * @return 是否释放成功
     */
    fun releaseInmate(state: GameState, inmateId: Int): Boolean {
        // An unknown id returns false without touching state.
        val idx = state.inmates.indexOfFirst { it.id == inmateId }
        if (idx < 0) return false
        val inmate = state.inmates[idx]
        // Builds a new list rather than removing in place, then resyncs cells.
        state.inmates = state.inmates.filter { it.id != inmateId }.toMutableList()
        syncCellUsage(state)
        state.prison.totalPrisonersReleased += 1
        // 释放好囚犯提升声望
        val repBonus = if (inmate.behavior > 70) 3 else if (inmate.behavior > 50) 1 else 0
        state.prison.reputation = (state.prison.reputation + 2 + repBonus).coerceAtMost(100)
        return true
    }

    /**
     * 单独禁闭：设置 isInSolitary = true，solitaryDaysLeft = days
     * 同时停止其工作
     * @return 是否成功
     */
    fun putInSolitary(state: GameState, inmateId: Int, days: Int): Boolean {
        // Overwrites any remaining solitary days rather than adding to them, and returns false for
        // an unknown id.
        val inmate = state.inmates.find { it.id == inmateId } ?: return false
        inmate.isInSolitary = true
        inmate.solitaryDaysLeft = days
        // Clearing work here is what keeps processWork from running for inmates in solitary.
        inmate.isWorking = false
        inmate.workType = ""
        return true
    }

    /**
     * 分配工作：设置 isWorking = true, workType = type
     * 检查 WORK_SKILL_REQ[type] <= inmate.workSkill
     * @return 是否分配成功
     */
    fun assignWork(state: GameState, inmateId: Int, workType: String): Boolean {
        val inmate = state.inmates.find { it.id == inmateId } ?: return false
        // A workType missing from the requirements map needs 0 skill, so it is always assigned;
        // e.g. a requirement of 30 rejects an inmate at 29.9.
        val req = GameConfig.WORK_SKILL_REQ[workType] ?: 0f
        if (inmate.workSkill < req) return false
        inmate.isWorking = true
        inmate.workType = workType
        return true
    }

    /**
     * 同步牢房使用量到实体字段。
     * 按牢房 id 顺序把在押人数分摊到可用牢房。
     */
    private fun syncCellUsage(state: GameState) {
        // 待分配人数
        var availableInmates = state.inmates.size
        // 按牢房顺序填充囚犯
        val cells = state.facilities.filter { it.type == "CELL" }
            .sortedBy { it.id }
        // Cells are filled in id order and non-operational cells are set to 0; e.g. 20 inmates
        // over capacity-8 cells where the second is down gives 8, 0, 8, and the leftover 4 are not
        // recorded anywhere.
        for (cell in cells) {
            val assigned = if (cell.isOperational) {
                minOf(cell.capacity, availableInmates).coerceAtLeast(0)
            } else 0
            cell.currentUsage = assigned
            availableInmates -= assigned
        }
    }

    /**
     * Turns a missing map entry into a zero bonus.
     */
    private fun Float?.orZero(): Float = this ?: 0f
}
