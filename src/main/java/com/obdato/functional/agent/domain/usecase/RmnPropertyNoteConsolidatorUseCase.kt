package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery

import kotlinx.coroutines.flow.Flow

interface RmnPropertyNoteConsolidatorUseCase {
    /**
     * It takes the query data and an existing map, and emits a map of the same type.
     */
    fun consolidateRmnPropertyNotes(
        rmnPropertyNotesData: GetRmnPropertyNotesQuery.Data,
        propertyNotesMap: Map<String, PropertyNote>
    ): Flow<Map<String, PropertyNote>>
}
