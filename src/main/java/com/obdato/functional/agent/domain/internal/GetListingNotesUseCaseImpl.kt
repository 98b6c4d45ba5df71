/*
 * Exposes listing notes from the repository as a flow of plain ListingNotesResult values. Each
 * emitted Result is unwrapped, and a failed one is first logged to analytics under the RMN group
 * and then thrown, which ends the flow with that error.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.model.ListingNotesResult
import com.obdato.functional.agent.domain.usecase.GetListingNotesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetListingNotesUseCaseImpl @Inject constructor(
  private val listingNotesRepository: ListingNotesRepository,
) : GetListingNotesUseCase {

  override fun getListingNotes(
    propertyId: String,
    limit: Int
  ): Flow<ListingNotesResult> {
    return listingNotesRepository.fetchListingNotes(propertyId, limit)
      .map { result ->
        // Unwrap the result, logging and rethrowing any failure
        result.getOrElse { error ->
          logFetchFailure(error)
          // Throwing inside map ends the flow with this error; GetNotesSectionDataUseCaseImpl
          // catches it downstream and turns it into a failed Result.
          throw error
        }
      }
  }

  private fun logFetchFailure(error: Throwable) {
    RealtorLog.logException(
      throwable = error,
      action = Action.RMN_NOTES_FETCH_EXCEPTION,
      group = DevAnalyticGroup.RMN,
      message = "invoke: failed to fetch notes"
    )
  }
}
