/*
 * Room data-access interface for the saved game: each table has a REPLACE insert taking a whole
 * list, a select-all read and a delete-all query, and clearAll chains every delete. REPLACE only
 * overwrites rows whose keys match, so rows missing from a newly saved list stay in the table
 * until clearAll or that table's clear query removes them.
 */
package com.dalroza.yuzhang.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PrisonDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so re-saving a
     * prison whose key already exists overwrites it instead of throwing a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePrison(prison: PrisonEntity)

    /**
     * The game keeps one prison row, so the first row is read.
     */
    @Query("SELECT * FROM prison LIMIT 1")
    suspend fun loadPrison(): PrisonEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveInmates(inmates: List<InmateEntity>)

    /**
     * Like every list read here except the schedule, there is no ORDER BY, so rows come back in
     * whatever order SQLite returns them.
     */
    @Query("SELECT * FROM inmates")
    suspend fun loadInmates(): List<InmateEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveGuards(guards: List<GuardEntity>)

    @Query("SELECT * FROM guards")
    suspend fun loadGuards(): List<GuardEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFacilities(facilities: List<FacilityEntity>)

    @Query("SELECT * FROM facilities")
    suspend fun loadFacilities(): List<FacilityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveGangs(gangs: List<GangEntity>)

    @Query("SELECT * FROM gangs")
    suspend fun loadGangs(): List<GangEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSchedule(entries: List<ScheduleEntity>)

    /**
     * Sorted by timeSlot so callers receive schedule entries in slot order without sorting them
     * again.
     */
    @Query("SELECT * FROM schedule ORDER BY timeSlot")
    suspend fun loadSchedule(): List<ScheduleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContracts(entries: List<ContractEntity>)

    @Query("SELECT * FROM contracts")
    suspend fun loadContracts(): List<ContractEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEventRecords(entries: List<EventRecordEntity>)

    @Query("SELECT * FROM event_records")
    suspend fun loadEventRecords(): List<EventRecordEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveResearch(entries: List<ResearchEntity>)

    @Query("SELECT * FROM research")
    suspend fun loadResearch(): List<ResearchEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAchievements(entries: List<AchievementEntity>)

    @Query("SELECT * FROM achievements")
    suspend fun loadAchievements(): List<AchievementEntity>

    @Query("DELETE FROM prison")
    suspend fun clearPrison()

    @Query("DELETE FROM inmates")
    suspend fun clearInmates()

    @Query("DELETE FROM guards")
    suspend fun clearGuards()

    @Query("DELETE FROM facilities")
    suspend fun clearFacilities()

    @Query("DELETE FROM schedule")
    suspend fun clearSchedule()

    @Query("DELETE FROM research")
    suspend fun clearResearch()

    @Query("DELETE FROM achievements")
    suspend fun clearAchievements()

    @Query("DELETE FROM contracts")
    suspend fun clearContracts()

    @Query("DELETE FROM event_records")
    suspend fun clearEventRecords()

    @Query("DELETE FROM gangs")
    suspend fun clearGangs()

    // 依次清空所有表
    suspend fun clearAll() {
        // Runs the ten deletes one after another; none depends on another, and once all have run
        // loadPrison returns null and every list read returns an empty list.
        clearPrison()
        clearInmates()
        clearGuards()
        clearFacilities()
        clearSchedule()
        clearResearch()
        clearAchievements()
        clearContracts()
        clearEventRecords()
        clearGangs()
    }
}
