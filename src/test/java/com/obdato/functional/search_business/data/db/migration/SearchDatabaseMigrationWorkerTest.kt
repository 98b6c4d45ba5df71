/*
 * Seeds the old Room database with two saved searches, then starts the guest home screen so that
 * its search manager enqueues the migration work. It waits on the app's WorkManager until the
 * tagged work has succeeded, then checks the migration flag and reads the search database directly
 * with SQLite. Only rows with a backend saved search id are read, ordered by that id, so saved-1
 * comes before saved-2. A second test runs the migration mapper on a viewport search and checks
 * that its point list ends where it started.
 */
package com.obdato.functional.search_business.data.db.migration

import android.database.sqlite.SQLiteDatabase
import android.location.Geocoder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor.start.StartTest
import com.obdato.functional.search_business.data.db.migration.mapper.SearchMigrationDataMapper
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.utils.GeoLocationUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.idleClock

/**
 * At start, the search tab's search manager has the app's WorkManager move the old database's saved searches into
 * the search database, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class SearchDatabaseMigrationWorkerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theOldSavedSearchesLandInTheSearchDatabaseOnceAndTheMigrationIsMarkedDone() {
        // Each row is destructured from a list of Any, hence the casts below; the title is built
        // as "city, state", for example "Portland, OR".
        for ((id, city, state, max) in listOf(listOf("saved-1", "Portland", "OR", 650000), listOf("saved-2", "Raleigh", "NC", 450000))) {
            AppDatabase.getInstance(app).getSearchDao().insertSearch(SearchRoomModel().apply {
                searchId = id as String
                searchTitle = "$city, $state"
                this.city = city as String
                stateCode = state as String
                propStatus = "for_sale"
                priceMax = max as Int
            })
        }
        // The launcher, then the home screen, whose search tab starts the search manager.
        guestHome()
        val works = { WorkManager.getInstance(app).getWorkInfosByTag("SEARCH_MIGRATION_WORK_MANAGER_TAG").get().map { it.state } }
        // The condition holds only when the tag has exactly one work and it has SUCCEEDED, so a
        // second enqueue or a still-running work keeps it false.
        idleClock("the migration's one work succeeds") { works() == listOf(WorkInfo.State.SUCCEEDED) }

        assertTrue(MigrationPrefsUtils(app).isMigrationDone())
        SQLiteDatabase.openDatabase(app.getDatabasePath("search_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT searchTitle, location_city, filter_maxPrice, metadata_backendSavedSearchId FROM search_records WHERE metadata_backendSavedSearchId IS NOT NULL ORDER BY metadata_backendSavedSearchId", null).use {
                // All four columns are read as strings, so the max price 650000 comes back as
                // "650000".
                val rows = List(it.count) { _ -> it.moveToNext(); (0..3).map(it::getString) }
                assertEquals(listOf(listOf("Portland, OR", "Portland", "650000", "saved-1"), listOf("Raleigh, NC", "Raleigh", "450000", "saved-2")), rows)
            }
        }
    }

    @Test
    fun anOldViewportSearchsBoundaryIsClosedOnItsFirstPoint() = runBlocking {
        val viewport = SearchRoomModel().apply {
            searchTitle = "Area in Portland, OR"
            city = "Portland"
            propStatus = "for_sale"
            // Four corners, with the first not repeated at the end.
            searchPoints = "(45.6,-122.8),(45.6,-122.5),(45.4,-122.5),(45.4,-122.8)"
        }
        // The double bang fails the test if the mapper returns null for this row.
        val entity = SearchMigrationDataMapper(GeoLocationUtils(Geocoder(app))).toSearchRecordEntity(viewport)!!
        // After mapping, the last coordinate equals the first point (45.6, -122.8), so the ring is
        // closed.
        assertEquals(LatLong(45.6, -122.8), entity.searchInput.location.coordinates?.last())
    }
}
