/*
 * Declares a suspending contract that turns rental application input into a lead submission and
 * returns the submitted lead model inside a Kotlin Result.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionInputDomainModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface RentalEmailLeadSubmissionUseCase {
    suspend fun submit(rentalApplicationSubmissionInputDomainModel: RentalApplicationSubmissionInputDomainModel): Result<LeadSubmissionModel>
}
