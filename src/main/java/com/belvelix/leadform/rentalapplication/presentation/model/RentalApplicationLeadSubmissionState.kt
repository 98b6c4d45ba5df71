/*
 * Lists the states a rental application lead submission can be in. SubmittedSuccess carries a
 * result of any type, and SubmittedError carries a nullable message that defaults to empty.
 */
package com.belvelix.leadform.rentalapplication.presentation.model

sealed interface RentalApplicationLeadSubmissionState {
    data object Initial : RentalApplicationLeadSubmissionState

    data object Submitting : RentalApplicationLeadSubmissionState

    data class SubmittedError(val message: String? = "") : RentalApplicationLeadSubmissionState

    data class SubmittedSuccess<T>(val result: T) : RentalApplicationLeadSubmissionState

    data object InvalidInputs : RentalApplicationLeadSubmissionState
}
