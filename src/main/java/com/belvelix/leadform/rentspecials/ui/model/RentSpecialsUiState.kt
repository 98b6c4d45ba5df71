/*
 * Defines the screen state that pairs the display model with form and submission progress.
 */
package com.belvelix.leadform.rentspecials.ui.model

sealed class RentSpecialsUiState {
    /**
     * Only the model is required; form state starts fresh and submission starts Idle.
     */
    data class DisplayingContent(
        val model: RentSpecialsUiModel,
        val formState: RentSpecialsFormState = RentSpecialsFormState(),
        val submissionState: RentSpecialsSubmissionState = RentSpecialsSubmissionState.Idle
    ) : RentSpecialsUiState()
}
