package com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * UI state for New home lead form. This sealed interface is used to represent the different states of the new home lead form.
 * Loading - Data is being loaded
 * Ready - Data is loaded and ready to be displayed
 * Submitted - Data is submitted
 * SubmittedWithYmal - Data is submitted with ymal data
 * Error - Error occurred while loading data
 * @param T - Type of the property data
 * @property data - Property data
 */
sealed interface NewHomesRequestTourLeadFormUiState<T> {
    /**
     * Every state carries data, so the screen still has the property data while loading, after
     * submitting or on error.
     */
    val data: T

    data class Loading<T>(override val data: T) : NewHomesRequestTourLeadFormUiState<T>
    data class Ready<T>(override val data: T) : NewHomesRequestTourLeadFormUiState<T>
    data class Submitted<T>(override val data: T) : NewHomesRequestTourLeadFormUiState<T>
    /**
     * mightAlsoLikeResults is an untyped list, so readers must cast its items themselves.
     */
    data class SubmittedWithYmal<T>(
        override val data: T,
        val leadSubmissionModel: LeadSubmissionModel,
        val mightAlsoLikeResults: List<*>
    ) : NewHomesRequestTourLeadFormUiState<T>

    /** @property error - Throwable object that represents the error */
    data class Error<T>(override val data: T, val error: Throwable) :
        NewHomesRequestTourLeadFormUiState<T>
}
