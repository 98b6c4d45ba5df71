package com.obdato.functional.search_business.data.db.migration

import android.database.sqlite.SQLiteDatabase
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.home.presentation.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleClock

/** Job 7: at start, the search tab's search manager has the app's WorkManager move the old database's searches into the search database. */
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
        // The launcher, then the home screen, whose search tab starts the search manager.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleClock { MigrationPrefsUtils(app).isMigrationDone() }

        assertTrue(MigrationPrefsUtils(app).isMigrationDone())
        SQLiteDatabase.openDatabase(app.getDatabasePath("search_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT searchTitle, location_city, filter_maxPrice, metadata_backendSavedSearchId FROM search_records", null).use {
                assertEquals(1, it.count)
                it.moveToFirst()
                assertEquals(listOf("Austin, TX", "Austin", "500000", "saved-1"), (0..3).map(it::getString))
            }
        }
    }
}
