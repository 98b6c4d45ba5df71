package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.usecase.DeleteListingNoteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** Deletes the note through the listing notes repository, which fails the result unless the server deleted it. */
internal class DeleteListingNoteUseCaseImpl @Inject constructor(
    private val listingNotesRepository: ListingNotesRepository,
) : DeleteListingNoteUseCase {

    override fun invoke(noteId: String): Flow<Result<Unit>> =
        listingNotesRepository.deleteListingNote(noteId).map { result -> result.map { } }
}
