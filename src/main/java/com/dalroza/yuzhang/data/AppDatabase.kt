/*
 * Declares the Room database over ten entity tables, handing out one shared instance and a single
 * DAO.
 */
package com.dalroza.yuzhang.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [PrisonEntity::class, InmateEntity::class, GuardEntity::class, FacilityEntity::class, ScheduleEntity::class, ResearchEntity::class, AchievementEntity::class, ContractEntity::class, EventRecordEntity::class, GangEntity::class],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun prisonDao(): PrisonDao

    companion object {
        /**
         * Makes a write by one thread visible to threads reading outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "prison_warden.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
