/*
 * Sealed hierarchy of three events: initialization with a model, a replacement form snapshot, and
 * a submit request.
 */
package com.belvelix.leadform.rentspecials.ui.model

sealed class RentSpecialsEvent {
    /**
     * defaultMessage is optional and falls back to an empty string when omitted.
     */
    data class Initialize(val model: RentSpecialsUiModel, val defaultMessage: String = "") : RentSpecialsEvent()

    data class FormChanged(val formState: RentSpecialsFormState) : RentSpecialsEvent()

    data object Submit : RentSpecialsEvent()
}
