package com.melrirex.leadforms.business.new_homes.requestatour.data.mapper

import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.belvelix.realtor_core.extensions.formatPhoneNumber
import com.belvelix.realtor_core.extensions.splitName
import com.belvelix.realtor_core.helpers.formatTourDates
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject

/**
 * Maps between domain models and the data layer representations used when
 * submitting a new homes 'Request a Tour' lead.
 */
class NewHomesEmailLeadSubmissionMapper @Inject constructor() {

    /**
     * Applies the data from [model] to an existing [LeadSubmissionModel],
     * setting the fields that are specific to the new-homes email flow.
     */
    fun populateLeadData(
        leadSubmissionModel: LeadSubmissionModel,
        model: NewHomesRequestTourSubmitLeadDomainModel,
        tourListDates: List<*>,
    ): LeadSubmissionModel {
        // Only the formatted form of tourListDates is stored on the model; the raw list is not
        // kept.
        val safeTourDates = formatTourDates(tourListDates)
        leadSubmissionModel.leadDataState.apply {
            leadCategory = LeadDataModel.LeadCategory.EMAIL
            fromEmail = model.email.trim()
            fromPhone = model.phone.formatPhoneNumber()
            // Split full name into first/last where possible
            fromFirstName = model.name.splitName().firstOrNull()?.trim().orEmpty()
            // Only the first two parts of the split name are used; with a single part the last
            // name becomes an empty string, and a missing part never yields null.
            fromLastName = model.name.splitName().getOrNull(1)?.trim().orEmpty()
            formName = "request_a_tour"
            moveInDate = model.date
            messageBody = model.message
            tourDates = safeTourDates
        }
        // The passed-in model is mutated in place and the same instance is returned, so callers
        // holding it see the new fields.
        return leadSubmissionModel
    }

    /**
     * Creates the final [NewHomesSubmissionCompletedModel], combining the
     * [LeadSubmissionModel] with optional might-also-like results.
     */
    fun buildCompletedModel(
        leadSubmissionModel: LeadSubmissionModel,
        mightAlsoLikeResults: List<*>? = null,
    ): NewHomesSubmissionCompletedModel =
        NewHomesSubmissionCompletedModel(
            leadSubmissionModel = leadSubmissionModel,
            mightAlsoLikeResults = mightAlsoLikeResults,
        )

    companion object
}
