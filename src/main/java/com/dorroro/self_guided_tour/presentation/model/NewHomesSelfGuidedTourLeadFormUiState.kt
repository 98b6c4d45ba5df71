/*
 * Models the lead form screen as a closed set of states that all carry the same form data. A
 * consumer can render the form in every state and use an exhaustive when to pick the extra
 * content. Only the submitted-with-Ymal and error states hold more than the data.
 */
package com.dorroro.self_guided_tour.presentation.model

import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourLeadFormData
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

sealed interface NewHomesSelfGuidedTourLeadFormUiState {
    val data: NewHomesSelfGuidedTourLeadFormData

    data class Ready(override val data: NewHomesSelfGuidedTourLeadFormData) :
        NewHomesSelfGuidedTourLeadFormUiState

    data class Loading(override val data: NewHomesSelfGuidedTourLeadFormData) :
        NewHomesSelfGuidedTourLeadFormUiState

    data class Submitted(override val data: NewHomesSelfGuidedTourLeadFormData) :
        NewHomesSelfGuidedTourLeadFormUiState

    data class SubmittedWithYmal(
        override val data: NewHomesSelfGuidedTourLeadFormData,
        val leadSubmissionModel : LeadSubmissionModel,
        val mightAlsoLikeResults: List<*>
    ) :
        NewHomesSelfGuidedTourLeadFormUiState

    data class Error(
        override val data: NewHomesSelfGuidedTourLeadFormData,
        val error: Throwable
    ) : NewHomesSelfGuidedTourLeadFormUiState
}
