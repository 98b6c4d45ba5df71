package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.domain.model.RmnPropertyNote
import kotlinx.coroutines.flow.Flow

interface RmnPropertyNotesRepository {
    /**
     * Takes no property filter and no limit, unlike ListingNotesRepository.getNotes.
     */
    fun getPropertyNotes(): Flow<Result<List<RmnPropertyNote>>>
}
