/*
 * Fetches property notes from the network, caches any non-null result in the notes store and emits
 * it. When the response has no data, it falls back to the store's flow of previously saved notes.
 */
package com.obdato.rmnsharedmodule.data.repository

import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.obdato.functional.agent.data.datasource.RmnPropertyNotesStore
import com.obdato.functional.agent.data.repository.RmnPropertyNotesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RmnPropertyNotesRepositoryImpl @Inject constructor(
    private val rmnPropertyNotesStore: RmnPropertyNotesStore,
    private val networkManager: RDCNetworking
) : RmnPropertyNotesRepository {

    /**
     * The network call runs once per collection. With null data, the returned flow keeps following
     * the store, so it may emit null if nothing was cached and later emit notes saved by other
     * callers.
     */
    override fun getPropertyNotes(): Flow<GetRmnPropertyNotesQuery.Data?> = flow {
        val response = networkManager.getRmnPropertyNotes()
        emit(response.data)
    }.flatMapLatest { data ->
        // Cache fresh data; without it, fall back to whatever the store holds
        if (data != null) {
            cacheNotes(data)
            flowOf(data)
        } else {
            observeNotes()
        }
    }

    fun observeNotes(): Flow<GetRmnPropertyNotesQuery.Data?> =
        rmnPropertyNotesStore.getNotesFlow()

    fun cacheNotes(data: GetRmnPropertyNotesQuery.Data) {
        rmnPropertyNotesStore.saveNotes(data)
    }
}
