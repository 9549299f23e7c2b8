package com.dalroza.yuzhang.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrisonDaoTest {
    @Test fun storesAndReadsAPrisonWithItsInmates() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.prisonDao()
        dao.savePrison(PrisonEntity(name = "北山监狱", money = 1234L))
        dao.saveInmates(listOf(InmateEntity(id = 1, name = "甲"), InmateEntity(id = 2, name = "乙", isSick = true)))
        dao.saveSchedule(listOf(ScheduleEntity(timeSlot = 8, activityType = "WORK"), ScheduleEntity(timeSlot = 6, activityType = "MEAL")))
        assertEquals("北山监狱", dao.loadPrison()?.name)
        assertEquals(1234L, dao.loadPrison()?.money)
        assertEquals(listOf("甲", "乙"), dao.loadInmates().sortedBy { it.id }.map { it.name })
        assertEquals(true, dao.loadInmates().first { it.id == 2 }.isSick)
        assertEquals(listOf(6, 8), dao.loadSchedule().map { it.timeSlot })
        dao.clearAll()
        assertEquals(null, dao.loadPrison())
        db.close()
    }
}
