/*
 * Contract for submitting a rental email lead with a lead manager, reporting the submitted model
 * or an error as a Result.
 */
package com.belvelix.leadform.rentalapplication.domain.internal

import com.belvelix.leadform.listener.hestiaLeadSubmission.HestiaLeadManager
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface RentalEmailLeadSubmissionUseCase {
    suspend operator fun invoke(
        leadSubmissionModel: LeadSubmissionModel,
        hestiaLeadManager: HestiaLeadManager
    ): Result<LeadSubmissionModel>
}
