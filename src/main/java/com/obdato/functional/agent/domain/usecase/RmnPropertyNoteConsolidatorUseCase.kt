/*
 * Takes the query's data, which must be non-null here even though GetRmnPropertyNotesUseCase may
 * emit null, plus a read-only map of note lists keyed by String, and emits a map of the same
 * shape.
 */
package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote

import kotlinx.coroutines.flow.Flow

interface RmnPropertyNoteConsolidatorUseCase {
    fun consolidateRmnPropertyNotes(
        rmnPropertyNotesData: GetRmnPropertyNotesQuery.Data,
        propertyNotesMap: Map<String, List<PropertyNote>>
    ): Flow<Map<String, List<PropertyNote>>>
}
