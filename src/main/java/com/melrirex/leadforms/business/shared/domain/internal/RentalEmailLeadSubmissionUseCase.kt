package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.shared.domain.model.RentalLeadSubmissionInputDomainModel

internal interface RentalEmailLeadSubmissionUseCase {

    /**
     * Unlike the new-homes variant, the result is not wrapped in Result.
     */
    suspend fun submit(model: RentalLeadSubmissionInputDomainModel): Any?

}
