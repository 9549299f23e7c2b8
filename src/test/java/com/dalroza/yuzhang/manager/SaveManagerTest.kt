package com.dalroza.yuzhang.manager

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.viewmodel.GameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun playedGame() = GameViewModel(app).apply {
        newGame("南湖监狱")
        repeat(3) { addInmate(InmateType.entries[it]) }
        engine.tickTime(90)
        saveGame()
    }

    @Test fun saveThenLoadGivesBackTheSameGame() {
        val saved = playedGame().state.value
        val other = GameViewModel(app)
        var loaded: Boolean? = null
        other.loadGame { loaded = it }
        assertEquals(true, loaded)
        val s = other.state.value
        assertEquals(saved.prison.copy(), s.prison)
        assertEquals(saved.inmates.map { it.id to it.name }, s.inmates.map { it.id to it.name })
        assertEquals(saved.guards, s.guards)
        assertEquals(saved.contracts, s.contracts)
        assertEquals(saved.schedule, s.schedule)
    }

    @Test fun aCorruptedSaveIsBackedUpAndReported() {
        playedGame()
        app.getSharedPreferences("prison_warden_save", Context.MODE_PRIVATE).edit()
            .putString("inmates", "[{\"type\": broken").commit()
        val vm = GameViewModel(app)
        var loaded: Boolean? = null
        vm.loadGame { loaded = it }
        assertEquals(false, loaded)
        assertTrue(vm.hasCorruptedSaveBackup())
        assertFalse(vm.hasSave())
        vm.clearCorruptedSaveBackup()
        assertFalse(vm.hasCorruptedSaveBackup())
    }

    @Test fun exportThenImportRoundTrips() {
        val state = playedGame().state.value
        val manager = SaveManager(app)
        assertTrue(manager.exportSaveToExternalStorage(state))
        val file = app.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.startsWith("prison_warden_backup_") }
        val back = manager.importSaveFromExternalStorage(file.name)!!
        assertEquals(state.prison, back.prison)
        assertEquals(state.inmates, back.inmates)
        assertEquals(state.facilities, back.facilities)
        assertNull(manager.importSaveFromExternalStorage("missing.json"))
    }
}
