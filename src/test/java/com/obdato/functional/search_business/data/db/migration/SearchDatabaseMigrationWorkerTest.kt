package com.obdato.functional.search_business.data.db.migration

import android.database.sqlite.SQLiteDatabase
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor.start.StartTest
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 7: the background migration moves the old database's searches into the search database and marks itself done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class SearchDatabaseMigrationWorkerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anOldSavedSearchLandsInTheSearchDatabaseAndTheMigrationIsMarkedDone() {
        AppDatabase.getInstance(app).getSearchDao().insertSearch(SearchRoomModel().apply {
            searchId = "saved-1"
            searchTitle = "Austin, TX"
            city = "Austin"
            stateCode = "TX"
            propStatus = "for_sale"
            priceMax = 500000
        })
        // The worker as WorkManager gets it: from the application's worker factory, by its class name.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            Runnable::run, Dispatchers.Unconfined, unused(), factory, unused(), unused())
        val worker = factory.createWorker(app, SearchDatabaseMigrationWorker::class.java.name, params)!!

        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as SearchDatabaseMigrationWorker).doWork() })

        SQLiteDatabase.openDatabase(app.getDatabasePath("search_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT searchTitle, location_city, filter_maxPrice, metadata_backendSavedSearchId FROM search_records", null).use {
                assertEquals(1, it.count)
                it.moveToFirst()
                assertEquals(listOf("Austin, TX", "Austin", "500000", "saved-1"), (0..3).map(it::getString))
            }
        }
        assertTrue(MigrationPrefsUtils(app).isMigrationDone())
    }
}
