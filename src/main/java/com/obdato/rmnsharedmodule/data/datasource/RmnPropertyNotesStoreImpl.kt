/*
 * Holds the most recently saved property-notes query result in memory as one shared value, and
 * lets observers follow it through a read-only flow.
 */
package com.obdato.rmnsharedmodule.data.datasource

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.obdato.functional.agent.data.datasource.RmnPropertyNotesStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class RmnPropertyNotesStoreImpl @Inject constructor() : RmnPropertyNotesStore {
    /**
     * Starts as null, so collectors see null until saveNotes is first called. Each save replaces
     * the previous data.
     */
    private val notesState = MutableStateFlow<GetRmnPropertyNotesQuery.Data?>(null)
    private val notesFlow: StateFlow<GetRmnPropertyNotesQuery.Data?> = notesState.asStateFlow()

    override fun saveNotes(data: GetRmnPropertyNotesQuery.Data) {
        notesState.value = data
    }

    override fun getNotesFlow(): Flow<GetRmnPropertyNotesQuery.Data?> = notesFlow
}
