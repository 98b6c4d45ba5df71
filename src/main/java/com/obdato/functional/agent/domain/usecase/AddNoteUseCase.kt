/*
 * Declares adding a text note to a property; the created ListingNote or a failure arrives as a
 * Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ListingNote
import kotlinx.coroutines.flow.Flow

interface AddNoteUseCase {
    operator fun invoke(propertyId: String, noteText: String): Flow<Result<ListingNote>>
}
