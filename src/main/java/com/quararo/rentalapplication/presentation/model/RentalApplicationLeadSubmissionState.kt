/*
 * Models a lead submission's stages: initial, submitting, success with an optional result of any
 * type, or error with an optional message.
 */
package com.quararo.rentalapplication.presentation.model

sealed interface RentalApplicationLeadSubmissionState {
    data object Initial : RentalApplicationLeadSubmissionState
    data object Submitting : RentalApplicationLeadSubmissionState
    data class SubmittedSuccess<T>(val result: T?) : RentalApplicationLeadSubmissionState
    data class SubmittedError(val message: String?) : RentalApplicationLeadSubmissionState
}
