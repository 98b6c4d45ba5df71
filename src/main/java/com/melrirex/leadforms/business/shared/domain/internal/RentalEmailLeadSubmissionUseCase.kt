/*
 * Declares a suspend operation that submits a rental email lead from domain input and returns the
 * resulting LeadSubmissionModel in a Result.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.shared.domain.model.RentalLeadSubmissionInputDomainModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface RentalEmailLeadSubmissionUseCase {

    suspend fun submit(model: RentalLeadSubmissionInputDomainModel): Result<LeadSubmissionModel>

}
