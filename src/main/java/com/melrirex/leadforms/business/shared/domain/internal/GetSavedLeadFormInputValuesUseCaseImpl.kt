/*
 * Builds lead form prefill values from the user store, turning a missing name or email into an
 * empty string.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.shared.data.internal.model.SavedLeadFormInputValuesModel
import com.belvelix.realtor_core.extensions.toFormattedPhoneNumber
import com.belvelix.realtor_core.settings.IUserStore

internal class GetSavedLeadFormInputValuesUseCaseImpl(
    private val userStore: IUserStore
) : GetSavedLeadFormInputValuesUseCase {

    override operator fun invoke(): SavedLeadFormInputValuesModel {
        val leadFormName = userStore.getLeadFormName().orEmpty()
        val leadFormEmail = userStore.getLeadFormEmail().orEmpty()
        // The phone is not passed through orEmpty. It goes straight to toFormattedPhoneNumber, and
        // the model receives that extension's output.
        val formattedLeadFormPhone = userStore.getPhoneNumberFromLeadForm().toFormattedPhoneNumber()

        return SavedLeadFormInputValuesModel(
            fullName = leadFormName,
            phoneNumberFormatted = formattedLeadFormPhone,
            emailAddress = leadFormEmail
        )
    }

}
