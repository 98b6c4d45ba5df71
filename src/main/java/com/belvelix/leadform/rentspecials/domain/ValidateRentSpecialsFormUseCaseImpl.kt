/*
 * Validates the rent-specials form by recomputing the name, email and phone error flags on a copy
 * of the state. hasErrors only reads the flags, so it shows current input only after invoke has
 * run on that state.
 */
package com.belvelix.leadform.rentspecials.domain

import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName as isInvalidName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone as isInvalidPhone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidateRentSpecialsFormUseCaseImpl @Inject constructor() : ValidateRentSpecialsFormUseCase {
    override fun invoke(formState: RentSpecialsFormState): RentSpecialsFormState {
        return formState.copy(
            nameError = formState.fullName.isInvalidName(),
            emailError = formState.email.isInvalidEmail(),
            phoneError = formState.phone.isNotEmpty() && formState.phone.isInvalidPhone()
        )
    }

    override fun hasErrors(formState: RentSpecialsFormState): Boolean {
        return formState.nameError || formState.emailError || formState.phoneError
    }
}
