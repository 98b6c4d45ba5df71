/*
 * Declares a suspend operation that submits a new-homes tour request lead with its chosen tour
 * dates and reports the outcome as a Result.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel

internal interface NewHomesEmailLeadSubmissionUseCase {

    suspend fun submit(
        model: NewHomesRequestTourSubmitLeadDomainModel,
        tourDates: List<String>
    ): Result<NewHomesSubmissionCompletedModel>

}
