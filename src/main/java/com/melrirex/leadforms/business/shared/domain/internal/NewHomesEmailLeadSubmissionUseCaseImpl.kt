/*
 * Submits a new-homes tour request lead in three steps. It reads the listing detail currently held
 * by the listing repository, has the mapper merge that listing's lead submission model with the
 * user's input and tour dates, and hands the mapped model to the submission repository, whose
 * Result is returned as is. The listing lookup takes no argument, so a listing detail must already
 * be held before submit is called.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.new_homes.requestatour.data.mapper.NewHomesEmailLeadSubmissionMapper
import com.melrirex.leadforms.business.new_homes.requestatour.data.repository.NewHomesRequestATourSubmitLeadRepository
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.belvelix.ldplib.ListingDetailRepository
import javax.inject.Inject

internal class NewHomesEmailLeadSubmissionUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val mapper: NewHomesEmailLeadSubmissionMapper,
    private val newHomesLeadSubmissionRepository: NewHomesRequestATourSubmitLeadRepository
) : NewHomesEmailLeadSubmissionUseCase {

    /**
     * Returns a failure carrying a NullPointerException when no listing detail is held, and
     * nothing is mapped or sent.
     */
    override suspend fun submit(
        model: NewHomesRequestTourSubmitLeadDomainModel,
        tourDates: List<String>
    ): Result<NewHomesSubmissionCompletedModel> = try {

        // 1. Get lead properties data
        val listingDetailWrapperModel = listingDetailRepository.getListingDetailModel()
            ?: return Result.failure(NullPointerException("Null LeadSubmissionModel"))

        // 2. Populate data model
        val leadSubmissionModel = mapper.populateLeadData(
            listingDetailWrapperModel.leadSubmissionModel,
            model,
            tourDates
        )

        // 3. Send Email
        newHomesLeadSubmissionRepository.submitLead(leadSubmissionModel = leadSubmissionModel)
    } catch (e: Exception) {
        // Exceptions from the mapper or either repository become a failed Result instead of
        // propagating. Because this catches Exception, coroutine cancellation also ends up here.
        Result.failure(e)
    }

}
