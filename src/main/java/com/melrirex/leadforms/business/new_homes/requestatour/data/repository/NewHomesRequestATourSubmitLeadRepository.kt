package com.melrirex.leadforms.business.new_homes.requestatour.data.repository

import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Declares the operations required to submit a new-homes 'Request a Tour' lead.
 */
interface NewHomesRequestATourSubmitLeadRepository {

    /**
     * Submits the prepared [LeadSubmissionModel].
     *
     * @return a [Result] containing the completed submission model on success,
     * or a failure result if submission could not be initialised or reports
     * an error.
     */
    suspend fun submitLead(
        leadSubmissionModel: LeadSubmissionModel,
    ): Result<NewHomesSubmissionCompletedModel>
}
