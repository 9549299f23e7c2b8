/*
 * Applies one day's schedule to the game state. processDay sorts the schedule entries by time slot
 * and passes each one, by its activity type, to a handler that changes inmate stats in place. Most
 * handlers first check whether an operational facility of a given type exists, then raise needs or
 * attributes, often skipping inmates in solitary. Every updated value is clamped to 0..100.
 * getDefaultSchedule supplies an eight-slot day, and getScheduleEffectiveness scores a schedule by
 * which activity types it contains.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.data.ScheduleEntity
import java.util.Locale
import kotlin.random.Random

class ScheduleEngine {
    
    /**处理每日作息时间表*/
    fun processDay(state: GameState) {
        // sortedBy returns a new list ordered by timeSlot and leaves state.schedule as it is.
        // Equal slots keep their list order. Effects build up in this order, so LIGHTS_OUT lowers
        // the entertainmentNeed that an earlier RECREATION raised.
        val activities = state.schedule.sortedBy { it.timeSlot }
        
        // An empty schedule leaves the state untouched.
        if (activities.isEmpty()) return
        
        activities.forEach { activity ->
            processTimeSlot(state, activity)
        }
    }
    
    /**处理一个时间段*/
    private fun processTimeSlot(state: GameState, activity: ScheduleEntity) {
        // Types are matched exactly and are case-sensitive. Any type not listed has no effect,
        // because there is no else branch. A type that appears more than once runs its handler
        // once for each entry.
        when (activity.activityType) {
            "BREAKFAST" -> processMeal(state, "breakfast")
            "LUNCH" -> processMeal(state, activity.activityType.lowercase(Locale.ROOT))
            "DINNER" -> processMeal(state, activity.activityType.lowercase(Locale.ROOT))
            "WORK_MORNING" -> processWork(state)
            "WORK_AFTERNOON" -> processWork(state)
            "RECREATION" -> processRecreation(state)
            "FREE_TIME" -> processRecreation(state)
            "LIGHTS_OUT" -> processLightsOut(state)
            "MORNING_COUNT" -> processMorningCount(state)
            "EDUCATION" -> processEducation(state)
            "EXERCISE" -> processExercise(state)
            "COUNSELING" -> processCounseling(state)
            "LIBRARY_TIME" -> processLibrary(state)
            "MEDICAL_CHECK" -> processMedicalCheck(state)
        }
    }
    
    /**处理早点名*/
    private fun processMorningCount(state: GameState) {
        // Inmates in solitary get no discipline gain from the count.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            // 点名改善纪律
            inmate.behavior = (inmate.behavior + 0.1f).coerceIn(0f, 100f)
        }
    }
    
    /**处理用餐*/
    private fun processMeal(state: GameState, mealType: String) {
        // Facility presence is checked once per meal, not once per inmate, since the inmate loop
        // does not change facilities.
        val hasCanteen = state.facilities.any { it.type == "CANTEEN" && it.isOperational }
        val hasKitchen = state.facilities.any { it.type == "KITCHEN" && it.isOperational }
        
        // The bonuses stack for every inmate, including those in solitary. Canteen and kitchen
        // give +30, canteen alone +20, kitchen alone +15 (10 + 5), and neither +5. For example,
        // foodNeed 85 with both becomes 100 after the canteen step, and the kitchen step keeps it
        // at 100.
        state.inmates.forEach { inmate ->
            // 有餐厅改善饮食
            if (hasCanteen) {
                inmate.foodNeed = (inmate.foodNeed + 20f).coerceIn(0f, 100f)
            }
            // 有厨房备餐
            if (hasKitchen) {
                inmate.foodNeed = (inmate.foodNeed + 10f).coerceIn(0f, 100f)
            }
            // 没餐厅只少量补充
            if (!hasCanteen) {
                inmate.foodNeed = (inmate.foodNeed + 5f).coerceIn(0f, 100f)
            }
        }
    }
    
    /**处理劳作*/
    private fun processWork(state: GameState) {
        // Only inmates with isWorking set gain need and skill. Solitary status is not checked
        // here.
        state.inmates.filter { it.isWorking }.forEach { inmate ->
            val income = GameConfig.WORK_INCOME[inmate.workType]
            // 工作改善状态
            inmate.workNeed = (inmate.workNeed + 5f).coerceIn(0f, 100f)
            // 技能成长
            inmate.workSkill = (inmate.workSkill + 0.1f).coerceIn(0f, 100f)
        }
    }
    
    /**处理休闲时间*/
    private fun processRecreation(state: GameState) {
        val hasYard = state.facilities.any { it.type == "YARD" && it.isOperational }
        val hasRecreation = state.facilities.any { it.type == "RECREATION" && it.isOperational }
        
        // The yard and recreation bonuses stack, giving +25 entertainmentNeed with both.
        // socialNeed rises by 5 whatever the facilities.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            // 有院子改善情绪
            if (hasYard) {
                inmate.entertainmentNeed = (inmate.entertainmentNeed + 15f).coerceIn(0f, 100f)
            }
            // 有娱乐室
            if (hasRecreation) {
                inmate.entertainmentNeed = (inmate.entertainmentNeed + 10f).coerceIn(0f, 100f)
            }
            // 休闲增加社交
            inmate.socialNeed = (inmate.socialNeed + 5f).coerceIn(0f, 100f)
        }
    }
    
    /**处理教育*/
    private fun processEducation(state: GameState) {
        val hasClassroom = state.facilities.any { it.type == "CLASSROOM" && it.isOperational }
        
        // Without an operational classroom the loop changes nothing.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            if (hasClassroom) {
                inmate.education = (inmate.education + 0.5f).coerceIn(0f, 100f)
                inmate.educationNeed = (inmate.educationNeed + 10f).coerceIn(0f, 100f)
            }
        }
    }
    
    /**处理图书馆*/
    private fun processLibrary(state: GameState) {
        val hasLibrary = state.facilities.any { it.type == "LIBRARY" && it.isOperational }
        
        // Library time raises education less than a classroom does (0.3 against 0.5), but it also
        // adds entertainment.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            if (hasLibrary) {
                inmate.education = (inmate.education + 0.3f).coerceIn(0f, 100f)
                inmate.entertainmentNeed = (inmate.entertainmentNeed + 8f).coerceIn(0f, 100f)
            }
        }
    }
    
    /**处理运动*/
    private fun processExercise(state: GameState) {
        val hasYard = state.facilities.any { it.type == "YARD" && it.isOperational }
        
        // The gains require an operational yard and repeat for each EXERCISE slot in the day.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            if (hasYard) {
                inmate.health = (inmate.health + 0.5f).coerceIn(0f, 100f)
                inmate.entertainmentNeed = (inmate.entertainmentNeed + 5f).coerceIn(0f, 100f)
            }
        }
    }
    
    /**处理辅导*/
    private fun processCounseling(state: GameState) {
        val hasChapel = state.facilities.any { it.type == "CHAPEL" && it.isOperational }
        
        // Counseling depends on a CHAPEL facility, not a counseling-specific one.
        state.inmates.filter { !it.isInSolitary }.forEach { inmate ->
            if (hasChapel) {
                inmate.morale = (inmate.morale + 2f).coerceIn(0f, 100f)
                inmate.behavior = (inmate.behavior + 0.3f).coerceIn(0f, 100f)
            }
        }
    }
    
    /**处理医疗检查*/
    private fun processMedicalCheck(state: GameState) {
        val hasInfirmary = state.facilities.any { it.type == "INFIRMARY" && it.isOperational }
        
        // Each sick inmate gets an independent 20% roll per check, using the default unseeded
        // Random, so results differ between runs. A success both cures the inmate and adds 10
        // health.
        if (hasInfirmary) {
            state.inmates.filter { it.isSick }.forEach { inmate ->
                if (Random.nextFloat() < 0.2f) {
                    inmate.isSick = false
                    inmate.health = (inmate.health + 10f).coerceIn(0f, 100f)
                }
            }
        }
    }
    
    /**处理熄灯*/
    private fun processLightsOut(state: GameState) {
        // Applies to every inmate, solitary included. An entertainmentNeed of 3 drops to 0, not
        // -2.
        state.inmates.forEach { inmate ->
            // 熄灯后娱乐需求下降
            inmate.entertainmentNeed = (inmate.entertainmentNeed - 5f).coerceIn(0f, 100f)
        }
    }
    
    /**获取默认时间表*/
    fun getDefaultSchedule(): List<ScheduleEntity> {
        // Uses consecutive slots 0..7 and has no EDUCATION, EXERCISE or COUNSELING, so
        // getScheduleEffectiveness scores it 10 + 20 + 15 + 10 + 5 = 60.
        return listOf(
            ScheduleEntity(timeSlot = 0, activityType = "MORNING_COUNT", location = "cells", description = "早盘点名"),
            ScheduleEntity(timeSlot = 1, activityType = "BREAKFAST", location = "canteen", description = "早餐时间"),
            ScheduleEntity(timeSlot = 2, activityType = "WORK_MORNING", location = "workshop", description = "上午劳动"),
            ScheduleEntity(timeSlot = 3, activityType = "LUNCH", location = "canteen", description = "午餐时间"),
            ScheduleEntity(timeSlot = 4, activityType = "WORK_AFTERNOON", location = "workshop", description = "下午劳动"),
            ScheduleEntity(timeSlot = 5, activityType = "RECREATION", location = "yard", description = "自由活动"),
            ScheduleEntity(timeSlot = 6, activityType = "DINNER", location = "canteen", description = "晚餐时间"),
            ScheduleEntity(timeSlot = 7, activityType = "LIGHTS_OUT", location = "cells", description = "熄灯就寝")
        )
    }
    
    /**获取作息时间表优化度*/
    fun getScheduleEffectiveness(state: GameState): Float {
        val slots = state.schedule
        var effectiveness = 0f
        
        // 基本作息
        if (slots.any { it.activityType == "MORNING_COUNT" }) effectiveness += 10f
        // Each group scores once, however many of its types appear. Three meals still give 20.
        if (slots.any { it.activityType in listOf("BREAKFAST", "LUNCH", "DINNER") }) effectiveness += 20f
        if (slots.any { it.activityType in listOf("WORK_MORNING", "WORK_AFTERNOON") }) effectiveness += 15f
        if (slots.any { it.activityType == "RECREATION" }) effectiveness += 10f
        
        // 高级作息
        if (slots.any { it.activityType == "EDUCATION" }) effectiveness += 10f
        // FREE_TIME, LIBRARY_TIME and MEDICAL_CHECK earn no points, though processDay handles
        // them.
        if (slots.any { it.activityType == "EXERCISE" }) effectiveness += 5f
        if (slots.any { it.activityType == "COUNSELING" }) effectiveness += 10f
        if (slots.any { it.activityType == "LIGHTS_OUT" }) effectiveness += 5f
        
        // The listed points total at most 85, so this clamp does not change the result under the
        // current rules.
        return effectiveness.coerceIn(0f, 100f)
    }
}
