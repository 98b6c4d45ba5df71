/*
 * Models the states of the lead form screen; every state carries the form data, so the form can
 * still be drawn while loading, after an error or once submitted.
 */
package com.dorroro.toll_free_number.presentation.model

import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormData
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

internal sealed interface NewHomesTollFreeNumberLeadFormUiState {
    val data: NewHomesTollFreeNumberLeadFormData
    data class Loading(override val data: NewHomesTollFreeNumberLeadFormData): NewHomesTollFreeNumberLeadFormUiState
    data class Error(override val data: NewHomesTollFreeNumberLeadFormData, val error: Throwable):
        NewHomesTollFreeNumberLeadFormUiState
    data class Ready(override val data: NewHomesTollFreeNumberLeadFormData): NewHomesTollFreeNumberLeadFormUiState

    data class Submitted(override val data: NewHomesTollFreeNumberLeadFormData):
        NewHomesTollFreeNumberLeadFormUiState
    /**
     * Submission variant that also holds the returned submission model and a list of results whose
     * element type is not fixed.
     */
    data class SubmittedWithYmal(override val data: NewHomesTollFreeNumberLeadFormData, val leadSubmissionModel: LeadSubmissionModel, val mightAlsoLikeResults: List<*>): NewHomesTollFreeNumberLeadFormUiState
}
