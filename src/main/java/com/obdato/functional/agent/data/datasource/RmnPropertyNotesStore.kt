/*
 * Stores GetRmnPropertyNotesQuery data through saveNotes and exposes it as a flow whose values may
 * be null.
 */
package com.obdato.functional.agent.data.datasource

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import kotlinx.coroutines.flow.Flow

interface RmnPropertyNotesStore {
    fun saveNotes(data: GetRmnPropertyNotesQuery.Data)

    fun getNotesFlow(): Flow<GetRmnPropertyNotesQuery.Data?>
}
