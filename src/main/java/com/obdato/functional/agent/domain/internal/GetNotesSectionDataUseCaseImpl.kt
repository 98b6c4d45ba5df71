/*
 * Builds the notes section summary for one property. It requests up to 100 notes and keeps only
 * the first three for display, while totalCount and the CTA type chosen from it reflect the full
 * total. For example, a result with 12 notes gives three notes, a totalCount of 12 and the CTA for
 * 12. Upstream errors become failure values instead of ending the collector's flow.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.model.NotesSectionData
import com.obdato.functional.agent.domain.usecase.DetermineNotesCtaUseCase
import com.obdato.functional.agent.domain.usecase.GetListingNotesUseCase
import com.obdato.functional.agent.domain.usecase.GetNotesSectionDataUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

internal class GetNotesSectionDataUseCaseImpl @Inject constructor(
  private val getListingNotesUseCase: GetListingNotesUseCase,
  private val determineNotesCtaUseCase: DetermineNotesCtaUseCase,
) : GetNotesSectionDataUseCase {

  override operator fun invoke(propertyId: String): Flow<Result<NotesSectionData>> {
    return getListingNotesUseCase.getListingNotes(propertyId, 100)
      .map { notesResult ->
        val sectionData = NotesSectionData(
          totalCount = notesResult.totalCount,
          notes = notesResult.notes.take(3),
          consumerId = notesResult.consumerId,
          ctaType = determineNotesCtaUseCase.determineNotesCta(notesResult.totalCount)
        )
        Result.success(sectionData)
      }
      .catch { error ->
        if (error is CancellationException) {
          // Cancellation is rethrown so the collecting coroutine still stops; every other error is
          // emitted as a failure.
          throw error
        }
        emit(Result.failure(error))
      }
  }
}
