/*
 * Wraps the Room data source, exposing a flow of the searches that match an ID.
 */
package com.obdato.functional.search_business.recent_searches.internal

import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.realtor_core.javalib.model.ISearch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RecentSearchesRepository @Inject constructor(private val dataSource: SearchRoomDataSource) {

    fun getSearchFlowById(id: String): Flow<List<ISearch>> {
        // Delegates to the recent-and-commute lookup, so the returned list can hold several
        // entries.
        return dataSource.getRecentAndCommuteSearchById(id)
    }
}
