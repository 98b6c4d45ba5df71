/*
 * Streams property notes as the generated query's Data, which may be null.
 */
package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import kotlinx.coroutines.flow.Flow

interface RmnPropertyNotesRepository {
    fun getPropertyNotes(): Flow<GetRmnPropertyNotesQuery.Data?>
}
