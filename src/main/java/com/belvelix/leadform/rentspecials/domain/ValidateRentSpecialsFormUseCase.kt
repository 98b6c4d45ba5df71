/*
 * Contract for form validation: invoke returns the state with its error flags set, and hasErrors
 * reads those flags.
 */
package com.belvelix.leadform.rentspecials.domain

import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState

interface ValidateRentSpecialsFormUseCase {
    operator fun invoke(formState: RentSpecialsFormState): RentSpecialsFormState
    fun hasErrors(formState: RentSpecialsFormState): Boolean
}
