package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.NotesSectionData
import kotlinx.coroutines.flow.Flow

/**
 * Use case for getting all data needed for the notes section asynchronously
 */
interface GetNotesSectionDataUseCase {
    /**
     * All notes-section data for the given property is returned in a single Result.
     */
    operator fun invoke(propertyId: String): Flow<Result<NotesSectionData>>
}
