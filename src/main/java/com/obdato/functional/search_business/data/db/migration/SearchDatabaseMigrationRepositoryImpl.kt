/*
 * Copies saved searches and viewport searches from the old AppDatabase into the new search records
 * table and reports success as a Boolean. Both old lists are read, the first viewport search gets
 * a row id, every item goes through the mapper with null results dropped, and the remaining
 * entities are written through replaceAllRecords.
 */
package com.obdato.functional.search_business.data.db.migration

import android.content.Context
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.database.room.table.ViewportSearchRoomModel
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.db.migration.mapper.SearchMigrationDataMapper
import kotlin.coroutines.cancellation.CancellationException

internal class SearchDatabaseMigrationRepositoryImpl(
    private val context: Context,
    private val searchRecordDao: SearchRecordDao,
    private val searchMigrationDataMapper: SearchMigrationDataMapper
) : SearchDatabaseMigrationRepository {
    /**
     * Any exception from reading, mapping or inserting, except cancellation, is turned into
     * false instead of being thrown.
     */
    override suspend fun migrateOldDataToNewSearchDatabase(): Boolean {
        return try {
            val oldDatabase: AppDatabase = AppDatabase.getInstance(context)
            val oldSearches: List<SearchRoomModel> = oldDatabase.getSearchDao().getAllSearches()
            val oldViewportSearches: List<ViewportSearchRoomModel> =
                oldDatabase.getViewportSearchDao().getAll().filterIsInstance<ViewportSearchRoomModel>()

            // The viewport search gets the id following the saved searches
            oldViewportSearches.firstOrNull()?.apply { rowId = oldSearches.size + 1 }

            val allOldData = (oldSearches + oldViewportSearches).mapNotNull { item ->
                mapToEntity(item)
            }

            // An old database with nothing to copy counts as success.
            if (allOldData.isNotEmpty()) {
                insertNewSearchData(allOldData)
            } else {
                true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Success also needs one result per entity, so a result array shorter than the input fails.
     */
    private suspend fun insertNewSearchData(newData: List<SearchRecordEntity>): Boolean {
        val insertResult: LongArray = searchRecordDao.replaceAllRecords(newData)
        // Succeeds only if every record got a valid row id
        return insertResult.all { it > 0 } && insertResult.size == newData.size
    }

    private suspend fun mapToEntity(data: SearchRoomModel): SearchRecordEntity? {
        return searchMigrationDataMapper.toSearchRecordEntity(data)
    }
}
