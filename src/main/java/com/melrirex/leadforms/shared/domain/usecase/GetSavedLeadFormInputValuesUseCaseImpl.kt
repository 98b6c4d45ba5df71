/*
 * Reads the stored lead form name, email and phone from the injected user store and packs them
 * into one model.
 */
package com.melrirex.leadforms.shared.domain.usecase

import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel
import com.belvelix.realtor.common.ui.components.helpers.xDigitsOnly
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class GetSavedLeadFormInputValuesUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
) : GetSavedLeadFormInputValuesUseCase {
    
    override operator fun invoke(): SavedLeadFormInputValuesModel {
        // A missing stored name or email becomes an empty string, so the model never holds null
        // for these two fields.
        val name = userStore.getLeadFormName() ?: ""
        val email = userStore.getLeadFormEmail() ?: ""
        // Unlike name and email, the phone has no empty-string fallback here and goes straight
        // through xDigitsOnly.
        val phoneNumber = userStore.getPhoneNumberFromLeadForm().xDigitsOnly()

        return SavedLeadFormInputValuesModel(
            name = name,
            phone = phoneNumber,
            email = email
        )
    }
}
