/*
 * Declares deleting a note by its noteId; the outcome comes back as a Result of Unit.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface DeleteListingNoteUseCase {
    operator fun invoke(noteId: String): Flow<Result<Unit>>
}
