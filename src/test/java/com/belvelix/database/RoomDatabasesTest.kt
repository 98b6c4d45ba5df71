/*
 * Opens three Room databases through the same provider methods their DI modules expose: search
 * history, map options and stored events. Each test builds a database and its DAO from the
 * application context, writes rows, reads them back and compares whole objects, so the entity
 * classes' equality carries every check. The context field is the only state the tests share.
 */
package com.belvelix.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.data.eventdatabase.model.EventData
import com.belvelix.di.EventDatabaseModule
import com.belvelix.functional.rdc_map.data.di.RoomDatabaseModule
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.obdato.functional.search_business.data.db.SearchDatabaseModule
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchSortDirectionData
import com.obdato.functional.search_business.data.model.SearchSortFieldData
import com.obdato.functional.search_business.data.model.SearchSortOptionData
import com.obdato.functional.search_business.data.model.SearchSortOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Room databases open as their modules build them, and store and read back rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDatabasesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun searchRecordsKeepTheirEmbeddedAndConvertedColumns() = runBlocking {
        val module = SearchDatabaseModule()
        val dao = module.provideSearchRecordDao(module.provideSearchDatabase(context))
        // Taking the first entry of the sort-field enum keeps the test independent of any
        // particular field name; these sort options sit inside the search input and must come back
        // equal.
        val sort = SearchSortOptions(listOf(SearchSortOptionData(SearchSortFieldData.entries.first(), SearchSortDirectionData.ASC)))
        // The record nests a location with a list of coordinates, a filter holding a mutable list
        // and a float, and the sort options, so one round trip covers every kind of nested column.
        val record = SearchRecordEntity(
            searchInput = SearchInputData(
                searchTitle = "Austin, TX",
                location = SearchLocationData(type = SearchLocationTypeData.VIEWPORT, city = "Austin", coordinates = listOf(LatLong(30.25, -97.75), LatLong(30.5, -97.5))),
                filterData = SearchFilterData(propertyStatuses = mutableListOf("for_sale"), minPrice = 100000, minBaths = 1.5f),
                sortOptions = sort,
            )
        )
        // insertRecord returns the new row id as a Long; it is narrowed to Int because the
        // entity's id and getRecordById both use Int.
        val id = dao.insertRecord(record).toInt()

        val stored = dao.getRecordById(id)
        // The record was built without an id, so copy(id = id) adds the one Room assigned; every
        // other field must come back unchanged.
        assertEquals(record.copy(id = id), stored)
        assertEquals(sort, stored?.searchInput?.sortOptions)
        // getLastRecord runs inside withContext(Dispatchers.IO) rather than directly on the
        // runBlocking thread; with only one row inserted, the last record has to be that same row.
        assertEquals(stored, withContext(Dispatchers.IO) { dao.getLastRecord() })
    }

    @Test
    fun mapOptionSelectionsRoundTripThroughTheirConverter() = runBlocking {
        val module = RoomDatabaseModule()
        val dao = module.provideMapOptionsSelectionDao(module.provideMapDatabase(context))
        // The selection's map of layer names to flags is the value that passes through the
        // converter on its way in and out.
        val selection = MapOptionsSelectionModel("layers", mapOf("flood" to true, "noise" to false))
        dao.insert(selection)
        // The row is looked up by its first constructor value, "layers".
        assertEquals(selection, dao.findById("layers"))
    }

    @Test
    fun storedEventsLoadAndDeleteByKey() = runBlocking {
        val dao = EventDatabaseModule.provideEventDao(EventDatabaseModule.provideEventDatabase(context))
        // Two events keyed "a" and "b", each carrying its payload as a JSON string.
        dao.insertEvent(EventData("a", "{\"name\":\"first\"}"))
        dao.insertEvent(EventData("b", "{\"name\":\"second\"}"))
        // The keys are compared as a set, so the order loadAll returns rows in is not part of the
        // check.
        assertEquals(setOf("a", "b"), dao.loadAll().map { it.childKey }.toSet())
        dao.deleteByKeys(listOf("a"))
        // Deleting by the list ["a"] removes only that row; "b" survives with its payload
        // unchanged.
        assertEquals(listOf(EventData("b", "{\"name\":\"second\"}")), dao.loadAll())
    }
}
