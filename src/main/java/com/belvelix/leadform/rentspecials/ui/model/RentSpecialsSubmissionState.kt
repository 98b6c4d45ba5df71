/*
 * Sealed set of four submission states: Idle, Submitting, Success carrying a LeadFormCardModel,
 * and Error.
 */
package com.belvelix.leadform.rentspecials.ui.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel

sealed class RentSpecialsSubmissionState {
    data object Idle : RentSpecialsSubmissionState()

    data class Success(val leadFormCardModel: LeadFormCardModel) : RentSpecialsSubmissionState()

    /**
     * message is nullable and defaults to null, so an Error can be created without any text.
     */
    data class Error(val message: String? = null) : RentSpecialsSubmissionState()

    data object Submitting : RentSpecialsSubmissionState()
}
